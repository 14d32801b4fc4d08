/*
 * Captures a matcher, a list and a cell request, and runs the matcher's matchUniqueLocation on
 * them only when invoke is called, returning that result as is.
 */
package app.belterix;

import cell.Cell3;

import java.util.List;

import mu.a_2;

public final class ListResultThunk implements a_2 {

    public final LteMatcher owner;
    public final List items;
    public final Cell3 request;

    public ListResultThunk(LteMatcher owner, List list, Cell3 cell3) {
        this.owner = owner;
        this.items = list;
        this.request = cell3;
    }

    @Override
    public final Object invoke() {
        return owner.matchUniqueLocation(items, request);
    }
}
