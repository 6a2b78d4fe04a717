package app.ui2

import cz.valrator.kontrola.data.ManagedEventRideDto
import java.time.ZonedDateTime

/** The values of the ride editor when the user saves: the edited ride (null for a new one) and every field. */
data class ManagedRideEditorResult(
    val ride: ManagedEventRideDto?,
    val title: String?,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val validFrom: ZonedDateTime,
    val validTo: ZonedDateTime,
    val reservedText: String,
    val capacityText: String,
    val publicBookingEnabled: Boolean,
    val soldOut: Boolean,
    val published: Boolean,
    val sections: List<RideLegEditorDraft>,
    val reservationType: String,
    val dispatchers: Set<String>,
    val conductors: Set<String>,
    val drivers: Set<String>,
)
