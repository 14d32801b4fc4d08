/*
 * Builds an upload body of one or more cells plus author and comment text, with the timestamp
 * taken when the object is created. Field initializers run before a constructor body, so mCells
 * already exists when the constructors add to it even though it is declared last.
 */
package cz.lorrolin.netmonster.model.request;

import com.google.gson.annotations.SerializedName;

import cz.lorrolin.netmonster.model.Cell;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WebContent {

    @SerializedName("date")
    Date mDate;

    @SerializedName("comment")
    String mComment;

    @SerializedName("author")
    String mAuthor;

    public WebContent(Cell cell, String author, String comment) {
        mCells.add(new WebCell(cell));
        mAuthor = author;
        mComment = comment;

        mDate = new Date(System.currentTimeMillis());
    }

    /**
     * An empty list gives an empty "cells" array.
     */
    public WebContent(List<Cell> cells, String author, String comment) {
        for (Cell cell : cells) {
            mCells.add(new WebCell(cell));
        }

        mAuthor = author;
        mComment = comment;

        mDate = new Date(System.currentTimeMillis());
    }

    @SerializedName("cells")
    List<WebCell> mCells = new ArrayList<>();
}
