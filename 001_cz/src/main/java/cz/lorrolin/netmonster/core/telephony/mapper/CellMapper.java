package cz.lorrolin.netmonster.core.telephony.mapper;

import annotations.NotNull;
import model.Cell;

import java.util.List;

/**
 * Maps telephony API's data to a list of [Cell].
 *
 * @param <T> Type of the data which should be mapped
 */
public interface CellMapper<T> {

    /**
     * Maps API's data to our own models
     *
     * @param api data returned by API, should be mapped to [Cell]
     * @return [Cell] list based on passed [api]
     */
    @NotNull
    List<Cell> map(T api);

}
