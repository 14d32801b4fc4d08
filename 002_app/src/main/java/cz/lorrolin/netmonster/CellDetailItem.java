/*
 * Renders one row of a cell's occurrence history: a running number plus the start and end times of
 * one occurrence, both formatted as day.month. and time of day. The owner builds the view through
 * the generated CellDetailItem_ class and then calls bind with the row number and the occurrence.
 * An occurrence with no end time shows the localized "now" text instead of an end time.
 */
package cz.lorrolin.netmonster;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import cz.lorrolin.netmonster.network.CellOccurrence;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.cell_detail_item)
public class CellDetailItem extends LinearLayout {

    @ViewById(R.id.timeId) TextView timeId;
    @ViewById(R.id.timeStart) TextView timeStart;
    @ViewById(R.id.timeEnd) TextView timeEnd;

    public CellDetailItem(Context context) {
        super(context);
    }

    @AfterViews
    void init(){
        // Runs after the layout is inflated and lays the three text views out side by side.
        setOrientation(LinearLayout.HORIZONTAL);
    }

    /**
     * id is only the display position chosen by the caller, not a database key; the detail screen
     * passes 1 for the occurrence with the highest id.
     */
    public void bind(int id, CellOccurrence occurence){

        // Create calendar and parse time start and time end
        String startTime;
        String endTime;

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.setTimeInMillis(occurence.timeStart);
        // A new formatter is built on each call because SimpleDateFormat instances keep mutable
        // state.
        DateFormat formatterStart = new SimpleDateFormat("dd.MM.   HH:mm:ss");
        calendarStart.setTimeZone(TimeZone.getTimeZone("GMT"));
        startTime = String.valueOf(formatterStart.format(calendarStart.getTime()));

        if (occurence.timeEnd == null) {
            // If time is not set, it is still refreshing.
            endTime = getContext().getString(R.string.now);
        }
        else {
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTimeInMillis(occurence.timeEnd);
            DateFormat formatterEnd = new SimpleDateFormat("dd.MM.   HH:mm:ss");
            calendarEnd.setTimeZone(TimeZone.getTimeZone("GMT"));
            endTime = String.valueOf(formatterEnd.format(calendarEnd.getTime()));
        }

        timeId.setText(String.valueOf(id));
        timeStart.setText(startTime);
        timeEnd.setText(endTime);
    }
}
