/*
 * Creates a new WindowInsets.Builder on every call to newBuilder.
 */
package app.layout;

import android.view.WindowInsets;

public final class InsetsBuilders {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
