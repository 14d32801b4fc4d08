/*
 * A value holder with public fields. The two-argument and no-argument constructors leave both
 * equality flags false, and the no-argument one also leaves location null and isNew false.
 */
package cz.lorrolin.netmonster.location;

/**
 * Holds a resolved location together with flags describing how it was obtained.
 */
public class LocationData {
    public String location;
    public boolean isNew;
    public boolean codeEquality, areaEquality;

    public LocationData(String location, boolean isNew) {
        this.location = location;
        this.isNew = isNew;
    }

    public LocationData(String location, boolean isNew, boolean codeEquality, boolean areaEqaulity) {
        this.location = location;
        this.isNew = isNew;
        this.codeEquality = codeEquality;
        this.areaEquality = areaEqaulity;
    }

    public LocationData() {
    }
}
