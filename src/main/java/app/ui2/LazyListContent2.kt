/*
 * Adds lazy-list items for one of three screens from a single class whose primary slots are
 * loosely typed. Each secondary constructor packs its own arguments into those slots in a fixed
 * order. `invoke` then casts each slot back to the type its branch expects before emitting items.
 * The primary constructor is private, so `kind` is always 0, 1 or 2, and a slot's meaning depends
 * on which constructor built the instance. Any change to a constructor's argument order must be
 * matched by the casts in `invoke`.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.BrakeCalculationDto
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetOverviewDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

// One content builder for three lists: the fleet overview (kind 0), the sectioned lists (kind 1)
// and the ticket workshop (kind 2). The shared slots are named after their use in the fleet overview.
@Suppress("UNCHECKED_CAST")
class LazyListContent2 private constructor(
    private val kind: Int,
    private val status: Boolean,
    private val ownerToken: Any?,
    private val tab: Any?,
    private val organizations: Any?,
    private val organizationState: Any?,
    private val organization: Any?,
    private val onVehicleClick: Any?,
    private val onConsistClick: Any?,
    private val onBrakeConsistClick: Function<*>,
    private val onCalculationClick: Function<*>,
    private val onAddVehicle: Function<*>,
    private val onAddConsist: Function<*>,
    private val onOrganizationChange: Function1<*, *>,
    private val onTabChange: Function1<*, *>,
) : Function1<LazyListScope, Unit> {

    /**
     * Slot packing for kind 2: status=enabled, ownerToken=workshop, tab=title,
     * organizations=subtitle, organizationState=onTemplateFieldChange,
     * organization=onTemplateArchive, onVehicleClick=onTemplateSave,
     * onConsistClick=onTemplateCopy, onBrakeConsistClick=onTemplateDelete,
     * onCalculationClick=onTemplateMove, onAddVehicle=onWorkshopAction,
     * onAddConsist=onTicketAction, onOrganizationChange=onTemplateOpen,
     * onTabChange=onTemplateEdit.
     */
    constructor(
        workshop: TicketWorkshopDto,
        title: String,
        subtitle: String,
        onWorkshopAction: () -> Unit,
        enabled: Boolean,
        onTicketAction: () -> Unit,
        onTemplateOpen: Function1<*, *>,
        onTemplateEdit: Function1<*, *>,
        onTemplateSave: Function1<*, *>,
        onTemplateFieldChange: Function3<*, *, *, *>,
        onTemplateCopy: Function1<*, *>,
        onTemplateDelete: Function1<*, *>,
        onTemplateMove: Function1<*, *>,
        onTemplateArchive: Function1<*, *>,
    ) : this(
        2, enabled, workshop, title, subtitle, onTemplateFieldChange, onTemplateArchive,
        onTemplateSave, onTemplateCopy, onTemplateDelete, onTemplateMove, onWorkshopAction, onTicketAction,
        onTemplateOpen, onTemplateEdit,
    )

    /**
     * Slot packing for kind 1: status=editable, ownerToken=quickSteps, tab=bestPractices,
     * organizations=contentBlocks, organizationState=details, organization=title,
     * onVehicleClick=contextId, onConsistClick=profileId, onBrakeConsistClick=onQuickStepAction,
     * onCalculationClick=onBestPracticeAction, onAddVehicle=onContentBlockAction,
     * onAddConsist=onDetailAction, onOrganizationChange=onBestPracticeToggle,
     * onTabChange=onContentBlockToggle.
     */
    constructor(
        quickSteps: List<*>,
        bestPractices: List<*>,
        contentBlocks: List<*>,
        details: List<*>,
        title: String,
        contextId: String,
        profileId: String,
        onQuickStepAction: Function2<*, *, *>,
        editable: Boolean,
        onBestPracticeToggle: Function1<*, *>,
        onBestPracticeAction: Function2<*, *, *>,
        onContentBlockToggle: Function1<*, *>,
        onContentBlockAction: Function2<*, *, *>,
        onDetailAction: Function2<*, *, *>,
    ) : this(
        1, editable, quickSteps, bestPractices, contentBlocks, details, title,
        contextId, profileId, onQuickStepAction, onBestPracticeAction, onContentBlockAction, onDetailAction,
        onBestPracticeToggle, onContentBlockToggle,
    )

    /**
     * Kind 0 passes its arguments in declared order, so here the slot names match their meaning;
     * `loading` goes into `status` and `overview` into `ownerToken`.
     */
    constructor(
        loading: Boolean,
        overview: FleetOverviewDto?,
        tab: SelectionType,
        organizations: ArrayList<*>,
        organizationState: MutableState<*>,
        organization: OrganizationEntity?,
        onOrganizationChange: Function1<*, *>,
        onTabChange: Function1<*, *>,
        onAddVehicle: () -> Unit,
        onVehicleClick: Function1<*, *>,
        onAddConsist: () -> Unit,
        onConsistClick: Function1<*, *>,
        onBrakeConsistClick: Function1<*, *>,
        onCalculationClick: Function1<*, *>,
    ) : this(
        0, loading, overview, tab, organizations, organizationState, organization,
        onVehicleClick, onConsistClick, onBrakeConsistClick, onCalculationClick, onAddVehicle, onAddConsist,
        onOrganizationChange, onTabChange,
    )

    /**
     * Implementing Function1<LazyListScope, Unit> lets an instance stand in for a
     * `LazyListScope.() -> Unit` content lambda. Each call emits every item again from the current
     * slot values.
     */
    override fun invoke(holder: LazyListScope) {
        when (kind) {
            0 -> {
                // The header row is emitted first in every fleet state, before any check on
                // loading or data.
                val organizationList = organizations as ArrayList<*>
                val selectedOrganization = organizationState as MutableState<*>
                val currentOrganization = organization as OrganizationEntity?
                val selectedTab = tab as SelectionType
                holder.item {
                    HeaderRow(
                        organizationList,
                        selectedOrganization,
                        currentOrganization,
                        onOrganizationChange,
                        selectedTab,
                        onTabChange,
                    )
                }
                // With loading true and no overview, one loading row follows the header. With
                // loading false and no overview, only the header and footer appear. Once an
                // overview exists, its rows are shown even while loading is still true.
                val dto = ownerToken as FleetOverviewDto?
                if (status && dto == null) {
                    holder.item(content = FleetListSingletons.loading)
                } else if (dto != null) {
                    // Ordinal 0 shows vehicles, 1 shows consists and 2 shows the brake view. Any
                    // other ordinal throws NoWhenBranchMatchedException.
                    when (selectedTab.ordinal) {
                        0 -> {
                            // The add button appears only when the overview allows fleet
                            // management. For an empty list, the placeholder is emitted and the
                            // following `items` call adds nothing.
                            if (dto.canManageFleet) {
                                val addVehicle = onAddVehicle as () -> Unit
                                holder.item {
                                    AddVehicleButton(addVehicle)
                                }
                            }
                            if (dto.vehicles.isEmpty()) {
                                holder.item(content = FleetListSingletons.noVehicles)
                            }
                            val source = dto.vehicles
                            val openVehicle = onVehicleClick as (FleetVehicleDto) -> Unit
                            // Rows are keyed by vehicle id, so ids must be unique within the list,
                            // as Compose requires.
                            holder.items(source, key = { it.id }) { vehicle ->
                                FleetVehicleEditor(vehicle, dto, openVehicle)
                            }
                        }
                        1 -> {
                            if (dto.canManageFleet) {
                                val addConsist = onAddConsist as () -> Unit
                                holder.item {
                                    AddConsistButton(addConsist)
                                }
                            }
                            if (dto.consists.isEmpty()) {
                                holder.item(content = FleetListSingletons.noConsists)
                            }
                            val source = dto.consists
                            val openConsist = onConsistClick as (FleetConsistDto) -> Unit
                            holder.items(source, key = { it.id }) { consist ->
                                FleetConsistRow(consist, dto, openConsist)
                            }
                        }
                        2 -> {
                            holder.item {
                                BrakeOverviewRow(dto)
                            }
                            if (dto.consists.isEmpty()) {
                                holder.item(content = FleetListSingletons.noBrakeConsists)
                            }
                            val source = dto.consists
                            val openConsist = onBrakeConsistClick as (FleetConsistDto) -> Unit
                            // Consists and calculations share this list, so their ids are prefixed
                            // to keep keys distinct. For example, consist 7 becomes "consist:7"
                            // and calculation 7 becomes "calculation:7".
                            holder.items(source, key = { "consist:" + it.id }) { consist ->
                                BrakeConsistRow(consist, openConsist)
                            }
                            // Calculations get a header only when there are some, and no empty
                            // placeholder.
                            if (dto.calculations.isNotEmpty()) {
                                holder.item(content = FleetListSingletons.calculationsHeader)
                            }
                            val calculations = dto.calculations
                            val openCalculation = onCalculationClick as (BrakeCalculationDto) -> Unit
                            holder.items(calculations, key = { "calculation:" + it.id }) { calculation ->
                                BrakeCalculationRow(calculation, openCalculation)
                            }
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The footer closes the fleet list in every state, including while loading and
                // when there is no overview.
                holder.item(content = FleetListSingletons.footer)
            }
            1 -> {
                // The four sections always appear in this order: quick steps, best practices,
                // content blocks, details. Each has its header even when empty, followed by a
                // placeholder when its list is empty.
                holder.item(content = SectionListSingletons.quickStepsHeader)
                val source = ownerToken as List<*>
                if (source.isEmpty()) {
                    holder.item(content = SectionListSingletons.noQuickSteps)
                }
                // The quick-step action was packed into the `onBrakeConsistClick` slot by the kind
                // 1 constructor.
                val quickStepAction = onBestPracticeClickSlot(onBrakeConsistClick)
                val title = organization as String
                val contextId = onVehicleClick as String
                val profileId = onConsistClick as String
                // Keys are item hash codes, so items across these sections must hash differently
                // for the keys to stay unique in the list.
                holder.items(source, key = { it.hashCode() }) { item ->
                    QuickStepRow(item, title, contextId, profileId, quickStepAction)
                }
                holder.item(content = SectionListSingletons.bestPracticesHeader)
                val bestPractices = tab as List<*>
                if (bestPractices.isEmpty()) {
                    holder.item(content = SectionListSingletons.noBestPractices)
                }
                // `status` carries `editable` here and reaches only the best-practice and
                // content-block rows. The toggles come from `onOrganizationChange` and
                // `onTabChange`.
                val bestPracticeAction = onCalculationClick as Function2<*, *, *>
                holder.items(bestPractices, key = { it.hashCode() }) { item ->
                    BestPracticeRow(item, contextId, profileId, status, onOrganizationChange, bestPracticeAction)
                }
                holder.item(content = SectionListSingletons.contentBlocksHeader)
                val contentBlocks = organizations as List<*>
                if (contentBlocks.isEmpty()) {
                    holder.item(content = SectionListSingletons.noContentBlocks)
                }
                val contentBlockAction = onAddVehicle as Function2<*, *, *>
                holder.items(contentBlocks, key = { it.hashCode() }) { item ->
                    ContentBlock(item, contextId, profileId, status, onTabChange, contentBlockAction)
                }
                holder.item(content = SectionListSingletons.detailsHeader)
                val details = organizationState as List<*>
                if (details.isEmpty()) {
                    holder.item(content = SectionListSingletons.noDetails)
                }
                val detailAction = onAddConsist as Function2<*, *, *>
                holder.items(details, key = { it.hashCode() }) { item ->
                    DetailRow(item, contextId, profileId, detailAction)
                }
            }
            else -> {
                // Workshop order: header, titled card, amount input, action pill, ticket dialog,
                // then either templates or a placeholder, then the footer. `status` carries
                // `enabled`.
                holder.item(content = TicketWorkshopSingletons.header)
                val title = tab as String
                val subtitle = organizations as String
                holder.item {
                    // The card content object is built and immediately invoked with this item's
                    // scope.
                    TitledCardContent(title, subtitle, 1)(this)
                }
                val value = ownerToken as TicketWorkshopDto
                val workshopAction = onAddVehicle as () -> Unit
                holder.item {
                    AmountInput(value, workshopAction, status)
                }
                holder.item {
                    ActionPill(value)
                }
                val ticketAction = onAddConsist as () -> Unit
                holder.item {
                    TicketDialog(status, ticketAction)
                }
                // Unlike the other kinds, the placeholder and the rows are exclusive here: exactly
                // one of them is emitted.
                if (value.templates.isEmpty()) {
                    holder.item(content = TicketWorkshopSingletons.noTemplates)
                } else {
                    val source: List<TicketWorkshopTemplateDto> = value.templates
                    // These locals undo the kind 2 packing; for example, `onTemplateMove` arrived
                    // through `onCalculationClick`, and `onTemplateArchive` arrived through
                    // `organization`.
                    val onTemplateMove = onCalculationClick as Function1<*, *>
                    val onTemplateArchive = organization as Function1<*, *>
                    val onTemplateSave = onVehicleClick as Function1<*, *>
                    val onTemplateFieldChange = organizationState as Function3<*, *, *, *>
                    val onTemplateCopy = onConsistClick as Function1<*, *>
                    val onTemplateDelete = onBrakeConsistClick as Function1<*, *>
                    // Rows are emitted by index and keyed by template id, so a row keeps its
                    // identity when templates are reordered or removed. Each row receives the
                    // whole template list, and its index is passed at invocation.
                    holder.items(source.size, key = { source[it].id }) { index ->
                        D0.i(
                            TicketWorkshopContent(
                                source,
                                status,
                                onOrganizationChange as (TicketWorkshopTemplateDto) -> Unit,
                                value,
                                onTabChange as (cz.valrator.kontrola.data.TicketWorkshopTemplateCreateDto) -> Unit,
                                onTemplateSave as (cz.valrator.kontrola.data.TicketWorkshopTemplateCreateDto) -> Unit,
                                onTemplateFieldChange as (cz.valrator.kontrola.data.TicketWorkshopFieldPreviewRequestDto, String, (cz.valrator.kontrola.data.TicketWorkshopFieldPreviewDto) -> Unit) -> Unit,
                                onTemplateCopy as (TicketWorkshopTemplateDto) -> Unit,
                                onTemplateDelete as (TicketWorkshopTemplateDto) -> Unit,
                                onTemplateMove as (TicketWorkshopTemplateDto) -> Unit,
                                onTemplateArchive as (Boolean) -> Unit,
                            ), true, -632812321,
                        ).invoke(this, index, androidx.compose.runtime.currentComposer, 0)
                    }
                }
                holder.item(content = TicketWorkshopSingletons.footer)
            }
        }
    }

    /**
     * Only casts. Kind 1 uses it to recover the quick-step action as a two-argument function.
     */
    private fun onBestPracticeClickSlot(action: Function<*>): Function2<*, *, *> = action as Function2<*, *, *>
}
