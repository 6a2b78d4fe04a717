/*
 * Runs one UI action selected by an integer kind, using two untyped arguments that each branch
 * casts to the types it expects. Most branches either pass a field of the second value to a
 * callback held in the first, or write into a Compose MutableState, which triggers recomposition.
 * Two branches return a value (kinds 16 and 4); every other branch returns Unit. A wrong pairing
 * of kind and arguments shows up only at run time, as a ClassCastException.
 */
package app.ui2

import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingOccurrenceOptionDto
import cz.valrator.kontrola.data.FundraisingTicketTypeOptionDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.IntegrationKeyRevealDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDomainDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.PaidMessageRequest
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import cz.valrator.kontrola.data.PublicCatalogVehicleDto
import cz.valrator.kontrola.data.PublicIssuedTicketDto
import cz.valrator.kontrola.data.PublicProfileDto
import cz.valrator.kontrola.data.StudioPrintImageOptionDto
import cz.valrator.kontrola.data.StudioPrintPageDto
import cz.valrator.kontrola.data.SystemMailboxAttachmentDto
import cz.valrator.kontrola.data.UserSafetyBlockedUserDto

/**
 * The meaning of first and second depends entirely on kind, so callers must build each runner with
 * the pair that its branch casts to.
 */
class UiActionRunner(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    /**
     * Binds kind 4 to an entity and the organisation list state, which that branch searches.
     */
    constructor(
        entity: OrganizationEntity,
        organizations: MutableState<List<OrganizationEntity>>,
    ) : this(4, entity, organizations)

    override fun invoke(): Any? {
        when (kind) {
            21 -> {
                val dto = first as PublicProfileDto
                // The flag is raised only when there is no deletion request or the existing one is
                // closed; an open request leaves the state unchanged.
                val req = dto.deletionRequest
                if (req == null || req.isClosed) {
                    (second as MutableState<Boolean>).let { prop ->
                        prop.let { it.value = true }
                    }
                }
            }
            24 -> (first as (UserSafetyBlockedUserDto) -> Unit).invoke(second as UserSafetyBlockedUserDto)
            16 -> {
                val store = first as MailComposeStore?
                val result = if (store != null) store.loadPendingActions() else EmailDraftCache(second as String)
                return mutableStateOf(result)
            }
            19 -> (first as (String) -> Unit).invoke((second as StudioPrintImageOptionDto).id)
            20 -> (first as (String) -> Unit).invoke((second as StudioPrintPageDto).projectId)
            8 -> (first as (SystemMailboxAttachmentDto) -> Unit).invoke(second as SystemMailboxAttachmentDto)
            // Kinds 26 and 27 store a pair of an id and a boolean: true for a raw Long id in
            // first, false for a ride's id.
            26 -> (second as MutableState<Any?>).let { it.value = kotlin.Pair(first as Long?, true) }
            27 -> (second as MutableState<Any?>).let { it.value = kotlin.Pair((first as PublicCatalogRideDto).id, false) }
            22 -> (first as (String, String, PublicCatalogRideDto?) -> Unit).invoke(
                (second as PublicCatalogEventDto).id,
                (second as PublicCatalogEventDto).organization.id,
                null,
            )
            28 -> (first as (String, String) -> Unit).invoke(
                (second as PublicCatalogVehicleDto).id,
                (second as PublicCatalogVehicleDto).owner.id,
            )
            23 -> (first as android.content.Context).startActivity(
                android.content.Intent(
                    android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse((second as PublicCatalogEventDto).fareTablePdfUrl),
                ),
            )
            10 -> (first as (ReservationStatus) -> Unit).invoke(second as ReservationStatus)
            3 -> (first as android.content.Context).startActivity(
                android.content.Intent(Intent.ACTION_VIEW, android.net.Uri.parse(second as String))
                    .apply { setDataAndType(android.net.Uri.parse(second as String), "video/*") },
            )
            12 -> (first as (String) -> Unit).invoke((second as OrganizationEntity).id)
            9 -> (second as MutableState<Any?>).let { it.value = first as studio.design.ViewMode }
            18 -> (second as MutableState<Any?>).let { it.value = first as SystemSection }
            25 -> (first as (PublicIssuedTicketDto) -> Unit).invoke(second as PublicIssuedTicketDto)
            13 -> (second as MutableState<Any?>).let {
                it.value = (first as OsmNetworkAdministrationDto).id
            }
            // Toggles membership of the option's id in the selected set: with {1, 2} and id 2 the
            // state becomes {1}; with id 3 it becomes {1, 2, 3}. A new set is written each time,
            // so observers see a change.
            2 -> {
                val selected = (second as MutableState<Any?>).let { it.value }
                @Suppress("UNCHECKED_CAST") val set = selected as Set<Long>
                val id = (first as FundraisingTicketTypeOptionDto).id
                (second as MutableState<Any?>).let {
                    it.value = if (set.contains(id)) set - id else set + id
                }
            }
            17 -> {
                val current = (second as MutableState<Any?>).let { it.value }
                // The comparison is by reference, so the state is written only when a different
                // registry instance is supplied.
                if (current !== (first as DraftRegistry)) {
                    (second as MutableState<Any?>).let { prop ->
                        prop.value = first as DraftRegistry
                    }
                }
            }
            // Same toggle as kind 2, but with String ids.
            1 -> {
                val selected = (second as MutableState<Any?>).let { it.value }
                @Suppress("UNCHECKED_CAST") val set = selected as Set<String>
                val id = (first as FundraisingOccurrenceOptionDto).id
                (second as MutableState<Any?>).let {
                    it.value = if (set.contains(id)) set - id else set + id
                }
            }
            15 -> {
                val current = first as PaidMessageState
                // Read before the fallback below runs, so it reflects the state as it was before
                // this call.
                val hadRequest = current.hasRequest()
                // When no current request is held, the value of requestState is copied into
                // currentRequest and used; an existing current request is used as it is.
                val req = current.currentRequest.value ?: current.requestState.value
                    .also { current.currentRequest.value = it }
                val onFind = WindowAppearanceTask(current, hadRequest, 2)
                @Suppress("UNCHECKED_CAST")
                val fn = second as (PaidMessageRequest, WindowAppearanceTask) -> Unit
                fn(req, onFind)
            }
            11 -> (second as MutableState<Any?>).let {
                it.value = (first as OrganizationSiteDomainDto).value
            }
            // Copies the revealed token to the clipboard under a fixed label.
            6 -> MembershipScreens.copyToClipboard(
                first as android.content.Context,
                "API klíč",
                (second as IntegrationKeyRevealDto).token,
            )
            5 -> (second as MutableState<Any?>).let {
                it.value = first as IntegrationKeyDto
            }
            0 -> (second as MutableState<Any?>).let {
                it.value = (first as FundraisingBankProfileDto).id
            }
            14 -> (first as (OsmNetworkConfigurationDto) -> Unit).invoke(second as OsmNetworkConfigurationDto)
            // Returns the first organisation in the current list whose id matches the entity, or
            // null when none matches.
            4 -> return (second as MutableState<List<OrganizationEntity>>).value
                .firstOrNull { it.id == (first as OrganizationEntity).id }
            7 -> (first as EmailDraftCache).markFailedAndFlush(second as String)
            else -> {
                // Selects the option's key, or clears the selection when it is already selected.
                val state = second as MutableState<String?>
                // Example: a state of "a" with option key "a" becomes null, while null with key
                // "a" becomes "a"; a null option always clears the state.
                val option = first as ToggleOption?
                val key = option?.key?.toString()
                state.value = if (state.value != key && option != null) key else null
            }
        }
        return Unit
    }
}
