package cz.lorrolin.netmonster.support;

import cz.lorrolin.netmonster.network.CellDB;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SupportComparators {

    /**
     * CID dependency
     */
    public static final int CID = 0;

    /**
     * LAC dependency
     */
    public static final int LAC = 1;

    /**
     * Code dependency
     */
    public static final int CODE = 2;




    /**
     * Overwritten by each rearrange call, so it holds the comparator from the latest sort.
     */
    public static Comparator<CellDB> comparator;

    /**
     * Rearrangement of neighbouring cells by CID
     * @param cells List of all neighbouring cells
     * @return Sorted list
     */
    public static List<CellDB> rearrangeByCid( List<CellDB> cells ) {
        comparator = new Comparator<CellDB>() {
            @Override
            public int compare( CellDB one, CellDB two ) {
                int oneCid = getShortCid( one ), twoCid = getShortCid( two );

                return oneCid < twoCid ? -1 : oneCid == twoCid ? 0 : 1;
            }
        };
        // Sorts the given list in place and returns that same list; equal keys keep their order
        // because the sort is stable.
        Collections.sort( cells, comparator );
        return cells;
    }

    /**
     * Rearrangement of neighbouring cells by LAC
     * @param cells List of all neighbouring cells
     * @return Sorted list
     */
    public static List<CellDB> rearrangeByLac( final List<CellDB> cells ) {
        comparator = new Comparator<CellDB>() {

            @Override
            public int compare( CellDB one, CellDB two ) {
                return one.LAC < two.LAC ? -1 : one.LAC == two.LAC ? 0 : 1;
            }
        };

        Collections.sort( cells, comparator );

        return cells;
    }

    /**
     * Rearrangement of neighbouring cells by Code
     * @param cells List of all neighbouring cells
     * @return Sorted list
     */
    public static List<CellDB> rearrangeByCode( final List<CellDB> cells ) {
        comparator = new Comparator<CellDB>() {

            @Override
            public int compare( CellDB one, CellDB two ) {
                // The test is reversed here, so cells are ordered by descending Code, unlike CID
                // and LAC.
                return one.Code > two.Code ? -1 : one.Code == two.Code ? 0 : 1;
            }
        };

        Collections.sort( cells, comparator );

        return cells;
    }

    /**
     * Returns short CID data for cell, example for LTE CID = 35411456 will be returned as 138326
     * @param data Cell
     * @return Short CID
     */
    private static int getShortCid( CellDB data ) {
        // Matches the split used for map labels: LTE drops the low byte (35411456 gives 138326),
        // UMTS keeps the low 16 bits.
        switch ( data.NetworkType ) {
            case Support.GSM: return data.CID;
            case Support.UMTS: return data.CID & 0xffff;
            case Support.LTE: return data.CID >> 8;

        }
        // All other network types compare as 0 and sort together.
        return 0;
    }



}
