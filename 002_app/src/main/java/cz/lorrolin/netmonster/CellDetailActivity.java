package cz.lorrolin.netmonster;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cz.lorrolin.netmonster.network.CellDB;
import cz.lorrolin.netmonster.network.CellDB$;
import cz.lorrolin.netmonster.network.CellOccurrence;
import cz.lorrolin.netmonster.network.CellOccurrence$;
import cz.lorrolin.netmonster.support.RncCi3G;
import cz.lorrolin.netmonster.support.Support;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;
import org.brightify.torch.TorchService;

@EActivity(R.layout.activity_detail)
public class CellDetailActivity extends ActionBarActivity {

    @ViewById Toolbar toolbar;

    @ViewById TextView cellInfo;

    @ViewById EditText locationLat;
    @ViewById EditText locationLon;
    @ViewById EditText locationEdit;

    @ViewById Button gpsRestore;
    @ViewById Button locationRestore;

    // Views that can be hidden based on Network Type, ** means that it is visible on all layouts **
    @ViewById TextView CODE; // **
    @ViewById TextView CODEstatic; // **
    @ViewById TextView LAC; // **
    @ViewById TextView LACstatic; // **

    @ViewById TextView CI; // 3G LTE (ugly inconsistency)
    @ViewById TextView CIstatic; // 3G LTE (ugly inconsistency)

    @ViewById TextView CID; // ** (different description)
    @ViewById TextView RNC; // 3G
    @ViewById TextView RNCstatic; // 3G

    @ViewById TextView OPERATOR; // **


    @Extra("cellID")
    Long objectID;

    public CellDB cellLocal;
    public CellDB cellImported;

    @Bean
    Support support;

    @ViewById LinearLayout catchList;

    @AfterViews
    void init(){
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_ab_back_mtrl_am_alpha);

        // Everything below dereferences cellLocal, so objectID must name an existing Type 1
        // record.
        cellLocal = getLocalInfo();
        // Get imported info for later use
        cellImported = getImportedInfo(cellLocal);

        // Disable button, if the current location is the same as imported
        if(cellImported != null) {
            if(cellImported.Location.equals(cellLocal.Location)) {
                locationRestore.setEnabled(false);
            }
            // Button for GPS should be disabled, if there is no difference between local and imported
            if(cellImported.lat == 0 && cellImported.lon == 0 || cellImported.lat == cellLocal.lat && cellImported.lon == cellLocal.lon) {
                // Imported coordinates of 0/0 mean there is nothing to restore.
                gpsRestore.setEnabled(false);
            }
        }
        else {
            locationRestore.setEnabled(false);
            gpsRestore.setEnabled(false);
        }

        // Only the ten highest occurrence ids for this cell are loaded, newest first. The list
        // below numbers them from 1.
        List<CellOccurrence> catches = TorchService.torch().load()
                .type(CellOccurrence.class)
                .filter(CellOccurrence$.cellId.equalTo(cellLocal.id))
                .orderBy(CellOccurrence$.id).desc()
                .limit(10)
                .list();

        // NetworkType 2, 3 and 4 select the layout and tag. Any other value fills none of the
        // code, CID or LAC fields and adds no tag.
        switch(cellLocal.NetworkType) {
            case 2: {
                getGsmLayout(cellLocal);
                cellInfo.setText(cellInfo.getText() + " [2G]");
                break;
            }
            case 3: {
                getUmtsLayout(cellLocal);
                cellInfo.setText(cellInfo.getText() + " [3G]");
                break;
            }
            case 4: {
                getLteLayout(cellLocal);
                cellInfo.setText(cellInfo.getText() + " [4G]");
                break;
            }
        }


        // Zero is treated as "no coordinate", so the field keeps its hint. A real coordinate of
        // exactly 0 is hidden the same way.
        if(cellLocal.lat != 0)
            locationLat.setText(String.valueOf(cellLocal.lat));
        if (cellLocal.lon != 0)
            locationLon.setText(String.valueOf(cellLocal.lon));
        if (!cellLocal.Location.equals("-"))
            locationEdit.setText(cellLocal.Location); // only if != '-', otherwise leave hint displayed

