/*
 * Holds one passenger's answer to one question within a selection, and three of its properties
 * carry snake_case b_2 names.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketAnswerDto(
    @b_2("selection_key") val selectionKey: String,
    @b_2("passenger_index") val passengerIndex: Int,
    @b_2("question_id") val questionId: String,
    val answer: String,
)
