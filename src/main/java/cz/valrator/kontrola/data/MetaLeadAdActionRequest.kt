/*
 * Request carrying an action name and a budget acknowledgement flag that defaults to false.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class MetaLeadAdActionRequest(
    val action: String,
    @b_2("budget_ack") val budgetAck: Boolean = false,
)
