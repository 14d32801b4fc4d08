/*
 * Subclass of MonitorHeaderView that inflates the monitor_header layout into itself, binds the
 * parent's view fields and looks up its vibrator, networkInfo and provider. The constructor
 * registers this view with its own change notifier, and onFinishInflate inflates once and fires
 * that notifier. That makes onViewChanged bind every child view and only then call init(). Two
 * methods are redirected so the parent's code runs later on the main thread. A third method runs
 * the parent's code on a background executor thread.
 */
package cz.lorrolin.netmonster.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.location.LocationData;
import cz.lorrolin.netmonster.network.CellLocationProvider_;
import cz.lorrolin.netmonster.network.NetworkBundle;
import cz.lorrolin.netmonster.network.NetworkInfo_;
import cz.lorrolin.netmonster.network.types.BaseInfo;
import cz.lorrolin.netmonster.network.types.Type;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonitorHeaderView_ extends MonitorHeaderView
        implements HasViews, OnViewChangedListener {


    /**
     * Guards inflation so it happens only once, even when onFinishInflate is reached both from
     * build() and again from a layout inflater.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so any Runnable posted here runs on the UI thread, whatever thread
     * posted it.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public MonitorHeaderView_(Context context) {
        super(context);
        init_();
    }

    /**
     * A view created in code is never given onFinishInflate by an inflater, so build() calls it
     * directly. Without that call the layout would not be inflated and the view fields would stay
     * null.
     */
    public static MonitorHeaderView build(Context context) {
        MonitorHeaderView_ instance = new MonitorHeaderView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.monitor_header, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Temporarily installs this view's notifier as the current one so the registration below
        // attaches to it. The previous notifier is put back afterwards, so any notifier that was
        // active before the constructor keeps its own listeners.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        vibrator = ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE));
        networkInfo = NetworkInfo_.getInstance_(getContext());
        provider = CellLocationProvider_.getInstance_(getContext());
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        RNC = ((TextView) hasViews.findViewById(R.id.RNC));
        CODEdesc = ((TextView) hasViews.findViewById(R.id.CODEdesc));
        RSSIdesc = ((TextView) hasViews.findViewById(R.id.RSSIdesc));
        SNRdesc = ((TextView) hasViews.findViewById(R.id.SNRdesc));
        CI = ((TextView) hasViews.findViewById(R.id.CI));
        CIdesc = ((TextView) hasViews.findViewById(R.id.CIdesc));
        loadingDesc = ((TextView) hasViews.findViewById(R.id.loadingDesc));
        available_3G = ((TextView) hasViews.findViewById(R.id.available_3G));
        RSRQ = ((TextView) hasViews.findViewById(R.id.RSRQ));
        RSRPdesc = ((TextView) hasViews.findViewById(R.id.RSRPdesc));
        CID = ((TextView) hasViews.findViewById(R.id.CID));
        TA = ((TextView) hasViews.findViewById(R.id.TA));
        loading = ((ProgressBar) hasViews.findViewById(R.id.loading));
        LOC = ((TextView) hasViews.findViewById(R.id.LOC));
        BWdesc = ((TextView) hasViews.findViewById(R.id.BWdesc));
        available_4G = ((TextView) hasViews.findViewById(R.id.available_4G));
        AREA = ((TextView) hasViews.findViewById(R.id.AREA));
        CODE = ((TextView) hasViews.findViewById(R.id.CODE));
        CQIdesc = ((TextView) hasViews.findViewById(R.id.CQIdesc));
        SNR = ((TextView) hasViews.findViewById(R.id.SNR));
        RSRQdesc = ((TextView) hasViews.findViewById(R.id.RSRQdesc));
        RSRP = ((TextView) hasViews.findViewById(R.id.RSRP));
        RSSI = ((TextView) hasViews.findViewById(R.id.RSSI));
        infoLayout = ((LinearLayout) hasViews.findViewById(R.id.infoLayout));
        RNCdesc = ((TextView) hasViews.findViewById(R.id.RNCdesc));
        layout = ((GridLayout) hasViews.findViewById(R.id.layout));
        CIDdesc = ((TextView) hasViews.findViewById(R.id.CIDdesc));
        Provider = ((TextView) hasViews.findViewById(R.id.Provider));
        AREAdesc = ((TextView) hasViews.findViewById(R.id.AREAdesc));
        LOCdesc = ((TextView) hasViews.findViewById(R.id.LOCdesc));
        CQI = ((TextView) hasViews.findViewById(R.id.CQI));
        BW = ((TextView) hasViews.findViewById(R.id.BW));
        TAdesc = ((TextView) hasViews.findViewById(R.id.TAdesc));
        unsupported = ((TextView) hasViews.findViewById(R.id.unsupported));
        available_2G = ((TextView) hasViews.findViewById(R.id.available_2G));
        // Runs after every field above has been assigned, so init() can rely on the bound views.
        init();
    }

    @Override
    public void showOtherTechnologies(
            final MonitorHeaderView.OtherTechnologies techs) {
        // The parent method is queued rather than run now, so it may complete after this call
        // returns. It runs on the UI thread even when a background callback delivers the data.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                // The qualified super call reaches the parent implementation; a plain call would
                // loop back into this override.
                MonitorHeaderView_.super.showOtherTechnologies(techs);
            }
        }
        );
    }

    @Override
    public void onLocationLoaded(
            final LocationData location, final Type mainType, final NetworkBundle allTechnologies) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                MonitorHeaderView_.super.onLocationLoaded(location, mainType, allTechnologies);
            }
        }
        );
    }

    @Override
    public void otherTechnologies(final BaseInfo baseInfo) {
        // Hands the parent's work to AndroidAnnotations' background executor with an empty id,
        // zero delay and an empty serial key, so the caller is not blocked.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    MonitorHeaderView_.super.otherTechnologies(baseInfo);
                } catch (Throwable e) {
                    // Failures on the worker thread are passed to the default uncaught-exception
                    // handler instead of vanishing inside the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        }
        );
    }

}
