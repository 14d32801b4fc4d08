/*
 * A list row that shows one CellDB record. bind stores the record, its id, its row position and a
 * LogListener, then fills the text views according to the record's network type and the display
 * preferences. The menu button opens addMenu, which works on that stored state, so bind must run
 * first. addMenu offers a details screen, an edit dialog that saves the location text, and
 * deletion. Deletion removes the cell and its CellOccurrence rows and reports the position back
 * through the listener.
 */
package cz.lorrolin.netmonster.search;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cz.lorrolin.netmonster.CellDetailActivity_;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.log.LogListener;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.CellOccurrence;
import cz.lorrolin.netmonster.network.CellOccurrence$;
import cz.lorrolin.netmonster.support.RncCi3G;
import cz.lorrolin.netmonster.support.Support;

import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

@EViewGroup(R.layout.log_item)
public class SearchResultsItem extends FrameLayout {

    @ViewById
    TextView cellLAC;

    @ViewById
    TextView cellCode;

    @ViewById
    TextView cellCID;

    @ViewById
    TextView cellLocation;

    @ViewById
    TextView cellTechnology;

    @ViewById
    TextView cellTime;

    @ViewById
    TextView cellProvider;

    @ViewById
    ImageButton menu;

    @Bean
    Support support;

    /**
     * These fields hold the values from the most recent bind call; the popup menu handlers read
     * them.
     */
    CellDB data;
    LogListener listener;
    long objectId;
    int position;

    public SearchResultsItem(Context context) {
        super(context);
    }

    public void bind(CellDB data, LogListener listener, int position) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(getContext());

        this.listener = listener;
        this.objectId = data.id;
        this.data = data;
        this.position = position;

        // For network type 3 the value is split by RncCi3G. With showDivider on, the last cid
        // digit is put in parentheses, so rnc 1234 and cid 567 become "1234  56(7)". Type 4 shows
        // the high bits and the low byte, so 25857 (101·256+1) becomes "101:1". Type 2 with the
        // divider turns "12345" into "1234(5)".
        String CID = data.CID + "";
        if (data.NetworkType == 3) {
            RncCi3G rnc = new RncCi3G(data.CID, data.MCC, data.MNC);
            CID = rnc.rnc + " " + rnc.cid;
            if (sharedPrefs.getBoolean("showDivider", false)) {
                String cid = String.valueOf(rnc.cid);
                CID = rnc.rnc + "  " + cid.substring(0, cid.length() - 1) + "(" + cid.substring(cid.length() - 1, cid.length()) + ")";
            }
        } else if (data.NetworkType == 4) {
            CID = (data.CID >> 8) + ":" + (data.CID & 0xff);
        } else if (data.NetworkType == 2 && sharedPrefs.getBoolean("showDivider", false)) {
            CID = CID.substring(0, CID.length() - 1) + "(" + CID.substring(CID.length() - 1, CID.length()) + ")";
        }

        String netType = "?";
        switch (data.NetworkType) {
            case 2:
                netType = "2G";
                break;
            case 3:
                netType = "3G";
                break;
            case 4:
                netType = "4G";
                break;
        }

        // A Code of -1 is shown as empty text.
        String code = (data.Code == -1 ? "" : String.valueOf(data.Code));

        // A LAC of 65534 only hides the field; its text is still set further down.
        if (data.LAC == 65534) {
            cellLAC.setVisibility(GONE);
        } else {
            cellLAC.setVisibility(VISIBLE);
        }

        if (sharedPrefs.getBoolean("showTechnology", false)) {
            cellTechnology.setVisibility(VISIBLE);
            cellTechnology.setText(netType);
        } else {
            cellTechnology.setVisibility(GONE);
        }

        cellCID.setText(CID);
        cellLAC.setText(String.valueOf(data.LAC));
        // 2G rows never show the code field.
        if (netType.equals("2G")) {
            cellCode.setVisibility(GONE);
        } else {
            cellCode.setVisibility(VISIBLE);
            cellCode.setText(code);
        }

        if (sharedPrefs.getBoolean("showOperatorCode", false)) {
            cellProvider.setText(data.MCC + " " + refactorMNC(data.MNC));
            cellProvider.setVisibility(VISIBLE);
        } else {
            cellProvider.setVisibility(GONE);
        }


        // Search rows always hide the time field.
        cellTime.setVisibility(GONE);

        cellLocation.setText(data.Location);
    }


    /**
     * Values below 10 get a leading zero, so 3 becomes "03" and 23 stays "23".
     */
    private String refactorMNC(int MNC) {
        return String.valueOf(MNC < 10 ? 0 + "" + MNC : MNC);
    }

    @Click(R.id.menu)
    public void addMenu() {

        PopupMenu popupMenu = new PopupMenu(getContext(), menu);
        MenuInflater inflater = popupMenu.getMenuInflater();
        // Records with Type 2 get a different menu resource from all other records.
        if (data.Type == 2) {
            inflater.inflate(R.menu.fragment_search_item_imported, popupMenu.getMenu());
        } else {
            inflater.inflate(R.menu.fragment_search_item, popupMenu.getMenu());
        }

        popupMenu.show();

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.details:
                        CellDetailActivity_.intent(getContext()).objectID(objectId).start();
                        break;


                    // The lat and lon fields carry text listeners from Support that are bound to
                    // data. They are added before setText, so they also fire on the initial fill.
                    // The OK handler itself copies only the location text into data before saving
                    // the whole entity.
                    case R.id.edit:
                        View layout = LayoutInflater.from(getContext()).inflate(R.layout.popup_edit, null);

                        final EditText locationData = layout.findViewById(R.id.locationData);
                        final EditText locationLat = layout.findViewById(R.id.locationLat);
                        locationLat.addTextChangedListener(support.latTextListener(locationLat, data));
                        final EditText locationLon = layout.findViewById(R.id.locationLon);
                        locationLon.addTextChangedListener(support.lonTextListener(locationLon, data));

                        locationData.setText(data.Location);
                        locationLat.setText(String.valueOf(data.lat));
                        locationLon.setText(String.valueOf(data.lon));

                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                        dialog.setTitle(getContext().getString(R.string.edit)).setView(layout).setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                data.Location = locationData.getText().toString();
                                TorchService.torch().save().entity(data);
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        dialog.show();

                        break;

                    // The record is deleted from the database before the listener is told, so the
                    // list update follows the stored state. OnDeleteItem receives the position
                    // captured at bind time.
                    case R.id.delete:
                        CellDB celldb = TorchService.torch().load().type(CellDB.class).filter(CellDB$.id.equalTo(objectId)).single();
                        TorchService.torch().delete().entities(celldb);
                        List<CellOccurrence> cell = TorchService.torch().load().type(CellOccurrence.class).filter(CellOccurrence$.cellId.equalTo(objectId)).list();
                        if (cell != null) {
                            TorchService.torch().delete().entities(cell);
                        }

                        listener.OnDeleteItem(position);
                        Toast.makeText(getContext(), getContext().getString(R.string.deleteFinished), Toast.LENGTH_SHORT).show();
                        break;
                }

                // Returning false reports the click as unhandled to the popup menu, after the
                // chosen action has already run.
                return false;
            }
        });
    }
}
