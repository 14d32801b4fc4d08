package cz.lorrolin.netmonster.utils;

import androidx.annotation.Nullable;

import cz.lorrolin.netmonster.core.MccMncHelper;
import cz.lorrolin.netmonster.model.Provider;

import lib.core.model.Operator;

/**
 * Finds the human-friendly operator of a PLMN (MCC + MNC) in the offline operator table
 * ({@link MccMncTable} with its {@link Provider}s) for the older screens and the older scan service.
 */
public class OperatorResolver {

    /**
     * @param plmn MCC and MNC fused together, such as "23003"
     * @return the operator with its names and colour, or null when the table has none for the code
     */
    @Nullable
    public static Operator resolve(@Nullable String plmn) {
        if (plmn == null) return null;
        Provider provider = MccMncTable.getProvider(MccMncHelper.parse(plmn));
        if (provider == null) return null;
        return new Operator(plmn, provider.getFormattedShortName(), provider.getFormattedLongName(), provider.getColor());
    }
}
