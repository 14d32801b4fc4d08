/*
 * Captures a matcher, a list, a cell request, a location and an index, and defers the matcher's
 * matchInCachedList on them until invoke is called.
 */
package app.belterix;

import cell.Cell3;

import geo.UserLocation;

import java.util.List;

import mu.a_2;

public final class ListIntegerResultThunk implements a_2 {

    public final LteMatcher owner;
    public final List items;
    public final Cell3 request;
    public final UserLocation scope;
    public final Integer index;

    public ListIntegerResultThunk(LteMatcher owner, List list, Cell3 cell3, UserLocation userLocation, Integer num) {
        this.owner = owner;
        this.items = list;
        this.request = cell3;
        this.scope = userLocation;
        this.index = num;
    }

    @Override
    public final Object invoke() {
        // The arguments go in the order list, request, location, index, which differs from the
        // constructor's parameter order.
        return owner.matchInCachedList(items, request, scope, index);
    }
}
