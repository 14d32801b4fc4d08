/*
 * Accepts a candidate only when both its technology and cid value equal the model's; no other
 * field is compared.
 */
package cz.lorrolin.kotlin.db.manager.matcher

import cz.lorrolin.kotlin.model.cell.AbstractCell
import cz.lorrolin.kotlin.model.cell.AndroidCell

internal object SameCellPredicate : (AndroidCell, AbstractCell) -> Boolean {
    override fun invoke(model: AndroidCell, candidate: AbstractCell): Boolean {
        return model.technology == candidate.technology && model.cidValue == candidate.cidValue
    }
}
