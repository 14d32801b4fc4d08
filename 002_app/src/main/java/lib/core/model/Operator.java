package lib.core.model;

/**
 * Network operator of a cell in the older cell model: its code (MCC + MNC) and names.
 */
public class Operator {

    private final String code;
    private final String shortName;
    private final String longName;

    public Operator(String code, String shortName, String longName) {
        this.code = code;
        this.shortName = shortName;
        this.longName = longName;
    }

    public String getCode() {
        return code;
    }

    /**
     * @return the long name, or the short one, or the code when the network names none
     */
    public String getName() {
        if (longName != null && !longName.isEmpty()) return longName;
        if (shortName != null && !shortName.isEmpty()) return shortName;
        return code;
    }

    public String getShortName() {
        return shortName != null && !shortName.isEmpty() ? shortName : getName();
    }

    public String getLongName() {
        return getName();
    }
}
