/*
 * Identifies one answer slot, and fieldName joins its parts, so keys s1, 0 and q7 give
 * ticket_answers.s1.0.q7.
 */
package cz.valrator.kontrola.data

data class TicketAnswerKey(
    val selectionKey: String,
    val passengerIndex: Int,
    val questionId: String,
) {
    val fieldName: String
        get() = "ticket_answers.$selectionKey.$passengerIndex.$questionId"
}
