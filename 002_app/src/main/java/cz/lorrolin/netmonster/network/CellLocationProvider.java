/*
 * Resolves a place name for the serving cell and for neighbour cells from CellDB rows read through
 * Torch, and records which cell the phone is on as CellOccurrence rows. getLocation takes the CID,
 * LAC and code from the NetworkBundle field that matches the Type. getStringLocation then merges
 * the newest Type 1 row from getLocalCell with a Type 2 row from getImportedCell, saves the Type 1
 * row and hands a LocationData to the MonitorInterface. Neighbours are looked up by CID in
 * getNeighbourLocation (GSM only) or by code in showLocationbyCODE. lastCell is the only state
 * kept from one call to the next.
 */
package cz.lorrolin.netmonster.network;

import android.content.Context;
import android.preference.PreferenceManager;

import cz.lorrolin.netmonster.location.LatLngCalculator;
import cz.lorrolin.netmonster.location.LocationData;
import cz.lorrolin.netmonster.monitor.MonitorInterface;
import cz.lorrolin.netmonster.network.types.BaseInfo;
import cz.lorrolin.netmonster.network.types.CdmaInfo;
import cz.lorrolin.netmonster.network.types.GsmInfo;
import cz.lorrolin.netmonster.network.types.LteInfo;
import cz.lorrolin.netmonster.network.types.Type;
import cz.lorrolin.netmonster.network.types.UmtsInfo;
import cz.lorrolin.netmonster.support.MCCMNCPair;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import static org.brightify.torch.TorchService.torch;

@EBean
public class CellLocationProvider {

    /**
     * Used only by showLocationbyCODE, to measure the distance between the serving cell's imported
     * position and each candidate.
     */
    @Bean
    LatLngCalculator calculator;

    /**
     * Replaced only when a call passes the validity check in getLocation; the next call reads it
     * to spot the same CID reported under a different typeService.
     */
    public BaseInfo lastCell; // Last saved cellInfo, for correction of phones that changes the network type

    /**
     * Needed for the default shared preferences that getNeighbourLocation reads.
     */
    @RootContext
    Context context;

    /**
     * The subclass runs this off the caller's thread. The callback fires only when the check below
     * passes, so unsupported or unknown types, MCC 0 and GSM CIDs above 0xffff produce no result
     * at all.
     */
    @Background
    public void getLocation(MonitorInterface look, Type type, MCCMNCPair pair, NetworkBundle info) {
        int CID, LAC, CODE;
        Type ts;

        switch (type) {
            case GSM:
                GsmInfo temp = info.gsm;

                CID = temp.CID;
                LAC = temp.LAC;
                ts = temp.typeService;
                // GSM has no code. CODE is compared with the imported row's Code in
                // getStringLocation, so an imported GSM row counts as a code match only if its
                // Code is -1.
                CODE = -1;
                break;
            case UMTS:
                UmtsInfo temp2 = info.umts;

                CID = temp2.CID;
                LAC = temp2.LAC;
                CODE = temp2.CODE;
                ts = temp2.typeService;
                break;
            case LTE:
                LteInfo temp3 = info.lte;

                CID = temp3.CID;
                LAC = temp3.LAC;
                CODE = temp3.CODE;
                ts = temp3.typeService;
                break;
            case CDMA:
                CdmaInfo temp4 = info.cdma;

                CID = temp4.CID;
                LAC = temp4.LAC;
                CODE = temp4.CODE;
                ts = temp4.typeService;
                break;
            // Every other Type reads the GSM field; the check below then turns away UNSUPPORTED
            // and UNKNOWN.
            default: // default == GSM!
                GsmInfo tempg = info.gsm;

                CID = tempg.CID;
                LAC = tempg.LAC;
                ts = tempg.typeService;
                CODE = -1;
                break;
        }

        // Example: a GSM CID of 70000 (above 65535) is dropped with no callback, while an LTE CID
        // of the same size passes.
        if (type != Type.UNSUPPORTED && type != Type.UNKNOWN && pair.MCC != 0 && (CID <= 0xffff || type != Type.GSM)) {

            // Hack for correction of some samsung models that change LTE->UMTS and vice versa,
            // while using same CID

            if (lastCell != null && lastCell.CID == CID && lastCell.typeService != ts) {

                // Looks up the previous cell's CID, LAC and network type, takes one row in
                // newest-id-first order and deletes it. lastCell still holds the previous cell at
                // this point because it is replaced only below.
                CellDB correction = torch().load().type(CellDB.class)
                        .filter(CellDB$.CID.equalTo(lastCell.CID))
                        .and(CellDB$.LAC.equalTo(lastCell.LAC))
                        .and(CellDB$.NetworkType.equalTo(lastCell.typeService.getLegacyId()))
                        .orderBy(CellDB$.id)
                        .desc()
                        .single();

                if (correction != null)
                    torch().delete().entity(correction);

            }

            // lastCell is updated only after the correction check, so that check compares against
            // the previous call's cell. Types not listed here leave lastCell unchanged.
            switch (type) {
                case GSM:
                    lastCell = (GsmInfo) info.gsm;
                    break;
                case UMTS:
                    lastCell = (UmtsInfo) info.umts;
                    break;
                case LTE:
                    lastCell = (LteInfo) info.lte;
                    break;
                case CDMA:
                    lastCell = (CdmaInfo) info.cdma;
                    break;
                default:
            }

            // getStringLocation finishes its database writes before the callback receives the
            // result.
            LocationData location = getStringLocation(pair, type, CID, LAC, CODE);
            look.onLocationLoaded(location, type, info);
        }
    }

