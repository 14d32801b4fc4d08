/*
 * A FrameLayout that inflates a native ad layout into itself and fills it from a NativeAd.
 * setNativeAd keeps the ad and registers the headline and media views with the inner NativeAdView.
 * It then picks a secondary line (store, advertiser or empty) and shows either that line or a star
 * rating. Next it switches between icon and media, and finally hands the ad to the NativeAdView.
 * destroy releases whichever ad was set last, so it only has an effect after setNativeAd.
 */
package cz.lorrolin.kotlin.ad

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import app.binding.NativeAdBinding

class TemplateView : FrameLayout {
    /**
     * Passing this as parent attaches the inflated layout to this view as soon as any constructor
     * has run.
     */
    private val binding = NativeAdBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * Null until setNativeAd runs; kept only so destroy can release the ad.
     */
    private var nativeAd: NativeAd? = null
    fun destroy() {
        nativeAd?.destroy()
    }
    fun setNativeAd(nativeAd: NativeAd) {
        this.nativeAd = nativeAd
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val rating = nativeAd.starRating
        var secondaryText: String?

        binding.nativeAdView.setHeadlineView(binding.primary)
        binding.nativeAdView.setMediaView(binding.mediaView)
        // Both are reset to visible before the branches below, which may hide the secondary line
        // again, so a reused view starts each ad from the same state.
        binding.adNotification.visibility = View.VISIBLE
        binding.secondary.visibility = View.VISIBLE


        // With a store and no advertiser, the store fills the secondary line and is registered as
        // the store view. With any advertiser, the advertiser is used instead. With neither, the
        // text is empty.
        if (isHeadlineOnly(nativeAd)) {
            binding.nativeAdView.setStoreView(binding.secondary)
            secondaryText = store
        } else if (!TextUtils.isEmpty(advertiser)) {
            secondaryText = advertiser
            binding.nativeAdView.setAdvertiserView(binding.secondary)
        } else {
            secondaryText = ""
        }

        binding.primary.text = headline

        // A positive rating takes the secondary slot: 4.5 hides the text and shows 4.5 stars,
        // while null or 0 shows secondaryText and hides the bar.
        if (rating != null && rating > 0) {
            binding.secondary.visibility = View.GONE
            binding.ratingBar.visibility = View.VISIBLE
            binding.ratingBar.rating = rating.toFloat()
            binding.nativeAdView.setStarRatingView(binding.ratingBar)
        } else {
            binding.secondary.text = secondaryText
            binding.secondary.visibility = View.VISIBLE
            binding.ratingBar.visibility = View.GONE
        }

        // The icon view shows only when the ad has an icon and no mediaContent, and mediaView only
        // when it has mediaContent, so the icon and media are never visible together.
        val haveIcon = nativeAd.icon != null && nativeAd.mediaContent == null
        binding.icon.visibility = if (haveIcon) View.VISIBLE else View.GONE
        binding.mediaView.visibility = if (nativeAd.mediaContent == null) View.GONE else View.VISIBLE
        nativeAd.icon?.let {
            binding.icon.setImageDrawable(it.drawable)
        }
        // Called last, once every asset view is registered and filled.
        binding.nativeAdView.setNativeAd(nativeAd)
    }

    constructor(context: Context) : super(context)

    // True when the ad has a store but no advertiser
    fun isHeadlineOnly(ad: NativeAd): Boolean {
        return !TextUtils.isEmpty(ad.store) && TextUtils.isEmpty(ad.advertiser)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) :
            super(context, attrs, defStyle, defStyleRes)


}
