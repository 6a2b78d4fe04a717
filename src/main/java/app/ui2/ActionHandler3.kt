package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.ui.actions2.saveVolunteerCoordination
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventUpdateRequest
import cz.valrator.kontrola.data.ManagedRideUpdateRequest
import cz.valrator.kontrola.data.ManagedRouteWriteRequest
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SeoOverviewDto
import cz.valrator.kontrola.data.SeoPerformanceImportDto
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import cz.valrator.kontrola.data.VolunteerCoordinationSaveRequest
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.ContentTypeLambdas

/**
 * Shared callback object; [caseId] selects which screen action [invoke] performs.
 */
class ActionHandler3 private constructor(
    val entity: Any?,
    val scope: Any?,
    val flagState: MutableState<Any?>,
    val pendingState: MutableState<Any?>,
    val app: Any?,
    val selectionState: MutableState<Any?>,
    val loadingState: MutableState<Any?>,
    val dataState: MutableState<Any?>,
    val extraState: Any?,
    val payload: Any?,
    val auxState: Any?,
    val caseId: Int
) : Function1<Any?, Unit> {
    /**
     * Builds the volunteer-coordination handler with caseId 8, which falls to the else branch of
     * invoke. Slots are filled by position, not by name: isSaving goes to flagState, saveError to
     * pendingState, saveNotice to selectionState, coordinationItems to loadingState and isLoading
     * to dataState. invoke forwards them in that slot order, so swapping these arguments changes
     * which state the save code writes.
     */
    constructor(
        onSaved: (Any?) -> Unit,
        onClosed: (Any?) -> Unit,
        coroutineScope: CoroutineScope,
        application: M131Application,
        opportunity: VolunteerOpportunityDto,
        organization: VolunteerOrganizationDto,
        isSaving: MutableState<Any?>,
        saveError: MutableState<Any?>,
        saveNotice: MutableState<Any?>,
        coordinationItems: MutableState<Any?>,
        isLoading: MutableState<Any?>
    ) : this(
        entity = opportunity,
        scope = coroutineScope,
        flagState = isSaving,
        pendingState = saveError,
        app = application,
        selectionState = saveNotice,
        loadingState = coordinationItems,
        dataState = isLoading,
        extraState = onSaved,
        payload = organization,
        auxState = onClosed,
        caseId = 8
    )

    /**
     * Builds the case 7 handler for choosing a default ticket template. organization may be null,
     * and invoke then does nothing. organizationId goes to payload and must be a String. The
     * editor and selected-template states go to extraState and auxState, which case 7 casts back
     * to MutableState.
     */
    constructor(
        coroutineScope: CoroutineScope,
        application: M131Application,
        organization: OrganizationEntity?,
        organizationId: String,
        isSavingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        noticeState: MutableState<Any?>,
        templatesState: MutableState<Any?>,
        reloadState: MutableState<Any?>,
        editorState: MutableState<Any?>,
        selectedTemplateState: MutableState<Any?>
    ) : this(
        entity = organization,
        scope = coroutineScope,
        flagState = isSavingState,
        pendingState = errorState,
        app = application,
        selectionState = noticeState,
        loadingState = templatesState,
        dataState = reloadState,
        extraState = editorState,
        payload = organizationId,
        auxState = selectedTemplateState,
        caseId = 7
    )

    /**
     * Builds the case 6 handler that fills the SEO list. The import launcher is kept in entity and
     * the export launcher in auxState; both are cast back to ActivityResultLauncher for the
     * launcher row. isSeoLoading becomes pendingState and must hold a Boolean. seoErrorState and
     * seoNoticeState hold nullable strings, and seoOverviewState holds a nullable SeoOverviewDto.
     */
    constructor(
        coroutineScope: CoroutineScope,
        application: M131Application,
        isRunningState: MutableState<Any?>,
        isSeoLoading: MutableState<Any?>,
        seoErrorState: MutableState<Any?>,
        seoNoticeState: MutableState<Any?>,
        refreshState: v0.a0_2,
        importLauncher: ActivityResultLauncher<Any?>,
        exportLauncher: ActivityResultLauncher<Any?>,
        seoOverviewState: MutableState<Any?>,
        busyItemState: MutableState<Any?>
    ) : this(
        entity = importLauncher,
        scope = coroutineScope,
        flagState = isRunningState,
        pendingState = isSeoLoading,
        app = application,
        selectionState = seoErrorState,
        loadingState = seoNoticeState,
        dataState = seoOverviewState,
        extraState = busyItemState,
        payload = refreshState,
        auxState = exportLauncher,
        caseId = 6
    )

    /**
     * Builds the case 4 handler that receives a picked file Uri for a print document. The Context
     * is kept in app and the repository in payload. When a non-null Uri arrives, flagState and the
     * six other states all go to PrintDocumentUploader.
     */
    constructor(
        scope: CoroutineScope,
        isGeneratingState: MutableState<Any?>,
        repository: CreativeStudioRepository,
        document: StudioPrintDocumentDto,
        context: Context,
        jobState: MutableState<Any?>,
        employeeState: MutableState<Any?>,
        entitiesState: MutableState<Any?>,
        designerDocumentIdState: MutableState<Any?>,
        reloadState: MutableState<Any?>,
        documentsState: MutableState<Any?>
    ) : this(
        entity = document,
        scope = scope,
        flagState = isGeneratingState,
        pendingState = jobState,
        app = context,
        selectionState = employeeState,
        loadingState = entitiesState,
        dataState = designerDocumentIdState,
        extraState = reloadState,
        payload = repository,
        auxState = documentsState,
        caseId = 4
    )

    /**
     * Builds the case 5 handler for writing a managed route. Neither organization may be null,
     * because case 5 casts both without a null check. organization is stored in entity and
     * targetOrganization in payload.
     */
    constructor(
        coroutineScope: CoroutineScope,
        isSavingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        application: M131Application,
        organization: OrganizationEntity,
        hostsState: MutableState<Any?>,
        targetOrganization: OrganizationEntity,
        schedulesState: MutableState<Any?>,
        reloadState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        noticeState: MutableState<Any?>
    ) : this(
        entity = organization,
        scope = coroutineScope,
        flagState = isSavingState,
        pendingState = errorState,
        app = application,
        selectionState = hostsState,
        loadingState = schedulesState,
        dataState = reloadState,
        extraState = resultState,
        payload = targetOrganization,
        auxState = noticeState,
        caseId = 5
    )

    /**
     * Builds the case 2 handler, which fills a JSON request body from the boarding editor's
     * states. The original pickup times are kept as plain strings in entity and scope, so invoke
     * can tell whether the user edited them. The original JsonObject is used only to copy its
     * edit_version. The three Boolean states must hold non-null Booleans and capacityState a
     * non-null String, or the casts in invoke throw.
     */
    constructor(
        original: JsonObject,
        originalPickupFrom: String?,
        originalPickupUntil: String?,
        visitIdState: MutableState<Any?>,
        allowBoardingState: MutableState<Any?>,
        allowAlightingState: MutableState<Any?>,
        pickupEnabledState: MutableState<Any?>,
        pickupFromState: MutableState<Any?>,
        pickupUntilState: MutableState<Any?>,
        capacityState: MutableState<Any?>,
        saleStationRows: MutableState<Any?>
    ) : this(
        entity = originalPickupFrom,
        scope = originalPickupUntil,
        flagState = visitIdState,
        pendingState = allowBoardingState,
        app = capacityState,
        selectionState = allowAlightingState,
        loadingState = pickupEnabledState,
        dataState = pickupFromState,
        extraState = pickupUntilState,
        payload = original,
        auxState = saleStationRows,
        caseId = 2
    )

    /**
     * Shared constructor for the event and ride update handlers: kind becomes caseId directly.
     * Kind 0 selects the event update, where item must be a ManagedEventDto, and 1 selects the
     * ride update, where item must be a RideEditorTarget. Any other kind runs the branch that
     * matches it, and that branch's casts must then fit these arguments.
     */
    constructor(
        item: Any?,
        organization: OrganizationEntity?,
        coroutineScope: CoroutineScope,
        isSavingState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        application: M131Application,
        host: ReservationStatus,
        noticeState: MutableState<Any?>,
        itemsState: MutableState<Any?>,
        reloadState: MutableState<Any?>,
        editorState: MutableState<Any?>,
        kind: Int
    ) : this(
        entity = organization,
        scope = coroutineScope,
        flagState = isSavingState,
        pendingState = errorState,
        app = application,
        selectionState = noticeState,
        loadingState = itemsState,
        dataState = reloadState,
        extraState = editorState,
        payload = item,
        auxState = host,
        caseId = kind
    )

    constructor(
        extraItems: ArrayList<*>,
        headerState: MutableState<Any?>,
        headerDetailState: MutableState<Any?>,
        errorState: MutableState<Any?>,
        isLoadingState: MutableState<Any?>,
        itemsState: MutableState<Any?>,
        application: M131Application,
        rowState: MutableState<Any?>,
        rowDetailState: MutableState<Any?>,
        context: Context,
        extraRowState: MutableState<Any?>
    ) : this(
        entity = rowDetailState,
        scope = context,
        flagState = headerState,
        pendingState = headerDetailState,
        app = application,
        selectionState = errorState,
        loadingState = isLoadingState,
        dataState = itemsState,
        extraState = rowState,
        payload = extraItems,
        auxState = extraRowState,
        caseId = 3
    )

    /**
     * The argument differs by case: an update request for 0, 1, 5 and the else branch, a template
     * for 7, a JsonObject to fill for 2, a LazyListScope for 3 and 6, and a nullable Uri for 4.
     * Each branch casts the untyped slots back to the types its own constructor stored. A handler
     * whose caseId selects a branch other than the one its constructor was built for therefore
     * throws on the first cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        // caseId is fixed at construction. Every value outside 0 to 7 reaches the
        // volunteer-coordination branch, which is how caseId 8 gets there.
        when (caseId) {
            // Case 0, event update: with a null organization the call is a no-op and leaves the
            // flag and error untouched. Otherwise the flag is set and the old error cleared before
            // the coroutine starts, so the screen shows the save as running at once. The panel
            // data is built from host.wireName in both of its arguments.
            0 -> {
                val request = input as ManagedEventUpdateRequest
                val organization = entity as OrganizationEntity?
                if (organization != null) {
                    flagState.value = true
                    pendingState.value = null
                    val event = payload as ManagedEventDto
                    val host = auxState as ReservationStatus
                    val application = app as M131Application
                    (scope as CoroutineScope).launch { ManagedEventUpdater(application, organization, event, OrganizationPanelData(host.wireName, host.wireName), request, selectionState.typed(), loadingState.typed(), dataState.typed(), (extraState as MutableState<Any?>).typed(), pendingState.typed(), flagState.typed())() }
                }
            }
            // Case 1, ride update: same null guard and the same flag-then-error order as case 0.
            // Here the job receives the ride target and the host itself, and is invoked with the
            // launched coroutine's own scope.
            1 -> {
                val request = input as ManagedRideUpdateRequest
                val organization = entity as OrganizationEntity?
                if (organization != null) {
                    flagState.value = true
                    pendingState.value = null
                    val ride = payload as RideEditorTarget
                    val host = auxState as ReservationStatus
                    val application = app as M131Application
                    (scope as CoroutineScope).launch { SaveRideUpdateJob(ride, application, organization, request, host, selectionState.typed(), loadingState.typed(), dataState.typed(), (extraState as MutableState<Any?>).typed(), pendingState.typed(), flagState.typed())(this) }
                }
            }
            // Case 2 adds fields to the caller's JsonObject in place and returns nothing. visit_id
            // is written even when null; Gson's addProperty stores a null string as JSON null.
            // edit_version is copied only when the original object has that key, so otherwise the
            // body has no edit_version key at all.
            2 -> {
                val body = input as JsonObject
                body.addProperty("visit_id", flagState.value as String?)
                val editVersion = (payload as JsonObject).get("edit_version")
                if (editVersion != null) {
                    body.add("edit_version", editVersion)
                }
                // The three boolean flags are always sent, whether or not pickup is enabled.
                val allowBoarding = pendingState.value as Boolean
                body.addProperty("allow_boarding", allowBoarding)
                val allowAlighting = selectionState.value as Boolean
                body.addProperty("allow_alighting", allowAlighting)
                val pickupEnabled = loadingState.value as Boolean
                body.addProperty("pickup_enabled", pickupEnabled)
                // Pickup times, capacity and offers are added only when pickup is enabled. With
                // pickup off, the body carries none of these keys, not even empty values.
                if (loadingState.value as Boolean) {
                    // Send the original value when the edited text still matches its display form
                    var pickupFrom = entity as String?
                    if (dataState.value as String? != pickupFrom?.let(BoardingValidator::formatTime)) {
                        // Worked case: if the original is X and the field still shows
                        // formatTime(X), X itself is sent. If the user typed anything else,
                        // including an empty string, the typed text is sent. With a null original
                        // the typed text is compared with null, so any non-null text is sent as
                        // typed.
                        pickupFrom = null
                    }
                    body.addProperty("pickup_from", pickupFrom ?: dataState.value as String?)
                    // pickup_until follows the same rule, using the edited text in extraState and
                    // the original string kept in scope.
                    val pickupUntilState = extraState as MutableState<Any?>
                    var pickupUntil = scope as String?
                    if (pickupUntilState.value as String? != pickupUntil?.let(BoardingValidator::formatTime)) {
                        pickupUntil = null
                    }
                    body.addProperty("pickup_until", pickupUntil ?: pickupUntilState.value as String?)
                    // Capacity is sent as a JSON number only when the text parses as an Int: "40"
                    // gives 40. "", " 40" or "4.5" give null, and then the key is left out. A null
                    // in the state throws at the String cast.
                    val capacity = ((app as MutableState<Any?>).value as String).toIntOrNull()
                    if (capacity != null) {
                        body.add("capacity", JsonPrimitive(capacity))
                    }
                    // One offer is added per sale row, in list order, and an empty row list still
                    // sends an empty offers array. Prices stay strings with each comma turned into
                    // a dot, so "12,50" becomes "12.50"; no other check happens here.
                    val offers = JsonArray()
                    for (row in (auxState as MutableState<Any?>).value as List<StationSaleEditorItem>) {
                        val offer = JsonObject()
                        offer.addProperty("component_id", row.component)
                        offer.addProperty("category_id", row.category)
                        offer.addProperty("price_czk", row.price.replace(',', '.'))
                        offers.add(offer)
                    }
                    body.add("offers", offers)
                }
            }
            // Case 3 emits list content. The header item always comes first, then the message item
            // only when selectionState holds a non-null string.
            3 -> {
                val listScope = input as LazyListScope
                listScope.item(content = composableLambdaInstance(964016596, true, ListHeaderContent(flagState, pendingState, 19)))
                val message = selectionState.value as String?
                if (message != null) {
                    listScope.item(content = composableLambdaInstance(1190431476, true, MessageContent(message, 7)))
                }
                val isLoading = loadingState.value as Boolean
                val extraItems = payload as ArrayList<*>
                // Placeholder choice: loading with both lists empty shows the loading item, and
                // not loading with both empty shows the empty item. If either list has entries,
                // both groups are emitted. For example, zero main rows and two extra rows while
                // loading renders the two extra rows and no placeholder.
                if (isLoading && (dataState.value as List<*>).isEmpty() && extraItems.isEmpty()) {
                    listScope.item(content = ListPlaceholders.loading)
                } else if ((dataState.value as List<*>).isEmpty() && extraItems.isEmpty()) {
                    listScope.item(content = ListPlaceholders.empty)
                } else {
                    val items = dataState.value as List<*>
                    val itemKeys = ItemKeys(27)
                    // Main rows come from dataState as read during this emission. Each row's
                    // content also receives dataState, flagState, the row state and the row-detail
                    // state kept in entity.
                    listScope.items(items.size, IndexedKeys(9, itemKeys, items), IndexedContentTypes(14, items), composableLambdaInstance(-632812321, true, StateRowsContent(items, app as M131Application, extraState as MutableState<Any?>, flagState, entity as MutableState<Any?>, dataState)))
                    val extraKeys = ItemKeys(28)
                    // Extra rows follow all main rows. They use the ArrayList captured at
                    // construction, the Context kept in scope and the extra-row state.
                    listScope.items(extraItems.size, IndexedKeys(10, extraKeys, extraItems), ContentTypeLambdas(13, extraItems), composableLambdaInstance(-632812321, true, ListRowsContent(extraItems, scope as Context, auxState as MutableState<Any?>, 3)))
                }
            }
            // Case 4: a null Uri does nothing, so the generating flag keeps its value. Otherwise
            // the flag is set through AiSettingsScreens.setFlag before the upload coroutine
            // starts.
            4 -> {
                val uri = input as Uri?
                if (uri != null) {
                    AiSettingsScreens.setFlag(flagState, true)
                    val document = entity as StudioPrintDocumentDto
                    val repository = payload as CreativeStudioRepository
                    val context = app as Context
                    (scope as CoroutineScope).launch { PrintDocumentUploader(repository, document, context, uri, pendingState.typed(), selectionState.typed(), loadingState.typed(), dataState.typed(), (extraState as MutableState<Any?>).typed(), (auxState as MutableState<Any?>).typed(), flagState.typed()).upload() }
                }
            }
            // Case 5 has no null guard, unlike cases 0, 1 and 7. It sets the flag and clears the
            // error, then runs ManagedRouteCreator. dataState and the result state are passed as
            // they are, while the other states go through typed().
            5 -> {
                val request = input as ManagedRouteWriteRequest
                flagState.value = true
                pendingState.value = null
                val organization = entity as OrganizationEntity
                val targetOrganization = payload as OrganizationEntity
                val resultState = extraState as MutableState<Any?>
                val noticeState = auxState as MutableState<Any?>
                val application = app as M131Application
                (scope as CoroutineScope).launch { ManagedRouteCreator(application, organization, request, selectionState.typed(), targetOrganization, loadingState.typed(), dataState, resultState, pendingState.typed(), noticeState.typed(), flagState.typed())() }
            }
            // Case 6 emits the SEO screen in a fixed order: actions card, launcher row, optional
            // loading, error and notice items, latest-run summary, overview summary with one row
            // per domain status, then findings, targets and imports.
            6 -> {
                val listScope = input as LazyListScope
                val application = app as M131Application
                val coroutineScope = scope as CoroutineScope
                listScope.item(content = composableLambdaInstance(1466627904, true, SeoActionsCardContent(coroutineScope, application, flagState, pendingState, selectionState, loadingState, payload as v0.a0_2)))
                listScope.item(content = composableLambdaInstance(-62696855, true, LauncherRowContent(18, entity as ActivityResultLauncher<Any?>, auxState as ActivityResultLauncher<Any?>)))
                // Here pendingState is the SEO loading flag from the constructor and must hold a
                // Boolean.
                if (pendingState.value as Boolean) {
                    listScope.item(content = SeoSectionItems.loading)
                }
                val errorMessage = selectionState.value as String?
                if (errorMessage != null) {
                    listScope.item(content = composableLambdaInstance(-500432800, true, SeoMessageContent(errorMessage, 1)))
                }
                val noticeMessage = loadingState.value as String?
                if (noticeMessage != null) {
                    listScope.item(content = composableLambdaInstance(-622423159, true, SeoMessageContent(noticeMessage, 2)))
                }
                // The two summaries are independent: an overview whose latestRun is null still
                // gets its overview summary and its domain-status rows.
                val latestRun = (dataState.value as SeoOverviewDto?)?.latestRun
                if (latestRun != null) {
                    listScope.item(content = composableLambdaInstance(-1954814219, true, SeoSummaryContent(25, latestRun)))
                }
                val overview = dataState.value as SeoOverviewDto?
                if (overview != null) {
                    listScope.item(content = composableLambdaInstance(-1569193777, true, SeoSummaryContent(26, overview)))
                    val domainStatuses = overview.domainStatuses
                    listScope.items(domainStatuses.size, SeoListLambdas(9, domainStatuses), SeoListLambdas(false, 10, domainStatuses), composableLambdaInstance(-632812321, true, SeoRowLambdas(25, domainStatuses)))
                }
                // takeIf turns an empty findings list into null, so the findings header appears
                // only when there is at least one finding.
                val findings = ((dataState.value as SeoOverviewDto?)?.findings ?: emptyList()).takeIf { it.isNotEmpty() }
                val busyItemState = extraState as MutableState<Any?>
                if (findings != null) {
                    listScope.item(content = SeoSectionItems.findingsHeader)
                    listScope.items(findings.size, SeoListLambdas(11, findings), SeoListLambdas(false, 12, findings), composableLambdaInstance(-632812321, true, SeoItemContent(findings, coroutineScope, application, pendingState, busyItemState, selectionState, 1)))
                }
                // The targets header is always emitted. With no overview, targets falls back to an
                // empty list and only the header shows.
                listScope.item(content = SeoSectionItems.targetsHeader)
                val targets = (dataState.value as SeoOverviewDto?)?.targets ?: emptyList()
                listScope.items(targets.size, SeoListLambdas(5, targets), SeoListLambdas(false, 6, targets), composableLambdaInstance(-632812321, true, SeoItemContent(targets, coroutineScope, application, pendingState, selectionState, busyItemState, 0)))
                // Imports get a header only when the list is non-empty; the rows read the list
                // from dataState again.
                val imports = (dataState.value as SeoOverviewDto?)?.imports ?: emptyList()
                if (imports.isNotEmpty()) {
                    listScope.item(content = SeoSectionItems.importsHeader)
                    val importList: List<SeoPerformanceImportDto> = (dataState.value as SeoOverviewDto?)?.imports ?: emptyList()
                    listScope.items(importList.size, SeoListLambdas(7, importList), SeoListLambdas(false, 8, importList), composableLambdaInstance(-632812321, true, SeoRowLambdas(24, importList)))
                }
            }
            // Case 7: a null organization does nothing. Otherwise only the flag is set; unlike
            // cases 0, 1 and 5, the error state is not cleared. setDefaultTemplate then receives
            // the chosen template, the handler's own scope and the remaining states.
            7 -> {
                val template = input as TicketWorkshopTemplateDto
                val organization = entity as OrganizationEntity?
                if (organization != null) {
                    flagState.value = true
                    val application = app as M131Application
                    val coroutineScope = scope as CoroutineScope
                    val organizationId = payload as String
                    coroutineScope.launch { setDefaultTemplate(application, organization, template, organization, coroutineScope, pendingState.typed(), selectionState.typed(), organizationId, loadingState.typed(), (dataState as MutableState<Any?>).typed(), (extraState as MutableState<Any?>).typed(), (auxState as MutableState<Any?>).typed(), flagState.typed()) }
                }
            }
            else -> {
                // Default branch, reached with caseId 8 from the volunteer constructor. No flag is
                // set before launching. The stored callbacks are wrapped in new lambdas. The
                // states go out as flag and pending, then the coroutine scope, then selection,
                // loading and data.
                val request = input as VolunteerCoordinationSaveRequest
                val application = app as M131Application
                val organization = payload as VolunteerOrganizationDto
                val opportunity = entity as VolunteerOpportunityDto
                val onSaved = extraState as (Any?) -> Unit
                val onClosed = auxState as (Any?) -> Unit
                val coroutineScope = scope as CoroutineScope
                coroutineScope.launch { saveVolunteerCoordination(application, organization, opportunity, request, { onSaved(it) }, { onClosed(it) }, flagState.typed(), pendingState.typed(), coroutineScope, selectionState.typed(), loadingState.typed(), dataState.typed()) }
            }
        }
    }
}
