/*
 * Lets OkHttp work with Bouncy Castle JSSE sockets: support follows BouncyCastlePlatform, and the
 * negotiated ALPN protocol is read from a BCSSLSocket. Both matchers return false and no trust
 * manager is offered, so configureTlsExtensions writes ALPN names only when matchesSocket reports
 * that the socket is handled.
 */
package com.raldazo.schedulecalendar

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Protocol
import okhttp3.internal.platform.BouncyCastlePlatform
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.SocketAdapter
import org.bouncycastle.jsse.BCSSLSocket

class BcSslSocketAdapter : SocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastlePlatform.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // A socket that is not a BCSSLSocket makes this cast throw ClassCastException.
        val socket = socket as BCSSLSocket

        // Null and empty both mean no protocol was agreed, and both come back as null.
        return when (val protocol = socket.applicationProtocol) {
            null, "" -> null
            else -> protocol
        }
    }

    override fun matchesSocketFactory(factory: SSLSocketFactory): Boolean {
        return false
    }

    override fun trustManager(factory: SSLSocketFactory): X509TrustManager? = null

    override fun matchesSocket(socket: SSLSocket): Boolean = false

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(socket)) {
            val socket = socket as BCSSLSocket

            val params = socket.parameters
            params.applicationProtocols = Platform.alpnProtocolNames(protocols).toTypedArray()

            socket.parameters = params
        }
    }

    companion object
}
