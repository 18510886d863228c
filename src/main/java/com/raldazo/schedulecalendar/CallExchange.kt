/*
 * Drives one HTTP request/response exchange over a codec. It opens the request sink, reads
 * headers, and opens the response body or takes over the socket for a web socket, reporting each
 * phase to the event listener. Every IOException seen while reading headers or body goes through
 * trackFailure, which updates the shared connection's failure state under its lock. finishExchange
 * then passes the outcome to call.messageDone.
 */
package com.raldazo.schedulecalendar

import java.io.IOException
import java.net.SocketException

import okhttp3.EventListener
import okhttp3.internal.http.RealResponseBody
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException

/**
 * Carries one request/response exchange over [codec] and reports its progress to [eventListener].
 */
class CallExchange(
    @JvmField val call: HttpCall,
    @JvmField val eventListener: EventListener,
    val finder: ConnectionFinder,
    val codec: HttpCodec
) {

    /**
     * The duplex flag passed when the request body was created.
     */
    var isDuplex: Boolean = false

    /**
     * Captured once at construction. trackFailure and openWebSocketStreams ask the codec again
     * instead of reading this field.
     */
    val connection: PooledConnection = codec.connection()
    /**
     * Set by trackFailure and never cleared here, so a single failure marks the exchange for good.
     */
    var hasFailure = false

    /**
     * Reports the end or failure of the request and/or response body and hands the outcome to [call].
     */
    fun finishExchange(contentLength: Long, responseDone: Boolean, requestDone: Boolean, e: IOException?): IOException? {
        if (e != null) {
            trackFailure(e)
        }
        // Both flags may be true together, and then the same exception or length is reported for
        // both request and response. With both flags false, only messageDone runs.
        if (requestDone) {
            if (e != null) {
                eventListener.requestFailed(call, e)
            } else {
                eventListener.requestBodyEnd(call, contentLength)
            }
        }
        if (responseDone) {
            if (e != null) {
                eventListener.responseFailed(call, e)
            } else {
                eventListener.responseBodyEnd(call, contentLength)
            }
        }
        return call.messageDone(this, requestDone, responseDone, e)
    }

    fun createRequestBody(request: Request, duplex: Boolean): RequestBodySink {
        isDuplex = duplex
        // Throws if the request has no body. The length may be -1 when the body does not know its
        // size.
        val body = request.body!!
        val contentLength = body.contentLength()
        eventListener.requestBodyStart(call)
        val rawRequestBody = codec.requestSink(request, contentLength)
        return RequestBodySink(this, rawRequestBody, contentLength)
    }

    /**
     * Takes over the connection's socket streams and clears the socket read timeout.
     *
     * @throws SocketException If the socket timeout cannot be changed.
     */
    @Throws(SocketException::class)
    fun openWebSocketStreams(): SocketStreams {
        // Throws IllegalStateException if the call was already upgraded, so the streams are handed
        // out at most once.
        check(!call.upgraded)
        call.upgraded = true
        call.watchdog.stop()
        val connection = codec.connection()
        val socket = connection.socket!!
        val source = connection.source!!
        val sink = connection.sink!!
        // A read timeout of 0 lets reads block without limit, and blocking new exchanges keeps
        // other requests off this socket.
        socket.soTimeout = 0
        connection.blockNewExchanges()
        return SocketStreams(this, source, sink)
    }

    fun openResponseBody(response: Response): RealResponseBody {
        try {
            val contentType = response.header("Content-Type")
            val contentLength = codec.contentLength(response)
            val source = codec.responseSource(response)
            val rawSource = ResponseBodySource(this, source, contentLength)
            return RealResponseBody(contentType, contentLength, CoreUtils.buffered(rawSource))
        } catch (e: IOException) {
            eventListener.responseFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    fun readResponseHeaders(expectContinue: Boolean): Response.Builder? {
        try {
            val result = codec.readHeaders(expectContinue)
            // A null builder is returned without being tied to this exchange.
            result?.`initExchange$okhttp`(this)
            return result
        } catch (e: IOException) {
            eventListener.responseFailed(call, e)
            trackFailure(e)
            throw e
        }
    }

    fun trackFailure(e: IOException) {
        hasFailure = true
        finder.trackFailure(e)
        val connection = codec.connection()
        val call = this.call
        // The counters live on the connection, which other exchanges may share, so they change
        // only under its monitor.
        synchronized(connection) {
            when (e) {
                is StreamResetException -> {
                    when (e.f) {
                        8 -> {
                            // Allow one reset with this code before giving up on the connection.
                            connection.refusedStreamCount++
                            if (connection.refusedStreamCount > 1) {
                                // For example, on the first such reset the count goes from 0 to 1
                                // and the connection is unchanged. On the second it goes from 1 to
                                // 2, which is above 1, so the connection is closed to new
                                // exchanges and failureCount rises.
                                connection.noNewExchanges = true
                                connection.failureCount++
                            }
                        }
                        9 -> {
                            // Tolerated when the call itself was canceled.
                            if (!call.isCanceled) {
                                connection.noNewExchanges = true
                                connection.failureCount++
                            }
                        }
                        else -> {
                            // Any other reset stops new exchanges on this connection.
                            connection.noNewExchanges = true
                            connection.failureCount++
                        }
                    }
                }
                else -> {
                    // For other errors, the connection is retired only if it has no shared session
                    // or is shutting down. connectFailed records the route only when the
                    // connection never succeeded.
                    if (connection.sharedSession == null || e is ConnectionShutdownException) {
                        connection.noNewExchanges = true

                        if (connection.successCount == 0) {
                            PooledConnection.connectFailed(call.client, connection.route, e)
                            connection.failureCount++
                        }
                    }
                }
            }
        }
    }
}
