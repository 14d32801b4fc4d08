/*
 * Lazily builds a signals delegate and forwards every dl_2 call to it. The constructor reads
 * feature flags, picks a mode and runs run() either on rl0.a or inline. run() stores a local hl_2
 * or a remote al_2 delegate in an AtomicReference and then releases initLatch. Most public methods
 * wait on that latch, choose a delegate through getDelegate, replay queued events and return ""
 * when no delegate exists. context and requestConfig are cleared when run() ends, so anything that
 * reads them must run during initialization.
 */
package ads.signals;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.al_2;
import com.google.android.gms.internal.ads.cn3;
import com.google.android.gms.internal.ads.dh_2;
import com.google.android.gms.internal.ads.dl_2;
import com.google.android.gms.internal.ads.fh_2;
import com.google.android.gms.internal.ads.fl_2;
import com.google.android.gms.internal.ads.hl_2;
import com.google.android.gms.internal.ads.ra3;
import com.google.android.gms.internal.ads.rl0;
import com.google.android.gms.internal.ads.ux_2;
import com.google.android.gms.internal.ads.w83;
import com.google.android.gms.internal.ads.wk_2;
import com.google.android.gms.internal.ads.wo3;
import com.google.android.gms.internal.ads.x93;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import annotations.VisibleForTesting;
import annotations.Nullable;

import ads.client.CellPositions;
import ads.client.ClientSettings;

import ads.common.ClientLogger;
import ads.common.SdkVersionInfo;
import ads.common.ThreadUtil;

import ads.util.AdsLog;
import ads.util.CardLayoutBinding;

import futures.AsyncResult;

