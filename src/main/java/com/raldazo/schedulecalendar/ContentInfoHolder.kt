/*
 * ContentInfoHolder is one class whose behaviour is picked by the integer `type` and the untyped
 * `target` that each constructor stores. Each method casts `target` to the kind it needs, so a
 * call only works on an instance built with a matching target; otherwise the cast throws
 * ClassCastException. The stream constructor marks a buffered stream, `rewindAndGet` resets to
 * that mark, and `cleanup` releases the buffer. Other methods build Glide loaders, extend an event
 * list's nine-day window in either direction, remove RecyclerView children, and answer OkHttp
 * Basic authentication challenges.
 */
package com.raldazo.schedulecalendar

import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.core.os.CancellationSignal
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.data.DataRewinder
import com.bumptech.glide.load.data.StreamAssetPathFetcher
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.raldazo.schedulecalendar.models.ListItem
import com.raldazo.schedulecalendar.ui.activity.BirthdayAnniListActivity
import com.raldazo.schedulecalendar.ui.activity.SearchActivity
import com.simplemobiletools.commons.views.MyLinearLayoutManager
import com.simplemobiletools.commons.views.MyRecyclerView

import java.io.EOFException
import java.io.InputStream
import java.net.Authenticator.RequestorType
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher

import okhttp3.Authenticator
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * `type` never changes after construction, while `target` is a var that the secondary constructors
 * overwrite after delegating here with a null target.
 */
