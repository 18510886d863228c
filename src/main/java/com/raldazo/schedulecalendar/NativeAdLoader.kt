/*
 * Loads one native ad into shared MyApplication fields, and draws either a loading placeholder or
 * a filled ad into a FrameLayout. Both language loaders need ads switched on, a validated network
 * and a non-empty unit id, and they skip the request while isNativeLanguageLoading is set. When a
 * check fails, they clear the stored ad instead. loadNativeAd raises that flag; success clears it,
 * stores the ad and notifies waiting listeners, while failure clears both. The two show methods
 * decide which blocks appear from WidgetSize and the compact flag.
 */
package com.raldazo.schedulecalendar

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdLoader(val context: Context) {

    /**
     * Uses the primary unit id; a request already pending from either loader makes this call do
     * nothing.
     */
    fun loadLanguageAd() {
        val adId = AdUtils.getLanguageAdId(context)
        if (SyncHelper.getConfig(context).isAdsOn && isOnline(context) && adId.isNotEmpty()) {
            Log.e("", "NativeTag Language isAdsOn isNativeLanguageLoading " + MyApplication.isNativeLanguageLoading)
            if (!MyApplication.isNativeLanguageLoading) {
                loadNativeAd(adId)
            }
        } else {
            // Clearing the slot means a screen that reads nativeLanguageAd afterwards finds null
            // rather than an older ad.
            MyApplication.isNativeLanguageLoading = false
            Log.e("", "NativeTag Language is not show ")
            MyApplication.nativeLanguageAd = null
        }
    }

    /**
     * Same checks as loadLanguageAd but with the alternate unit id. Both share one flag and one ad
     * slot, so calling both while a load is pending sends only the first request.
     */
    fun loadLanguageAdAlt() {
        val adId = AdUtils.getLanguageAdIdAlt(context)
        if (SyncHelper.getConfig(context).isAdsOn && isOnline(context) && adId.isNotEmpty()) {
            Log.e("", "NativeTag Language isAdsOn isNativeLanguageLoading " + MyApplication.isNativeLanguageLoading)
            if (!MyApplication.isNativeLanguageLoading) {
                loadNativeAd(adId)
            }
        } else {
            MyApplication.isNativeLanguageLoading = false
            Log.e("", "NativeTag Language is not show ")
            MyApplication.nativeLanguageAd = null
        }
    }

    fun loadNativeAd(adId: String) {
        // The flag is set before the request is built, so a language call made before the result
        // arrives skips loading. Each callback below resets it; without that reset, later loads
        // would stay blocked.
        MyApplication.isNativeLanguageLoading = true

        val builder = AdLoader.Builder(context, adId)
            .forNativeAd { ad: NativeAd ->
                MyApplication.isNativeLanguageLoading = false
                MyApplication.nativeLanguageAd = ad
                // A screen already waiting on the slot (language, holidays) shows the ad at once.
                (MyApplication.nativeAdCallback as? NativeAd.OnNativeAdLoadedListener)?.onNativeAdLoaded(ad)
                (MyApplication.adLoadCallback as? NativeAd.OnNativeAdLoadedListener)?.onNativeAdLoaded(ad)
            }

        builder.withAdListener(object : AdListener() {
            // On failure the flag and slot are cleared, but the waiting listeners are not told.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                MyApplication.isNativeLanguageLoading = false
                MyApplication.nativeLanguageAd = null
            }
        })

        val adOptions = NativeAdOptions.Builder().build()
        builder.withNativeAdOptions(adOptions)

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun showNativeLoading(container: FrameLayout, size: WidgetSize, compactLayout: Boolean) {
        // Without ads switched on or a validated network, no placeholder is added and the
        // container's visibility is left as it was.
        if (!SyncHelper.getConfig(context).isAdsOn || !isOnline(context)) return

        val inflater = LayoutInflater.from(context)
        val loadingView = when (size.ordinal) {
            1 -> inflater.inflate(R.layout.ads_native_big_loading, null) as FrameLayout
            2 -> inflater.inflate(R.layout.ads_native_big_loading, null) as FrameLayout
            else -> inflater.inflate(R.layout.ads_native_big_loading, null) as FrameLayout
        }
        loadingView.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startLayoutAnimation()

        // The media placeholder is hidden for MEDIUM, or for BIG with compactLayout set. For
        // example, BIG with compactLayout false keeps it visible. Other sizes leave it untouched.
        if (size == WidgetSize.BIG || size == WidgetSize.MEDIUM) {
            val mediaViewLoading: RelativeLayout = loadingView.findViewById(R.id.mediaviewLoading)
            if (compactLayout || size == WidgetSize.MEDIUM) {
                mediaViewLoading.visibility = View.GONE
            } else {
                mediaViewLoading.visibility = View.VISIBLE
            }
        }

        container.visibility = View.VISIBLE
        // The placeholder is added without clearing the container first; showNativeAd later
        // removes every child, which drops it.
        container.addView(loadingView)
    }

    fun showNativeAd(container: FrameLayout, nativeAd: NativeAd, size: WidgetSize, compactLayout: Boolean) {
        Log.e("", "NativeTag show Native ")
        val inflater = LayoutInflater.from(context)
        val adView = when (size.ordinal) {
            1 -> inflater.inflate(R.layout.ads_native_big, null) as NativeAdView
            2 -> inflater.inflate(R.layout.ads_native_big, null) as NativeAdView
            else -> inflater.inflate(R.layout.ads_native_big, null) as NativeAdView
        }

        // Same rule as the placeholder uses, so the media area is hidden or shown consistently
        // before and after the ad arrives.
        val compact = compactLayout || size == WidgetSize.MEDIUM

        val headline = adView.findViewById<TextView>(R.id.ad_headline)
        headline.text = nativeAd.headline
        adView.headlineView = headline

        val body = adView.findViewById<TextView>(R.id.ad_body)
        body.text = nativeAd.body
        adView.bodyView = body

        val icon = adView.findViewById<ImageView>(R.id.ad_app_icon)
        icon.setImageDrawable(nativeAd.icon?.drawable)
        adView.iconView = icon

        val cta = adView.findViewById<TextView>(R.id.ad_call_to_action)
        cta.text = nativeAd.callToAction
        adView.callToActionView = cta

        val relative = adView.findViewById<RelativeLayout>(R.id.iv_relative)
        // In compact mode no MediaView is assigned to the ad view, and the media block is gone.
        if (compact) {
            relative.visibility = View.GONE
        } else {
            adView.mediaView = adView.findViewById<MediaView>(R.id.ad_media)
            relative.visibility = View.VISIBLE
        }

        headline.setTextColor(ThemeUtils.getPrimaryTextColor(context))
        body.setTextColor(ThemeUtils.getSecondaryTextColor(context))

        // Called after every asset view has been assigned to the NativeAdView, as the Google
        // Mobile Ads SDK expects.
        adView.setNativeAd(nativeAd)
        Log.e("", "NativeTag showing the Native ")

        // Clears the loading placeholder or any earlier ad before the new one is added.
        container.removeAllViews()
        container.addView(adView)
        container.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun isOnline(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(network)
            return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: false
        }
    }
}
