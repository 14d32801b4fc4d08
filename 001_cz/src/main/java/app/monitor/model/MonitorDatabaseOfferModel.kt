/*
 * One list row of PlmnCode offers under one constant identity.
 */
package app.monitor.model

import cz.lorrolin.kotlin.model.PlmnCode

data class MonitorDatabaseOfferModel(
    val offers: List<PlmnCode>
) : ListItem {

    override val identityCode: Long
        get() = -2147483641L
}
