/*
 * Carries a layout draft with its expected revision, used for both saving and preview.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import Y4.b_2

data class TicketLayoutWriteRequest(
    @b_2("expected_revision") val revision: String,
    @b_2("layout_json") val layout: JsonObject,
    @b_2("date_safety_confirmed") val dateSafetyConfirmed: Boolean,
)
