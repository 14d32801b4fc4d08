package cz.lorrolin.kotlin.repo.cell.io;

import Y3.l;
import Y3.m;

import cz.lorrolin.kotlin.model.cell.AbstractCell;

public interface CellExportSource {
    @l
    String formatCell(@l AbstractCell abstractCell);

    @m
    String header();

    @m
    String footer();

    @m
    String next();
}
