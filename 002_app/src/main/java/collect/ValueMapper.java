/*
 * Function1 adapter that passes its argument, with the stored ElementMapper, to
 * ElementMapper.mapElement and returns the result.
 */
package collect;

import mu.Function1;

public final class ValueMapper implements Function1 {
    public final ElementMapper source;

    public ValueMapper(ElementMapper elementMapper) {
        this.source = elementMapper;
    }

    @Override
    public final Object invoke(Object obj) {
        return ElementMapper.mapElement(this.source, obj);
    }
}
