package app.ui2

/** An image that a reservation e-mail template may show (ReservationEmailTemplatesContent hands them to its editor): its name and address. */
data class JourneysImageAttachmentDto(val name: String, val url: String)
