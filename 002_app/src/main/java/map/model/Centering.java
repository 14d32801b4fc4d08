package map.model;

/**
 * Represents desired object that should be visible in the middle of the screen
 */
public enum Centering {

    /**
     * We will not let them move or zoom
     */
    ALL,

    /**
     * Location of map is set
     */
    LOCATION,

    /**
     * Cell is selected
     */
    CELL,

    /**
     * We will not mess with
     */
    OFF

}
