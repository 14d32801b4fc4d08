/*
 * Keeps a com.google.android.ump.c object and the activity from construction. On callback it
 * passes both, plus the received object, to MainActivity.onConsentFormLoaded in that argument
 * order.
 */
package cz.lorrolin.kotlin.presentation.main;

public final class ConsentFormLoadListener implements com.google.android.ump.b_2.a {

    public final com.google.android.ump.c consentInformation;
    public final MainActivity activity;

    public ConsentFormLoadListener(com.google.android.ump.c information, MainActivity mainActivity) {
        consentInformation = information;
        activity = mainActivity;
    }

    @Override
    public final void a(com.google.android.ump.e formError) {
        MainActivity.onConsentFormLoaded(consentInformation, activity, formError);
    }
}
