/*
 * Pairs a PlmnCode with an integer count and an optional name, defaulting to null.
 */
package app.model

import cz.lorrolin.kotlin.model.PlmnCode

data class DbNetwork(
  val plmn: PlmnCode,
  val count: Int,
  val name: String? = null
)
