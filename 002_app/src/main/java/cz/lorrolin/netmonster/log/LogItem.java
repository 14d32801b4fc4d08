/*
 * Displays one logged cell row and its per-row actions. bind() formats the cell id by technology
 * and shows the LAC, code, operator and time according to preferences. It greys the background
 * when the cell's operator differs from the SIM's. When conflict highlighting is on, a background
 * lookup compares the row with the newest stored type 2 row for the same CID, MCC and MNC, then
 * colours a mismatching LAC or code red on the UI thread. The popup menu opens details or the map,
 * edits the location text, or deletes the row with its occurrences and tells the listener to drop
 * its position.
 */
package cz.lorrolin.netmonster.log;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import cz.lorrolin.netmonster.CellDetailActivity_;
import cz.lorrolin.netmonster.R;
import cz.lorrolin.netmonster.location.LocationMap_;
import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.CellOccurrence;
import cz.lorrolin.netmonster.network.CellOccurrence$;
import cz.lorrolin.netmonster.support.RncCi3G;
import cz.lorrolin.netmonster.support.Support;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

@EViewGroup(R.layout.log_item)
public class LogItem extends FrameLayout {

    public CellDB data;
    @ViewById
    TextView cellCID, cellLAC, cellProvider, cellCode, cellLocation, cellTechnology, cellTime;
    @ViewById
    LinearLayout layout;
    @Bean
    Support support;
    @ViewById
    ImageButton menu;
    Context context;
    LogListener listener;
    /**
     * Id of the bound row, used by the details and delete actions.
     */
    long objectId;
    int position;
    /**
     * Results of the last conflict check; both are true when no matching imported row exists.
     */
    public boolean sameLac = true;
    public boolean sameCode = true;

    public LogItem(Context context) {
        super(context);
        this.context = context;
    }

    public void bind(CellDB data, String originalCode, LogListener listener, int position) {
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.listener = listener;
        this.data = data;
        this.position = position;

        // Starts the asynchronous check. With highlighting off, colours are reset here because a
        // reused view may still carry red from the row it showed before.
        if (sharedPrefs.getBoolean("highlightConflicts", true)) {
            highlightWeirdEntries();
        } else {
            cellLAC.setTextColor(context.getResources().getColor(R.color.grey_text_log));
            cellCode.setTextColor(context.getResources().getColor(R.color.black));
        }

        // Example: MCC 230 with MNC 1 gives "23001". A null SIM code keeps the normal background.
        if (originalCode == null || originalCode.equals(data.MCC + refactorMNC(data.MNC))) {
            layout.setBackgroundResource(R.drawable.layout_round);
        } else {
            layout.setBackgroundResource(R.drawable.layout_round_grey);
        }

        String CID = "" + data.CID;

        /* Adjust CID depending on technology */
        if (data.NetworkType == Support.UMTS) {
            RncCi3G cellCodes = new RncCi3G(data.CID, data.MCC, data.MNC);
            CID = cellCodes.rnc + " " + cellCodes.cid;
            // Marks the last digit of the 3G cell part, so cid 12345 appears as "1234(5)" after
            // the RNC.
            if (sharedPrefs.getBoolean("showDivider", false)) {
                String CIdivided = String.valueOf(cellCodes.cid);
                CID = cellCodes.rnc + " " + CIdivided.substring(0, CIdivided.length() - 1) + "(" + CIdivided.substring((CIdivided.length() - 1), CIdivided.length()) + ")";
            }
        } else if (data.NetworkType == Support.LTE) {
            // Splits the id into the bits above the low 8 and the low 8 bits, so 1000 shows as
            // "3:232".
            CID = (data.CID >> 8) + ":" + (data.CID & 0xff);
        } else if (sharedPrefs.getBoolean("showDivider", false) && data.NetworkType == Support.GSM) {
            // Same last-digit marking for GSM, so CID 12345 shows as "1234(5)".
            CID = CID.substring(0, CID.length() - 1) + "(" + CID.substring((CID.length() - 1), CID.length()) + ")";
        }

        String netType = "?";
        switch (data.NetworkType) {
            case Support.GSM:
                netType = "2G";
                break;
            case Support.UMTS:
                netType = "3G";
                break;
            case Support.LTE:
                netType = "4G";
                break;
            // Type 5 is also labelled 3G, but only Support.UMTS gets the RNC split above.
            case 5:
                netType = "3G";
                break;
        }

        String code;
        // A Code of -1 means no code and shows as empty text.
        if (data.Code == -1) {
            code = "";
        } else {
            code = String.valueOf(data.Code);
        }

        /* Hide LAC entry when it holds the placeholder value 0xFFFE */
        if (data.LAC == 0xFFFE) {
            cellLAC.setVisibility(GONE);
        } else {
            cellLAC.setVisibility(VISIBLE);
        }

        /* Show Technology entry */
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

        /* Date */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MM yyyy");

        Calendar recorded = Calendar.getInstance();
        recorded.setTimeInMillis(data.Date);

        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(System.currentTimeMillis());

        String date;
        // Compares day, month and year as text, so a row recorded today shows its time of day and
        // a row from any other day shows its short date.
        if (simpleDateFormat.format(recorded.getTime()).equals(simpleDateFormat.format(now.getTime()))) {
            date = new SimpleDateFormat("HH:mm:ss").format(recorded.getTime());
        } else {
            date = new SimpleDateFormat("dd.MM.yy").format(recorded.getTime());
        }

        cellTime.setText(Html.fromHtml(date));
        cellLocation.setText(data.Location);
        objectId = data.id;
    }