class ContentInfoHolder(
    var target: Any?,
    val type: Int
) : ModelLoaderFactory<Any, Any>, MyRecyclerView.EndlessScrollListener, DataRewinder<Any>,
    CancellationSignal.OnCancelListener, Authenticator, AssetUriLoader.AssetFetcherFactory<Any> {

    constructor(stream: InputStream, bufferPool: ArrayPool) : this(null, 19) {
        val bufferedStream = RecyclableBufferedInputStream(stream, bufferPool)
        target = bufferedStream
        // Marking 5 * 1024 * 1024 = 5,242,880 bytes lets `rewindAndGet` reset to the start of the
        // stream, as long as no more than that has been read since.
        bufferedStream.mark(5 * 1024 * 1024)
    }

    /**
     * The values are copied into a new HashMap and exposed read-only, so later changes to
     * headers do not show through.
     */
    constructor(headers: Map<String, Any?>) : this(
        Collections.unmodifiableMap(HashMap(headers)),
        18
    )

    /**
     * Type 16 leaves `target` null. Type 20 supplies the system resolver that `authenticate` falls
     * back on. Type 29 gives `getRegisteredSubtypes` its list, and every other type gets an empty
     * deque.
     */
    constructor(type: Int) : this(null, type) {
        when (type) {
            16 -> {
            }
            20 -> target = Dns.SYSTEM
            29 -> target = ArrayList<Any>()
            else -> target = ArrayDeque<Any>(0)
        }
    }

    /**
     * With no core threads, an unbounded maximum and a SynchronousQueue, each task goes straight
     * to an idle thread or starts a new one. Idle threads end after 60 seconds.
     */
    constructor(threadFactory: ThreadFactory) : this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory),
        28
    )

    constructor(matcher: Matcher, input: String) : this(matcher, 21)

    /**
     * Type 9 makes `toString` print the wrapped info as ContentInfoCompat{...}.
     */
    constructor(info: ContentInfo) : this(info, 9)

    fun getView(): View {
        return target as ImageView
    }

    fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    fun getClip2(): ClipData {
        return (target as ContentInfo).clip
    }

    fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    /**
     * Returns the byte as a value from 0 to 255, since read() yields -1 only at end of stream, and
     * that case becomes EOFException.
     */
    fun readByte(): Short {
        val byte = (target as InputStream).read()
        return if (byte != -1) {
            byte.toShort()
        } else {
            throw EOFException()
        }
    }

    /**
     * Loops because a single read may return fewer bytes than asked. For example, if 10 bytes are
     * wanted and 4 remain, it reads 4, gets -1, and returns 4. EOFException comes only when
     * nothing was read, and a byteCount of 0 returns 0 without reading.
     */
    fun readBytes(byteCount: Int, buffer: ByteArray): Int {
        var totalBytesRead = 0
        var bytesRead = 0
        while (totalBytesRead < byteCount) {
            bytesRead = (target as InputStream).read(buffer, totalBytesRead, byteCount - totalBytesRead)
            if (bytesRead == -1) {
                break
            } else {
                totalBytesRead += bytesRead
            }
        }
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw EOFException()
        }

        return totalBytesRead
    }

    /**
     * Selects mini-kind thumbnail rows whose video id equals the URI's last path segment. `target`
     * must be a ContentResolver, and the returned cursor may be null.
     */
    fun queryVideoThumbnail(videoUri: Uri): Cursor? {

        val selectionArgs = arrayOf(videoUri.lastPathSegment)
        val uri: Uri = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI
        val selection = MediaStore.Images.Thumbnails.KIND + " = "+ MediaStore.Video.Thumbnails.MINI_KIND +" AND " +
                MediaStore.Video.Thumbnails.VIDEO_ID + " = ?"

        return (target as ContentResolver).query(
            uri,
            DATA_PROJECTION,
            selection,
            selectionArgs,
            null
        )
    }


    fun getContentInfo(): ContentInfo {
        return target as ContentInfo
    }


    /**
     * A skip() result of 0 does not by itself mean end of stream, so a one-byte read tells the two
     * cases apart. A negative n returns 0. The result is the count actually skipped, e.g. n = 100
     * with 30 bytes left returns 30.
     */
    fun skipBytes(n: Long): Long {
        if (n < 0) {
            return 0
        }
        var toSkip = n
        while (toSkip > 0) {
            val size = (target as InputStream).skip(toSkip)
            if (size <= 0) {
                if ((target as InputStream).read() == -1) {
                    // the end of the stream has been reached
                    break
                } else {
                    // skipped 1 byte
                    toSkip--
                }
            } else {
                toSkip -= size
            }
        }
        return n - toSkip
    }

    /**
     * Goes back to the mark set in the stream constructor, so the same stream can be decoded again
     * from its start.
     */
    override fun rewindAndGet(): Any {
        (target as RecyclableBufferedInputStream).reset()
        return target as RecyclableBufferedInputStream
    }

    override fun cleanup() {
        (target as RecyclableBufferedInputStream).release()
    }

    /**
     * Big-endian: the bytes 0x12 then 0x34 give 0x1234 = 4660.
     */
    fun readUnsignedShort(): Int {
        val result = readByte().toInt() shl 8
        return result or readByte().toInt()
    }

    override fun onCancel() {
        (target as android.animation.Animator).end()
    }

    /**
     * Type 4 builds an asset loader that calls back into `buildFetcher` on this object. Every
     * other type wraps `target` as Resources in a ResourceLoader, which hands the resolved Uri to
     * UnitModelLoader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any, Any> {
        when(type) {
           4 -> {
               return AssetUriLoader((target as AssetManager), this) as ModelLoader<Any, Any>
           }
            else -> {
                return ResourceLoader((target as Resources), UnitModelLoader.getInstance<Uri>()) as ModelLoader<Any, Any>
            }
        }

    }

    override fun buildFetcher(assetManager: AssetManager, path: String): DataFetcher<Any> {
        return StreamAssetPathFetcher(assetManager, path) as DataFetcher<Any>
    }

    override fun teardown() {
    }

    /**
     * The method is synchronized on this instance. If `type` is already a `supertype`, only
     * `supertype` is returned. Otherwise, each registered pair whose first class accepts `type`
     * contributes its second class when that class is a `supertype`, with duplicates dropped. An
     * empty list means nothing matched.
     */
    @Synchronized
    fun getRegisteredSubtypes(
        type: Class<*>,
        supertype: Class<*>
    ): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()

        // Check directly if the type is a subtype of the supertype
        if (supertype.isAssignableFrom(type)) {
            result.add(supertype)
            return result
        }

        // Check if the type is a subtype of any registered subtype declaration
        val subtypes = target as ArrayList<Pair<Class<*>, Class<*>>>
        for (info in subtypes) {
            if (info.first.isAssignableFrom(type) &&
                supertype.isAssignableFrom(info.second) &&
                !result.contains(info.second)
            ) {
                result.add(info.second)
            }
        }


        return result
    }

    override fun toString(): String {
        return when(type) {
            9 -> "ContentInfoCompat{$target}"
            else -> super.toString()
        }
    }

    /**
     * Before loading, the item at the last visible position is saved as `selectedItem`. The window
     * start then moves back nine days, and only the new chunk is fetched. For example, a
     * rangeStart of 1,000,000 becomes 222,400, and 222,400 to 999,999 is requested. Type 5 drives
     * the birthday list, and every other type drives SearchActivity.
     */
    override fun shiftWindowBack() {
        when(type) {
            5 -> {
                val that = target as BirthdayAnniListActivity
                val thatPixelsY = (that.binding.recyclerView.layoutManager as MyLinearLayoutManager)
                    .findLastVisibleItemPosition()
                that.selectedItem = ((that.binding.recyclerView.adapter as EventListAdapter).items[thatPixelsY] as ListItem)
                // 9 * 24 * 60 * 60 = 777,600 s, nine days (the range is in seconds). The new chunk
                // ends 1 s before the old start, so no day is loaded twice.
                that.rangeStart = that.rangeStart - 9 * 24 * 60 * 60
                var dataSource = SyncHelper.getDataSource(that)
                dataSource.getEvents(
                    that.rangeStart,
                    that.rangeStart + 9 * 24 * 60 * 60 - 1,
                    callback = EventsCallback(that, 3)
                )
            }
            else -> {
                val that = target as SearchActivity
                val thatPixelsY = (that.binding.recyclerView.layoutManager as MyLinearLayoutManager)
                    .findLastVisibleItemPosition()

                that.selectedItem = ((that.binding.recyclerView.adapter as EventListAdapter).items[thatPixelsY] as ListItem)
                // SearchActivity's start moves by the same 777,600 step as rangeStart.
                that.startMillis = that.startMillis - 9 * 24 * 60 * 60
                var dataSource = SyncHelper.getDataSource(that)
                dataSource.getEvents(
                    that.startMillis,
                    that.startMillis + 9 * 24 * 60 * 60 - 1,
                    callback = SearchCallback(that, 1)
                )

            }
        }
    }

    /**
     * Only the added chunk is fetched. For example, a rangeEnd of 2,000,000 becomes 2,777,600, and
     * 2,000,001 to 2,777,600 is requested. Callback codes 2 and 0 differ from the 3 and 1 used in
     * `shiftWindowBack`.
     */
    override fun shiftWindowForward() {
        when(type) {
            5 -> {
                val that = target as BirthdayAnniListActivity
                // The new chunk starts 1 s after the old end and runs through the new end.
                that.rangeEnd = that.rangeEnd + 9 * 24 * 60 * 60
                var dataSource = SyncHelper.getDataSource(that)
                dataSource.getEvents(
                    that.rangeEnd - 9 * 24 * 60 * 60 + 1,
                    that.rangeEnd,
                    callback = EventsCallback(that, 2) )
            }
            else -> {
                val that = target as SearchActivity
                that.endMillis = that.endMillis + 9 * 24 * 60 * 60
                var dataSource = SyncHelper.getDataSource(that)
                dataSource.getEvents(
                    that.endMillis - 9 * 24 * 60 * 60 + 1,
                    that.endMillis,
                    callback = SearchCallback(that, 0)
                )

            }
        }
    }

    /**
     * `targetRow` indexes the currently attached children, not adapter positions. A found child is
     * first told it is detaching and has its animation cleared, then removeViewAt runs whether or
     * not a child was found.
     */
    fun removeViewWithAnimation(targetRow: Int) {
        val viewHolder = (target as RecyclerView).getChildAt(targetRow)
        if (viewHolder != null) {
            (target as RecyclerView).onChildDetachedFromWindow(viewHolder)
            viewHolder.clearAnimation()
        }
        (target as RecyclerView).removeViewAt(targetRow)
    }

    companion object {
        /**
         * A direct connection uses the first address DNS returns for the URL host. Any other proxy
         * uses its own socket address.
         */
        @JvmStatic
        fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
            return if (proxy.type() == Proxy.Type.DIRECT) {
                dns.lookup(url.host).first()
            } else {
                (proxy.address() as InetSocketAddress).address
            }
        }

        @JvmField
        val DATA_PROJECTION = arrayOf(MediaStore.Images.Media.DATA)
    }

    /**
     * OkHttp calls this after a 401 or 407. Only Basic challenges are tried, in order, and the
     * first one for which java.net.Authenticator supplies a password yields a copy of the request
     * carrying the credential. Returning null makes OkHttp stop retrying.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        // 407 selects the proxy host, port and header; other codes select the URL's server.
        val useProxyAuthentication = response.code == HttpURLConnection.HTTP_PROXY_AUTH
        val proxy = route?.proxy ?: Proxy.NO_PROXY

        for (challenge in challenges) {
            if ("Basic".equals(challenge.scheme, ignoreCase = true)) {
                // When the route gives no resolver, `target` must hold one, as in the type 20
                // constructor.
                val dns = route?.address?.dns ?: (target as Dns)
                val auth = if (useProxyAuthentication) {
                    val proxyAddress = ((proxy.address() as InetSocketAddress))
                    java.net.Authenticator.requestPasswordAuthentication(
                        proxyAddress.hostName, resolveProxyAddress(proxy,
                            url,
                            dns), proxyAddress.port, url.scheme, challenge.realm,
                        challenge.scheme, url.toUrl(), RequestorType.PROXY)
                } else {
                    java.net.Authenticator.requestPasswordAuthentication(
                        url.host, resolveProxyAddress(proxy,
                            url,
                            dns), url.port, url.scheme, challenge.realm,
                        challenge.scheme, url.toUrl(), RequestorType.SERVER)
                }

                if (auth != null) {
                    // Encodes "user:password" in Base64 using the charset named by the challenge.
                    val credential = Credentials.basic(auth.userName, String(auth.password),
                        challenge.charset)
                    val authorizationField = if (useProxyAuthentication)
                        "Proxy-Authorization" else "Authorization"
                    return request.newBuilder()
                        .header(authorizationField, credential)
                        .build()
                }
            }
        }
        return null
    }
}
