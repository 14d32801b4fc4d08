package cell

/** The RNC a UMTS cell belongs to, e.g. "RNC 1234"; null for other cells. */
fun Cell.identityName(): String? = cellRegistration?.let { "RNC ${it.rnc}" }