public final class AdSignalsProvider implements Runnable,
                                                dl_2 {
    /**
     * Captured once, when the class loads, and passed to wk_2.a when c times out.
     */
    public static final long startTimeMillis = System.currentTimeMillis();
    // Touch events received before a delegate exists; replayed once one is available.
    public final List pendingEvents = new Vector();
    /**
     * Set only by initLocalSignals. The atomic reference lets threads other than the one running
     * run() see the stored delegate.
     */
    public final AtomicReference localSignals = new AtomicReference();
    /**
     * Set in run() on the remote path. It can stay set even after mode falls back to 1, but
     * getDelegate then ignores it.
     */
    public final AtomicReference remoteSignals = new AtomicReference();
    /**
     * Released exactly once, in run()'s finally block, so waiting callers are freed even when
     * initialization throws.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);
    /**
     * Nulled at the end of run(). appContext keeps the same constructor argument (not the
     * application context) so the background remote build can still use it.
     */
    public Context context;
    public final Context appContext;
    /**
     * Nulled at the end of run(). originalConfig keeps the value for c's timeout path and for the
     * background remote build.
     */
    public SdkVersionInfo requestConfig;
    public final SdkVersionInfo originalConfig;
    public final Executor executor;
    public final boolean remoteEnabled;
    public final w83 errorReporter;
    public final boolean cacheEnabled;
    public final boolean fallbackEnabled;
    /**
     * Can be lowered from 2 to 1 inside run() when remote creation throws or the fallback check
     * fails.
     */
    public int mode;
    @VisibleForTesting
    public boolean remoteAvailable;

    public AdSignalsProvider(Context context, SdkVersionInfo config) {
        this.context = context;
        this.appContext = context;
        this.requestConfig = config;
        this.originalConfig = config;
        this.executor = Executors.newCachedThreadPool();
        // remoteEnabled is assigned inside the argument list, so the F2 flag both sets the field
        // and is passed to w83.a.
        this.errorReporter = w83.a(context, this.executor, this.remoteEnabled = (Boolean) ClientSettings.instance.flags.b(ux_2.F2));
        this.cacheEnabled = (Boolean) ClientSettings.instance.flags.b(ux_2.C2);
        this.fallbackEnabled = (Boolean) ClientSettings.instance.flags.b(ux_2.G2);
        if ((Boolean) ClientSettings.instance.flags.b(ux_2.E2)) {
            this.mode = 2;
        } else {
            this.mode = 1;
        }
        // With I3 off, the availability check runs here on the caller's thread. With I3 on, it is
        // deferred to run().
        if (!(Boolean) ClientSettings.instance.flags.b(ux_2.I3)) {
            this.remoteAvailable = this.isRemoteUsable();
        }
        // With C3 on, initialization always goes to rl0.a. Otherwise it runs inline unless the
        // caller is the main thread, so only non-main callers block for the whole build.
        if ((Boolean) ClientSettings.instance.flags.b(ux_2.C3)) {
            rl0.a.execute(this);
        } else {
            CellPositions.get();
            if (ThreadUtil.isMainThread()) {
                rl0.a.execute(this);
            } else {
                this.run();
            }
        }
    }

    public static w83 getSignalCollector(AdSignalsProvider provider) {
        return provider.errorReporter;
    }

    public static final Context getAppContext(Context context) {
        // Falls back to the given context when no application context is available.
        Context applicationContext = context.getApplicationContext();
        return applicationContext == null ? context : applicationContext;
    }

    /**
     * Wraps adsEnabled and the config's version string in an fh_2 built from fh_2.q2(). The
     * application context is preferred when it is non-null.
     */
    public static final al_2 createRemoteSignals(Context context, SdkVersionInfo config, boolean adsEnabled, boolean remoteEnabled) {
        dh_2 builder = fh_2.q2();
        builder.Y1(adsEnabled);
        builder.Z1(config.versionString);
        fh_2 signalConfig = (fh_2) builder.R1();
        Context applicationContext = context.getApplicationContext();
        return al_2.j(applicationContext != null ? applicationContext : context, signalConfig, remoteEnabled);
    }

    @Override
    public final String a(Context context) {
        return this.getSignalsInternal(context, null);
    }

    @Override
    public final void b(View view) {
        dl_2 provider = this.getDelegate();
        if (provider != null) {
            provider.b(view);
        }
    }

    @Override
    public final String c(Context context) {
        AsyncResult future = wo3.j(new SignalTask(this, context), this.executor);
        try {
            int timeoutMs = (Integer) ClientSettings.instance.flags.b(ux_2.W2);
            return (String) ((cn3) future).e((long) timeoutMs, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException exception) {
            // Interruption or a failure inside the task yields the string "17" instead of signals.
            return Integer.toString(17);
        } catch (TimeoutException timeoutException) {
            return wk_2.a(context,
                          this.originalConfig.versionString,
                          startTimeMillis,
                          true);
        }
    }

    @Override
    public final void d(int eventType, int x, int y) {
        dl_2 delegate = this.getDelegate();
        if (delegate != null) {
            this.flushPendingEvents();
            delegate.d(eventType, x, y);
        } else {
            this.pendingEvents.add(new Object[]{Integer.valueOf(eventType), Integer.valueOf(x), Integer.valueOf(y)});
        }
    }

    @Override
    public final void e(MotionEvent event) {
        dl_2 delegate = this.getDelegate();
        if (delegate != null) {
            this.flushPendingEvents();
            delegate.e(event);
        } else {
            // Queued as a 1-element array; flushPendingEvents uses the array length to tell this
            // form from d's.
            this.pendingEvents.add(new Object[]{event});
        }
    }

    @Override
    public final void f(StackTraceElement[] trace) {
        if ((Boolean) ClientSettings.instance.flags.b(ux_2.c3)) {
            if (this.initLatch.getCount() != 0L) return;
            dl_2 delegate = this.getDelegate();
            if (delegate == null) return;
            delegate.f(trace);
            return;
        } else {
            if (!this.awaitInit()) return;
            dl_2 delegate = this.getDelegate();
            if (delegate == null) return;
            delegate.f(trace);
        }
    }

    @Override
    public final String g(Context context, String string, View view) {
        return this.h(context, string, view, null);
    }

    @Override
    public final String h(Context context, String string, View view, Activity activity) {
        if (!this.awaitInit()) return "";
        dl_2 delegate = this.getDelegate();
        if ((Boolean) ClientSettings.instance.flags.b(ux_2.Ua)) {
            AdsRuntime.get();
            CardLayoutBinding.reportView(view, 4, null);
        }
        if (delegate != null) {
            this.flushPendingEvents();
            Context applicationContext = context.getApplicationContext();
            return delegate.h(applicationContext != null ? applicationContext : context, string, view, activity);
        }
        return "";
    }

    @Override
    public final String i(Context context, View view, Activity activity) {
        if ((Boolean) ClientSettings.instance.flags.b(ux_2.Ta)) {
            if (!this.awaitInit()) return "";
            dl_2 delegate = this.getDelegate();
            if ((Boolean) ClientSettings.instance.flags.b(ux_2.Ua)) {
                AdsRuntime.get();
                CardLayoutBinding.reportView(view, 2, null);
            }
            if (delegate == null) return "";
            return delegate.i(context, view, activity);
        } else {
            dl_2 delegate = this.getDelegate();
            if ((Boolean) ClientSettings.instance.flags.b(ux_2.Ua)) {
                AdsRuntime.get();
                CardLayoutBinding.reportView(view, 2, null);
            }
            if (delegate == null) return "";
            return delegate.i(context, view, activity);
        }
    }

    /**
     * Shared by a and SignalTask. data is not read.
     */
    public final String getSignalsInternal(Context context, byte[] data) {
        if (!this.awaitInit()) return "";
        dl_2 delegate = this.getDelegate();
        if (delegate != null) {
            this.flushPendingEvents();
            Context applicationContext = context.getApplicationContext();
            return delegate.a(applicationContext != null ? applicationContext : context);
        }
        return "";
    }

    /**
     * Reads this.context, so it is only valid before run() clears it: in the constructor or at the
     * start of run(). Stage timings are reported through SignalTimingCallback.
     */
    public final boolean isRemoteUsable() {
        Context context = this.context;
        return new ra3(
                context,
                x93.b(context, this.errorReporter),
                new SignalTimingCallback(this),
                (Boolean) ClientSettings.instance.flags.b(ux_2.D2)
        ).d(1);
    }

    /**
     * Waits with no timeout. An interrupt is logged and turned into false, and callers then return
     * "" or skip the work.
     */
    public final boolean awaitInit() {
        try {
            this.initLatch.await();
            return true;
        } catch (InterruptedException interruptedException) {
            int level = AdsLog.level;
            ClientLogger.logError("Interrupted during GADSignals creation.", interruptedException);
            return false;
        }
    }

    // Mode 2 selects the remote signals, mode 1 the local ones.
    public final int resolveMode() {
        // The cache setting overrides mode. With mode 2, cacheEnabled true and remoteAvailable
        // false, the result is 1; with cacheEnabled false, it is 2.
        if (!this.cacheEnabled || this.remoteAvailable) return this.mode;
        return 1;
    }

    /**
     * Returns the raw mode, without the cache override applied in resolveMode.
     */
    public final int getMode() {
        return this.mode;
    }

    @Nullable
    public final dl_2 getDelegate() {
        if (this.resolveMode() == 2) {
            return (dl_2) this.remoteSignals.get();
        }
        return (dl_2) this.localSignals.get();
    }

    /**
     * The delegate is fetched before taking the Vector's lock. Events are replayed in insertion
     * order, and arrays of any other length are skipped.
     */
    public final void flushPendingEvents() {
        List events = this.pendingEvents;
        dl_2 delegate = this.getDelegate();
        synchronized (events) {
        if (!events.isEmpty() && delegate != null) {
            for (Object[] args : (List<Object[]>) events) {
                int size = args.length;
                if (size == 1) {
                    delegate.e((MotionEvent) args[0]);
                    continue;
                }
                if (size != 3) continue;
                delegate.d((Integer) args[0],
                           (Integer) args[1],
                           (Integer) args[2]);
            }
            // The queue is cleared only after a replay. With no delegate, queued events are kept
            // for a later call.
            events.clear();
            return;
        }
        }
    }

    @Override
    public final void run() {
        try {
            // With I3 on, the availability check runs here on the initializing thread instead of
            // in the constructor.
            if ((Boolean) ClientSettings.instance.flags.b(ux_2.I3)) {
                this.remoteAvailable = this.isRemoteUsable();
            }
            boolean bl = this.requestConfig.enabled;
            // Signals are enabled only when the request config allows them and flag h1 is off.
            bl = bl && !(Boolean) ClientSettings.instance.flags.b(ux_2.h1);
            if (this.resolveMode() == 1) {
                this.initLocalSignals(bl);
                // The raw mode is still 2 but the cache override forced local. The remote delegate
                // is then also built in the background from appContext and originalConfig, because
                // context and requestConfig are about to be nulled. That build is not stored in
                // remoteSignals.
                if (this.mode == 2) {
                    boolean signalsEnabled = bl;
                    executor.execute(() -> {
                        long startTime = System.currentTimeMillis();
                        try {
                            AdSignalsProvider.createRemoteSignals(appContext, originalConfig, signalsEnabled, remoteEnabled)
                                             .p();
                        } catch (NullPointerException nullPointerException) {
                            // A NullPointerException in the background build is reported with code
                            // 2027 and the elapsed milliseconds.
                            errorReporter.c(2027, System.currentTimeMillis() - startTime, nullPointerException);
                        }
                    });
                }
                return;
            }
            long startTime = System.currentTimeMillis();
            try {
                al_2 remoteProvider = AdSignalsProvider.createRemoteSignals(
                        this.context,
                        this.requestConfig,
                        bl,
                        this.remoteEnabled
                );
                // Stored before the fallback check, so it stays set even when mode then drops to 1
                // and getDelegate returns the local delegate.
                this.remoteSignals.set(remoteProvider);
                if (this.fallbackEnabled && !remoteProvider.r()) {
                    this.mode = 1;
                    this.initLocalSignals(bl);
                }
            } catch (NullPointerException nullPointerException) {
                // A NullPointerException while creating the remote delegate switches to local and
                // reports code 2031 with the elapsed milliseconds.
                this.mode = 1;
                this.initLocalSignals(bl);
                this.errorReporter.c(2031, System.currentTimeMillis() - startTime, nullPointerException);
            }
        } finally {
            // Runs even on failure, so waiters are never stuck. Clearing context and requestConfig
            // means initLocalSignals and isRemoteUsable must not be called after this.
            this.initLatch.countDown();
            this.context = null;
            this.requestConfig = null;
        }
    }

    public final void initLocalSignals(boolean bl) {
        // Reads requestConfig and context, so it works only inside run() before its finally block.
        String string = this.requestConfig.versionString;
        Context context = this.context;
        context = AdSignalsProvider.getAppContext(context);
        dh_2 builder = fh_2.q2();
        builder.Y1(bl);
        builder.Z1(string);
        fh_2 signalConfig = (fh_2) builder.R1();
        hl_2 localProvider = hl_2.x(context, new fl_2(signalConfig));
        this.localSignals.set(localProvider);
    }
}
