/*
 * A subclass that supplies the row's layout, view fields, click wiring and Support instance.
 * build() creates a row: the constructor's init_ registers this instance for view-change callbacks
 * and fetches Support. build then calls onFinishInflate, which inflates log_item once and fires
 * onViewChanged to look up each view and attach the menu click handler. The view fields stay null
 * until that has happened, so bind must not be called before it.
 */
package cz.lorrolin.netmonster.search;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.support.Support_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchResultsItem_ extends SearchResultsItem
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stops a second onFinishInflate call, from build and from the framework, from inflating the
     * layout twice.
     */
    private boolean alreadyInflated_ = false;

    public SearchResultsItem_(Context context) {
        super(context);
        init_();
    }

    public static SearchResultsItem build(Context context) {
        SearchResultsItem_ instance = new SearchResultsItem_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.log_item, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The instance's own notifier is swapped in so the registration lands on it, and the
        // previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        support = Support_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cellTime = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellTime));
        cellLAC = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellLAC));
        cellTechnology = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellTechnology));
        cellCID = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellCID));
        menu = ((ImageButton) hasViews.findViewById(cz.lorrolin.netmonster.R.id.menu));
        cellCode = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellCode));
        cellLocation = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellLocation));
        cellProvider = ((TextView) hasViews.findViewById(cz.lorrolin.netmonster.R.id.cellProvider));
        // The click handler is attached only when the layout provides a menu button; the button
        // opens addMenu.
        if (menu != null) {
            menu.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    addMenu();
                }
            });
        }
    }
}
