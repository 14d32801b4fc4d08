/*
 * Captures the activity and a com.google.android.ump.c object at construction and passes both to
 * MainActivity.onConsentInfoUpdated when its callback fires. The callback takes no arguments, so
 * everything the handler uses must be captured beforehand.
 */
package cz.lorrolin.kotlin.presentation.main;

public final class ConsentInfoListener implements com.google.android.ump.c.c {

    public final MainActivity activity;
    public final com.google.android.ump.c consentInformation;

    public ConsentInfoListener(MainActivity mainActivity, com.google.android.ump.c information) {
        activity = mainActivity;
        consentInformation = information;
    }

    @Override
    public final void a() {
        MainActivity.onConsentInfoUpdated(activity, consentInformation);
    }
}
