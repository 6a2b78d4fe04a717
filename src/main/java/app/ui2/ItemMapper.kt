/*
 * Maps one value to a result chosen by kind. Most kinds turn a DTO or entity into a key or label
 * (an id, or a string built from its fields). Some kinds act on a DrawScope or a semantics
 * receiver and return Unit, and two build a TextView from a Context. Each branch casts value to
 * the type it expects, so a value of any other type throws ClassCastException. Any kind not listed
 * falls to else, which expects a SystemMailboxUnmatchedSummaryDto.
 */
package app.ui2

import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import cz.valrator.kontrola.data.CustomerRiskAlertDto
import cz.valrator.kontrola.data.FareValidationTargetEntity
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ManagedRouteAttentionDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteSegmentDto
import cz.valrator.kontrola.data.ManagedRouteStopDto
import cz.valrator.kontrola.data.PendingScan
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.ReservationTicketTypeTotalDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SegmentReportSeatDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedSummaryDto

class ItemMapper2(val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Prefixed keys are built by string templates, so an alert with id 7 gives "risk-7".
        0 -> "risk-${(value as CustomerRiskAlertDto).id}"
        1 -> (value as ManagedReservationDto).id
        2 -> with(value as ReservationTicketTypeTotalDto) { "$rideId-$ticketTypeId" }
        3 -> "capacity-${(value as ReservationRideSummaryDto).id}"
        4, 5 -> (value as ReservationReminderBatchDto).id
        // A null Int gives the dash, and 5 gives "5".
        6 -> (value as Int?)?.toString() ?: "—"
        7 -> "notice-ride-${(value as RideNoticeRideView).id}"
        8 -> "conflict-${(value as PendingScan).id}"
        9 -> (value as RideEntity).id
        10 -> (value as ManagedRailNetworkDto).id
        11 -> (value as ManagedRouteDto).id
        12 -> (value as ManagedRouteDto).id
        // The three fields are joined with hyphens, so code "A", startM 120 and title "X" give
        // "A-120-X".
        13 -> with(value as ManagedRouteAttentionDto) { "$code-$startM-$title" }
        14 -> (value as ManagedRouteStopDto).position
        15 -> with(value as ManagedRouteSegmentDto) { "$position-$segmentId" }
        // Only checks the receiver type and draws nothing.
        16 -> { value as DrawScope; Unit }
        17 -> (value as SavedEventDraftDto).id
        18 -> (value as FareValidationTargetEntity).id
        19 -> { val s = value as DrawScope
            val gray = Color(0xFF8D9C9F)
            // The centre is half the canvas size, so a 200 by 100 canvas gives (100, 50); both
            // lines below are 2 px wide.
            val cx = s.size.width / 2f; val cy = s.size.height / 2f
            // vertical and horizontal centre lines
            s.drawLine(gray, Offset(cx, 0f), Offset(cx, s.size.height), 2f)
            s.drawLine(gray, Offset(0f, cy), Offset(s.size.width, cy), 2f)
            Unit }
        // Sets a fixed Czech description for accessibility services.
        20 -> { (value as SemanticsPropertyReceiver).contentDescription = "Náhled rozsahu kresleného prvku"; Unit }
        21 -> { (value as String); Unit }
        // Text size is in sp, and LinkMovementMethod makes links in the text clickable; kind 23
        // builds the same view.
        22 -> TextView(value as Context).apply { textSize = 14f; movementMethod = LinkMovementMethod.getInstance() }
        23 -> TextView(value as Context).apply { textSize = 14f; movementMethod = LinkMovementMethod.getInstance() }
        24 -> with(value as SegmentReportSeatDto) { "$vehicleLabel, místo $seatLabel" }
        // Gives two lowercase hex digits, and negative bytes come out unsigned, so 10 gives "0a"
        // and -1 gives "ff".
        25 -> "%02x".format(value as Byte)
        26 -> { value as SemanticsPropertyReceiver; Unit }
        27 -> (value as SystemErrorListItemDto).id
        28 -> (value as SystemMailboxMessageDto).id
        else -> (value as SystemMailboxUnmatchedSummaryDto).id
    }
}
