/*
 * Holds a list of Plmn offers as a monitor model whose equality and hash depend only on that list.
 */
package monitor.model

import app.model.Plmn

data class MonitorDatabaseOfferModel(
    val offers: List<Plmn>,
) : MonitorModel {

    // Fixed identity code shared by every offer model
    override val identityCode: Long
        get() = Int.MIN_VALUE + 7L

    /**
     * Two models are equal exactly when their offer lists are equal element by element, since
     * identityCode never varies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MonitorDatabaseOfferModel) return false

        if (offers != other.offers) return false

        return true
    }

    override fun hashCode(): Int {
        return offers.hashCode()
    }

    override fun toString(): String =
        "MonitorDatabaseOfferModel(offers=$offers)"

}
