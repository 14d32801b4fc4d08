package lib.core.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import cz.lorrolin.netmonster.model.Cell;
import cz.lorrolin.netmonster.model.request.WebContent;

/**
 * Body of a share upload: the cells, author and comment of {@link WebContent} with the sharer's
 * e-mail as contact.
 */
public class CellShareRequest extends WebContent {

    @SerializedName("contact")
    final String mContact;

    public CellShareRequest(Cell cell, String author, String email, String comment) {
        super(cell, author, comment);
        mContact = email;
    }

    public CellShareRequest(List<Cell> cells, String author, String email, String comment) {
        super(cells, author, comment);
        mContact = email;
    }
}
