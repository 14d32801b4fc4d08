/*
 * A stateless callback that passes the object it receives straight to the static
 * MainActivity.onConsentFormError.
 */
package cz.lorrolin.kotlin.presentation.main;

public final class ConsentFormErrorListener implements com.google.android.ump.c.b_2 {

    public ConsentFormErrorListener() {
    }

    @Override
    public final void a(com.google.android.ump.e formError) {
        MainActivity.onConsentFormError(formError);
    }
}
