/*
 * Declares the column names shared by cell tables as string constants. ProviGen reads each @Column
 * annotation to create a column of the given SQLite type, and subclasses inherit these columns and
 * add their own.
 */
package cz.lorrolin.netmonster.database;

import com.tjeannin.provigen.ProviGenBaseContract;
import com.tjeannin.provigen.annotation.Column;

/**
 * Content provider contract for site that has been caught by phone
 */
public class BaseCell implements ProviGenBaseContract {

    @Column(Column.Type.INTEGER)
    public static final String MNC = "mnc";
    @Column(Column.Type.INTEGER)
    public static final String MCC = "mcc";
    @Column(Column.Type.INTEGER)
    public static final String CODE = "code";
    /**
     * The Java name CID maps to the column name "ci", so selections must use the constant rather
     * than the field name.
     */
    @Column(Column.Type.INTEGER)
    public static final String CID = "ci";
    @Column(Column.Type.INTEGER)
    public static final String AREA = "area";
    @Column(Column.Type.INTEGER)
    public static final String HASH = "hash";
    @Column(Column.Type.TEXT)
    public static final String LOCATION = "location";
    @Column(Column.Type.INTEGER)
    public static final String LATITUDE = "latitude";
    @Column(Column.Type.INTEGER)
    public static final String LONGITUDE = "longitude";
    @Column(Column.Type.INTEGER)
    public static final String TECHNOLOGY = "technology";
    @Column(Column.Type.INTEGER)
    public static final String
            FREQUENCY = "frequency";

}
