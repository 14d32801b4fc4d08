/*
 * Renders a day header in the log list. bind receives the start of a day in epoch milliseconds and
 * labels it today, yesterday, the weekday name within the last week, or a medium-length date
 * otherwise. The constructor also gives the title a top-to-bottom fade from the theme background
 * to transparent.
 */
package cz.lorrolin.netmonster.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.holder.base.BaseHolder;

import cz.lorrolin.netmonster.core.Theme;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogHeaderHolder extends BaseHolder {

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Created once per holder and reused for the older-date branch of bind.
     */
    private final DateFormat dateFormat;

    public LogHeaderHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);

        final int background = Theme.getColors().getColorBackground();
        // Alpha 170 of 255 leaves the middle of the gradient about two thirds opaque, between the
        // fully opaque top and the transparent bottom.
        final int middle = ColorUtils.setAlphaComponent(Theme.getColors().getColorBackground(), 170);
        final int clear = ColorUtils.setAlphaComponent(Theme.getColors().getColorBackground(), 0x00);

        GradientDrawable dr = new GradientDrawable();
        dr.setColors(new int[]{ background, middle, clear });
        dr.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        mTitle.setBackground(dr);
    }

    /**
     * Returns whether given time is less than seven days before today
     */
    private boolean isWithinWeek(long when) {
        Time time = new Time();
        time.set(when);

        // Julian day of the given time, using that moment's own UTC offset.
        int thenJulianDay = Time.getJulianDay(when, time.gmtoff);

        time.set(System.currentTimeMillis());
        // Julian day numbers, so month and year boundaries count; e.g. the 3rd counts for the 9th
        // because 3 + 7 > 9.
        return thenJulianDay + 7 > Time.getJulianDay(time.toMillis(false), time.gmtoff);
    }

    /**
     * Test if given time is on previous day
     */
    private boolean isYesterday(long when) {
        Time time = new Time();
        time.set(when);

        int thenYear = time.year;
        int thenMonth = time.month;
        int thenMonthDay = time.monthDay;

        time.set(System.currentTimeMillis());
        // Step today back one day so month and year boundaries roll over, then match exactly.
        time.monthDay -= 1;
        // Example: on the 1st, monthDay becomes 0 and normalize turns it into the last day of the
        // previous month. Passing true makes normalize ignore daylight saving.
        time.normalize(true);
        return (thenYear == time.year)
                && (thenMonth == time.month)
                && (thenMonthDay == time.monthDay);
    }

    public void bind(long dayStart) {
        // The checks run from narrowest to widest because isWithinWeek is also true for today and
        // yesterday. Swapping the order would replace those labels with weekday names.
        if (DateUtils.isToday(dayStart)) {
            mTitle.setText(R.string.log_today);

        } else if (isYesterday(dayStart)) {
            mTitle.setText(R.string.log_yesterday);

        } else if (isWithinWeek(dayStart)) {
            // Builds a weekday formatter with the default locale on each call.
            mTitle.setText(new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date(dayStart)));

        } else {
            mTitle.setText(dateFormat.format(new Date(dayStart)));

        }
    }

}
