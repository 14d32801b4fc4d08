package cz.lorrolin.netmonster.network.types;

/**
 * Small POJO class for holding CellInfo's network properties
 *
 */
public class BaseInfo {
    public int CID;
    public int LAC;
    public int CODE;
    public int signal;
    public Type typeService;

    /**
     * -1 marks an id that is not known yet, and -99 a signal that is not known yet.
     */
    public BaseInfo() {
        CID = -1;
        LAC = -1;
        CODE = -1;
        signal = -99;
        typeService = Type.UNKNOWN;
    }
}
