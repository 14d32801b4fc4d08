/*
 * Contract for supplying a list of NtmMenuItem entries, with the returned list annotated as not
 * null.
 */
package cz.lorrolin.kotlin.presentation.base;

import org.jetbrains.annotations.NotNull;

import cz.lorrolin.netmonster.model.NtmMenuItem;

import java.util.List;

public interface CellInfoProvider {
    @NotNull
    List<NtmMenuItem> getCellInfos();
}
