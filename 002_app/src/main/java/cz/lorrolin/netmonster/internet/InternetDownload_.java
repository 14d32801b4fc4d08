/*
 * Subclass of InternetDownload that fills the injected fields from a Context. It also runs
 * notifyDownloadStarted, notifyDownloadProgress and downloadFile on BackgroundExecutor threads.
 * Each of these calls returns at once, and the parent method runs later. Any Throwable that method
 * throws goes to the default uncaught-exception handler rather than back to the caller.
 */
package cz.lorrolin.netmonster.internet;

import android.app.NotificationManager;
import android.content.Context;

import cz.lorrolin.netmonster.DatabaseActions_;

import org.androidannotations.api.BackgroundExecutor;

public final class InternetDownload_
    extends InternetDownload
{

    private Context context_;

    private InternetDownload_(Context context) {
        context_ = context;
        init_();
    }

    public static InternetDownload_ getInstance_(Context context) {
        // Returns a new instance on every call; none is cached.
        return new InternetDownload_(context);
    }

    private void init_() {
        // Resolves the notification service, the context and both bean dependencies;
        // notificationBuilder and time keep their current values.
        notificationManager = ((NotificationManager) context_.getSystemService(Context.NOTIFICATION_SERVICE));
        context = context_;
        sourceData = InternetSourceData_.getInstance_(context_);
        action = DatabaseActions_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // Swaps the context and re-resolves every injected field from the new one.
        context_ = context;
        init_();
    }

    public void notifyDownloadStarted(final String nameOperator, final int id) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    InternetDownload_.super.notifyDownloadStarted(nameOperator, id);
                } catch (Throwable e) {
                    // Hands the error to the default handler as if it had escaped this thread.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void notifyDownloadProgress(final InternetDownload.NextFileListener listener, final int countDownloadingFiles, final InternetDownload.UpdateThisData data, final int progress, final int countProgress) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            public void execute() {
                try {
                    InternetDownload_.super.notifyDownloadProgress(listener, countDownloadingFiles, data, progress, countProgress);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    public void downloadFile(final InternetDownload.OnFileDownloadedListener listener, final InternetDownload.UpdateThisData data) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {

            public void execute() {
                try {
                    InternetDownload_.super.downloadFile(listener, data);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
