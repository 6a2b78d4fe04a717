/*
 * Request body holding one action string, which is "activate" when the caller gives none.
 */
package cz.valrator.kontrola.data

data class SeatPlanActionRequest(val action: String = "activate")
