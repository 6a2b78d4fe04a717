/*
 * Fills a Compose lazy list for one of three screens, and each variant emits a fixed sequence of
 * header, form, filter, row and footer entries. Every constructor packs its arguments into the
 * same set of loosely typed fields, so a field's meaning depends on classId, and invoke casts each
 * field back to the type its variant stored. Row collections go through scope.items with a key and
 * content type derived from the same list, while single entries use scope.item. Busy flags and
 * empty checks decide which placeholder replaces a section. invoke itself only reads state values,
 * once per call.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplAdminListDto
import cz.valrator.kontrola.data.OplAdminListItemDto
import cz.valrator.kontrola.data.OplAdminOptionsDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopDto
import cz.valrator.kontrola.data.TicketWorkshopEventDto
import cz.valrator.kontrola.data.TicketWorkshopPackageDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope

/**
 * Lazy list content shared by the organization screen (0), the OPL administration list (1)
 * and the ticket workshop (2); [classId] selects the variant.
 */
class ScreenContent7 : (LazyListScope) -> Unit {
    val classId: Int
    /**
     * Read once per invoke and also forwarded to the row, section and footer entries that take a
     * busy argument.
     */
    val busy: Boolean
    /**
     * These fields (data through onItem) are untyped slots whose meaning depends on classId. For
     * example, primaryHandler holds the CoroutineScope in variant 0, the previous-page callback in
     * variant 1 and the package download callback in variant 2. Each constructor must store
     * exactly the type that invoke later casts the slot to, or building the list throws
     * ClassCastException.
     */
    val data: Any?
    val selection: Any?
    val subject: Any?
    val detail: Any?
    val label: Any?
    val status: Any?
    val onChange: Any?
    val note: Any?
    val primaryHandler: Any?
    val secondaryHandler: Any?
    val onInput: Any?
    val action: Any?
    val onItem: Any?
    val onEvent: Function1<*, *>

    /**
     * Variant 0. Members go into selection and the displayed rows into data. The coroutine scope
     * and application land in primaryHandler and secondaryHandler and are used only to build the
     * actions entry and the rows.
     */
    constructor(
        onEvent: Function1<*, *>,
        scope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity,
        members: ArrayList<*>,
        items: List<*>,
        memberState: MutableState<*>,
        formState: MutableState<*>,
        nameState: MutableState<*>,
        errorMessage: MutableState<*>,
        successMessage: MutableState<*>,
        inputState: MutableState<*>,
        roleState: MutableState<*>,
        loading: MutableState<*>,
        busy: Boolean,
    ) {
        classId = 0
        this.busy = busy
        data = items
        selection = members
        subject = organization
        detail = memberState
        label = formState
        status = nameState
        onChange = errorMessage
        note = successMessage
        primaryHandler = scope
        secondaryHandler = application
        onInput = inputState
        action = roleState
        onItem = loading
        this.onEvent = onEvent
    }

    /**
     * Variant 1. Each filter value is paired with its callback across slots: subject/label for
     * type, status/onChange for status and note/onInput for the input box. The two paging
     * callbacks sit in primaryHandler and secondaryHandler.
     */
    constructor(
        listDto: OplAdminListDto?,
        busy: Boolean,
        query: String,
        onQueryChange: Function1<*, *>,
        selectedType: String,
        options: OplAdminOptionsDto,
        onTypeChange: Function1<*, *>,
        selectedStatus: String,
        onStatusChange: Function1<*, *>,
        input: String,
        onInputChange: Function1<*, *>,
        onSubmit: Function0<*>,
        onOpenItem: Function1<*, *>,
        onPreviousPage: Function0<*>,
        onNextPage: Function0<*>,
    ) {
        classId = 1
        data = listDto
        this.busy = busy
        selection = query
        onEvent = onQueryChange
        subject = selectedType
        detail = options
        label = onTypeChange
        status = selectedStatus
        onChange = onStatusChange
        note = input
        onInput = onInputChange
        action = onSubmit
        onItem = onOpenItem
        primaryHandler = onPreviousPage
        secondaryHandler = onNextPage
    }

