/*
 * Holds typed references to the log_screen views under a CoordinatorLayout root: an app bar with
 * collapsing toolbar and toolbar, a list, a progress bar, an empty-state text and a chip. Both
 * inflate overloads inflate log_screen without attaching it, add it to the parent if asked, and
 * pass it to bind. bind checks each required child in a fixed order and builds the binding only
 * when every check returns non-null. Otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;

import cz.lorrolin.kotlin.presentation.view.StatusBarAppBarLayout;

public final class LogScreenBinding2 implements k0.b_2 {

    @androidx.annotation.NonNull
    private final CoordinatorLayout rootView;

    @androidx.annotation.NonNull
    public final StatusBarAppBarLayout appBar;

    @androidx.annotation.NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @androidx.annotation.NonNull
    public final CoordinatorLayout coordinator;

    @androidx.annotation.NonNull
    public final TextView emptyLog;

    @androidx.annotation.NonNull
    public final ProgressBar progressBar;

    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final Chip toTop;

    @androidx.annotation.NonNull
    public final MaterialToolbar toolbar;

    private LogScreenBinding2(@androidx.annotation.NonNull CoordinatorLayout rootView, @androidx.annotation.NonNull StatusBarAppBarLayout appBar, @androidx.annotation.NonNull CollapsingToolbarLayout collapsingToolbar, @androidx.annotation.NonNull CoordinatorLayout coordinator, @androidx.annotation.NonNull TextView emptyLog, @androidx.annotation.NonNull ProgressBar progressBar, @androidx.annotation.NonNull RecyclerView recyclerView, @androidx.annotation.NonNull Chip toTop, @androidx.annotation.NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        // coordinator and rootView hold the same CoordinatorLayout, since bind passes the cast
        // root for both.
        this.coordinator = coordinator;
        this.emptyLog = emptyLog;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toTop = toTop;
        this.toolbar = toolbar;
    }

    @androidx.annotation.NonNull
    public static LogScreenBinding2 bind(@androidx.annotation.NonNull View rootView) {
        // The checks run in this order: app_bar, collapsing_toolbar, empty_log, progress_bar,
        // recycler_view, to_top, toolbar. i is set before each one. So if progress_bar is absent,
        // the message reports R.id.progress_bar and the later IDs are never checked.
        int i = R.id.app_bar;
        StatusBarAppBarLayout statusBarAppBarLayout = (StatusBarAppBarLayout) k0.c.a(rootView, R.id.app_bar);
        if (statusBarAppBarLayout != null) {
            i = R.id.collapsing_toolbar;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) k0.c.a(rootView, R.id.collapsing_toolbar);
            if (collapsingToolbarLayout != null) {
                // The root is cast only after the first two checks succeed. A root that has both
                // views but is not a CoordinatorLayout therefore fails here with
                // ClassCastException, not with the missing-view message.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                i = R.id.empty_log;
                TextView textView = (TextView) k0.c.a(rootView, R.id.empty_log);
                if (textView != null) {
                    i = R.id.progress_bar;
                    ProgressBar progressBar2 = (ProgressBar) k0.c.a(rootView, R.id.progress_bar);
                    if (progressBar2 != null) {
                        i = R.id.recycler_view;
                        RecyclerView recyclerView2 = (RecyclerView) k0.c.a(rootView, R.id.recycler_view);
                        if (recyclerView2 != null) {
                            i = R.id.to_top;
                            Chip chip = (Chip) k0.c.a(rootView, R.id.to_top);
                            if (chip != null) {
                                i = R.id.toolbar;
                                MaterialToolbar materialToolbar = (MaterialToolbar) k0.c.a(rootView, R.id.toolbar);
                                if (materialToolbar != null) {
                                    return new LogScreenBinding2(coordinatorLayout, statusBarAppBarLayout, collapsingToolbarLayout, coordinatorLayout, textView, progressBar2, recyclerView2, chip, materialToolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. getResourceName turns the stored integer ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static LogScreenBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LogScreenBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater use it for layout params
        // without attaching. attachToParent true therefore needs a non-null parent for addView.
        View inflate = inflater.inflate(R.layout.log_screen, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public CoordinatorLayout getRootLayout() {
        return this.rootView;
    }

    @Override // k0.b_2
    @androidx.annotation.NonNull
    public View n() {
        return getRootLayout();
    }
}
