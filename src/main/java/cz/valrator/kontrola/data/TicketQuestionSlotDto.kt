/*
 * Holds one question for one person as Gson-serialized fields.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/** Jedna otázka pro konkrétní osobu v košíku. */
data class TicketQuestionSlotDto(
    @SerializedName("selection_key") val selectionKey: String,
    @SerializedName("passenger_index") val passengerIndex: Int,
    @SerializedName("question_id") val questionId: String,
    val name: String,
    val text: String,
    @SerializedName("max_length") val maxLength: Int,
    val required: Boolean,
) {
    /**
     * Joins the three identifying fields; it has no backing field, so Gson leaves it out.
     */
    val key: TicketAnswerKey get() = TicketAnswerKey(selectionKey, passengerIndex, questionId)
}
