/*
 * Lets a FrameLayout inside a CoordinatorLayout be stretched vertically by nested scrolls from a
 * child, and reports the drag so listeners can dismiss the screen. The layout supplies its own
 * Behavior, whose nested-scroll callbacks pass vertical deltas to applyDragDelta. That method adds
 * them to dragOffset, turns the total into a damped translation and optional scale, and notifies
 * every DragListener. When the nested scroll stops, an offset past maxDragDistance is offered to
 * the listeners through canDismiss. Otherwise the view snaps or animates back and the drag state
 * is cleared; dragOffset, the stretch flags and touchAction are shared by the layout and its
 * Behavior.
 */
package cz.lorrolin.netmonster.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import cz.lorrolin.netmonster.R;

public class ElasticDragDismissFrameLayout extends FrameLayout implements CoordinatorLayout.AttachedBehavior {

    private static final float elasticFactor = 1.65f;

    /**
     * Both callbacks have default bodies, so a subclass overrides only what it needs; the default
     * canDismiss lets the view settle back.
     */
    public abstract static class DragListener {

        /**
         * Called when the drag offset of the screen changes.
         *
         * @param progressY          elastic (logarithmic) progress in Y axis
         * @param progressYPixels    translation in Y axis in pixels
         * @param progressAbsoluteY  linear progress in Y axis relative to max drag distance [0-1]
         * @param progressYRaw       raw drag offset in pixels
         */
        public void onOffsetChanged(float progressY, float progressYPixels, float progressAbsoluteY, float progressYRaw) { /* no op */ }

        /**
         * Called when the drag stops beyond the max drag distance.
         *
         * @return True if the listener handles the dismiss, false to settle the screen back
         */
        public boolean canDismiss() {
            return false;
        }

    }

    /**
     * Dismiss threshold in pixels; it stays Float.MAX_VALUE, which a finite summed offset cannot
     * reach, unless a distance comes from XML or a positive fraction is applied in onSizeChanged.
     */
    private float maxDragDistance = Float.MAX_VALUE;
    /**
     * Negative means unset; only a positive value is used, in onSizeChanged.
     */
    private float dragDistanceRatio = -1f;
    private float minScale = 1f;
    private boolean scaleOnDrag = false;
    private boolean stretchedDown = false;
    private boolean stretchedUp = false;
    /**
     * Sum of the raw vertical deltas of the current drag; it is negative while stretched and reset
     * to 0 when the drag ends or crosses back past zero.
     */
    private float dragOffset;
    private float dragDamping = 0.8f;
    private Behavior behavior;
    private List<DragListener> listeners;
    /**
     * Last MotionEvent action seen by the Behavior's intercept; onStopNestedScroll uses it to
     * choose between snapping and animating back.
     */
    private int touchAction;