    /**
     * Returns null for every non-GSM type. For GSM it prefers the stored Type 1 name, then the
     * Type 2 name, then "-". When the logNeighbour preference is on, it also creates or refreshes
     * a Type 1 row for the neighbour.
     */
    public String getNeighbourLocation(Type type, MCCMNCPair pair, int CID, int LAC) {
        String out = null;

        if (type == Type.GSM) {
            CellDB local = getLocalCell(type, pair, CID, LAC);
            CellDB importd = getImportedCell(type, pair, CID, LAC);

            if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("logNeighbour", false)) {
                out = "-";

                if (local != null && !(local.Location.equals("-"))) {
                    out = local.Location;
                } else if (local == null) {
                    // A neighbour not seen before is stored with the imported name and coordinates
                    // when an import exists, and with "-" otherwise.
                    local = new CellDB();

                    local.CID = CID;
                    local.LAC = LAC;
                    local.MCC = pair.MCC;
                    local.MNC = pair.MNC;
                    local.NetworkType = type.getLegacyId();
                    local.Type = 1;

                    if (importd != null) {
                        out = importd.Location;
                        local.Location = out;
                        local.lat = importd.lat;
                        local.lon = importd.lon;
                    } else {
                        local.Location = "-";
                    }

                } else if (importd != null) {
                    // The stored row is still named "-": the imported name is returned, but the
                    // row that gets saved keeps "-".
                    out = importd.Location;
                }

                // Date is refreshed on every logged sighting, for new rows and existing rows
                // alike.
                local.Date = System.currentTimeMillis();

                torch().save().entity(local);
            } else {
                // Same order of preference as above, but nothing is written.
                if (local != null && !(local.Location.equals("-"))) {
                    out = local.Location;
                } else if (importd != null) {
                    out = importd.Location;
                } else {
                    out = "-";
                }
            }
        }
        return out;
    }


    /**
     * Searches Type 1 rows with a matching CID, network type, MCC and MNC. The first query also
     * requires the LAC. Only when it finds nothing is the LAC dropped, so a cell seen under a new
     * LAC still resolves. Both queries pick the newest id.
     */
    private CellDB getLocalCell(Type type, MCCMNCPair pair, int CID, int LAC) {
        CellDB out = torch().load().type(CellDB.class)
                .filter(CellDB$.CID.equalTo(CID)
                        .and(CellDB$.Type.equalTo(1))
                        .and(CellDB$.NetworkType.equalTo(type.getLegacyId()))
                        .and(CellDB$.LAC.equalTo(LAC))
                        .and(CellDB$.MCC.equalTo(pair.MCC))
                        .and(CellDB$.MNC.equalTo(pair.MNC))
                )
                .orderBy(CellDB$.id)
                .desc()
                .limit(1)
                .single();


        if (out == null) {
            out = torch().load().type(CellDB.class)
                    .filter(CellDB$.CID.equalTo(CID)
                            .and(CellDB$.Type.equalTo(1))
                            .and(CellDB$.NetworkType.equalTo(type.getLegacyId()))
                            .and(CellDB$.MCC.equalTo(pair.MCC))
                            .and(CellDB$.MNC.equalTo(pair.MNC))
                    )
                    .orderBy(CellDB$.id)
                    .desc()
                    .limit(1)
                    .single();
        }

        return out;
    }


    /**
     * Fetches Type 2 rows with a matching CID, MCC and MNC, newest id first, then takes the first
     * row with the same network type and LAC, else the same network type, else the same LAC.
     * Example: rows [A: type 2, LAC 5; B: type 3, LAC 7] searched for type 3, LAC 5 return B on
     * the second pass. If no row matches, the result is null, except under MCC 222, which takes
     * the newest row.
     */
    private CellDB getImportedCell(Type type, MCCMNCPair pair, int CID, int LAC) {

        List<CellDB> imports;
        if (pair.MCC == 222) { //Italy is weird, they doubled low-bits of CID

            // Only legacy id 3 is searched by the masked CID, for example 0x5A3C5A3C & 0xffff =
            // 0x5A3C; every other id uses the full CID.
            switch (type.getLegacyId()) {
                case 3:
                    imports = torch().load().type(CellDB.class)
                            .filter(CellDB$.CID.equalTo(CID & 0xffff) // Italy duplicated bits (0xABABABAB->0xABAB)
                                    .and(CellDB$.Type.equalTo(2))
                                    .and(CellDB$.MCC.equalTo(pair.MCC)
                                            .and(CellDB$.MNC.equalTo(pair.MNC)))
                            )
                            .orderBy(CellDB$.id)
                            .desc()
                            .list();
                    break;
                default:
                    // No bypass for others
                    imports = torch().load().type(CellDB.class)
                            .filter(CellDB$.CID.equalTo(CID)
                                    .and(CellDB$.Type.equalTo(2))
                                    .and(CellDB$.MCC.equalTo(pair.MCC)
                                            .and(CellDB$.MNC.equalTo(pair.MNC)))
                            )
                            .orderBy(CellDB$.id)
                            .desc()
                            .list();
                    break;
            }
        } else {
            imports = torch().load().type(CellDB.class)
                    .filter(CellDB$.CID.equalTo(CID)
                            .and(CellDB$.Type.equalTo(2))
                            .and(CellDB$.MCC.equalTo(pair.MCC)
                                    .and(CellDB$.MNC.equalTo(pair.MNC)))
                    )
                    .orderBy(CellDB$.id)
                    .desc()
                    .list();
        }

        if (!imports.isEmpty()) {
            for (CellDB aa : imports) {
                if (aa.NetworkType == type.getLegacyId() && aa.LAC == LAC) {
                    return aa;
                }
            }
            for (CellDB aa : imports) { // Second chance
                if (aa.NetworkType == type.getLegacyId())
                    return aa;
            }
            for (CellDB aa : imports) { // 3rd Chance
                if (aa.LAC == LAC) {
                    return aa;
                }
            }
            // Only Italy falls back to the newest imported cell
            if (pair.MCC == 222) {
                return imports.get(0);
            }
        }

        return null;
    }

    /**
     * Returns the CellOccurrence with the highest id; getStringLocation treats null as having no
     * history.
     */
    private CellOccurrence getLastRegisteredCell() {
        return torch().load().type(CellOccurrence.class)
                .orderBy(CellOccurrence$.id)
                .desc()
                .single();
    }

    /**
     * Score for one candidate in showLocationbyCODE. position is the candidate's index in
     * PossibleNbr; reliability counts how many of the first three space-separated words match the
     * serving cell's name.
     */
    private class Compare {
        int position = 0;
        int reliability = 0;

        Compare(int position, int reliability) {
            this.position = position;
            this.reliability = reliability;
        }
    }

    // Gets location of a neighbour cell by its code
    public String showLocationbyCODE(MCCMNCPair mccmnc, int searchPSC, int currentCID, int currentLAC, Type type)
    {
        // Returns "-" when no row of this network type, MCC and MNC has the code, and that row's
        // name when exactly one row does. When several rows have the code, it returns "--" if the
        // serving cell has no imported row. Otherwise it picks the best candidate, first by
        // distance and then by name. Rows of both Type 1 and Type 2 are candidates.
        String potentionalLocation;
        // searches whole database for cells with the same code

        List<CellDB> PossibleNbr =
                torch().load().type(CellDB.class).filter(
                CellDB$.NetworkType.equalTo(type.getLegacyId())
                    .and(CellDB$.Code.equalTo(searchPSC))
                    .and(CellDB$.MCC.equalTo(mccmnc.MCC)
                    .and(CellDB$.MNC.equalTo(mccmnc.MNC))
                    )
            )
            .orderBy(CellDB$.id).desc()
            .list();

        if(PossibleNbr.isEmpty())//No nbr found, no search
        {
            potentionalLocation = "-";
        }
        else {

            if(PossibleNbr.size() == 1)//found one, gets location
            {
                potentionalLocation = PossibleNbr.get(0).Location;
            }
            else //multiple PSCs hit
            {
                // The serving cell's Type 2 row is the reference point for telling candidates with
                // the same code apart.
                CellDB activeCell = getImportedCell(type,mccmnc,currentCID,currentLAC);
                if(activeCell == null) {
                    potentionalLocation = "--";
                }
                else {
                    if(hasGps(activeCell)) {
                        CellDB closest = null;
                        double record = 1E9; //big ass number
                        // A candidate named exactly like the serving cell is returned at once,
                        // even if a nearer one comes later in the list.
                        for (CellDB one : PossibleNbr) {
                            double distance = calculator.distanceBetween(activeCell.lat, activeCell.lon, one.lat, one.lon);

                            if (distance < record) {
                                closest = one;
                                record = distance;
                            }
                            if(activeCell.Location.equals(one.Location)){ // multiple names
                                return one.Location;
                            }

                        }

                        // The nearest candidate wins only if it is under 200000 in the
                        // calculator's units; otherwise the code falls through to name matching.
                        if (closest != null && record< 200000)
                            return closest.Location;

                    } //Has gps calc end

                    //No GPS or no close cell, compare location names

                    String activeLoca = activeCell.Location;

                    // split(" ") gives length 0 only for a name made entirely of spaces; an empty
                    // name gives one empty word.
                    String[] splitA = activeLoca.split(" ");

                    ArrayList<Compare> iterated = new ArrayList<Compare>();

                    if(!(splitA.length == 0)) {
                        for (int i = 0; i < PossibleNbr.size(); i++) {
                            String areaLoca = PossibleNbr.get(i).Location;

                            String[] nameParts = areaLoca.split(" ");

                            Compare temporaryObject = new Compare(i, 0);

                            if (!(nameParts.length == 0)) { //both have name

                                // Words are compared by position: "A B C" against "A B D" scores
                                // 2, and against "B A C" scores 1.
                                for (int j = 0; j < 3; j++) {
                                    //Name check
                                    if (nameParts.length > j && splitA.length > j)
                                        if (nameParts[j] != null && splitA[j] != null) {
                                            if (nameParts[j].equals(splitA[j])) {
                                                temporaryObject.reliability++;
                                            }
                                        }
                                }
                            }
                            // Every candidate is added, even with a score of 0, so iterated is
                            // empty only when splitA is.
                            iterated.add(temporaryObject);
                        }

                    }

                    //Find object with highest score
                    int finalID = -1;
                    int highest = -1;
                    // Strict > keeps the first of several equal scores, which is the candidate
                    // with the higher id.
                    for (Compare one : iterated) {
                        if (one.reliability > highest) {
                            finalID = one.position;
                            highest = one.reliability;
                        }

                    }

                    // finalID stays -1 only when iterated is empty.
                    potentionalLocation = finalID==-1?"-":PossibleNbr.get(finalID).Location; //If doesnt have location, set back to -
                }
            }
        }

        return potentionalLocation;
    }

    /**
     * Coordinates of exactly 0,0 count as no position; any other pair counts, even one with a
     * single zero.
     */
    public boolean hasGps(CellDB in)
    {
        return in.lat != 0 || in.lon != 0;
    }


    /**
     * On a first sighting, creates the Type 1 row and copies the name and coordinates from the
     * imported row if there is one; isNew is true only when neither row exists. For an existing
     * row named "-", fills in the imported name. In both cases it then saves the row and compares
     * the import's code and LAC with the live values; with no import, both flags stay true.
     */
    private LocationData getStringLocation(MCCMNCPair pair, Type type, int CID, int LAC, int CODE) {
        String location = "-";
        boolean isNew = false;
        boolean goodCode = true;
        boolean goodLAC = true;

        CellDB local = getLocalCell(type, pair, CID, LAC);
        CellDB importd = getImportedCell(type, pair, CID, LAC);

        if (local == null) {
            local = new CellDB();

            local.Type = 1;

            local.NetworkType = type.getLegacyId();
            local.MCC = pair.MCC;
            local.MNC = pair.MNC;
            local.CID = CID;
            local.LAC = LAC;
            // GSM rows keep the default Code, since CODE is -1 for them.
            if (type != Type.GSM)
                local.Code = CODE;
            local.Location = "-";

            if (importd != null) {
                local.Location = importd.Location;
                local.lat = importd.lat;
                local.lon = importd.lon;
                location = importd.Location;
            } else {
                isNew = true;
            }
        } else {
            if (!(local.Location.equals("-"))) {
                location = local.Location;
            } else if (importd != null) {
                location = importd.Location;
                local.Location = importd.Location;
            }
        }

        // The row is saved on every call so that Date tracks the last sighting. The save has to
        // come before the occurrence logic, which reads local.id.
        local.Date = System.currentTimeMillis();

        torch().save().entity(local);

        if (importd != null) {
            goodCode = (importd.Code == CODE);
            goodLAC = (importd.LAC == LAC);
        }

        // Keeps at most one open occurrence. An open one for another cell is closed, and a new one
        // is opened in the same save. When the last one is closed or missing, a new one is simply
        // added. An open one for this same cell is left as it is.
        CellOccurrence lastRegistered = getLastRegisteredCell();

        //likely new cell, need to create new entry
        if (lastRegistered != null && !lastRegistered.cellId.equals(local.id) && lastRegistered.timeEnd == null) {
            lastRegistered.timeEnd = System.currentTimeMillis();
            CellOccurrence newRecord = new CellOccurrence();
            newRecord.cellId = local.id;
            newRecord.timeStart = System.currentTimeMillis();
            torch().save().entities(newRecord,lastRegistered);
        } else if (lastRegistered == null || lastRegistered.timeEnd != null) //no info about last cell or last cell is closed
        {
            CellOccurrence newRecord = new CellOccurrence();
            newRecord.cellId = local.id;
            newRecord.timeStart = System.currentTimeMillis();
            torch().save().entity(newRecord);
        }


        return new LocationData(location, isNew, goodCode, goodLAC);
    }

}
