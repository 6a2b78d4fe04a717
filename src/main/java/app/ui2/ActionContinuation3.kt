/*
 * Bundles one of many screen actions into a single M5.a_2 object whose a() runs it later. Each
 * constructor stores its arguments in first and the six generic value slots, and either fixes
 * label or takes it as a parameter. a() branches on label, casts the slots back to the types the
 * matching constructor took, and runs the action. Most branches pass the stored state holders to a
 * helper or to a coroutine launched on the stored CoroutineScope; a few validate or assemble form
 * input and hand it to a stored callback. Since the slots are untyped, a constructor and its
 * branch must agree on which value sits in which slot, or the cast in a() throws a
 * ClassCastException.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.net.Uri
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIOrganizationDto
import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareWorkshopActionRequest
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FareWorkshopRouteDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationMediaDto
import cz.valrator.kontrola.data.OsmNetworkAdministrationDto
import cz.valrator.kontrola.data.OsmNetworkVersionDto
import cz.valrator.kontrola.data.ReservationRideSummaryDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.RouteFarePriceDefinitionInput
import cz.valrator.kontrola.data.ScanOutcome
import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.TicketWorkshopLimitsDto
import cz.valrator.kontrola.data.TicketWorkshopTicketTypeDto
import cz.valrator.kontrola.data.VolunteerApplicationRequest
import cz.valrator.kontrola.data.VolunteerPositionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// One of several screen actions, selected by label.
class ActionContinuation3 : M5.a_2 {
    /**
     * Picks the branch of a(). Most constructors fix it; the generic constructors and the
     * MileageTariffSelector one take it as an argument. Labels 0 to 17 each have their own branch,
     * and any other value falls to the volunteer application branch.
     */
    val label: Int
    /**
     * Main subject of the action. Its type depends on label: for example an AIAdministrationDto
     * for 0, a String for 1, and a callback that is run at the end of branch 6 and in the fallback
     * path of branch 14.
     */
    val first: Any?
    val valueA: Any?
    val valueB: Any?
    val valueC: Any?
    val valueD: Any?
    val valueE: Any?
    val valueF: Any?

    constructor(label: Int, first: Any?, valueB: Any?, valueF: Any?, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>) {
        // Fully untyped constructor, needed where no typed one fits. Label 16 is one such case,
        // because its valueF must be a Context and not a state holder.
        this.label = label
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 6. The slot names do not follow parameter order, so valueF and valueE get the
     * last two arguments swapped; each goes to its own helper in branch 6.
     */
    constructor(first: M5.a_2, valueB: EmailDraftCache, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueF: v0.a0_2, valueE: v0.a0_2) {
        this.label = 6
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 0. Branch 0 reads the id of the first organization, so first must be non-null
     * and its organizations list non-empty.
     */
    constructor(valueB: CoroutineScope, valueF: M131Application, first: AIAdministrationDto?, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>) {
        this.label = 0
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 2. valueE is the String that branch 2 passes to launchFareWorkshopAction, and
     * first is the workshop whose featureEnabled flag gets inverted.
     */
    constructor(valueB: CoroutineScope, valueF: M131Application, first: FareWorkshopDto, valueE: String, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>) {
        this.label = 2
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 7. The parameter type allows null, but branch 7 casts first to a non-null
     * OrganizationEntity, so a null organization makes a() throw.
     */
    constructor(valueB: CoroutineScope, valueF: M131Application, first: OrganizationEntity?, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>) {
        this.label = 7
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 10. first is the v0.a0_2 that branch 10 passes to
     * ScreenHelpers.launchWithMessage.
     */
    constructor(valueB: CoroutineScope, valueF: M131Application, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>, first: v0.a0_2) {
        this.label = 10
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 8. valueE is an M5.c_2 that branch 8 casts to (String) -> Unit before handing it
     * to ToggleSiteActive.
     */
    constructor(valueB: CoroutineScope, valueA: v0.V_2<Any?>, valueF: M131Application, first: OrganizationEntity?, valueC: v0.V_2<Any?>, valueE: M5.c_2, valueD: v0.V_2<Any?>) {
        this.label = 8
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 12. The print document goes into valueF and is cast to non-null in branch 12, so
     * it must be present when a() runs.
     */
    constructor(valueB: CoroutineScope, valueA: v0.V_2<Any?>, first: CreativeStudioRepository, valueF: StudioPrintDocumentDto?, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>) {
        this.label = 12
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 15. valueA must hold the scan outcome that branch 15 reads, and valueC the
     * holder it sets to true.
     */
    constructor(valueB: CoroutineScope, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueF: M131Application, first: RideEntity, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>) {
        this.label = 15
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 1. first is the String passed to DeleteEventMediaAction together with the media
     * item in valueE.
     */
    constructor(valueB: CoroutineScope, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueF: M131Application, first: String, valueE: OrganizationMediaDto, valueD: v0.V_2<Any?>) {
        this.label = 1
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 9. Both DTOs may be null here, but branch 9 casts them to non-null types.
     */
    constructor(valueF: M131Application, first: OsmNetworkAdministrationDto?, valueE: OsmNetworkVersionDto?, valueA: v0.V_2<Any?>, valueB: CoroutineScope, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>) {
        this.label = 9
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 3. valueD holds FarePair items, valueE the prices keyed by "categoryId:fareKey",
     * valueC the zone prices, and valueB the receiver of the finished definition.
     */
    constructor(first: FareWorkshopRouteDto?, valueB: M5.f_2, valueF: FareWorkshopDto, valueC: SnapshotStateMap<Any?, Any?>, valueA: v0.V_2<Any?>, valueD: ArrayList<*>, valueE: SnapshotStateMap<Any?, Any?>) {
        this.label = 3
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Fixes label 17. valueB holds the ticket types, valueF their quantities keyed by type id, and
     * valueD and valueE receive the result of the validation.
     */
    constructor(first: TicketWorkshopLimitsDto, valueB: ArrayList<*>, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueF: SnapshotStateMap<Any?, Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>) {
        this.label = 17
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Generic constructor in which every slot except first and valueB is a state holder. Its shape
     * matches branches 11, 13 and 14 and the fallback branch.
     */
    constructor(first: Any?, valueB: Any?, valueA: v0.V_2<Any?>, valueC: v0.V_2<Any?>, valueD: v0.V_2<Any?>, valueE: v0.V_2<Any?>, valueF: v0.V_2<Any?>, label: Int) {
        this.label = label
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Used for labels 4 and 5, the only branches that cast first to MileageTariffSelector. valueF
     * carries the tariff call: an M5.c_2 for 4 and an M5.e for 5.
     */
    internal constructor(first: MileageTariffSelector?, valueF: y5.c_2, valueA: v0.V_2<Any?>, valueD: FareWorkspace, valueB: CoroutineScope, valueC: v0.V_2<Any?>, valueE: LazyListState, label: Int) {
        this.label = label
        this.first = first
        this.valueA = valueA
        this.valueB = valueB
        this.valueC = valueC
        this.valueD = valueD
        this.valueE = valueE
        this.valueF = valueF
    }

    /**
     * Runs the action chosen by label. Each branch re-casts only the slots it needs, and a slot
     * holding the wrong type fails here rather than at construction.
     */
    override fun a(): Any? {
        when (label) {
            0 -> {
                // organizations.first() throws NoSuchElementException when the list is empty, so
                // the sync request always targets the first organization only.
                val id = ((first as AIAdministrationDto).organizations.first() as AIOrganizationDto).id
                // The request map names the action and the organization. It is sent by
                // launchProfileLoad together with the four holders and the success text.
                val map = mapOf(
                    Pair("action", "model-sync"),
                    Pair("organization_id", id)
                )
                AiSettingsScreens.launchProfileLoad(
                    valueB as CoroutineScope,
                    valueF as M131Application,
                    valueA as v0.V_2<Any?>,
                    valueC as v0.V_2<Any?>,
                    valueD as v0.V_2<Any?>,
                    valueE as v0.V_2<Any?>,
                    "Katalog modelů byl obnoven z Codex runtime.",
                    map
                )
            }
            1 -> {
                // The busy flag is set and valueC is cleared before the coroutine starts, so the
                // same holders that the action later receives start from a known state.
                FareComposables.setBusy(valueA as v0.V_2<Any?>, true)
                (valueC as v0.V_2<Any?>).value = null
                // The action gets the media list holder, valueC and the busy holder, the same
                // objects this branch has just set.
                val action = DeleteEventMediaAction(
                    valueF as M131Application,
                    first as String,
                    valueE as OrganizationMediaDto,
                    valueD as v0.V_2<List<OrganizationMediaDto>>,
                    valueC as v0.V_2<String?>,
                    valueA as v0.V_2<Boolean>
                )
                (valueB as CoroutineScope).launch { action(this) }
            }
            2 -> {
                // Sends the opposite of the current flag: a workshop with featureEnabled false
                // produces a request with true.
                val request = FareWorkshopActionRequest("set_feature_enabled", !(first as FareWorkshopDto).featureEnabled)
                FareComposables.launchFareWorkshopAction(
                    valueB as CoroutineScope,
                    valueA as v0.V_2<Any?>,
                    valueC as v0.V_2<Any?>,
                    valueF as M131Application,
                    valueE as String,
                    valueD as v0.V_2<Any?>,
                    request
                )
            }
            3 -> {
                // With no route selected the branch does nothing.
                val dto = first as FareWorkshopRouteDto?
                if (dto != null) {
                    // The selected mode in valueA is sent as the route argument and also decides
                    // below whether zone prices are included.
                    val route = (valueA as v0.V_2<Any?>).value as String?
                    val list: List<*> = (valueF as FareWorkshopDto).categories
                    // Only active categories get price entries; inactive ones are left out of the
                    // request entirely.
                    val destination = ArrayList<FareCategoryDto>()
                    for (element in list) {
                        if ((element as FareCategoryDto).isActive) {
                            destination.add(element)
                        }
                    }
                    // The initial map capacity is never below 16; the result of the z5 calls is
                    // used only when it is larger.
                    val c = z5.z_2.c(z5.n_2.p(destination, 10))
                    val capacity = if (c < 16) 16 else c
                    // Prices of each active category, keyed by category id and then by fare key.
                    val map = LinkedHashMap<String?, Map<String?, String?>?>(capacity)
                    for (dto1 in destination) {
                        val id = dto1.id
                        val iterable = valueD as ArrayList<*>
                        // The fare keys come from valueD and are the same for every category, so
                        // each inner map has one entry per FarePair.
                        val c1 = z5.z_2.c(z5.n_2.p(iterable, 10))
                        val capacity1 = if (c1 < 16) 16 else c1
                        val typeValues = LinkedHashMap<String?, String?>(capacity1)
                        for (item in iterable) {
                            val vj = item as FarePair
                            val key = vj.key
                            // Prices are stored flat under category id and fare key joined by a
                            // colon; category "c1" with key "single" is looked up as "c1:single".
                            val lookupKey = dto1.id + ":" + vj.key
                            var priceValue = (valueE as SnapshotStateMap<Any?, Any?>).get(lookupKey) as String?
                            if (priceValue == null) {
                                // A missing price becomes an empty string, so every active
                                // category lists every fare key even when nothing was entered.
                                priceValue = ""
                            }
                            typeValues.put(key, priceValue)
                        }
                        map.put(id, typeValues)
                    }
                    // toMap makes a separate map, so later edits to the state map do not change
                    // the request. Any mode other than "zones" sends an empty zone map.
                    val zones = if ((valueA as v0.V_2<Any?>).value == "zones") (valueC as SnapshotStateMap<Any?, Any?>).toMap() else emptyMap()
                    (valueB as M5.f_2).e(dto, route, RouteFarePriceDefinitionInput(map as Map<String, Map<String, String>>, zones as Map<String, String>))
                }
            }
            4 -> {
                // The !! below throws NullPointerException when no selector is stored, so label 4
                // needs a non-null first.
                val jk = first as MileageTariffSelector?
                val c = valueF as M5.c_2?
                val label = PriceOfferRefreshCoroutine(jk!!, c as suspend () -> com.google.gson.JsonObject, valueA as v0.V_2<String>)
                // Branches 4 and 5 share this launcher and the same workspace, scope, holders and
                // list state; they differ only in the task passed last.
                FareComposables.launchClearRoutes(
                    valueD as FareWorkspace,
                    valueB as CoroutineScope,
                    valueC as v0.V_2<Any?>,
                    valueA as v0.V_2<Any?>,
                    valueE as LazyListState,
                    suspend { label.run() }
                )
            }
            5 -> {
                // Like branch 4, this needs a non-null selector, or the !! throws.
                val jk1 = first as MileageTariffSelector?
                val e = valueF as M5.e?
                val label1 = SaveDefaultTariff(jk1!!, e as suspend (JsonObject) -> JsonObject, valueA as v0.V_2<String?>)
                FareComposables.launchClearRoutes(
                    valueD as FareWorkspace,
                    valueB as CoroutineScope,
                    valueC as v0.V_2<Any?>,
                    valueA as v0.V_2<Any?>,
                    valueE as LazyListState,
                    label1
                )
            }
            6 -> {
                // The flush runs before anything is reset, so the draft is written out while the
                // holders below still hold their old values.
                val writer = valueB as EmailDraftCache
                // A failing flush is swallowed so the states below are reset anyway.
                try {
                    writer.flushToPreferences()
                } catch (e1: Throwable) {
                    Y3.C0_2.a(e1)
                }
                (valueA as v0.V_2<Any?>).value = null
                (valueC as v0.V_2<Any?>).value = null
                (valueD as v0.V_2<Any?>).value = "outgoing"
                // These two calls come after the holder values are set; the stored callback in
                // first runs last of all.
                AdPreviewKt.scheduleRecompose(valueF as v0.a0_2, 1)
                CommonUtils.skipBy(valueE as v0.a0_2, 1)
                (first as M5.a_2).a()
            }
            // valueA is cleared before the profile reload starts.
            7 -> {
                (valueA as v0.V_2<Any?>).value = null
                OrganizationScreens.loadOrganizationProfile(
                    valueB as CoroutineScope,
                    valueF as M131Application,
                    first as OrganizationEntity,
                    valueC as v0.V_2<Any?>,
                    valueD as v0.V_2<Any?>,
                    valueE as v0.V_2<Any?>
                )
            }
            8 -> {
                // The toggle gets the busy holder, the site holder, the message callback and
                // valueD, and is run inside a coroutine launched on the stored scope.
                val toggle = ToggleSiteActive(
                    valueA as v0.V_2<Boolean>,
                    valueF as M131Application,
                    first as OrganizationEntity,
                    valueC as v0.V_2<OrganizationSiteDto>,
                    valueE as (String) -> Unit,
                    valueD as v0.V_2<String?>
                )
                (valueB as CoroutineScope).launch { toggle(this) }
            }
            9 -> {
                // Both DTOs are cast to non-null types here, so label 9 needs a network and a
                // version; the loader writes into the String holder in valueA.
                val loader = NetworkReviewPreviewLoader(valueF as M131Application, first as OsmNetworkAdministrationDto, valueE as OsmNetworkVersionDto, valueA as v0.V_2<String>)
                AdPreviewKt.launchUpdates(valueB as CoroutineScope, valueC as v0.V_2<Any?>, valueD as v0.V_2<Any?>, loader)
            }
            10 -> {
                (valueA as v0.V_2<Any?>).value = null
                // valueA is cleared first; launchWithMessage then receives the trash task and the
                // text shown on success.
                val task = EmptyTrashTask(valueF as M131Application)
                ScreenHelpers.launchWithMessage(
                    valueB as CoroutineScope,
                    valueC as v0.V_2<Any?>,
                    valueD as v0.V_2<Any?>,
                    valueE as v0.V_2<Any?>,
                    first as v0.a0_2,
                    "Koš byl vyčištěn.",
                    task
                )
            }
            11 -> {
                // The map is copied into a plain Map before it reaches the callback, so the
                // receiver does not see later state changes.
                val c = (valueB as SnapshotStateMap<Any?, Any?>).toMap()
                val valueH = (valueA as v0.V_2<Any?>).value as Uri?
                val gelatoLogoUri = (valueC as v0.V_2<Any?>).value as Uri?
                val valueG = (valueD as v0.V_2<Any?>).value as Uri?
                val valueI = (valueE as v0.V_2<Any?>).value as Uri?
                val logoUri = (valueF as v0.V_2<Any?>).value as Uri?
                val vm = SiteMediaSelection(valueH, gelatoLogoUri, valueG, valueI, logoUri)
                (first as M5.e).invoke(c, vm)
            }
            12 -> {
                // The busy flag is set before the validation coroutine is launched, and the same
                // holder is handed to the validation.
                BoardingValidator.setBusy(valueA as v0.V_2<Boolean>, true)
                val validation = ValidatePrintDocumentCoroutine(
                    first as CreativeStudioRepository,
                    valueF as StudioPrintDocumentDto,
                    valueC as v0.V_2<StudioPrintDocumentDto?>,
                    valueD as v0.V_2<String?>,
                    valueE as v0.V_2<String?>,
                    valueA as v0.V_2<Boolean>
                )
                (valueB as CoroutineScope).launch { validation.invoke() }
            }
            13 -> {
                // Without a ride summary nothing is submitted.
                val dto1 = first as ReservationRideSummaryDto?
                if (dto1 != null) {
                    (valueB as M5.h_2).h(
                        dto1,
                        (valueA as v0.V_2<Any?>).value as Boolean,
                        (valueC as v0.V_2<Any?>).value as Boolean,
                        if (FareComposables.readFlag2(valueD as v0.V_2<Any?>)) (valueE as v0.V_2<Any?>).value as String?
                        else null,
                        (valueF as v0.V_2<Any?>).value as String?
                    )
                }
            }
            14 -> {
                // A non-null valueA selects the reset path: pending gallery work is cancelled, the
                // busy flag is set, three holders are cleared and the tab returns to RESERVATIONS.
                // Only when valueA is null does the stored callback run.
                if ((valueA as v0.V_2<Any?>).value != null) {
                    (valueB as PublicGalleryJobLauncher).cancelPending()
                    FareComposables.setBusy(valueC as v0.V_2<Any?>, true)
                    (valueA as v0.V_2<Any?>).value = null
                    (valueD as v0.V_2<Any?>).value = null
                    (valueE as v0.V_2<Any?>).value = null
                    (valueF as v0.V_2<Any?>).value = ReservationTab.RESERVATIONS
                } else {
                    (first as M5.a_2).a()
                }
            }
            15 -> {
                // Nothing happens unless there is both an outcome and a check-in id on it.
                val outcome = (valueA as v0.V_2<Any?>).value as ScanOutcome?
                if (outcome != null) {
                    val checkinId = outcome.checkinId
                    if (checkinId != null) {
                        (valueC as v0.V_2<Any?>).value = true
                        // valueC is set to true before the job exists, and the job gets the same
                        // holder along with the outcome holder.
                        val job = RestoreEntitlementJob(
                            valueF as M131Application,
                            first as RideEntity,
                            checkinId,
                            valueD as v0.V_2<String?>,
                            outcome,
                            valueA as v0.V_2<ScanOutcome>,
                            valueE as v0.V_2<Boolean>,
                            valueC as v0.V_2<Boolean>
                        )
                        (valueB as CoroutineScope).launch { job.run() }
                    }
                }
            }
            16 -> {
                // The text in valueA is parsed into a Uri, while the holder itself is also passed
                // on to the task.
                val qrPayload = Uri.parse((valueA as v0.V_2<Any?>).value as String?)
                val valueJ = LoadTicketLayoutTask(
                    valueB as TicketLayoutViewModel,
                    valueC as v0.V_2<Any?>,
                    valueD as v0.V_2<Any?>,
                    valueE as v0.V_2<Any?>,
                    valueF as Context,
                    qrPayload,
                    valueA as v0.V_2<Any?>
                )
                (valueB as TicketLayoutViewModel).launchLoad(valueJ)
            }
            17 -> {
                // The sheet format is checked first, then the ride and the ticket quantities.
                val selectedFormat = (valueA as v0.V_2<Any?>).value as String
                val limits = first as TicketWorkshopLimitsDto
                val formats = limits.sheetPageFormats
                val desc =
                    if ((formats ?: listOf("A4")).contains(selectedFormat)) null
                    else "Vyberte formát tiskového archu z aktuální nabídky serveru."
                // Checks run in order and the first failing one supplies the message; null means
                // every check passed.
                val ticketLimit = if (desc != null) {
                    desc
                } else {
                    val rideId = (valueC as v0.V_2<Any?>).value as Long?
                    val ticketTypes = valueB as ArrayList<*>
                    val capacity = z5.z_2.c(z5.n_2.p(ticketTypes, 10))
                    // Each ticket type maps to its entered quantity, and a type with no entry
                    // counts as 0.
                    val quantities = LinkedHashMap<Long?, Int>(if (capacity >= 16) capacity else 16)
                    for (element in ticketTypes) {
                        val ticketType = element as TicketWorkshopTicketTypeDto
                        val key = ticketType.id
                        val quantity = (valueF as SnapshotStateMap<Any?, Any?>).get(ticketType.id) as Int?
                        quantities.put(key, quantity ?: 0)
                    }
                    val maxPerType = limits.quantityPerType
                    val maxPerPackage = limits.quantityPerPackage
                    if (rideId == null) {
                        "Vyberte konkrétní jízdu."
                    } else if (quantities.values.any { it !in 0..maxPerType }) {
                        r.u_2.c(maxPerType, "Počet jednoho typu musí být od 0 do ", ".")
                    } else {
                        // The total must be at least 1 and at most maxPerPackage; with a package
                        // limit of 20, quantities 12 and 9 give 21 and fail, and all zeros fail
                        // too.
                        val total = quantities.values.sum()
                        when {
                            total <= 0 -> "Zadejte alespoň jednu jízdenku."
                            total > maxPerPackage -> r.u_2.c(maxPerPackage, "Balíček může obsahovat nejvýše ", " jízdenek.")
                            else -> null
                        }
                    }
                }
                (valueD as v0.V_2<Any?>).value = ticketLimit
                // valueE is set to true only after a passing validation; a failing one leaves its
                // earlier value untouched.
                if ((valueD as v0.V_2<Any?>).value == null) {
                    (valueE as v0.V_2<Any?>).value = true
                }
            }
            else -> {
                // Every form field is trimmed before it goes into the request. The
                // position id comes from valueB.
                val request = VolunteerApplicationRequest(
                    (valueB as VolunteerPositionDto).id,
                    ((valueA as v0.V_2<Any?>).value as String).trim().toString(),
                    ((valueC as v0.V_2<Any?>).value as String).trim().toString(),
                    ((valueD as v0.V_2<Any?>).value as String).trim().toString(),
                    ((valueE as v0.V_2<Any?>).value as String).trim().toString()
                )
                (first as M5.e).invoke(request, (valueF as v0.V_2<Any?>).value as List<*>?)
            }
        }
        // Every branch, including the ones that do nothing, ends here with y5.p_2.a.
        return y5.p_2.a
    }
}
