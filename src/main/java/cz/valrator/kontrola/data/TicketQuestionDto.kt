/*
 * Describes one question by its id and text, with a maxLength limit and a required flag.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class TicketQuestionDto(
    val id: String,
    val text: String,
    @b_2("max_length") val maxLength: Int,
    val required: Boolean,
)
