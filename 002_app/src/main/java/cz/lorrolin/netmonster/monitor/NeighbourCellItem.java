/*
 * Row view for one neighbouring cell with two layouts chosen by CODE. When CODE is 0 the row shows
 * CID and LAC, the cell location, and the operator code only for a foreign network. Otherwise the
 * row shows CODE alone, with the location controlled by the showLocation3G preference. The signal
 * in dBm is always shown.
 */
package cz.lorrolin.netmonster.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.network.NetworkInfo;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Item in neighbour cell list
 */

@EViewGroup(R.layout.neighbour_item)
public class NeighbourCellItem extends FrameLayout {

    @ViewById
    TextView cellInfo;
    @ViewById
    TextView cellSignal;
    @ViewById
    TextView cellLocation;
    @ViewById
    TextView cellCode;

    public NeighbourCellItem(Context context) {
        super(context);
    }

    public void bind(NetworkInfo.NeighbouringCells cell, boolean sameNetwork) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());


        String cellText;
        if (cell.CODE == 0) {

            String cellId = String.valueOf(cell.CID);
            if (prefs.getBoolean("showDivider", false)) {
                // With showDivider on, the last digit of the CID is put in brackets; for example,
                // 12345 becomes "1234(5)".
                cellId = cellId.substring(0, cellId.length() - 1) + "(" + cellId.substring(cellId.length() - 1, cellId.length()) + ")";
            }

            cellText = cellId + "  " +cell.LAC;

            cellLocation.setVisibility(View.VISIBLE);
            cellLocation.setText(cell.cellLocation);


            if (sameNetwork || cell.code == null) {
                cellCode.setVisibility(View.GONE);
            } else {
                // In this branch cell.code is not null, because null codes are hidden by the
                // condition above.
                cellCode.setText(cell.code.MCC + " " + reformatMNC(cell.code.MNC));
                cellCode.setVisibility(View.VISIBLE);
            }
        } else {

            // A non-zero CODE replaces the CID and LAC text, and the operator code is never shown
            // in this layout.
            cellText = String.valueOf(cell.CODE);
            cellCode.setVisibility(View.GONE);

            if (prefs.getBoolean("showLocation3G", false)) {
                cellLocation.setVisibility(View.VISIBLE);
                cellLocation.setText(cell.cellLocation);
            } else {
                cellLocation.setVisibility(View.GONE);
            }
        }

        cellInfo.setText(cellText);
        cellSignal.setText(cell.RSSI + " dBm");
    }

    private String reformatMNC(int mnc) {
        // Pads single-digit MNCs to two digits, so 1 becomes "01" while 230 stays "230".
        return mnc < 10 ? "0" + mnc : String.valueOf(mnc);
    }
}
