/*
 * Holds a list fixed at construction and, on each invoke, casts the argument to Plmn and returns
 * ItemSorter.sort applied to that list and value.
 */
package app.dashboard;

import java.util.List;

import app.model.Plmn;
import functional.SingleArgFunction;

public final class SortedListMapper implements SingleArgFunction {
    public final List list;

    public SortedListMapper(List list) {
        this.list = list;
    }

    @Override // functional.SingleArgFunction
    public final Object invoke(Object obj) {
        return ButtonPurposes.ItemSorter.sort(this.list, (Plmn) obj);
    }
}
