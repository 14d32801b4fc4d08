/*
 * Base activity that finds a view with id toolbar and installs it as the support action bar after
 * creation. It turns on the up arrow and offers null-tolerant access to the bar's title and
 * subtitle. The toolbar is found through ToolbarProvider on the first getToolbar call and then
 * kept.
 */
package app.toolbar;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;

import cz.lorrolin.netmonster.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public abstract class ToolbarActivity extends BaseActivity {
    public static final int STABLE = 8;
    // Toolbar view is looked up once, on first access
    @NotNull
    public final Lazy toolbarHolder = LazyKt.lazy(new ToolbarProvider(this));

    public ToolbarActivity() {
        super(0);
    }

    /**
     * Static bridge that ToolbarProvider calls to run the lookup.
     */
    public static Toolbar lookupToolbar(ToolbarActivity activity) {
        return findToolbar(activity);
    }

    /**
     * Returns null when the layout has no view with that id, or when that view is not a Toolbar.
     */
    public static final Toolbar findToolbar(ToolbarActivity activity) {
        View view = activity.findViewById(R.id.toolbar);
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        return null;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        // The up arrow is enabled for any action bar, including one supplied by the theme when no
        // toolbar was found.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Nullable
    public Toolbar getToolbar() {
        return (Toolbar) this.toolbarHolder.getValue();
    }

    /**
     * The title and subtitle accessors below return null, or do nothing, while there is no support
     * action bar.
     */
    @Nullable
    public final CharSequence getActionBarTitle() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return null;
        }
        return supportActionBar.getTitle();
    }

    @Nullable
    public final CharSequence getSubtitle() {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return null;
        }
        return supportActionBar.getSubtitle();
    }

    public final void setSubtitle(@Nullable CharSequence charSequence) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setSubtitle(charSequence);
    }

    public final void setActionBarTitle(int resId) {
        setActionBarTitle(getString(resId));
    }

    public final void setActionBarTitle(@Nullable CharSequence charSequence) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar == null) {
            return;
        }
        supportActionBar.setTitle(charSequence);
    }
}
