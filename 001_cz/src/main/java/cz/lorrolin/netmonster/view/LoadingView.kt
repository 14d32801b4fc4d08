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
import animation.SpriteAnimationBuilder
import cz.lorrolin.netmonster.R
import app.binding.WaveLoaderBinding

/**
 * Loader that indicates that app is still working on background
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = WaveLoaderBinding.inflate(LayoutInflater.from(context), this)

    init {

        // The preview editor skips the wave, so no animation starts there.
        if (!isInEditMode) {
            // Kept invisible until the posted block runs, so the view never shows without the wave
            // drawable.
            binding.wave.visibility = View.INVISIBLE
            binding.wave.post {
                binding.wave.visibility = View.VISIBLE
                binding.wave.setIndeterminateDrawable(WaveSprite().apply {
                    y(ContextCompat.getColor(
                        context, R.color.colorPrimary
                    ))
                    start()
                })
            }
        }
    }

    private class WaveSprite : com.github.ybq.android.spinkit.sprite.a() {

        init {
            G(0f)
        }

        override fun f(): ValueAnimator {
            // Scale and alpha share these keyframes: at 75% of the 1500 ms the wave is at 0.75
            // scale and alpha 100, and at the end it is full size and fully transparent.
            val fractions = floatArrayOf(0f, .75f, 1f)
            return SpriteAnimationBuilder(this)
                .scale(fractions, floatArrayOf(0f, .75f, 1f))
                .alpha(fractions, intArrayOf(255, 100, 0))
                .duration(1500L)
                .interpolator(androidx.interpolator.view.animation.b_2())
                .build()
        }
    }
}
