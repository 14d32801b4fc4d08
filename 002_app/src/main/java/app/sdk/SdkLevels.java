/*
 * Holds the API level constants 21 and 25 as compile-time ints, plus a singleton INSTANCE built in
 * the static block.
 */
package app.sdk;

import annotations.NotNull;

public final class SdkLevels {


    @NotNull
    public static final SdkLevels INSTANCE;

    public static final int MIN_API_LEVEL = 21;

    public static final int TARGET_API_LEVEL = 25;

    public SdkLevels() {
    }

    public SdkLevels(int i) {
    }

    static {
        SdkLevels levels = new SdkLevels(0);
        INSTANCE = levels;
    }
}
