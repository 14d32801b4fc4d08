/*
 * Loads Google native ads and shows them in a TemplateView hosted through AndroidView.
 * rememberNativeAdState keeps one NativeAdState per ad unit id and ties its loadAd and destroyAd
 * calls to the composition lifecycle. The NativeAdBanner overload that takes an ad only displays
 * it, while the overload that takes an id loads its own ad and destroys it when the view is
 * released or leaves composition.
 */
package app.button

import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import cz.lorrolin.kotlin.ad.TemplateView

@Composable
fun rememberNativeAdState(
    adUnitId: String,
): NativeAdState {
    val applicationContext = LocalContext.current.applicationContext
    // Keyed on adUnitId, like both effects below: a new id creates a fresh state, disposes the old
    // one through destroyAd, then loads the new one.
    val state = remember(adUnitId) { NativeAdState(adUnitId, applicationContext) }
    LaunchedEffect(adUnitId) {
        state.loadAd()
    }
    DisposableEffect(adUnitId) {
        onDispose {
            state.destroyAd()
        }
    }
    return state
}

@Composable
fun NativeAdBanner(
    ad: NativeAd,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxWidth()) {
        // Because onRelease is empty, this overload never destroys the ad it shows; update
        // re-binds the view when another ad is passed.
        AndroidView(
            factory = { ctx ->
                TemplateView(ctx).apply {
                    setNativeAd(ad)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            onRelease = {},
            update = { it.setNativeAd(ad) }
        )
    }
}

@Composable
fun NativeAdBanner(adUnitId: String) {
    val ad = remember {
        mutableStateOf<NativeAd?>(null)
    }
    val isLoading = remember {
        mutableStateOf(true)
    }
    // Marks the view as torn down, so that an ad arriving afterwards is destroyed rather than
    // stored.
    val released = remember {
        mutableStateOf(false)
    }
    DisposableEffect(Unit) {
        onDispose {
            released.value = true
            ad.value?.destroy()
            ad.value = null
        }
    }
    // The banner is hidden once loading the ad has failed
    if (isLoading.value) {
        Box(modifier = Modifier.fillMaxWidth()) {
            AndroidView(
                factory = { context ->
                    released.value = false
                    val nativeView = TemplateView(context).apply {
                        // The loader starts from the factory, so it runs once per created view,
                        // not on every recomposition.
                        val adLoader = AdLoader.Builder(context, adUnitId)
                            .forNativeAd { nativeAd ->
                                if (released.value) {
                                    // The load finished after release, so nothing will display or
                                    // later destroy this ad.
                                    nativeAd.destroy()
                                    return@forNativeAd
                                }
                                // Destroys any earlier ad before replacing it, so at most one ad
                                // is held.
                                ad.value?.destroy()

                                ad.value = nativeAd
                                setNativeAd(nativeAd)
                            }
                            .withAdListener(object : AdListener() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    Log.d("Ad", error.message)
                                    // Setting this false removes the AndroidView from composition,
                                    // which runs onRelease below.
                                    isLoading.value = false
                                }
                            })
                            .build()
                        adLoader.loadAd(AdRequest.Builder().build())
                    }
                    nativeView
                },
                modifier = Modifier.fillMaxWidth(),
                onRelease = {
                    released.value = true
                    ad.value?.destroy()
                    ad.value = null
                },
                update = {}
            )
        }
    }
}
