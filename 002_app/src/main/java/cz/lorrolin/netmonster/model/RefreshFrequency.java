package cz.lorrolin.netmonster.model;

import cz.lorrolin.netmonster.R;
import android.content.Context;

import app.download2.DisplayableItem;
import cz.lorrolin.netmonster.application.App;

/**
 * Determines how often should be the DB refreshed
 */
public enum RefreshFrequency implements DisplayableItem {
    /**
     * The declaration order is also the ordinal that RefreshRule writes into a Parcel. Reordering
     * these constants changes what already-parceled rules decode to.
     */
    DAILY(R.string.database_new_refresh_daily),
    WEEKLY(R.string.database_new_refresh_weekly),
    MONTHLY(R.string.database_new_refresh_monthly),
    NEVER(R.string.database_new_refresh_never);

    // String resource with the readable name
    int resourceString;

    RefreshFrequency(int resourceString) {
        this.resourceString = resourceString;
    }

    /**
     * Returns the resource string ID for {@link R}
     */
    public int getResourceString() {
        return resourceString;
    }

    /**
     * Name of the frequency as the download screens list it
     */
    @Override
    public String name(Context context) {
        return context.getString(resourceString);
    }

    /**
     * Returns human readable value to display on the screen
     */
    public String getReadableValue() {
        return App.getInstance().getString(resourceString);
    }

    /**
     * Finds a RefreshFrequency by its {@link #getReadableValue()} value
     */
    public static RefreshFrequency fromString(String text) {
        for (RefreshFrequency freq : RefreshFrequency.values()) {
            if (freq.getReadableValue().equals(text)) {
                return freq;
            }
        }

        return null;
    }

}
