package com.raldazo.schedulecalendar

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

import org.bouncycastle.jsse.BCSSLSocket

class BcSslSocketAdapter : SslSocketAdapter {
    override fun isSupported(): Boolean {
        return BouncyCastleSupport.isSupported
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        // Throws ClassCastException if the socket is not a BCSSLSocket.
        val socket = socket as BCSSLSocket

        return when (val protocol = socket.applicationProtocol) {
            // Null and an empty string both mean that no application protocol was negotiated.
            null, "" -> null
            else -> protocol
        }
    }

    override fun isFactorySupported(factory: SSLSocketFactory): Boolean {
        return false
    }

    override fun getTrustManager(factory: SSLSocketFactory): X509TrustManager? = null

    override fun isSocketSupported(socket: SSLSocket): Boolean = false

    override fun setProtocols(socket: SSLSocket, hostname: String, protocols: List<String>) {
        if (isSocketSupported(socket)) {
            val socket = socket as BCSSLSocket

            val params = socket.parameters
            // The parameters are modified and then assigned back to the socket.
            params.applicationProtocols = TlsPlatform.applicationProtocolNames(protocols).toTypedArray()

            socket.parameters = params
        }
    }

    companion object
}
