package lib.core.model;

/**
 * Radio technology of a cell in the older cell model.
 */
public enum NetworkType {
    GSM, UMTS, LTE, CDMA, UNKNOWN
}
