/*
 * Shows subclass content as a bottom sheet laid over the activity. show() adds the fragment over
 * android.R.id.content on the back stack. onViewCreated() binds the views, makes the status bar
 * transparent, rounds the sheet's top corners and slides the sheet up on its second layout pass,
 * and the scrim darkens as BottomSheetBehavior reports the sheet sliding. Back, a tap on the root,
 * hide(), hideSheet() and dragging the sheet to hidden all close it by popping the back stack. The
 * status bar color captured in onCreate() survives instance saving and is put back in
 * onDestroyView().
 */
package cz.lorrolin.netmonster.dialog.bottom;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.fragment.base.BackHandlerFragment;
import cz.lorrolin.netmonster.utils.WindowX;

import cz.lorrolin.netmonster.core.Theme;

/**
 * Bottom sheet dialog
 */
public abstract class BottomFragment extends BackHandlerFragment {

    @BindView(R.id.root)
    ViewGroup mRoot;
    @BindView(R.id.bottom_sheet)
    ViewGroup mSheet;
    @BindView(R.id.scrim)
    View mScrim;

    /**
     * Created from mSheet in onViewCreated(); BottomSheetBehavior.from() throws unless mSheet's
     * layout params carry a BottomSheetBehavior.
     */
    BottomSheetBehavior sheetBehavior;

    static final String KEY_STATUS_BAR = "ss_status_bar";
    /**
     * Stays null below API 21, since onCreate() only captures it there, and then onDestroyView()
     * leaves the status bar alone.
     */
    @Nullable
    Integer statusBarColor;

    /**
     * Set by hide() so repeated back presses or root taps during the close schedule only one pop;
     * it is cleared again only when the pop could not be made.
     */
    private boolean hiding;

    @Override
    public boolean onBackPressed() {
        // Back is consumed and turned into the animated close instead of an immediate fragment
        // pop.
        hide();
        return true;
    }

    /**
     * Fragement will be added to current content by appending it to the fragment manager of activity
     *
     * @param fragmentManager Manager
     */
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag) {
        // Adding is skipped when a fragment with this tag is already present, so a second show()
        // with the same tag does nothing. It is also skipped once state is saved, where commit()
        // would throw IllegalStateException.
        if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved()) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(android.R.id.content, this, tag);
            // Putting the transaction on the back stack under the tag is what lets popBackStack()
            // in the close paths remove this fragment.
            transaction.addToBackStack(tag);
            // Fade transition
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            transaction.commit();
        }
    }

    @OnClick(R.id.root)
    void onRootClick() {
        hide();
    }

    /**
     * Fragment will disappear by animating mSheet out of window
     */
    public void hide() {
        if (hiding) {
            return;
        }
        hiding = true;
        animateSheetIn();
        // The pop is posted after 100 ms, while the 125 ms slide started by animateSheetIn() is
        // still running.
        mSheet.postDelayed(() -> {
            if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                // Dispose fragment after transition ends
                getFragmentManager().popBackStack();
            } else {
                // When no pop can be made, hiding is reset so a later hide() can try again.
                hiding = false;
            }
        }, 100);
    }

    /**
     * Same close as hide() but with no hiding guard, so each call schedules its own pop.
     */
    public void hideSheet() {
        animateSheetIn();
        mSheet.postDelayed(() -> {
            if (getFragmentManager() != null && !getFragmentManager().isStateSaved()) {
                // Dispose fragment after transition ends
                getFragmentManager().popBackStack();
            }
        }, 100);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The status bar turns transparent while the sheet shows; the color it had is kept in
        // statusBarColor by onCreate() and saved in onSaveInstanceState().
        WindowX.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), android.R.color.transparent));
        applyRoundedBackground();

        // Bottom sheet behavior
        sheetBehavior = BottomSheetBehavior.from(mSheet);
        // Being hideable lets the user drag the sheet down to STATE_HIDDEN, which the callback
        // below turns into a back-stack pop.
        sheetBehavior.setHideable(true);
        sheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                switch (newState) {
                    // react to hidden state
                    case BottomSheetBehavior.STATE_HIDDEN: {
                        // Dispose fragment after transition ends
                        getFragmentManager().popBackStack();
                        break;
                    }

                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Fade window in
                updateScrim(slideOffset);
            }
        });

        // The first layout change is ignored and the entrance runs on the second. translationY is
        // set to the full height, e.g. 800 px, then animated to 0 over 125 ms while the scrim
        // starts transparent. Any later layout change does nothing.
        mSheet.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            private boolean layoutPharse1, layoutPass2;

            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (!layoutPharse1) {
                    layoutPharse1 = true;
                } else if (!layoutPass2) {
                    layoutPass2 = true;

                    mSheet.setTranslationY(mSheet.getHeight());
                    mSheet.animate().translationY(0).setDuration(125).setInterpolator(new DecelerateInterpolator()).start();
                    updateScrim(0f);
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A saved color takes precedence; otherwise the window's current color is read only
            // while the field is still null.
            if (savedInstanceState != null && savedInstanceState.containsKey(KEY_STATUS_BAR)) {
                statusBarColor = savedInstanceState.getInt(KEY_STATUS_BAR);
            } else if (statusBarColor == null) {
                statusBarColor = getActivity().getWindow().getStatusBarColor();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (statusBarColor != null) {
            // Puts back the color captured before onViewCreated() made the bar transparent.
            WindowX.setStatusBarColor(getActivity(), statusBarColor);
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored as a possibly null Integer; onCreate() reads it back with getInt().
        outState.putSerializable(KEY_STATUS_BAR, statusBarColor);
        super.onSaveInstanceState(outState);
    }

    private void applyRoundedBackground() {
        int dimen = getResources().getDimensionPixelSize(R.dimen.drawer_cordner_radius);

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        shape.setColor(getBackgroundColor());
        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left. So
        // only the two top corners are rounded by the dimension and the bottom edge stays square.
        shape.setCornerRadii(new float[]{dimen, dimen, dimen, dimen, 0, 0, 0, 0});
        ViewCompat.setBackground(mSheet, shape);
    }

    /**
     * Hook for subclasses; the default is the theme's background color.
     */
    protected int getBackgroundColor() {
        return Theme.getColors().getColorBackground();
    }

    /**
     * Updates color of the scrim
     *
     * @param fraction Blend fraction between transparent and dimmed color
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void updateScrim(float fraction) {
        // The checks make calls with no attached context, or with mScrim already cleared by
        // unbind(), do nothing.
        if (getContext() != null) {
            int startColor = ContextCompat.getColor(getContext(), android.R.color.transparent);
            int endColor = ContextCompat.getColor(getContext(), R.color.black_45);
            // blendARGB interpolates each ARGB channel: fraction 0 gives transparent, 1 gives
            // R.color.black_45, and 0.5 a color halfway between the two.
            int color = ColorUtils.blendARGB(startColor, endColor, fraction);

            if (mScrim != null) {
                mScrim.setBackgroundColor(color);
            }
        }
    }

    /**
     * Slides mSheet down by its own height
     */
    private void animateSheetIn() {
        // translationY runs from 0 to the sheet's height, e.g. 0 to 600 px over 125 ms. This
        // leaves the sheet shifted fully below its resting position.
        ValueAnimator animator = ValueAnimator.ofInt(0, mSheet.getHeight());
        animator.setDuration(125);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            mSheet.setTranslationY(value);
        });
        animator.start();
    }

}
