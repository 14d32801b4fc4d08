package cz.lorrolin.netmonster.model.response;

import java.util.ArrayList;

/**
 * Response object for list of cells saved
 * on the server
 */
public class CellList extends ArrayList<CellListItem> {
}
