/*
 * Packs seven settings actions into one two-argument callback. Each public constructor fixes kind
 * to a value from 0 to 6 and fills eight slots, and invoke casts the arguments and slots for that
 * kind. Kinds 0, 1, 3, 4 and 6 build a request or job and hand it to launchProfileLoad,
 * launchFareWorkshopAction, launchSave or TicketScreens.launchSave. Kind 5 launches the test SMS
 * in the stored scope, and kind 2 only writes into its eight holders. state and errorState are
 * typed holders for every kind, the other slots change meaning per kind, and invoke always returns
 * Unit.
 */
package app.ui2

import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIBudgetDto
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import cz.valrator.kontrola.data.MileageFareRateInput
import cz.valrator.kontrola.data.MileageFareRevisionDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.SystemIntegrationClientDto
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The other slots are untyped because their contents differ by kind. For kind 2 even scope and app
 * are holders, and for kind 6 navigator is a Context.
 */
class SettingsActionHandler private constructor(
    val kind: Int,
    val state: v0.V_2<Any?>,
    val errorState: v0.V_2<Any?>,
    val scope: Any?,
    val loadingState: v0.V_2<Any?>,
    val dataState: Any?,
    val navigator: Any?,
    val app: Any?,
    val input: Any?
) : M5.e {
    /**
     * Kind 0: dto supplies the organization id and edit version. dataState and navigator become
     * the two holders passed to launchProfileLoad.
     */
    constructor(
        dto: AIBudgetDto,
        state: v0.V_2<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        errorState: v0.V_2<Any?>,
        loadingState: v0.V_2<Any?>,
        dataState: v0.V_2<Any?>,
        navigator: v0.V_2<Any?>
    ) : this(0, state, errorState, scope, loadingState, dataState, navigator, application, dto)

    /**
     * Kind 1: input is the workshop id, and state holds the current revision or null.
     */
    constructor(
        state: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        scope: CoroutineScope,
        loadingState: v0.V_2<Any?>,
        dataState: v0.V_2<Any?>,
        application: M131Application,
        input: String,
        navigator: v0.V_2<Any?>
    ) : this(1, state, errorState, scope, loadingState, dataState, navigator, application, input)

    /**
     * Kind 2: all eight arguments are holders, and invoke writes into each of them.
     */
    constructor(
        state: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        loadingState: v0.V_2<Any?>,
        dataState: v0.V_2<Any?>,
        navigator: v0.V_2<Any?>,
        input: v0.V_2<Any?>,
        scope: v0.V_2<Any?>,
        app: v0.V_2<Any?>
    ) : this(2, state, errorState, scope, loadingState, dataState, navigator, app, input)

    /**
     * Kind 3: input is the integration client given to the key job, and navigator is the v0.a0_2
     * passed to launchSave.
     */
    constructor(
        state: v0.V_2<Any?>,
        application: M131Application,
        input: SystemIntegrationClientDto,
        errorState: v0.V_2<Any?>,
        scope: CoroutineScope,
        loadingState: v0.V_2<Any?>,
        dataState: v0.V_2<Any?>,
        navigator: v0.a0_2
    ) : this(3, state, errorState, scope, loadingState, dataState, navigator, application, input)

    /**
     * Kind 4: the Context is kept in input and given to SiteSettingsUpdater.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        application: M131Application,
        state: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        loadingState: v0.V_2<Any?>,
        dataState: v0.V_2<Any?>,
        navigator: v0.a0_2
    ) : this(4, state, errorState, scope, loadingState, dataState, navigator, application, context)

    /**
     * Kind 5: loadingState, dataState, navigator and input are passed unchanged to
     * kotlinSendTestSms.
     */
    constructor(
        state: v0.V_2<Any?>,
        scope: CoroutineScope,
        application: M131Application,
        errorState: v0.V_2<Any?>,
        loadingState: v0.V_2<Any?>,
        dataState: v0.V_2<Any?>,
        navigator: v0.V_2<Any?>,
        input: v0.a0_2
    ) : this(5, state, errorState, scope, loadingState, dataState, navigator, application, input)

    /**
     * Kind 6: input may be null, in which case invoke does nothing. navigator holds the Context
     * passed to TicketScreens.launchSave.
     */
    constructor(
        input: OrganizationEntity?,
        dataState: TicketWorkshopTemplateDto,
        application: M131Application,
        scope: CoroutineScope,
        state: v0.V_2<Any?>,
        errorState: v0.V_2<Any?>,
        navigator: Context,
        loadingState: v0.V_2<Any?>
    ) : this(6, state, errorState, scope, loadingState, dataState, navigator, application, input)

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val daily = first as String
                val monthly = second as String
                
                // The previous value is cleared before the save is handed off; the save itself
                // runs asynchronously.
                state.value = null
                
                // Non-blank limits are sent as raw strings, not parsed. For example, daily "  "
                // becomes null while monthly "5000" stays "5000". expected_version carries
                // dto.editVersion.
                val dto = input as AIBudgetDto
                // Blank limits are sent as null
                val resultMap = mapOf(
                    Pair("action", "budget-save"),
                    Pair("organization_id", dto.organizationId),
                    Pair("daily_token_limit", if (daily.isBlank()) null else daily),
                    Pair("monthly_token_limit", if (monthly.isBlank()) null else monthly),
                    Pair("expected_version", dto.editVersion)
                )
                
                val launchScope = scope as CoroutineScope
                val application = app as M131Application
                val budgetState = dataState as v0.V_2<Any?>
                val resultState = navigator as v0.V_2<Any?>
                
                // The order is errorState, loadingState, then the two cast holders, with the
                // success message and the map last.
                AiSettingsScreens.launchProfileLoad(
                    launchScope,
                    application,
                    errorState,
                    loadingState,
                    budgetState,
                    resultState,
                    "Rozpo\u010det byl ulo\u017een.",
                    resultMap
                )
            }
            1 -> {
                val name = first as String
                val rates = second as Map<String, MileageFareRateInput>
                
                val maybeRevisionState = state
                // With no revision in state, the action creates one and both revisionId and
                // editVersion are null. With revision r, the action saves r and sends r.id and
                // r.editVersion.
                val action: String = if ((maybeRevisionState.value as MileageFareRevisionDto?) == null) {
                    "create_mileage_revision"
                } else {
                    "save_mileage_revision"
                }
                
                val revisionId = (maybeRevisionState.value as MileageFareRevisionDto?)?.id
                val editVersion = (maybeRevisionState.value as MileageFareRevisionDto?)?.editVersion
                val expandedRequest = FareWorkshopActionRequest(
                    action = action,
                    revisionId = revisionId,
                    name = name,
                    expectedEditVersion = editVersion,
                    rates = rates
                )
                
                // Slots are reinterpreted for this kind: dataState is the busy holder, input the
                // workshop id and navigator the result holder.
                val launchScope = scope as CoroutineScope
                val busyState = dataState as v0.V_2<Any?>
                val application = app as M131Application
                val workshopId = input as String
                val resultState = navigator as v0.V_2<Any?>
                
                // The fare workshop's action (FareComposables), which clears the error itself.
                FareComposables.launchFareWorkshopAction(
                    launchScope,
                    loadingState,
                    busyState,
                    application,
                    workshopId,
                    resultState,
                    expandedRequest,
                )
            }
            2 -> {
                val organizationId = first as String
                val err = second as Long
                
                // Runs synchronously, with no coroutine. state and errorState both get the
                // organization id, navigator gets the Long, and input and app get fixed strings.
                // loadingState, dataState and scope are cleared to null.
                state.value = organizationId
                errorState.value = organizationId
                loadingState.value = null
                (dataState as v0.V_2<Any?>).value = null
                (navigator as v0.V_2<Any?>).value = err
                (input as v0.V_2<Any?>).value = "ticket-workshop"
                (scope as v0.V_2<Any?>).value = null
                (app as v0.V_2<Any?>).value = "creative-studio"
            }
            3 -> {
                val operation = first as String
                val fields = second as Map<String, String>
                
                // The old value is cleared before launch. errorState goes both to the job, as
                // MutableState<String?>, and to launchSave.
                state.value = null
                
                val job = IntegrationKeyActionCoroutine(
                    operation,
                    app as M131Application,
                    input as SystemIntegrationClientDto,
                    fields,
                    (errorState as androidx.compose.runtime.MutableState<String?>),
                )
                
                val progress = navigator as v0.a0_2
                // Holder order here is loadingState, dataState, errorState, whereas kind 4 passes
                // errorState first. Keep each call matched to launchSave's parameters.
                launchSave(
                    scope as CoroutineScope,
                    loadingState,
                    dataState as v0.V_2<Any?>,
                    errorState,
                    progress,
                    "Integrace byla upravena.",
                    job
                )
            }
            4 -> {
                val fields = first as Map<String, String>
                val media = second as SiteMediaSelection
                
                state.value = null
                
                // The updater is built now, during invoke, from the fields and the media
                // selection; only its run() call is deferred into the lambda.
                val updater = SiteSettingsUpdater(
                    app as M131Application,
                    input as Context,
                    fields,
                    media,
                )
                
                val progress = navigator as v0.a0_2
                launchSave(
                    scope as CoroutineScope,
                    errorState,
                    loadingState,
                    dataState as v0.V_2<Any?>,
                    progress,
                    "Nastaven\u00ed web\u016f bylo ulo\u017eeno.",
                ) { updater.run() }
            }
            5 -> {
                val text = first as String
                val channel = second as String
                
                // The sending flag is raised and the error cleared before launch, so both are set
                // even before the coroutine starts.
                state.value = true
                errorState.value = null
                
                // The test SMS (KotlinSendTestSms): text is the phone, channel the message, state
                // the sending flag.
                val launchScope = scope as CoroutineScope
                // invoke returns Unit without waiting for the send to finish.
                launchScope.launch {
                    KotlinSendTestSms.kotlinSendTestSms(
                        app as M131Application, text, channel, loadingState as v0.V_2<com.google.gson.JsonObject?>,
                        dataState as v0.V_2<String?>, navigator as v0.V_2<Any?>, input as v0.a0_2,
                        errorState as v0.V_2<String?>, state as v0.V_2<Boolean>,
                    )
                }
            }
            else -> {
                val pageWidth = first as Int
                val enabled = second as Boolean
                
                // When input is null, the branch is skipped and nothing is launched or reported.
                val maybeOrganization = input as OrganizationEntity?
                if (maybeOrganization != null) {
                    val checklist = dataState as TicketWorkshopTemplateDto
                    // The file name includes the template id, so id 42 gives zkusebni-a4-42.pdf.
                    val fileName = "zkusebni-a4-${checklist.id}.pdf"
                    
                    val application = app as M131Application
                    
                    val launchScope = scope as CoroutineScope
                    val viewContext = navigator as Context
                    val mimeType = "application/pdf"
                    
                    // first and second are passed unchanged as the last two arguments of
                    // runTemplatePdfPreview, which is called only inside the lambda.
                    TicketScreens.launchSave(
                        launchScope,
                        state,
                        errorState,
                        viewContext,
                        loadingState,
                        fileName,
                        mimeType,
                        "Zku\u0161ebn\u00ed tisk A4 - neplatn\u00e9 j\u00edzdenky",
                    ) { runTemplatePdfPreview(application, maybeOrganization, checklist, pageWidth, enabled) }
                }
            }
        }
        return Unit
    }
}
