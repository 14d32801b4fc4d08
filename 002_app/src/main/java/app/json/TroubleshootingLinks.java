package app.json;

import strings.StringConcat;

public class TroubleshootingLinks {

    /**
     * Returns reference link to the troubleshooting section in the Troubleshooting guide.
     * @param anchor the anchor after the # in the URL of the Troubleshooting.md document.
     */
    public static String urlFor(String anchor) {
        // The anchor is appended as given after the '#'; it is not encoded here.
        return StringConcat.concat("https://github.com/google/gson/blob/main/Troubleshooting.md#", anchor);
    }
}
