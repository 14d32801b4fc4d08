/*
 * Single reload callback; InternetAdapter implements it to requery its entries.
 */
package cz.lorrolin.netmonster.internet;

public interface InternetInterface {
    void refreshData();
}
