/*
 * Function1 adapter that casts its argument to CellInfoError and passes it, with the stored
 * mapper, transform and owning CellInfoMapper, to CellInfoMapper.handleCellInfoError, returning
 * its result.
 */
package telephony;

import errors.CellInfoError;
import mu.Function1;

public final class CellInfoStateMapper implements Function1 {
    public final Function1 mapper;
    public final Function1 transform;
    public final CellInfoMapper owner;

    public CellInfoStateMapper(Function1 function1, Function1 function12, CellInfoMapper cellInfoMapper) {
        this.mapper = function1;
        this.transform = function12;
        this.owner = cellInfoMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        return CellInfoMapper.handleCellInfoError(this.mapper, this.transform, this.owner, (CellInfoError) obj);
    }
}
