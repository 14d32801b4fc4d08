/*
 * Keeps one native ad in Compose state, so UI that reads ad is redrawn when the ad changes. loadAd
 * starts a request only when no ad is held and none is in flight. destroyAd bumps a generation
 * counter, so a response that arrives after destruction is destroyed instead of stored.
 */
package app.button

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NativeAdState(
    private val adUnitId: String,
    private val context: Context,
) {
  private val _adState: MutableState<NativeAd?> = mutableStateOf(value = null)

  private var loading = false

  @Volatile private var generation = 0

  val ad: NativeAd?
    get() = _adState.value

  fun setAd(ad: NativeAd?) {
    _adState.value = ad
  }

  fun destroyAd() {
    // The increment comes before the ad is cleared, so any in-flight request now holds an older
    // generation and its ad will be destroyed on arrival.
    generation++
    ad?.destroy()
    setAd(null)
  }

  suspend fun loadAd() {
    withContext(Dispatchers.IO) {
      if (ad == null) {
        if (!loading) {
          loading = true
          // A captured value of 0 will no longer match after one destroyAd call raises generation
          // to 1.
          val requestGeneration = generation
          val adLoader = AdLoader.Builder(context, adUnitId)
              .forNativeAd { nativeAd: NativeAd? ->
                if (requestGeneration == generation) setAd(nativeAd) else nativeAd?.destroy()
                loading = false
              }
              .withAdListener(
                  object : AdListener() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                      // Clearing the flag on failure lets a later loadAd call retry.
                      loading = false
                    }
                  })
              .build()
          val request = AdRequest.Builder().build()
          adLoader.loadAd(request)
        }
      }
    }
  }
}