    /**
     * Variant 2. selectedEvent is stored apart from selectedEventState. The sections below the
     * picker follow the event passed here, while the picker receives the state.
     */
    constructor(
        workshop: TicketWorkshopDto,
        selectedEvent: TicketWorkshopEventDto?,
        title: String,
        subtitle: String,
        workshopState: WorkshopState,
        busy: Boolean,
        onStateAction: Function1<*, *>,
        selectedEventState: MutableState<*>,
        onEventAction: Function1<*, *>,
        onEventSettings: Function1<*, *>,
        onTicketTypeChange: Function2<*, *, *>,
        onTicketTypeRemove: Function2<*, *, *>,
        onCreatePackage: Function2<*, *, *>,
        onDownloadPackage: Function1<*, *>,
        onPrintPackage: Function1<*, *>,
    ) {
        classId = 2
        data = workshop
        selection = selectedEvent
        subject = title
        label = subtitle
        status = workshopState
        this.busy = busy
        onEvent = onStateAction
        detail = selectedEventState
        onChange = onEventAction
        note = onEventSettings
        onInput = onTicketTypeChange
        action = onTicketTypeRemove
        onItem = onCreatePackage
        primaryHandler = onDownloadPackage
        secondaryHandler = onPrintPackage
    }

    /**
     * Any classId other than 0 and 1 builds the ticket workshop list.
     */
    override fun invoke(scope: LazyListScope) {
        when (classId) {
            0 -> {
                val memberState = detail as MutableState<*>
                val busy = busy
                val organization = subject as OrganizationEntity
                val nameState = status as MutableState<*>
                val errorMessage = onChange as MutableState<*>
                val successMessage = note as MutableState<*>
                // While busy, the editable form is replaced by a disabled placeholder. The actions
                // entry further down is left out entirely rather than shown disabled.
                if (!busy) {
                    val members = selection as ArrayList<*>
                    val formState = label as MutableState<*>
                    val formItem = OrganizationFormItem(members, organization, memberState, formState, nameState, errorMessage, successMessage)
                    scope.item(content = D0.i(formItem, true, -1847075411))
                } else {
                    scope.item(content = OrganizationSingletons.formDisabledItem)
                }
                val dateFormatter: DateTimeFormatter = OrganizationFormats.dateFormatter
                // A banner appears whenever the message value is non-null at this moment. Only
                // null is filtered, so an empty string still produces a banner.
                val error = errorMessage.value as String?
                if (error != null) {
                    val banner = MessageBannerItem(error, 10)
                    scope.item(content = D0.i(banner, true, 1411274866))
                }
                val success = successMessage.value as String?
                if (success != null) {
                    val banner = MessageBannerItem(success, 11)
                    scope.item(content = D0.i(banner, true, -737526423))
                }
                val application = secondaryHandler as M131Application
                val coroutineScope = primaryHandler as CoroutineScope
                val loading = onItem as MutableState<*>
                if (!busy) {
                    val inputState = onInput as MutableState<*>
                    val roleState = action as MutableState<*>
                    val actionsItem = OrganizationActionsItem(organization, coroutineScope, application, nameState, inputState, roleState, memberState, loading, errorMessage, successMessage, 1)
                    scope.item(content = D0.i(actionsItem, true, -980983836))
                }
                val items = data as List<*>
                val header = SummaryHeaderItem(1, items)
                scope.item(content = D0.i(header, true, -168829550))
                // There are three cases. Loading with no rows shows the loading placeholder. An
                // empty list when not loading shows the empty entry. Any non-empty list shows its
                // rows even while loading: loading=true with 3 rows renders 3 rows. loading.value
                // must hold a Boolean or the cast fails.
                if (loading.value as Boolean && items.isEmpty()) {
                    scope.item(content = OrganizationSingletons.loadingItem)
                } else if (items.isEmpty()) {
                    val emptyItem = EmptyListItem(busy, 9)
                    scope.item(content = D0.i(emptyItem, true, 1351459278))
                } else {
                    // The key and content type are built over the same rows list that the row
                    // entry indexes, with size taken from that list too.
                    val keySelector = RowKeySelector(25)
                    val size = items.size
                    val key = IndexedRowKey(20, keySelector, items)
                    val contentType = RowContentType(23, items)
                    val rowItem = OrganizationRowItem(items, coroutineScope, application, busy, onEvent, memberState, errorMessage, successMessage)
                    scope.items(size, key, contentType, D0.i(rowItem, true, -632812321))
                }
                // The footer is added in every case, including while busy and for an empty list.
                scope.item(content = OrganizationSingletons.footerItem)
            }
            1 -> {
                // The header, search field, filter and input entries are always emitted. Only the
                // summary depends on listDto being present.
                scope.item(content = OplAdminSingletons.headerItem)
                val listDto = data as OplAdminListDto?
                if (listDto != null) {
                    val header = SummaryHeaderItem(8, listDto)
                    scope.item(content = D0.i(header, true, -1297648963))
                }
                val query = selection as String
                val searchField = SearchFieldItem(query, onEvent, 2)
                scope.item(content = D0.i(searchField, true, 1921237692))
                val options = detail as OplAdminOptionsDto
                val selectedStatus = status as String
                val onStatusChange = onChange as Function1<*, *>
                val selectedType = subject as String
                val onTypeChange = label as Function1<*, *>
                val filterItem = OplFilterItem(selectedType, options, onTypeChange, selectedStatus, onStatusChange)
                scope.item(content = D0.i(filterItem, true, -1827336963))
                val onInputChange = onInput as Function1<*, *>
                val onSubmit = action as Function0<*>
                val input = note as String
                val inputItem = InputActionItem(input, onInputChange, onSubmit, 3)
                scope.item(content = D0.i(inputItem, true, -1280944322))
                val busy = busy
                // While busy, the loading placeholder replaces the results even if listDto still
                // holds rows.
                if (busy) {
                    scope.item(content = OplAdminSingletons.loadingItem)
                } else {
                    val results = listDto?.results
                    if (!results.isNullOrEmpty()) {
                        // listDto is non-null here because results was read from it and is not
                        // empty.
                        val rows: List<OplAdminListItemDto> = listDto!!.results
                        val keySelector = OplRowKeySelector(6)
                        val size = rows.size
                        val key = OplIndexedRowKey(2, keySelector, rows)
                        val contentType = OplRowContentType(5, rows)
                        val onOpenItem = onItem as Function1<*, *>
                        val rowItem = OplRowItem(6, onOpenItem, rows)
                        scope.items(size, key, contentType, D0.i(rowItem, true, -632812321))
                    } else {
                        scope.item(content = OplAdminSingletons.emptyItem)
                    }
                }
                // Paging controls only when there is more than one page
                if (listDto != null && listDto.pages > 1) {
                    val onPreviousPage = primaryHandler as Function0<*>
                    val onNextPage = secondaryHandler as Function0<*>
                    // The footer is built from listDto itself. It stays visible while busy and
                    // receives the flag instead.
                    val footer = ActionFooterItem(onPreviousPage, listDto, busy, onNextPage, 11)
                    scope.item(content = D0.i(footer, true, 309322676))
                }
            }
            else -> {
                scope.item(content = TicketWorkshopSingletons.headerItem)
                val title = subject as String
                val subtitle = label as String
                val titleItem = TitleItem(title, subtitle, 4)
                scope.item(content = D0.i(titleItem, true, -547182649))
                val workshopState = status as WorkshopState
                val busy = busy
                val stateItem = WorkshopStateItem(workshopState, busy, onEvent)
                scope.item(content = D0.i(stateItem, true, 2103835878))
                val workshop = data as TicketWorkshopDto
                // Without events, the picker and every per-event section are skipped. Only the
                // no-events entry sits between the state entry and the closing footer.
                if (workshop.events.isEmpty()) {
                    val noEvents = NoEventsItem(6, workshopState)
                    scope.item(content = D0.i(noEvents, true, -1732725213))
                } else {
                    val selectedEventState = detail as MutableState<*>
                    val eventPicker = EventPickerItem(24, workshop, selectedEventState)
                    scope.item(content = D0.i(eventPicker, true, 802380538))
                    val event = selection as TicketWorkshopEventDto?
                    if (event != null) {
                        val onEventAction = onChange as Function1<*, *>
                        // Both sections use EventSectionItem with the same event and busy flag.
                        // They differ in the callback and the final argument.
                        val eventSection = EventSectionItem(onEventAction, event, busy, 0)
                        scope.item(content = D0.i(eventSection, true, -1095742829))
                        val onEventSettings = note as Function1<*, *>
                        val settingsSection = EventSectionItem(onEventSettings, event, busy, 1)
                        scope.item(content = D0.i(settingsSection, true, -100344182))
                        if (event.ticketTypes.isEmpty()) {
                            scope.item(content = TicketWorkshopSingletons.noTicketTypesItem)
                        } else {
                            val ticketTypes: List<TicketWorkshopTicketTypeDto> = event.ticketTypes
                            val keySelector = TicketRowKeySelector(7)
                            val size = ticketTypes.size
                            val key = TicketIndexedRowKey(20, keySelector, ticketTypes)
                            val contentType = TicketRowContentType(false, 26, ticketTypes)
                            val onTicketTypeChange = onInput as Function2<*, *, *>
                            val onTicketTypeRemove = action as Function2<*, *, *>
                            val rowItem = TicketTypeRowItem(ticketTypes, event, busy, onTicketTypeChange, onTicketTypeRemove, 3)
                            scope.items(size, key, contentType, D0.i(rowItem, true, -632812321))
                        }
                        // The ticket-types footer and the package-creation footer follow whether
                        // or not any ticket types exist.
                        scope.item(content = TicketWorkshopSingletons.ticketTypesFooterItem)
                        val onCreatePackage = onItem as Function2<*, *, *>
                        val footer = ActionFooterItem(event, workshop, busy, onCreatePackage, 21)
                        scope.item(content = D0.i(footer, true, 373569804))
                        // Packages are narrowed to the selected event by eventId. With packages
                        // for events A, A and B and event A selected, two package rows are shown.
                        val packages = workshop.packages.filter { packageRow: TicketWorkshopPackageDto ->
                            packageRow.eventId == event.id
                        }
                        scope.item(content = TicketWorkshopSingletons.packagesHeaderItem)
                        if (packages.isEmpty()) {
                            scope.item(content = TicketWorkshopSingletons.noPackagesItem)
                        } else {
                            // Package rows use the same key selector and indexed key types as
                            // ticket type rows, built over the filtered list so indices match the
                            // rows shown.
                            val keySelector = TicketRowKeySelector(8)
                            val size = packages.size
                            val key = TicketIndexedRowKey(21, keySelector, packages)
                            val contentType = H1.g_2(23, packages)
                            val onDownloadPackage = primaryHandler as Function1<*, *>
                            val onPrintPackage = secondaryHandler as Function1<*, *>
                            val rowItem = PackageRowItem(packages, busy, onDownloadPackage, onPrintPackage, 1)
                            scope.items(size, key, contentType, D0.i(rowItem, true, -632812321))
                        }
                    }
                }
                // The closing footer is emitted in every case, with or without events.
                scope.item(content = TicketWorkshopSingletons.footerItem)
            }
        }
    }
}
