/*
 * Drives a map card that shows the title and subtitle of a selected pin and offers two chips: one
 * opens the cells at the pin, one starts navigation to it. The constructor binds the views from
 * the given root, hides the navigation chip when no navigation intent can be handled, paints a
 * rounded card background and turns on layout transitions. bindPin is the only public method that
 * changes the card: a non-null pin fills the texts, rebinds both click listeners and animates the
 * card in, while null animates it out. The VISIBLE state of the card root is what showCard,
 * hideCard and isCardVisible all test.
 */
package cz.lorrolin.netmonster.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.chip.Chip;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.EditActivity;
import cz.lorrolin.netmonster.activity.SearchActivity;
import cz.lorrolin.netmonster.core.Theme;
import cz.lorrolin.netmonster.database.CaughtCell;
import cz.lorrolin.netmonster.map.model.ShownPin;
import cz.lorrolin.netmonster.utils.CoreUtils;

import java.util.Locale;

/**
 * Encapsulates view manipulation of a PIN
 */
public class PinInfoHolder {

    /**
     * The card container; its visibility is what isCardVisible reports and what the show and hide
     * animations switch.
     */
    @BindView(R.id.card_layout)
    ViewGroup mRoot;

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.subtitle)
    TextView mSubtitle;

    /**
     * Made GONE by the constructor when no navigation intent can be handled, and never shown again
     * by this class.
     */
    @BindView(R.id.navigate)
    Chip mNavigate;

    @BindView(R.id.more)
    Chip mMore;

    /**
     * Taken from the root view; used for dimensions in the animations and to start activities from
     * the more chip.
     */
    private Context mContext;

    public PinInfoHolder(View root) {
        // Fills the five bound fields from the root; must run before any of them is used below.
        ButterKnife.bind(this, root);
        mContext = root.getContext();

        mNavigate.setVisibility(CoreUtils.isPossibleToHandleNavigationIntent() ? View.VISIBLE : View.GONE);
        applyCardBackground(root.getContext());

        // A default LayoutTransition animates children of the card as they are added, removed,
        // shown or hidden.
        LayoutTransition animator = new LayoutTransition();
        mRoot.setLayoutTransition(animator);
    }

    /**
     * The background is built in code so its fill takes the current theme's card colour; the eight
     * radii are one x/y pair per corner, so all four corners get the same radius r.
     */
    private void applyCardBackground(Context context) {
        int r = context.getResources().getDimensionPixelSize(R.dimen.drawer_cordner_radius);
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setColor(Theme.getColors().getColorCard());
        gd.setCornerRadii(new float[]{r, r, r, r, r, r, r, r});
        ViewCompat.setBackground(mRoot, gd);
    }

    /**
     * Runs only while the card is VISIBLE: it fades and slides the card down by the
     * map_card_translation_y dimension over 250 ms, and GONE is set only when the animation ends.
     */
    private void hideCard() {
        if (isCardVisible()) {
            mRoot.animate()
                    .alpha(0f)
                    .translationY(mContext.getResources().getDimensionPixelSize(R.dimen.map_card_translation_y))
                    .setDuration(250)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mRoot.setVisibility(View.GONE);
                        }
                    })
                    .start();

        }
    }

    /**
     * From hidden, the card starts transparent and shifted down, is made VISIBLE, then animates to
     * full opacity and its resting position; setListener(null) drops a listener left by an earlier
     * hide.
     */
    private void showCard() {
        if (!isCardVisible()) {
            mRoot.setAlpha(0f);
            mRoot.setTranslationY(mContext.getResources().getDimensionPixelSize(R.dimen.map_card_translation_y));
            mRoot.setVisibility(View.VISIBLE);
            mRoot.animate()
                    .alpha(1f)
                    .translationY(0)
                    .setDuration(250)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(null)
                    .start();

        } else {
            // A running hide animation is replaced without its listener, so the card stays visible.
            mRoot.animate()
                    .setListener(null)
                    .alpha(1f)
                    .translationY(0)
                    .setDuration(250)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            // Captures the card's current layout so that the title and subtitle changes bindPin
            // makes right after this returns are animated.
            TransitionManager.beginDelayedTransition(mRoot);
        }
    }

    /**
     * A null item hides the card. Otherwise the card is shown first, then its texts and both click
     * listeners are replaced, so the chips always act on the pin of the latest call.
     */
    public void bindPin(@NonNull Context context, @Nullable ShownPin item) {
        if (item != null) {
            showCard();
            LatLng point = item.getPosition();
            mTitle.setText(item.getTitle(context));
            mSubtitle.setText(item.getSubtitle(context));

            mMore.setOnClickListener(view -> {
                // What and who do we query? The cells at the pin are searched; a single cell opens in the editor.
                if (item.size() != 1) {
                    // Selects cells whose stored coordinates match the pin exactly in either
                    // column pair; a pin at 50.1, 14.4 gives "(latitude = 50.1 AND longitude =
                    // 14.4) OR (geolocation_lat = 50.1 AND geolocation_lon = 14.4)".
                    String query = String.format(
                            Locale.getDefault(),
                            "(%s = %s AND %s = %s) OR (%s = %s AND %s = %s)",
                            "latitude",
                            String.valueOf(point.latitude).replace(",", "."),
                            "longitude",
                            String.valueOf(point.longitude).replace(",", "."),
                            "geolocation_lat",
                            String.valueOf(point.latitude).replace(",", "."),
                            "geolocation_lon",
                            String.valueOf(point.longitude).replace(",", ".")
                    );
                    // The query runs against CaughtCell.CONTENT_URI.
                    Intent i = SearchActivity.createSearchIntent(mContext, query, CaughtCell.CONTENT_URI);
                    mContext.startActivity(i);
                } else {
                    // A pin holding exactly one cell opens that cell directly in the editor under
                    // the "cell" extra.
                    Intent i = new Intent(mContext, EditActivity.class);
                    i.putExtra("cell", item.getCell());
                    mContext.startActivity(i);
                }
            });
            // Starts navigation with the context given to bindPin, while the more chip uses the
            // constructor's context.
            mNavigate.setOnClickListener(view -> context.startActivity(CoreUtils.getNavigationIntent(point.latitude, point.longitude)));
        } else {
            hideCard();
        }
    }

    /**
     * Stays true during the hide animation, since GONE is set only when that animation ends.
     */
    public boolean isCardVisible() {
        return mRoot.getVisibility() == View.VISIBLE;
    }
}
