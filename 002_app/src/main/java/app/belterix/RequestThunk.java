/*
 * On invoke, casts its single argument to LiveCell and returns NotificationBoss.formatCell for the
 * stored owner and that cell; any other argument type throws ClassCastException.
 */
package app.belterix;

import cell.LiveCell;

import mu.l_2;

public final class RequestThunk implements l_2 {

    public final NotificationBoss owner;

    public RequestThunk(NotificationBoss owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        return NotificationBoss.formatCell(owner, (LiveCell) obj);
    }
}
