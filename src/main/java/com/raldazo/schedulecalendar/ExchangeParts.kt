package com.raldazo.schedulecalendar

import java.io.IOException
import java.net.Socket
import java.util.WeakHashMap
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import okhttp3.internal.http2.StreamResetException
import okio.AsyncTimeout
import okio.Buffer
import okio.BufferedSink
import okio.BufferedSource
import okio.ForwardingSink
import okio.ForwardingSource
import okio.Sink
import okio.Source
import okio.buffer
import kotlin.coroutines.intrinsics.intercepted

/** Stands for OkHttp's internal RealCall: the call an exchange reports to; the rest of Call is left to its kind. */
abstract class HttpCall(@JvmField val client: OkHttpClient) : Call {
    var upgraded = false
    val watchdog = CallWatchdog()
    var requestDone = false
    var responseDone = false

    /**
     * The getter gets its own JVM name because the property's default getter, isCanceled(), would
     * clash with Call.isCanceled().
     */
    @get:JvmName("canceledFlag")
    val isCanceled: Boolean
        get() = isCanceled()

    /** Records which halves of [exchange] are done and hands back the failure, if any. */
    fun messageDone(exchange: CallExchange, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        // The flags only go from false to true: passing false never clears an earlier true. The
        // exception is returned as given.
        if (requestDone) this.requestDone = true
        if (responseDone) this.responseDone = true
        return e
    }
}

/** Stands for OkHttp's call timeout: an AsyncTimeout that the call stops once its streams outlive it. */
class CallWatchdog : AsyncTimeout() {
    fun stop() {
        // exit() reports whether the timeout fired; that result is dropped here.
        exit()
    }
}

/** Stands for OkHttp's internal ExchangeFinder: counts the failures that decide whether routes are retried. */
class ConnectionFinder {
    var refusedStreamCount = 0
    var connectionShutdownCount = 0
    var otherFailureCount = 0

    fun trackFailure(e: IOException) {
        when {
            // f counts from 1, so 8 is the ErrorCode at ordinal 7. Only that reset counts as a
            // refused stream.
            e is StreamResetException && e.f == 8 -> refusedStreamCount++
            e is okhttp3.internal.http2.ConnectionShutdownException -> connectionShutdownCount++
            else -> otherFailureCount++
        }
    }
}

/** Stands for OkHttp's internal ExchangeCodec: writes a request and reads its response on [connection]. */
interface HttpCodec {
    fun connection(): PooledConnection
    fun requestSink(request: Request, contentLength: Long): Sink
    fun contentLength(response: Response): Long
    fun responseSource(response: Response): Source
    fun readHeaders(expectContinue: Boolean): Response.Builder?
}

/** Stands for OkHttp's internal RealConnection: its streams and the counters an exchange keeps on it. */
class PooledConnection(@JvmField val route: Route) {
    var socket: Socket? = null
    var source: BufferedSource? = null
    var sink: BufferedSink? = null
    var sharedSession: Any? = null
    var noNewExchanges = false
    var refusedStreamCount = 0
    var failureCount = 0
    var successCount = 0

    @Synchronized
    fun blockNewExchanges() {
        noNewExchanges = true
    }

    companion object {
        /** Routes that failed to connect, tried last next time. */
        @JvmField
        val failedRoutes = LinkedHashSet<Route>()

        @JvmStatic
        fun connectFailed(client: OkHttpClient, route: Route, e: IOException) {
            // Every access must lock the set, since LinkedHashSet isn't thread-safe. A route
            // failing again keeps its first place.
            synchronized(failedRoutes) { failedRoutes.add(route) }
        }
    }
}

