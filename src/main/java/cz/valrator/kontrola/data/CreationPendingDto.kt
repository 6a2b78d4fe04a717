/*
 * A pending item naming a node and a field, with a message.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class CreationPendingDto(
  @b_2("node_id") val nodeId: String,
  val field: String,
  val message: String
)
