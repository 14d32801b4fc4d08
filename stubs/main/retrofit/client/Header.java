/*
 * Stand-in for Retrofit 1's client.Header (Retrofit 1 is not served): one header of a response.
 */
package retrofit.client;

public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