    private String refactorMNC(int MNC) {
        // Pads single-digit MNCs to two digits: 1 becomes "01", 23 stays "23".
        return (MNC < 10) ? String.valueOf("0" + MNC) : String.valueOf(MNC);
    }

    /**
     * Runs off the UI thread through the AndroidAnnotations subclass. It copies data into a local
     * first because bind() may replace data while the query runs.
     */
    @Background
    public void highlightWeirdEntries() {
        final CellDB current = data;
        CellDB importedCell = null;
        // Returns at most one row: the type 2 row with the highest id that has this CID, MCC and
        // MNC.
        List<CellDB> possibleCells = TorchService.torch()
                .load().type(CellDB.class)
                .filter(CellDB$.CID.equalTo(current.CID)).and(
                CellDB$.Type.equalTo(2)
                        .and(CellDB$.MCC.equalTo(current.MCC))
                        .and(CellDB$.MNC.equalTo(current.MNC))
        )
                .orderBy(CellDB$.id)
                .desc()
                .limit(1).list();

            for (CellDB cellDB : possibleCells) {
                if (cellDB.NetworkType == current.NetworkType && cellDB.LAC == current.LAC) {
                    importedCell = cellDB;
                }
            }

        // After both loops, importedCell is that row only if its network type matches; otherwise
        // it stays null.
        for (CellDB cellDB : possibleCells) {
            if (cellDB.NetworkType == current.NetworkType) {
                importedCell = cellDB;
            }
        }

        // If the row was rebound meanwhile, this result is dropped. If no candidate matches, the
        // flags are reset and the default colours shown.
        if (current != data) {
            return;
        }
        // A differing LAC or Code marks the row as conflicting.
        if (importedCell != null && importedCell.CID == current.CID) {
            sameLac = (importedCell.LAC == current.LAC);
            sameCode = !(importedCell.Code != current.Code);
        } else {
            sameLac = true;
            sameCode = true;
        }
        // Applies the colours on the UI thread from the flags just set.
        onLacCodeChecked();
    }

    @UiThread
    public void onLacCodeChecked() {
        if (!sameLac) {
            cellLAC.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            cellLAC.setTextColor(context.getResources().getColor(R.color.grey_text_log));
        }
        if (!sameCode) {
            cellCode.setTextColor(context.getResources().getColor(R.color.red));
        } else {
            cellCode.setTextColor(context.getResources().getColor(R.color.black));
        }
    }


