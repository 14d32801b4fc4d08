/*
 * Holds a matcher, a cell request, an index and a location, and calls the matcher's matchFromDao
 * with the last three only when invoke runs, returning its result unchanged.
 */
package app.belterix;

import cell.Cell3;

import geo.UserLocation;

import mu.a_2;

public final class IntegerResultThunk implements a_2 {

    public final LteMatcher owner;
    public final Cell3 request;
    public final Integer index;
    public final UserLocation scope;

    public IntegerResultThunk(LteMatcher owner, Cell3 cell3, Integer num, UserLocation userLocation) {
        this.owner = owner;
        this.request = cell3;
        this.index = num;
        this.scope = userLocation;
    }

    @Override
    public final Object invoke() {
        return owner.matchFromDao(request, index, scope);
    }
}
