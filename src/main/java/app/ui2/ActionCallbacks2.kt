/*
 * Implements a no-argument callback whose invoke runs one of many small actions chosen by an
 * integer. The actions include writing a captured value into Compose state, calling a captured
 * lambda with something derived from a captured DTO, copying to the clipboard, and launching a
 * ticket-layout media task. Each branch reads the two slots as different types, so the creator
 * must pair a variant with exactly the types its branch casts to. A mismatch surfaces as
 * ClassCastException only when the click fires.
 */
package app.ui2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import cz.valrator.kontrola.data.MailMessageDetailDto
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedRouteFilterTabDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicSocialLinkDto
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.SavedEventDraftPageDto
import cz.valrator.kontrola.data.SeatCoordinateDto
import cz.valrator.kontrola.data.SeatExteriorDto
import cz.valrator.kontrola.data.SeatPartitionDto
import cz.valrator.kontrola.data.SeatStructureDto
import cz.valrator.kontrola.data.SeatWindowDto
import cz.valrator.kontrola.data.SegmentBookingStatusDto
import cz.valrator.kontrola.data.SeoChoiceDto
import cz.valrator.kontrola.data.SeoRevisionDto
import cz.valrator.kontrola.data.SystemMailboxAttachmentDto
import cz.valrator.kontrola.data.SystemMailboxConversationDetailDto
import cz.valrator.kontrola.data.TicketInventoryItemDto
import cz.valrator.kontrola.data.TicketLayoutMediaDto
import java.util.ArrayList

/**
 * Click handlers of several screens sharing one class: [variant] selects the
 * action, [first] and [second] hold the values it captured.
 */
@Suppress("UNCHECKED_CAST")
class ActionCallbacks2(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    /**
     * Fixes variant 19 and stores the status callback in first and the session in second, the
     * order that branch casts them in.
     */
    constructor(bookingSession: BookingSession, onStatus: (SegmentBookingStatusDto) -> Unit) :
        this(19, onStatus, bookingSession)

    override fun invoke() {
        // Casts to function types check only the arity, because generic parameters are erased; any
        // variant outside 0 to 28 falls to the else branch, which launches a media task built from
        // the DTO in second and null.
        when (variant) {
            0 -> (first as (Any?) -> Unit)((second as CatalogEventItem).event)
            // Variants 1, 2, 7 and 9 write the captured value from first into the state held in
            // second.
            1 -> (second as MutableState<Any?>).value = first
            2 -> (second as MutableState<Any?>).value = first
            3 -> (first as (Any?, Any?) -> Unit)((second as PublicOrganizationDetailDto).galleryFilter, null)
            4 -> (first as (Any?) -> Unit)((second as PublicSocialLinkDto).url)
            5 -> {
                // Duplicate route ids are dropped in first-seen order, so ids a, b, a store [a,
                // b].
                val routes = (first as NativeMapPayload).routes
                (second as MutableState<Any?>).value = routes.map { it.id }.distinct()
            }
            6 -> (first as (Any?) -> Unit)(
                if ((second as ManagedRecurringServiceDto).generationEnabled) "pause" else "activate"
            )
            7 -> (second as MutableState<Any?>).value = first
            // Only the exact status "paused" maps to "resume"; every other status maps to
            // "activate".
            8 -> (first as (Any?) -> Unit)(
                if ((second as RegularLineDetailDto).status == "paused") "resume" else "activate"
            )
            9 -> (second as MutableState<Any?>).value = first
            10 -> (first as (Any?) -> Unit)(second)
            11 -> {
                // A null list throws IllegalArgumentException; otherwise toSet removes duplicates
                // before the callback sees them.
                val selected = requireNotNull(second as ArrayList<*>?)
                (first as (Any?) -> Unit)(selected.toSet())
            }
            12 -> (second as MutableState<Any?>).value = (first as ManagedRouteFilterTabDto).id
            // Stores the page number minus one, so page 3 writes 2.
            13 -> (second as MutableIntState).intValue = (first as SavedEventDraftPageDto).page - 1
            14 -> {
                // In branches 14 to 18 a null callback turns the click into a no-op, and second is
                // not read at all then.
                val onTarget = first as ((Any?) -> Unit)?
                if (onTarget != null) {
                    val dto = second as SeatExteriorDto
                    onTarget(SeatPlanTarget("exterior", side = dto.side, start = dto.start))
                }
            }
            15 -> {
                val onTarget = first as ((Any?) -> Unit)?
                if (onTarget != null) {
                    onTarget(second)
                }
            }
            16 -> {
                val onTarget = first as ((Any?) -> Unit)?
                if (onTarget != null) {
                    val dto = second as SeatStructureDto
                    // The target names the structure's own row and column as a cell.
                    val coordinate = SeatCoordinateDto(dto.row, dto.column)
                    onTarget(SeatPlanTarget("cell", coordinate.row, coordinate.column))
                }
            }
            17 -> {
                val onTarget = first as ((Any?) -> Unit)?
                if (onTarget != null) {
                    val dto = second as SeatPartitionDto
                    onTarget(SeatPlanTarget("partition", dto.row, dto.column, dto.axis))
                }
            }
            18 -> {
                val onTarget = first as ((Any?) -> Unit)?
                if (onTarget != null) {
                    val dto = second as SeatWindowDto
                    onTarget(SeatPlanTarget("boundary", side = dto.side, start = dto.start))
                }
            }
            19 -> {
                // Without a booking status the click does nothing.
                val status = (second as BookingSession).booking
                if (status != null) {
                    (first as (Any?) -> Unit)(status)
                }
            }
            20 -> (first as (Any?) -> Unit)(second)
            21 -> (first as (Any?, Any?, Any?) -> Unit)(
                "manager_mfa_required",
                "Ověření se týká tohoto zobrazeného rozhodnutí. Potom je znovu potvrďte.",
                second as String,
            )
            22 -> {
                // Falls back from value to id to an empty string, so value null with id "x" sends
                // "x".
                val dto = second as SeoChoiceDto
                (first as (Any?) -> Unit)(dto.value ?: dto.id ?: "")
            }
            23 -> (first as (Any?) -> Unit)((second as SeoRevisionDto).id)
            // The key joins a prefix and the message id, so id 42 gives "mailbox:42".
            24 -> (first as KeyedActionHandler).handle("mailbox:" + (second as MailMessageDetailDto).message.id)
            25 -> (first as (Any?) -> Unit)(
                if ((second as SystemMailboxConversationDetailDto).conversation.state == "active") "closed" else "active"
            )
            26 -> {
                val dto = second as SystemMailboxAttachmentDto
                // A blank or whitespace-only content type is sent as application/octet-stream;
                // name and download URL pass through unchanged.
                val contentType = dto.contentType
                (first as (Any?, Any?, Any?) -> Unit)(
                    dto.name,
                    if (contentType.isBlank()) "application/octet-stream" else contentType,
                    dto.downloadUrl,
                )
            }
            27 -> (first as ClipboardManager).setText(AnnotatedString((second as TicketInventoryItemDto).backupCode))
            28 -> (first as (Any?) -> Unit)((second as TicketLayoutMediaDto).id)
            else -> (first as TicketLayoutViewModel).launchTask(
                TicketLayoutMediaTask(second as TicketLayoutMediaDto, null)
            )
        }
    }
}
