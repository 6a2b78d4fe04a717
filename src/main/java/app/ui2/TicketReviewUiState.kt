package app.ui2

/** The state a review row reads; while a review is being processed its button is disabled. */
data class TicketReviewUiState(val isProcessing: Boolean = false)
