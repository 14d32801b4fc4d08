/*
 * Wraps an Address so that invoke, given an Integer index, returns AddressFormatter.formatPart for
 * that address and index.
 */
package geo;

import android.location.Address;

import mu.l_2;

public final class AddressMapper implements l_2 {
    public final Address address;

    public AddressMapper(Address address) {
        this.address = address;
    }

    @Override
    public final Object invoke(Object index) {
        return AddressFormatter.formatPart(address, (Integer) index);
    }
}
