package lib.core.model;

/**
 * Network operator of a cell in the older cell model: its code (MCC + MNC) and names.
 */
public class Operator {

    private final String code;
    private final String shortName;
    private final String longName;
    private final Integer color;

    public Operator(String code, String shortName, String longName) {
        this(code, shortName, longName, null);
    }

    public Operator(String code, String shortName, String longName, Integer color) {
        this.code = code;
        this.shortName = shortName;
        this.longName = longName;
        this.color = color;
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

    /**
     * @return the operator's colour (ARGB) from the operator table, or null when it names none
     */
    public Integer getColor() {
        return color;
    }
}
