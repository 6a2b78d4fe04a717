package cz.valrator.kontrola.data

/** One line of the ticket's selection and the questions that belong to it. */
data class TicketQuestionLine(
    val selectionKey: String?,
    val name: String,
    val quantity: Int,
    val questions: List<TicketQuestionDto>?,
)
