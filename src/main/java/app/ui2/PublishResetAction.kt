/*
 * Bundles many small state handlers into one no-argument function object. The same three
 * MutableState holders take different meanings, and actionKind picks the branch that runs on each
 * invoke. Branches set the holders to fixed values, clear them depending on a flag, or derive a
 * value from one holder and store it in another. Because the holders are typed Any?, each branch
 * casts them, so a holder must contain the type that the chosen kind expects or the cast throws.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ManagedRouteDetailDto
import cz.valrator.kontrola.data.ReservationEventDetailDto
import cz.valrator.kontrola.data.StudioPublishedDataDto

/** Resets or updates a group of related state holders; [actionKind] selects the variant. */
private class PublishResetAction(
    private val draftState: MutableState<Any?>,
    private val stateSelection: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    private val actionKind: Int,
) : () -> Unit {
    override fun invoke() {
        // Kinds 0 and 1 behave the same, as do 2, 5, 10, 14 and 15, and also 7 and 13.
        when (actionKind) {
            0 -> {
                draftState.value = false
                stateSelection.value = false
                loadingState.value = false
            }
            1 -> {
                draftState.value = false
                stateSelection.value = false
                loadingState.value = false
            }
            2 -> {
                // The other two holders are cleared only when readFlagState reports false for
                // draftState. Otherwise nothing changes.
                if (!FareComposables.readFlagState(draftState)) {
                    stateSelection.value = null
                    loadingState.value = null
                }
            }
            3 -> {
                if (!FareComposables.readFlagState(draftState)) {
                    stateSelection.value = null
                    // Unlike kind 2, this sets the third holder to false rather than null.
                    loadingState.value = false
                }
            }
            4 -> {
                // With no event id held nothing happens. With one, the third holder gets the
                // matching event from the published data, or null when the data or event is
                // missing.
                val eventId = draftState.value as String?
                if (eventId != null) {
                    val preview = stateSelection.value as StudioPublishedDataDto?
                    loadingState.value = preview?.events?.firstOrNull { it.eventId == eventId }
                }
            }
            5 -> {
                if (!FareComposables.readFlagState(draftState)) {
                    stateSelection.value = null
                    loadingState.value = null
                }
            }
            6 -> {
                // draftState must hold a Boolean. False stores a validation message and leaves the
                // workflow unchanged. True clears the message and advances the upload workflow
                // with CONTINUE.
                if (!(draftState.value as Boolean)) {
                    stateSelection.value = "Nejprve potvrďte právo fotografii zveřejnit."
                } else {
                    stateSelection.value = null
                    loadingState.value = FareComposables.reduceFlowState(
                        loadingState.value as GalleryUploadWorkflowState,
                        UploadChoice.CONTINUE,
                    )
                }
            }
            7 -> {
                draftState.value = null
                stateSelection.value = null
                loadingState.value = null
            }
            8 -> {
                // The held string moves into the third holder and draftState is cleared, falling
                // back to governance when nothing was held. For example, null yields governance,
                // and a held value x yields x.
                val value = draftState.value as String?
                stateSelection.value = null
                draftState.value = null
                loadingState.value = value ?: "governance"
            }
            9 -> {
                draftState.value = true
                stateSelection.value = null
                loadingState.value = null
            }
            10 -> {
                if (!FareComposables.readFlagState(draftState)) {
                    stateSelection.value = null
                    loadingState.value = null
                }
            }
            11 -> {
                // This resets only on false, and the second holder becomes false, not null.
                if (!(draftState.value as Boolean)) {
                    stateSelection.value = false
                    loadingState.value = null
                }
            }
            12 -> {
                draftState.value = null
                stateSelection.value = ""
                loadingState.value = null
            }
            13 -> {
                draftState.value = null
                stateSelection.value = null
                loadingState.value = null
            }
            14 -> {
                if (!FareComposables.readFlagState(draftState)) {
                    stateSelection.value = null
                    loadingState.value = null
                }
            }
            15 -> {
                if (!FareComposables.readFlagState(draftState)) {
                    stateSelection.value = null
                    loadingState.value = null
                }
            }
            16 -> {
                // The third holder gets the event detail's instance of the selected reservation,
                // matched by id. Without a detail or a match, the selected one itself is used. The
                // selection is read before it is cleared.
                val detail = draftState.value as ReservationEventDetailDto?
                loadingState.value = detail
                    ?.reservations
                    ?.firstOrNull { reservation ->
                        reservation.id == (stateSelection.value as ManagedReservationDto?)?.id
                    }
                    ?: (stateSelection.value as ManagedReservationDto?)
                stateSelection.value = null
            }
            17 -> {
                draftState.value = null
                stateSelection.value = false
                loadingState.value = false
            }
            18 -> {
                draftState.value = false
                stateSelection.value = null
                loadingState.value = null
            }
            19 -> {
                // A null route detail here fails the cast.
                stateSelection.value = createRouteDraft(draftState.value as ManagedRouteDetailDto)
                loadingState.value = null
            }
            20 -> {
                val detail = draftState.value
                    as ManagedRouteDetailDto
                // For read-only shared routes, editing depends on canCopy. Otherwise canManage
                // decides, falling back to canRecalculate when canManage is null.
                val readOnly = detail.sharing?.readOnly == true
                val canEdit = if (readOnly) {
                    detail.sharing?.canCopy == true
                } else {
                    detail.canManage ?: detail.canRecalculate
                }
                // The draft is null when editing is not allowed or no copy defaults exist. It
                // needs recalculation if the route says so, its dataset is inactive, or there is
                // no active dataset.
                stateSelection.value =
                    if (!canEdit) {
                        null
                    } else detail.copyDefaults?.let { defaults ->
                    RouteCopyDraft(
                        organizationId = detail.organization.id,
                        editVersion = defaults.editVersion,
                        sourceId = detail.route.id,
                        sourceName = detail.route.name,
                        name = defaults.name,
                        clientToken = defaults.clientToken,
                        needsRecalculation =
                            detail.route.needsRecalculation ||
                                !detail.route.dataset.isActive ||
                                detail.activeDataset == null,
                        shared = readOnly,
                    )
                }
                loadingState.value = null
            }
            21 -> {
                // Both targets are cleared first. The stored replace callback then runs only for
                // two different non-null targets, so moving from A to A calls nothing.
                val oldTarget = draftState.value as SeatPlanTarget?
                val newTarget = stateSelection.value as SeatPlanTarget?
                draftState.value = null
                stateSelection.value = null
                if (oldTarget != null && newTarget != null && oldTarget != newTarget) {
                    val replace = loadingState.value as ((SeatPlanTarget, SeatPlanTarget) -> Any?)?
                    replace?.invoke(oldTarget, newTarget)
                }
            }
            else -> {
                // Every kind outside 0 to 21 lands here and sets the second holder to true.
                draftState.value = null
                stateSelection.value = true
                loadingState.value = null
            }
        }
    }
}