    @Click(R.id.menu_log)
    public void showPopupMenu() {
        addMenu();
    }

    @Click(R.id.menu2_log)
    public void showPopupMenu2() {
        addMenu();
    }

    public void addMenu() {
        // Anchored to the menu button. Rows with both lat and lon non-zero inflate the GPS menu
        // resource; all other rows inflate the plain item menu.
        PopupMenu popup = new PopupMenu(context, menu);
        MenuInflater inflater = popup.getMenuInflater();
        if (data.lat != 0 && data.lon != 0) {
            inflater.inflate(R.menu.fragment_log_gps, popup.getMenu());
        } else {
            inflater.inflate(R.menu.fragment_log_item, popup.getMenu());
        }
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.details:
                        CellDetailActivity_.intent(context).objectID(objectId).start();
                        break;
                    case R.id.showLocation:
                        // Action 0 opens the map at the stored position along with this cell's
                        // formatted description.
                        LocationMap_.intent(context).lat(data.lat).lon(data.lon).data(support.normalizeForMapActivity(data, true)).id(data.id).action(0).start();
                        break;
                    case R.id.setLocation:
                        // Action 1 passes the current coordinates and id without the description
                        // text.
                        LocationMap_.intent(context).action(1).lat(data.lat).lon(data.lon).id(data.id).start();
                        break;
                    case R.id.edit:
                        // Captured so the dialog keeps editing this row even if the view is
                        // rebound to another row while the dialog is open.
                        final CellDB dataToChange = data;

                        LayoutInflater inflater = LayoutInflater.from(context);
                        View v = inflater.inflate(R.layout.popup_edit, null);
                        final EditText locationData = v.findViewById(R.id.locationData);
                        final EditText locationLat = v.findViewById(R.id.locationLat);
                        // Support's listeners receive the same entity that the OK button saves.
                        locationLat.addTextChangedListener(support.latTextListener(locationLat, dataToChange));
                        final EditText locationLon = v.findViewById(R.id.locationLon);
                        locationLon.addTextChangedListener(support.lonTextListener(locationLon, dataToChange));

                        // Priradim si data z DB pro okamzité zobrazení stavu pri editaci
                        locationData.setText(dataToChange.Location);
                        // Zero coordinates are left as empty fields.
                        if (dataToChange.lat != 0) {
                            locationLat.setText(String.valueOf(dataToChange.lat));
                        }
                        if (dataToChange.lon != 0) {
                            locationLon.setText(String.valueOf(dataToChange.lon));
                        }

                        // Button a dialog

                        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                        dialog.setTitle(context.getString(R.string.edit))
                                .setView(v)
                                .setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dataToChange.Location = locationData.getText().toString();
                                        // Saves the whole entity, so anything else changed on it
                                        // by this point is stored too.
                                        TorchService.torch().save().entity(dataToChange);
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                        AlertDialog dialogToView = dialog.create();
                        dialogToView.show();

                        // The buttons are coloured only after show(), because getButton returns
                        // them only once the dialog has been created.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            dialogToView.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.green));
                            dialogToView.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.black));
                        }

                        break;
                    case R.id.delete:
                        // Deletes on the UI thread: first the cell row by id, then every
                        // CellOccurrence row that points at it.
                        CellDB cell = TorchService.torch()
                                .load().type(CellDB.class)
                                .filter(CellDB$.id.equalTo(objectId))
                                .single();
                        TorchService.torch().delete().entities(cell);

                        List<CellOccurrence> occurrences = TorchService.torch()
                                .load().type(CellOccurrence.class)
                                .filter(CellOccurrence$.cellId.equalTo(objectId))
                                .list();

                        if (occurrences != null) {
                            TorchService.torch().delete().entities(occurrences);
                        }

                        // The adapter removes the item at the bound position and refreshes the
                        // list, so the positions after it shift.
                        listener.OnDeleteItem(position);
                        Toast.makeText(context, context.getString(R.string.deleteFinished),
                                Toast.LENGTH_SHORT).show();
                        break;
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });
    }
}
