/*
 * Function1 adapter that casts its argument to List and calls CellInfoMapper.handleCellInfo with
 * the stored mapper function and owning CellInfoMapper, returning that result.
 */
package telephony;

import java.util.List;

import mu.Function1;

public final class CellInfoListMapper implements Function1 {
    public final Function1 mapper;
    public final CellInfoMapper owner;

    public CellInfoListMapper(Function1 function1, CellInfoMapper cellInfoMapper) {
        this.mapper = function1;
        this.owner = cellInfoMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellInfoMapper.handleCellInfo(this.mapper, this.owner, (List) obj);
    }
}
