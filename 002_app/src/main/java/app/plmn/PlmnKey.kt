/*
 * Key with value equality over technology, mcc and area, usable in maps.
 */
package app.plmn

import cz.lorrolin.netmonster.model.Technology

data class PlmnKey(val technology: Technology, val mcc: Int, val area: Int)