    public ElasticDragDismissFrameLayout(Context context) {
        this(context, null, 0, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ElasticDragDismissFrameLayout(Context context, AttributeSet attrs, int defStyleAttr,
                                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.ElasticDragDismissFrameLayout, 0, 0);
        // An explicit distance wins; the fraction is read only when no distance attribute is
        // present.
        if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissDistance)) {
            maxDragDistance =
                    a.getDimensionPixelSize(R.styleable.ElasticDragDismissFrameLayout_dragDismissDistance, 0);
        } else if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissFraction)) {
            dragDistanceRatio =
                    a.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragDismissFraction, dragDistanceRatio);
        }
        if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragDismissScale)) {
            minScale = a.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragDismissScale, minScale);
            // A scale of exactly 1 leaves scaling off, so no scale calls are made during the drag.
            scaleOnDrag = minScale != 1f;
        }
        if (a.hasValue(R.styleable.ElasticDragDismissFrameLayout_dragElasticity)) {
            dragDamping = a.getFloat(R.styleable.ElasticDragDismissFrameLayout_dragElasticity, dragDamping);
        }
        a.recycle();
    }

    /**
     * Stops at the first listener returning true, so later listeners are not asked; with no
     * listeners the result is false.
     */
    private boolean listenersCanDismiss() {
        if (listeners != null && !listeners.isEmpty()) {
            for (DragListener listener : listeners) {
                if (listener.canDismiss()) return true;
            }
        }
        return false;
    }

    private void notifyOffsetChanged(float progressY, float progressYPixels, float progressAbsoluteY, float progressYRaw) {
        if (listeners != null && !listeners.isEmpty()) {
            for (DragListener listener : listeners) {
                listener.onOffsetChanged(progressY, progressYPixels, progressAbsoluteY, progressYRaw);
            }
        }
    }

    @NonNull
    @Override
    public Behavior getBehavior() {
        // Created once and then reused, so the CoordinatorLayout always works with the same
        // instance, which reads and writes this layout's fields.
        if (behavior == null) {
            behavior = new Behavior();
        }
        return behavior;
    }

    public void addListener(DragListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(DragListener listener) {
        if (listeners != null && listeners.size() > 0) {
            listeners.remove(listener);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fraction is relative to the new height, e.g. a height of 2000 with a fraction of 0.5
        // gives a maxDragDistance of 1000.
        if (dragDistanceRatio > 0) {
            maxDragDistance = h * dragDistanceRatio;
        }
    }

    private void applyDragDelta(int dragDeltaY) {
        // Zero deltas neither start a stretch nor send a notification.
        if (dragDeltaY == 0) return;
        dragOffset += dragDeltaY;

        // stretching down?
        if (dragDeltaY < 0 && !stretchedDown) {
            stretchedDown = true;
            if (scaleOnDrag) {
                // With the pivot at the bottom edge, scaling shrinks the view toward its bottom
                // rather than its center.
                setPivotY(getHeight());
            }
        }

        if (stretchedDown) {
            // logarithmic damping of the drag offset, 0 for no offset
            float stretchDistance = (float) Math.log10(Math.abs(dragOffset) / maxDragDistance + 1f);

            float y = stretchDistance * maxDragDistance * dragDamping;
            setTranslationY(y);

            // With minScale 0.9 and stretchDistance 0.301, the scale is 1 - 0.1 × 0.301 ≈ 0.97.
            float scale = 1 - ((1 - minScale) * stretchDistance);
            if (scaleOnDrag && dragOffset < 0) {
                setScaleX(scale);
                setScaleY(scale);
            }

            //calculate as percent of maxDragDistance
            float progressYNormalized = Math.min(1, Math.abs(dragOffset) / maxDragDistance);

            // Once reverse deltas bring the offset back to zero or above, all drag state and view
            // transforms are reset before notifying.
            if (stretchedDown && dragOffset >= 0) {
                dragOffset = 0;
                stretchedUp = stretchedDown = false;
                setTranslationY(y = 0);
                setScaleX(1);
                setScaleY(1);
                progressYNormalized = stretchDistance = 0;
            }

            notifyOffsetChanged(stretchDistance, y, progressYNormalized, dragOffset);
        }
    }

    private void hapticFeedback() {
        // API 23 and later use the view's context-click haptic; older versions vibrate for 30 ms
        // through the Vibrator system service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK);
        } else {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(30);
        }
    }

    private void settleBack(int delayMillis) {
        // Read before callers zero dragOffset, so it records whether the view was stretched when
        // settling began.
        final boolean fling = dragOffset < 0;
        animate()
                .translationY(0f)
                .scaleX(1f)
                .scaleY(1f)
                .setStartDelay(delayMillis)
                .setDuration(200)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (fling) {
                            // This post-animation call's 0.001 pixel value differs from the
                            // all-zero notifications sent by the stop and reset paths.
                            notifyOffsetChanged(0, 0.001f, 0, 0);
                        }
                    }
                })
                .start();
    }

    public class Behavior extends CoordinatorLayout.Behavior<FrameLayout> {

        @Override
        public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                           @NonNull FrameLayout child,
                                           @NonNull View directTargetChild,
                                           @NonNull View target,
                                           int axes,
                                           int type) {
            // Accepts only touch-driven vertical nested scrolls, so non-touch flings never stretch
            // the view.
            return type == ViewCompat.TYPE_TOUCH
                    && ((axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0);
        }

        @Override
        public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                      @NonNull FrameLayout child,
                                      @NonNull View target,
                                      int dx,
                                      int dy,
                                      @NonNull int[] consumed,
                                      int type) {
            // While stretched, a positive dy is taken here before the child scrolls, and marking
            // it consumed keeps the child still until the stretch is undone.
            if (type == ViewCompat.TYPE_TOUCH
                    && ((stretchedDown && dy > 0) || (stretchedUp && dy < 0))) {
                applyDragDelta(dy);
                consumed[1] = dy;
            }
        }

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                   @NonNull FrameLayout child,
                                   @NonNull View target,
                                   int dxConsumed,
                                   int dyConsumed,
                                   int dxUnconsumed,
                                   int dyUnconsumed,
                                   int type,
                                   @NonNull int[] consumed) {
            // Only the part the child could not scroll itself reaches the stretch.
            applyDragDelta(dyUnconsumed);
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull FrameLayout child, @NonNull View target, int type) {
            if (dragOffset < 0 && Math.abs(dragOffset) >= maxDragDistance) {
                // A listener that accepts the dismiss is left with the view stretched and the drag
                // state unchanged.
                if (listenersCanDismiss()) return;

                // no listener took an action, settle back
                settleBack(300);
                dragOffset = 0;
                stretchedUp = stretchedDown = false;
                return;
            }
            // If the latest intercepted action is a new finger-down, the view snaps back at once
            // instead of animating.
            if (touchAction == MotionEvent.ACTION_DOWN) {
                setTranslationY(0);
                setScaleX(1);
                setScaleY(1);
            } else {
                settleBack(0);
            }
            dragOffset = 0;
            stretchedUp = stretchedDown = false;
            // Listeners get an all-zero offset right away, even while the settle animation is
            // still running.
            notifyOffsetChanged(0, 0, 0, 0);
        }

        /**
         * Animates back without delay and clears the drag state, using the same steps as a normal
         * stop below the threshold.
         */
        public void resetDrag() {
            settleBack(0);
            stretchedUp = stretchedDown = false;
            dragOffset = 0;
            notifyOffsetChanged(0, 0, 0, 0);
        }

        @Override
        public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull FrameLayout child, @NonNull MotionEvent ev) {
            // Records each action the CoordinatorLayout passes through without changing whether it
            // is intercepted.
            touchAction = ev.getAction();
            return super.onInterceptTouchEvent(parent, child, ev);
        }
    }
}