/** Stands for OkHttp's internal Exchange.RequestBodySink: reports the request body's end or failure to [exchange]. */
class RequestBodySink(private val exchange: CallExchange, delegate: Sink, private val contentLength: Long) : ForwardingSink(delegate) {
    private var bytesReceived = 0L
    private var completed = false
    private var closed = false

    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        // -1 means the length is unknown and nothing is bounded. Example: length 10 with 6
        // written: a write of 5 throws before any byte goes out, since 11 > 10.
        if (contentLength != -1L && bytesReceived + byteCount > contentLength) {
            throw java.net.ProtocolException("expected $contentLength bytes but received ${bytesReceived + byteCount}")
        }
        try {
            super.write(source, byteCount)
            // Bytes are counted only after the delegate accepts them, so a failed write leaves the
            // count unchanged.
            bytesReceived += byteCount
        } catch (e: IOException) {
            // The !! requires finishExchange to return an exception whenever it is given one.
            throw complete(e)!!
        }
    }

    override fun close() {
        // A second close does nothing, so the length check and the report happen only once.
        if (closed) return
        closed = true
        // closed is set before this check, so a later close after a short body returns without
        // throwing again.
        if (contentLength != -1L && bytesReceived != contentLength) throw java.net.ProtocolException("unexpected end of stream")
        try {
            super.close()
            complete(null)
        } catch (e: IOException) {
            throw complete(e)!!
        }
    }

    private fun complete(e: IOException?): IOException? {
        // The exchange hears only the first outcome; later failures are thrown without being
        // reported.
        if (completed) return e
        completed = true
        return exchange.finishExchange(bytesReceived, false, true, e)
    }
}

/** Stands for OkHttp's internal Exchange.ResponseBodySource: reports the response body's end or failure to [exchange]. */
class ResponseBodySource(private val exchange: CallExchange, delegate: Source, private val contentLength: Long) : ForwardingSource(delegate) {
    private var bytesReceived = 0L
    private var completed = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            val read = super.read(sink, byteCount)
            // End of stream completes without a failure, whatever the count so far.
            if (read == -1L) {
                complete(null)
                return -1L
            }
            bytesReceived += read
            // Example: with length 100, reads of 60 and then 40 complete at once, before the
            // source reports end. A 101st byte throws.
            if (contentLength != -1L && bytesReceived > contentLength) {
                throw java.net.ProtocolException("expected $contentLength bytes but received $bytesReceived")
            }
            if (bytesReceived == contentLength) complete(null)
            return read
        } catch (e: IOException) {
            throw complete(e)!!
        }
    }

    override fun close() {
        try {
            super.close()
            // Closing completes the body even when bytes remain unread.
            complete(null)
        } catch (e: IOException) {
            throw complete(e)!!
        }
    }

    private fun complete(e: IOException?): IOException? {
        if (completed) return e
        completed = true
        return exchange.finishExchange(bytesReceived, true, false, e)
    }
}

/** Stands for OkHttp's internal web socket Streams: the connection's streams, handed back to [exchange] on close. */
class SocketStreams(private val exchange: CallExchange, @JvmField val source: BufferedSource, @JvmField val sink: BufferedSink) : java.io.Closeable {
    override fun close() {
        // Closing reports the whole exchange as done, with -1 for the byte count and both halves
        // finished.
        exchange.finishExchange(-1L, true, true, null)
    }
}

/** Stands for the stream reset's error code as the exchange switches on it: the code's position, counted from 1. */
val StreamResetException.f: Int
    get() = errorCode.ordinal + 1

/**
 * Weak keys let a builder that is no longer referenced drop its exchange. The map is locked on
 * every access because WeakHashMap isn't thread-safe.
 */
private val exchangeBindings = WeakHashMap<Response.Builder, CallExchange>()

/** Stands for OkHttp's internal Response.Builder.initExchange: binds the builder to the exchange that reads its body. */
fun Response.Builder.`initExchange$okhttp`(exchange: CallExchange) {
    // A second call for the same builder replaces the exchange bound earlier.
    synchronized(exchangeBindings) { exchangeBindings[this] = exchange }
}

/** Stands for Okio's and kotlin's top-level helpers as the copies call them. */
object CoreUtils {
    @JvmStatic
    fun buffered(source: Source): BufferedSource = source.buffer()

    /** The continuation as its context's dispatcher runs it (kotlin's intercepted()). */
    @JvmStatic
    fun intercepted(continuation: CoroutineContinuation): kotlin.coroutines.Continuation<Any?> =
        continuation.intercepted()
}
