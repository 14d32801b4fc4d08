// Stand-in for the SpinKit spinner library (not served): a drawable whose scale and alpha an animator drives.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class Sprite extends Drawable implements Animatable {
    protected float scale = 1f;
    protected int alpha = 255;
    protected int color;
    private ValueAnimator animator;

    /** The animation of this sprite; started by {@link #start()}. */
    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas);

    public void setScale(float scale) {
        this.scale = scale;
        invalidateSelf();
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    @Override public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override public int getAlpha() {
        return alpha;
    }

    @Override public void draw(Canvas canvas) {
        canvas.save();
        // Only a uniform scale about the bounds' centre is applied here; the library's sprite also
        // applies its rotation and translation when drawing.
        canvas.scale(scale, scale, getBounds().exactCenterX(), getBounds().exactCenterY());
        drawSelf(canvas);
        canvas.restore();
    }

    @Override public void start() {
        if (animator == null) animator = onCreateAnimation();
        if (animator != null && !animator.isStarted()) animator.start();
    }

    @Override public void stop() {
        if (animator != null) animator.end();
    }

    @Override public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {}

    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
