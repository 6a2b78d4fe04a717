package cz.valrator.kontrola.data

/** Confirmation body; `confirm` defaults to true. */
data class TicketWorkshopConfirmRequest(
    val confirm: Boolean = true,
)