        // Every keystroke writes the whole entity to the database. There is no separate save step.
        locationEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cellLocal.Location = s.toString();
                TorchService.torch().save().entity(cellLocal);

                if(cellImported != null && !(cellImported.Location.equals(cellLocal.Location))){
                    // Text has changed, location button is enabled
                    locationRestore.setEnabled(true);
                }
                else{
                    // Text is the same as Imported one, no need to restore it
                    locationRestore.setEnabled(false);
                }
            }
        });


        locationLat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only text of the form digits, one dot, digits counts as valid: "12.5" splits to
                // ["12","5"], while "12." splits to ["12"] because split drops trailing empty
                // strings. An empty field splits to one element, so the length test stops
                // charAt(0) from running on empty text.
                String[] splited = s.toString().split("\\.");
                // Color EditView red, when value is not valid, black when OK
                if(splited.length==2 && s.charAt(0)!='.' && Math.abs(Double.parseDouble(s.toString())) <= 90) {
                    double lat = Double.parseDouble(s.toString());

                    locationLat.setTextColor(getResources().getColor(R.color.black));

                    if(lat != cellLocal.lat && cellLocal.lon != 0 && cellImported != null){
                       // If entered value is not same as already set (eg. NULL), don't bother with this
                        gpsRestore.setEnabled(true);
                    }
                    else{
                        // Local value is null, Imported value is null OR local == new value
                        gpsRestore.setEnabled(false);
                    }

                }
                else {
                    // Value is not valid
                    locationLat.setTextColor(getResources().getColor(R.color.red));

                    if(cellLocal.lon != 0 && cellImported != null){
                        gpsRestore.setEnabled(true);
                    }
                    else{
                        // Gps Button should be disabled not matter what, if there is no value that could be imported (eg. NULL for both)
                        gpsRestore.setEnabled(false);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged repeats the validity test because onTextChanged only colours
                // the field and toggles the button. Invalid or partial text is never stored, so
                // the entity keeps its last valid latitude.
                String[] splited = s.toString().split("\\.");

                if(splited.length==2 && s.charAt(0)!='.' && Math.abs(Double.parseDouble(s.toString())) <= 90){
                    // If entered value is not same as already set (eg. NULL), don't bother with this
                    double lat = Double.parseDouble(s.toString());
                    if(lat != cellLocal.lat && cellLocal.lon != 0 && cellImported != null){
                        gpsRestore.setEnabled(true);
                    }
                    else{
                        gpsRestore.setEnabled(false);
                    }
                    cellLocal.lat = lat;
                    TorchService.torch().save().entity(cellLocal);
                }
            }
        });
        locationLon.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String[] splited = s.toString().split("\\.");
                // Color EditView red, when value is not valid, black when OK
                if(splited.length==2 && s.charAt(0)!='.' && Math.abs(Double.parseDouble(s.toString())) < 180) {
                    double lon = Double.parseDouble(s.toString());

                    locationLon.setTextColor(getResources().getColor(R.color.black));

                    // If entered value is not same as already set (eg. NULL), don't bother with this
                    if(lon != cellLocal.lon && cellLocal.lon != 0 && cellImported != null){
                        gpsRestore.setEnabled(true);
                    }
                    else{
                        gpsRestore.setEnabled(false);
                    }
                }
                else {
                    // Value is not valid
                    locationLon.setTextColor(getResources().getColor(R.color.red));

                    // Gps restore button should be disabled, if there is no local value
                    if(cellLocal.lon == 0 || cellImported == null){
                        gpsRestore.setEnabled(false);
                    }
                    else{
                        gpsRestore.setEnabled(true);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // As with latitude, only valid text reaches the entity and the database; a
                // half-typed value leaves the stored longitude unchanged.
                String[] splited = s.toString().split("\\.");
                if(splited.length==2 && s.charAt(0)!='.' && Math.abs(Double.parseDouble(s.toString())) < 180) {
                    // If entered value is not same as already set (eg. NULL), don't bother with this
                    double lon = Double.parseDouble(s.toString());
                    if(lon != cellLocal.lon && cellLocal.lon != 0 && cellImported != null){
                        gpsRestore.setEnabled(true);
                    }
                    else{
                        gpsRestore.setEnabled(false);
                    }

                    cellLocal.lon = lon;
                    TorchService.torch().save().entity(cellLocal);
                }
            }
        });


        // Show last 10 catches
        int i = 1;
        for(CellOccurrence cellItem : catches) {
            // Built through the generated CellDetailItem_ so the row layout is inflated and its
            // views bound before bind() writes to them.
            CellDetailItem listItem = CellDetailItem_.build(this);
            listItem.bind(i, cellItem);
            catchList.addView(listItem);
            i++;
        }

    }

    /**
     * GSM shows only CID, LAC and operator. The RNC, CI and code rows are hidden.
     */
    public void getGsmLayout(CellDB cellLocal) {
        CID.setText(String.valueOf(cellLocal.CID));
        LAC.setText(String.valueOf(cellLocal.LAC));

        // Hide elements reserved for 3G / 4G
        RNC.setVisibility(View.GONE);
        RNCstatic.setVisibility(View.GONE);

        OPERATOR.setText(String.valueOf(cellLocal.MCC)
                        + " "
                        + encodeMNC(cellLocal.MNC));

        CI.setVisibility(View.GONE);
        CIstatic.setVisibility(View.GONE);
        CODE.setVisibility(View.GONE);
        CODEstatic.setVisibility(View.GONE);
    }

    public void getUmtsLayout(CellDB cellLocal){
        // CI shows the full UMTS cell id. CID and RNC show the cid and rnc fields that RncCi3G
        // derives from it together with MCC and MNC.
        RncCi3G layoutValue = new RncCi3G(cellLocal.CID, cellLocal.MCC, cellLocal.MNC);
        CI.setText(String.valueOf(cellLocal.CID));
        CID.setText(String.valueOf(layoutValue.cid));
        LAC.setText(String.valueOf(cellLocal.LAC));
        if(cellLocal.Code == -1) {
            // in case of 3G, PSC -1 == UNKNOWN, hide it completely
            CODE.setVisibility(View.GONE);
            CODEstatic.setVisibility(View.GONE);
        }
        else {
            CODE.setText(String.valueOf(cellLocal.Code));
        }
        RNC.setText(String.valueOf(layoutValue.rnc));

        OPERATOR.setText(String.valueOf(cellLocal.MCC)
                + " "
                + encodeMNC(cellLocal.MNC));
    }

    public void getLteLayout(CellDB cellLocal) {
        CI.setText(String.valueOf(cellLocal.CID));
        // Example: CID 1715004 (0x1A2B3C) gives 1715004 >> 8 = 6699 and 1715004 & 0xFF = 60, shown
        // as "6699:60".
        CID.setText(String.valueOf((cellLocal.CID >> 8) + ":" + (cellLocal.CID & 0xFF ))); // ENB:SECTOR
        LAC.setText(String.valueOf(cellLocal.LAC));
        // LTE reuses the LAC row for the tracking area code and only relabels it.
        LACstatic.setText(getString(R.string.TAC));

        if(cellLocal.Code == -1) {
            // in case of LTE, PCI -1 == UNKNOWN, hide it completely
            CODE.setVisibility(View.GONE);
            CODEstatic.setVisibility(View.GONE);
        }
        else {
            CODE.setText(String.valueOf(cellLocal.Code));
            CODEstatic.setText(getString(R.string.PCI));
        }

        // Hide elements reserved for 3G
        RNC.setVisibility(View.GONE);
        RNCstatic.setVisibility(View.GONE);

        OPERATOR.setText(String.valueOf(cellLocal.MCC)
                + " "
                + encodeMNC(cellLocal.MNC));
    }

    /**
     * Only 0 to 9 are padded: 5 gives "05", while 23 gives "23", 230 gives "230" and -1 gives
     * "-1".
     */
    public String encodeMNC(int MNC) {
        // single-digit MNC gets a leading '0'
        return (MNC >= 0 && MNC <= 9)
                ? "0" + MNC
                : String.valueOf(MNC);
    }

    /**
     * Matches only Type 1, locally logged records with the id passed in the "cellID" extra.
     */
    protected CellDB getLocalInfo() {
        CellDB cellLocal = TorchService.torch().load()
                .type(CellDB.class)
                .filter(CellDB$.id.equalTo(objectID)
                        .and(CellDB$.Type.equalTo(1)))
                .single();

        return cellLocal;
    }
    /**
     * Imported records have Type 2. The first query matches CID, LAC, MCC and MNC. Only if it
     * finds nothing does the second query drop LAC. In each query the highest id wins. Returns
     * null when neither matches.
     */
    protected CellDB getImportedInfo(CellDB cellLocal) {
        CellDB cellImported;

        int CellID = cellLocal.CID;

        // 1. Try to find cell with same CID, LAC, MCC and MNC
        cellImported = TorchService.torch().load()
                .type(CellDB.class)
                .filter(CellDB$.CID.equalTo(CellID)
                        .and(CellDB$.LAC.equalTo(cellLocal.LAC))
                        .and(CellDB$.MCC.equalTo(cellLocal.MCC))
                        .and(CellDB$.MNC.equalTo(cellLocal.MNC))
                        .and(CellDB$.Type.equalTo(2)))
                .orderBy(CellDB$.id).desc()
                .single();

        if(cellImported != null) {
            // Cell found!
            return cellImported;
        }

        // 1.2 Try to find cell same as in 1. but with different LAC (useful when CID/MCC/MNC are same but LAC is different)
        cellImported = TorchService.torch().load()
                .type(CellDB.class)
                .filter(CellDB$.CID.equalTo(CellID)
                                .and(CellDB$.MCC.equalTo(cellLocal.MCC))
                                .and(CellDB$.MNC.equalTo(cellLocal.MNC))
                                .and(CellDB$.Type.equalTo(2)))
                .orderBy(CellDB$.id).desc()
                .single();

        if(cellImported != null) {
            // Cell found!
            return cellImported;
        }

        // Cell not found, return null
        return null;
    }
    /**
     * Deletes the record with this id whatever its Type, then every occurrence referencing that
     * id. It then closes the screen, since there is nothing left to show.
     */
    @Click(R.id.deleteAllItems)
    void deleteThisEntry() {
        // Should requires confirmation
        TorchService.torch().delete()
                .entities(TorchService.torch().load()
                        .type(CellDB.class)
                        .filter(CellDB$.id.equalTo(objectID))
                        .single()
                );
        // After it is delete, delete corresponding cellOccurrences
        List<CellOccurrence> catches = TorchService.torch().load()
                .type(CellOccurrence.class)
                .filter(CellOccurrence$.cellId.equalTo(objectID))
                .list();

        if(catches != null){
            TorchService.torch().delete().entities(catches);
        }

        Toast.makeText(this, getString(R.string.deleteFinished), Toast.LENGTH_SHORT).show();
        this.finish();
    }

    /**
     * locationRestore is enabled only while an imported record exists: init disables it otherwise,
     * and the location watcher checks for null. So cellImported is set when this runs.
     */
    @Click(R.id.detailLocationButton)
    void restoreLocation() {
        cellLocal.Location = cellImported.Location;
        TorchService.torch().save().entity(cellLocal);
        // setText fires the locationEdit watcher, which saves again and re-evaluates the button.
        // The explicit disable afterwards sets the final state.
        locationEdit.setText(cellLocal.Location);

        // set button as disabled
        locationRestore.setEnabled(false);
    }

    @Click(R.id.detailGPSButton)
    void restoreGpsCoordinates() {
        cellLocal.lat = cellImported.lat;
        cellLocal.lon = cellImported.lon;
        TorchService.torch().save().entity(cellLocal);
        // Setting both fields runs their watchers, which parse and save the same values again. 0.0
        // becomes "0.0", which passes validation. The disable afterwards sets the final state.
        locationLat.setText(String.valueOf(cellImported.lat));
        locationLon.setText(String.valueOf(cellImported.lon));

        // set button as disabled
        gpsRestore.setEnabled(false);
    }

}
