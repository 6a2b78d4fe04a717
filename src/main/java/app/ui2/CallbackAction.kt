/*
 * Packs many screen click handlers into one function object. The integer kind picks a branch, and
 * the two untyped arguments are cast to whatever that branch needs: a callback to call with an
 * item, or a MutableState to store an item or its id into. Each kind must be built with arguments
 * of exactly the types its branch casts to. A mismatch throws ClassCastException when the action
 * runs, not when it is built.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject
import studio.design.ViewMode
import cz.valrator.kontrola.data.FareValidationTargetEntity
import cz.valrator.kontrola.data.ManagedRecurringServiceDto
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.OrganizationSiteEditorChoiceDto
import cz.valrator.kontrola.data.OrganizationSiteMediaOptionDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicGalleryEventDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVehicleDto
import cz.valrator.kontrola.data.PublicInterestSummaryDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto
import cz.valrator.kontrola.data.PublicReservationDto
import cz.valrator.kontrola.data.RailAtlasLayerDto
import cz.valrator.kontrola.data.RegularFareDto
import cz.valrator.kontrola.data.RegularLineSummaryDto
import cz.valrator.kontrola.data.ReservationReminderBatchDto
import cz.valrator.kontrola.data.SystemErrorListItemDto
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.SystemMailboxAssignmentOptionDto
import cz.valrator.kontrola.data.SystemMailboxConversationDto
import cz.valrator.kontrola.data.SystemMailboxUnmatchedSummaryDto
import cz.valrator.kontrola.data.SystemPublicAccountDto
import cz.valrator.kontrola.data.SystemTrashItemDto
import cz.valrator.kontrola.data.TicketProductTemplateDto

/** Zero-argument callback that runs the screen action selected by [kind]. */
internal class CallbackAction(
    private val kind: Int,
    private val arg1: Any?,
    private val arg2: Any?
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 writes the block's id into the state held in arg2. Like every state-writing
            // kind here, it keeps the value in arg1 and the state in arg2, while callback kinds
            // keep the callback in arg1.
            0 -> (arg1 as SiteEditorBlock).id.also {
                (arg2 as MutableState<String?>).value = it
            }

            1 -> (arg1 as (OrganizationSiteBlockTypeDto) -> Unit)(arg2 as OrganizationSiteBlockTypeDto)
            2 -> {
                val choice = arg2 as OrganizationSiteEditorChoiceDto
                // Numeric choices are passed on as Int, the others as their text.
                (arg1 as (Any?) -> Unit)(
                    if (choice.numeric) choice.value.toInt() else choice.value
                )
            }

            // Only the option's ref string reaches the callback, not the option itself.
            3 -> (arg1 as (String) -> Unit)(
                (arg2 as OrganizationSiteMediaOptionDto).ref
            )

            4 -> (arg1 as (SystemPublicAccountDto) -> Unit)(arg2 as SystemPublicAccountDto)
            5 -> (arg1 as (SystemIntegrationClientDto) -> Unit)(arg2 as SystemIntegrationClientDto)
            6 -> (arg1 as (RailAtlasLayerDto) -> Unit)(arg2 as RailAtlasLayerDto)
            // Reads the "id" entry of the JsonObject and calls a three-argument callback with the
            // fixed "check_job" first argument and null in the middle.
            7 -> {
                val id = getConfigString(arg2 as JsonObject, "id")
                (arg1 as (String, String?, String) -> Unit)("check_job", null, id)
            }

            8 -> (arg1 as (String) -> Unit)(arg2 as String)
            9 -> (arg1 as (SystemTrashItemDto) -> Unit)(arg2 as SystemTrashItemDto)
            // Kinds 10, 11, 12 and 14 store the whole item, while kinds 15, 16 and 17 store only
            // its id or slug.
            10 -> (arg2 as MutableState<ViewMode>).value = arg1 as ViewMode
            11 -> (arg2 as MutableState<PublicReservationDto?>).value =
                arg1 as PublicReservationDto

            12 -> (arg2 as MutableState<PublicInterestSummaryDto?>).value =
                arg1 as PublicInterestSummaryDto

            13 -> (arg1 as (PublicCatalogEventDto) -> Unit)(
                (arg2 as CatalogCalendarEntry).event
            )

            14 -> (arg2 as MutableState<PublicGalleryPhotoDto?>).value =
                arg1 as PublicGalleryPhotoDto

            15 -> (arg2 as MutableState<String?>).value =
                (arg1 as PublicGalleryVehicleDto).id

            16 -> (arg2 as MutableState<String?>).value =
                (arg1 as PublicGalleryEventDto).id

            17 -> (arg2 as MutableState<String?>).value =
                (arg1 as PublicOrganizationSummaryDto).slug

            18 -> (arg1 as (String) -> Unit)(
                (arg2 as ManagedRecurringServiceDto).id
            )

            // Kind 19 holds a RegularFareStore in arg1, not a lambda, and selects the fare by its
            // id.
            19 -> (arg1 as RegularFareStore).selectFare(
                (arg2 as RegularFareDto).id
            )

            20 -> (arg1 as (RegularLineSummaryDto) -> Unit)(
                arg2 as RegularLineSummaryDto
            )

            21 -> (arg1 as (ReservationReminderBatchDto) -> Unit)(
                arg2 as ReservationReminderBatchDto
            )

            22 -> (arg1 as (ManagedReservationDto) -> Unit)(
                arg2 as ManagedReservationDto
            )

            23 -> (arg2 as MutableState<RideNoticeRideView?>).value =
                arg1 as RideNoticeRideView

            24 -> (arg2 as MutableState<String?>).value =
                (arg1 as FareValidationTargetEntity).id

            25 -> (arg1 as (SystemErrorListItemDto) -> Unit)(arg2 as SystemErrorListItemDto)
            // Kinds 26 and 27 share one two-string callback: kind 26 fills only the second slot
            // with the assignment target, and kind 27 fills only the first with the conversation
            // id.
            26 -> (arg1 as (String?, String?) -> Unit)(
                null,
                (arg2 as SystemMailboxAssignmentOptionDto).target
            )

            27 -> (arg1 as (String?, String?) -> Unit)(
                (arg2 as SystemMailboxConversationDto).id,
                null
            )

            28 -> (arg1 as (String) -> Unit)(
                (arg2 as SystemMailboxUnmatchedSummaryDto).id
            )

            else -> (arg2 as MutableState<Long?>).value =
                (arg1 as TicketProductTemplateDto).id
        }
    }
}
