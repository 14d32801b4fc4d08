// Stand-in for the SpinKit spinner library (not served): builds an endless animator that sets a sprite's scale
// and alpha through the given keyframes.
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import com.github.ybq.android.spinkit.sprite.Sprite;
import java.util.ArrayList;
import java.util.List;

public class SpriteAnimatorBuilder {
    private final Sprite sprite;
    private final List<PropertyValuesHolder> values = new ArrayList<>();
    private long duration = 2000;
    private TimeInterpolator interpolator;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    public SpriteAnimatorBuilder scale(float[] fractions, float[] scales) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) frames[i] = Keyframe.ofFloat(fractions[i], scales[i]);
        values.add(PropertyValuesHolder.ofKeyframe("scale", frames));
        return this;
    }

    public SpriteAnimatorBuilder alpha(float[] fractions, int[] alphas) {
        Keyframe[] frames = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) frames[i] = Keyframe.ofInt(fractions[i], alphas[i]);
        values.add(PropertyValuesHolder.ofKeyframe("alpha", frames));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public SpriteAnimatorBuilder interpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Only scale and alpha can be animated through this builder, by an update listener that sets
     * them on the sprite; the library's builder also animates rotation and translation.
     */
    public ValueAnimator build() {
        ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(values.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            Object scale = a.getAnimatedValue("scale"), alpha = a.getAnimatedValue("alpha");
            if (scale != null) sprite.setScale((Float) scale);
            if (alpha != null) sprite.setAlpha((Integer) alpha);
        });
        return animator;
    }
}
