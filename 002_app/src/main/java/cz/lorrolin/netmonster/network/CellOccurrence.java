/*
 * One stay on a cell, identified by CellDB id; a null timeEnd means the stay is still open.
 */
package cz.lorrolin.netmonster.network;

import org.brightify.torch.annotation.Entity;
import org.brightify.torch.annotation.Id;

@Entity
public class CellOccurrence {
    public Long cellId;
    public Long timeEnd;
    public Long timeStart;
    @Id
    public Long id;
}
