package cz.lorrolin.netmonster.activity.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.activity.MainActivity;
import cz.lorrolin.netmonster.utils.DesignUtils;

/**
 * Subclasses with no R.id.toolbar in their layout still work: every toolbar step below is guarded
 * or tolerates a null mToolbar.
 */
public abstract class BaseToolbarActivity extends BaseActivity {
    public static final int NO_TITLE = -1;

    @Nullable
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mToolbar; it is @Nullable, so a layout without R.id.toolbar leaves it null and the
        // toolbar setup below is skipped.
        ButterKnife.bind(this);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Must follow setSupportActionBar, because the lookup it posts searches this toolbar
            // for its up button.
            setBackNavigation();
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true); // set back arrows
        }

        // Skipped for MainActivity and when there is no toolbar; every other activity passes
        // R.dimen.space_6, in pixels.
        if (mToolbar != null && !(this instanceof MainActivity)) {
            ViewCompat.setElevation(mToolbar, (float)getResources().getDimensionPixelSize(R.dimen.space_6));
        }
    }

    /**
     * Sets up back navigation hack, that propagates click on up-icon to hardware return key.
     * If ever any change occurs in the way, up-icon is constructed,
     * this function will have no effect.
     */
    private void setBackNavigation() {
        // Navigation hack
        // Function simulates onBackPressed().
        mToolbar.post(() -> {
            // Runs later on the toolbar's queue, not inside onCreate; if no up button is found,
            // the default up handling stays.
            View upButton = DesignUtils.getToolbarNavigationIcon(mToolbar);
            if (upButton != null) {
                upButton.setOnClickListener(view -> onBackPressed());
            }
        });
    }

    /**
     * @return root Toolbar of layout
     */
    @Nullable
    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Always nulls a title before injecting new one
     *
     * @param titleId use NO_TITLE if you can't inject a title
     */
    public void setToolbarTitle(int titleId) {
        if (getSupportActionBar() != null) {
            // NO_TITLE clears the title with null; any other value is taken as a string resource
            // id.
            if (titleId == NO_TITLE) {
                getSupportActionBar().setTitle((CharSequence) null);
            } else {
                getSupportActionBar().setTitle(titleId);
            }
        }
    }

    public void setToolbarSubtitle(int subtitleId) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setSubtitle(subtitleId);
        }
    }

}
