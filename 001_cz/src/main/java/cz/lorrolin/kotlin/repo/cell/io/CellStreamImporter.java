package cz.lorrolin.kotlin.repo.cell.io;

import Y3.l;

import b3.p;

import cz.lorrolin.kotlin.model.cell.ImportCell;

import java.io.InputStream;
import java.util.List;

import kotlin.O0;

public interface CellStreamImporter {
    /**
     * Reads cells from the stream, hands them to block in lists, and returns a boolean.
     */
    boolean readCells(@l InputStream inputStream, int count, @l p<? super List<ImportCell>, ? super kotlin.coroutines.d<? super O0>, ? extends Object> block);
}
