/*
 * A FrameLayout loader that hosts a SpinKit view and drives it with a circle that grows and fades
 * out in a loop. The sprite is created, colored and started in a task posted to the view's message
 * queue. Until that task runs, the view stays invisible, so no empty spinner flashes on screen.
 * Layout previews skip all of this.
 */
package cz.lorrolin.netmonster.view

import android.animation.ValueAnimator
import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.ybq.android.spinkit.SpinKitView
import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder
import com.github.ybq.android.spinkit.sprite.CircleSprite
import cz.lorrolin.netmonster.R
import ui.binding.LoadingViewBinding

/**
 * Loader that indicates that app is still working on background
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = LoadingViewBinding.inflate(LayoutInflater.from(context), this)

    /** Set by LoadingView_ViewBinding, the Butterknife binding of this view's older Java form. */
    @JvmField var mWavePrimary: SpinKitView? = null
    @JvmField var mWaveAccent: SpinKitView? = null

    init {

        // In the layout editor nothing is posted, and the spinner keeps whatever the layout gives
        // it.
        if (!isInEditMode) {
            binding.waveView.visibility = View.INVISIBLE
            binding.waveView.post {
                binding.waveView.visibility = View.VISIBLE
                binding.waveView.setIndeterminateDrawable(WaveSprite().apply {
                    setColor(ContextCompat.getColor(
                        context, R.color.colorPrimary
                    ))
                    start()
                })
            }
        }
    }

    /**
     * Starts at scale 0, so before its first frame the circle draws at zero size.
     */
    private class WaveSprite : CircleSprite() {

        init {
            setScale(0f)
        }

        override fun onCreateAnimation(): ValueAnimator {
            // The keyframes share these fractions over 1500 ms. At 0 ms the scale is 0 and alpha
            // 255. At 1125 ms it is 0.75 and 100. At 1500 ms it is 1 and 0, so the circle is fully
            // grown just as it fades out.
            val fractions = floatArrayOf(0f, .75f, 1f)
            return SpriteAnimatorBuilder(this)
                .scale(fractions, floatArrayOf(0f, .75f, 1f))
                .alpha(fractions, intArrayOf(255, 100, 0))
                .duration(1500L)
                .interpolator(androidx.interpolator.view.animation.FastOutSlowInInterpolator())
                .build()
        }
    }
}
