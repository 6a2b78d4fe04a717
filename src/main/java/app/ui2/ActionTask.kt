/*
 * Bundles many small UI callbacks into one zero-argument function object. A constructor stores an
 * integer kind and up to three untyped arguments, and invoke switches on kind, casts each argument
 * to the type that branch expects and runs it. Callers must pair each kind with arguments of the
 * right types in the right slots, because a mismatch only shows up as a ClassCastException when
 * the callback fires. Most branches write Compose state, such as closing a dialog or storing a
 * selection, and pass a value to a callback or view model. A few edit fare JSON through
 * FareWorkspace or start an Android intent or dialog. Every branch returns Unit except kind 25,
 * which returns a new MutableState holding a section name.
 */
package app.ui2

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.json.jsonObjectOf
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CommonUtils
import cz.valrator.kontrola.data.CreationEventFormDto
import cz.valrator.kontrola.data.CreationIssuanceRideDto
import cz.valrator.kontrola.data.CreationPendingDto
import cz.valrator.kontrola.data.CreationRouteReviewDto
import cz.valrator.kontrola.data.EventCompositionAdviceDto
import cz.valrator.kontrola.data.EventCompositionSplitDto
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.EventPromotionShareChannelDto
import cz.valrator.kontrola.data.FleetChoiceDto
import cz.valrator.kontrola.data.FundraisingRewardDto
import cz.valrator.kontrola.data.IntegrationKeyDto
import cz.valrator.kontrola.data.ManagedEventConsistChoiceDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.MessageChannelOptionDto
import cz.valrator.kontrola.data.MileageFareRateInput
import cz.valrator.kontrola.data.OplAdminUserDto
import cz.valrator.kontrola.data.PublicGalleryConsistDto
import java.math.BigDecimal
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shared callback for several UI actions; [kind] selects which one runs.
 */
class ActionTask : () -> Any {
    /**
     * Selects the branch in invoke. Values 0 through 27 each have their own branch, and any other
     * value falls through to the else branch.
     */
    @JvmField
    val kind: Int

    /**
     * The three argument slots hold whatever the chosen kind needs. Their meaning differs per
     * branch, so read them only through invoke.
     */
    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    constructor(kind: Int, firstArg: Any?, thirdArg: Any?, secondArg: MutableState<*>) {
        // Parameters come in the order kind, first, third, second, and secondArg must be a
        // MutableState for this overload.
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    /**
     * Here kind comes last, and the argument slots come in the order first, third, second, as the
     * parameter names show.
     */
    constructor(firstArg: Any?, thirdArg: Any?, secondArg: Any?, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.thirdArg = thirdArg
        this.secondArg = secondArg
    }

    /**
     * This overload takes the EventViewModel first and stores it in thirdArg, which is the slot
     * that kinds 0, 1, 3, 6 and 7 read as an EventViewModel.
     */
    constructor(thirdArg: EventViewModel, firstArg: Any?, secondArg: Any?, kind: Int) {
        this.kind = kind
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Always builds kind 24, so the slots line up with that branch: firstArg is the prompt
     * counter, secondArg the sign-in flag and thirdArg the other counter.
     */
    constructor(secondArg: MutableState<*>, firstArg: MutableIntState, thirdArg: MutableIntState) {
        this.kind = 24
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    /**
     * Each branch casts the slots unchecked, so wrong types throw ClassCastException here rather
     * than when the object is built.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val event = firstArg as CreationState
                val warning = secondArg as MutableState<Boolean>
                val vm = thirdArg as EventViewModel
                // When the asset credit is valid, only the warning flag is raised and nothing is
                // approved. Otherwise the event is approved with a SuspendCallLambda.
                if (event.isAssetCreditValid) warning.value = true else vm.approveEvent(SuspendCallLambda())
                Unit
            }
            1 -> {
                val notificationId = firstArg as String
                val feedback = secondArg as String
                val vm = thirdArg as EventViewModel
                // The rejection edits the form so that the field named by notificationId holds a
                // single value, the feedback text.
                vm.rejectEvent { form -> form.setFieldValues(notificationId, listOf(feedback)) }
                Unit
            }
            2 -> {
                val viewModel = firstArg as CreationFormViewModel
                val openAdvice = secondArg as MutableState<String?>
                val split = thirdArg as EventCompositionSplitDto
                val state = viewModel.state.value
                // Runs only when the form is idle and has pending actions. In any other case
                // nothing changes except that the advice dialog closes below.
                if (!state.busy && state.hasPendingActions()) try {
                    val form = state.form
                    val splitPlans = form?.compositionAdvice?.splitPlans
                    // The split is accepted only if the advice was computed for exactly the
                    // current values and the chosen plan is still among the form's split plans.
                    // Any message thrown here ends up in showError.
                    if (state.adviceValues != state.values || form == null || splitPlans == null || !splitPlans.contains(split)) throw IllegalArgumentException("Po změně údajů nejprve znovu zkontrolujte sestavení.")
                    // Only one split may be outstanding at a time, since beforeSplit holds a
                    // single undo snapshot.
                    if (state.beforeSplit != null) throw IllegalArgumentException("Nejprve dokončete nebo vraťte předchozí rozdělení.")
                    var firstForm: CreationEventFormDto = form
                    var firstValues: Map<String, Any?> = state.values
                    // Adds one occurrences group per extra split group. With three groups,
                    // buildEventForm runs twice, and each pass feeds the previous form and values
                    // back in; zero or one group means no pass.
                    repeat(split.groups.size - 1) {
                        val built = buildEventForm(firstForm, firstValues, "occurrences")
                        firstForm = built.first
                        firstValues = built.second
                    }
                    // Drops every stop value under the split prefix, then overlays the split's own
                    // changes, so the split's stop data replaces the old stops rather than mixing
                    // with them.
                    val copied = firstValues.filterNot { (name, _) -> name.startsWith("${split.prefix}-stops-") }.toMutableMap()
                    copied.putAll(split.changes)
                    // Rows whose prefix is a split target keep their groups but lose every onboard
                    // row. Advice is reset to an empty object so the old split plans cannot be
                    // applied again.
                    firstForm = firstForm.copy(
                        groups = firstForm.groups.orEmpty().map { group ->
                            group.copy(rows = group.rows.map { row ->
                                if (row.prefix !in split.targetPrefixes) row
                                else row.copy(groups = row.groups.map { onboard -> onboard.copy(rows = emptyList()) })
                            })
                        },
                        compositionAdvice = EventCompositionAdviceDto()
                    )
                    val splitForm = firstForm
                    // The new state clears error and adviceValues, so a fresh composition check is
                    // needed before another split. It also stores the pre-split form and values as
                    // the undo snapshot; requireNotNull cannot fail here because form was checked
                    // for null above.
                    viewModel.updateState { current ->
                        current.copy(
                            form = splitForm, values = copied, error = null, adviceValues = null,
                            notice = "Termíny jsou připravené pouze ve formuláři. Původní datum: ${split.dateHint}. Doplňte časy a platnost jízdenek; termíny jsou neveřejné se zavřenými rezervacemi.",
                            beforeSplit = EventCompositionUndo(requireNotNull(state.form), state.values as Map<String, String>),
                        )
                    }
                } catch (localError: Exception) {
                    // An exception from the checks or from form building is reported before
                    // updateState runs, so the state stays as it was.
                    viewModel.showError(localError)
                }
                // The advice dialog closes on success, on error and when the action was skipped.
                openAdvice.value = null
                Unit
            }
            3 -> {
                val eventId = firstArg as String
                val busy = secondArg as MutableState<String>
                val vm = thirdArg as EventViewModel
                // Approval here goes through a StateCheckSuspendLambda holding the event id and
                // the busy state, instead of the credit check used by kind 0.
                vm.approveEvent(StateCheckSuspendLambda(eventId, busy))
                Unit
            }
            4 -> {
                val ride = firstArg as CreationIssuanceRideDto
                val rideId = secondArg as MutableState<Long?>
                val open = thirdArg as MutableState<Boolean>
                // Stores the chosen ride id and closes the picker.
                rideId.value = ride.rideId
                open.value = false
                Unit
            }
            5 -> {
                val viewRideId = firstArg as IssuanceViewModel
                val sending = secondArg as MutableState<Boolean>
                val reason = thirdArg as MutableState<String>
                sending.value = false
                viewRideId.submit(DurationSyncCoroutine(thirdArg as MutableState<Long?>))
                Unit
            }
            6 -> {
                val id = firstArg as CreationPendingDto
                val review = secondArg as CreationRouteReviewDto
                val vm = thirdArg as EventViewModel
                // The publish step runs a SaveCreationRouteJob for the pending item and its route
                // review against the store it is given.
                vm.publishEvent { store -> SaveCreationRouteJob(id, review).run(store) }
                Unit
            }
            7 -> {
                val networks = firstArg as ManagedRailNetworkDto
                val operatorId = secondArg as MutableState<Long?>
                val vm = thirdArg as EventViewModel
                // Publishes with a sync job for the network, then clears the selected operator id.
                vm.publishEvent(ManagedRailNetworkSyncJob(networks))
                operatorId.value = null
                Unit
            }
            8 -> {
                val context = firstArg as CoroutineScope
                val actions = secondArg as MutableState<*>
                val app = thirdArg as M131Application
                // Refreshing runs in a new coroutine on the given scope, so invoke returns before
                // it completes.
                context.launch { refreshInterests(app, actions as MutableState<String?>) }
                Unit
            }
            9 -> {
                val context = firstArg as Context
                val limit = secondArg as (ZonedDateTime) -> Unit
                val value = thirdArg as ZonedDateTime
                // DatePickerDialog months are zero-based while ZonedDateTime months run from 1 to
                // 12, hence the minus one; for March, the value 3 becomes 2.
                DatePickerDialog(context, DateSetListener(context, value, limit, 0), value.getYear(), value.getMonthValue() - 1, value.getDayOfMonth()).show()
                Unit
            }
            10 -> {
                val choice = firstArg as ManagedEventConsistChoiceDto
                val currentId = secondArg as MutableState<String?>
                val open = thirdArg as MutableState<Boolean>
                // Stores the chosen consist id and closes the menu.
                currentId.value = choice.id
                open.value = false
                Unit
            }
            11 -> {
                val context = firstArg as Context
                val channel = secondArg as EventPromotionShareChannelDto
                val promotion = thirdArg as EventPromotionDto
                val shareText = promotion.share.text
                // The first channel's URL is treated as the default link embedded in the share
                // text.
                val defaultUrl = promotion.share.channels.firstOrNull()?.url
                val selectedUrl = channel.url
                // Swap the default channel link for the chosen one, or append the chosen link.
                val message = if (defaultUrl != null && !defaultUrl.isBlank() && shareText.contains(defaultUrl)) shareText.replace(defaultUrl, selectedUrl)
                else (shareText + "\n" + selectedUrl).trim()
                val intent = Intent(Intent.ACTION_SEND)
                intent.setType("text/plain")
                intent.putExtra(Intent.EXTRA_TEXT, message)
                // The chooser offers every app that accepts plain-text sends, under a fixed title.
                context.startActivity(Intent.createChooser(intent, "Sdílet propagaci"))
                Unit
            }
            12 -> {
                val update = firstArg as (String, Map<Long, MileageFareRateInput>) -> Unit
                val serviceId = secondArg as MutableState<String>
                val drafts = thirdArg as SnapshotStateMap<Long, Triple<String, String, String>>
                // Turns each draft triple into a MileageFareRateInput under the same key and
                // passes them all, with the current service id, in one update.
                update(serviceId.value, drafts.mapValues { MileageFareRateInput(it.value.first, it.value.second, it.value.third) })
                Unit
            }
            13 -> {
                val history = firstArg as ArrayList<String>
                val step = secondArg as MutableIntState
                val values = thirdArg as SnapshotStateMap<String, String>
                // Undo works only past step 2. The history must hold at least step minus one
                // entries, because the previous value is read at index step minus 2; with step 4,
                // values equal to the last entry become history[2].
                if (step.intValue > 2) {
                    val current = history.last()
                    val previous = history[step.intValue - 2]
                    // Keys are copied first because values is changed during the loop. Every key
                    // whose value equals the last history entry is rolled back.
                    for (key in values.keys.toList()) {
                        if (values[key] == current) values[key] = previous
                    }
                    // Lowers the step by one; the history list itself is not trimmed here.
                    CommonUtils.incrementBy(step, -1)
                }
                Unit
            }
            14 -> {
                val editor = firstArg as FareWorkspace
                val service = secondArg as JsonObject
                val componentId = thirdArg as String
                val body = editor.getBody()
                // The target is the event service id. The menu title falls back to the matching
                // service's name in the workspace data, or to an empty string when no service
                // matches.
                val target = service.getStringOrDefault("service_id", "")
                val serviceName = editor.getData().getJsonList("services")
                    .firstOrNull { it.getStringOrDefault("id", "") == service.getStringOrDefault("service_id", "") }
                    ?.getStringOrDefault("name", "")

                val menuTitle = serviceName ?: ""
                // Works on a deep copy of the body, so edits below touch only the copy until the
                // commits at the end.
                val updatedBody = body.deepCopy()
                // singleOrNull yields null when the service appears zero times or more than once,
                // and in that case nothing is merged.
                val existing = updatedBody.getJsonList("services")
                    .singleOrNull { it.getStringOrDefault("service_id", "") == target }
                if (existing != null) {
                    // Likewise, a component id that is missing or appears more than once leaves
                    // the component unmerged.
                    val component = updatedBody.getJsonObject("rules").getJsonList("price_components")
                        .singleOrNull { it.getStringOrDefault("id", "") == componentId }
                    // A fixed price aimed at an event service takes over that service's prices and settings.
                    if (component != null && component.getStringOrDefault("kind", "") == "fixed"
                        && component.getJsonObject("target").getStringOrDefault("kind", "") == "event_service"
                    ) {
                        // Starts from the service's own prices and overlays the component's fixed
                        // prices, so the component's price wins on a shared key.
                        val prices = existing.getJsonObject("prices").deepCopy()
                        for ((key, price) in component.getJsonObject("rules").getJsonObject("fixed_prices").entrySet()) {
                            prices.add(key, price.deepCopy())
                        }
                        val rules = component.getJsonObject("rules").deepCopy()
                        rules.add("fixed_prices", prices)
                        component.add("rules", rules)
                        // The component takes the service's name if it has one, otherwise the menu
                        // title when that is not blank; failing both, its name is left unchanged.
                        if (existing.has("name")) component.add("name", existing.get("name").deepCopy())
                        else if (!menuTitle.isBlank()) component.addProperty("name", menuTitle)

                        // The linked service is marked required. allowed_uses defaults to 1 and
                        // capacity to JSON null when the service lacks them.
                        val linkedService = jsonObjectOf("service_id", target)
                        linkedService.addProperty("required", true)
                        linkedService.add("allowed_uses", existing.get("allowed_uses")?.deepCopy() ?: JsonPrimitive(1))
                        linkedService.add("capacity", existing.get("capacity")?.deepCopy() ?: JsonNull.INSTANCE)
                        component.add("service", linkedService)
                        // The merged service leaves the services list, which is rebuilt without
                        // any entry matching the target.
                        val services = JsonArray()
                        updatedBody.getJsonList("services")
                            .filter { it.getStringOrDefault("service_id", "") != target }
                            .forEach { services.add(it.deepCopy()) }
                        updatedBody.add("services", services)
                    }
                }
                // Both paths are committed even when nothing merged, which writes back unchanged
                // copies. Price components are committed before services.
                editor.commit(listOf("rules", "price_components"), updatedBody.getJsonObject("rules").get("price_components"))
                editor.commit(listOf("services"), updatedBody.get("services"))
                Unit
            }
            15 -> {
                val rules = firstArg as Iterable<JsonObject>
                val prices = secondArg as FareWorkspace
                val validRules = thirdArg as JsonObject
                // Passes on every rule except those whose id equals the given rule's id. Rules
                // without an id compare as empty strings, so removing an id-less rule also drops
                // every other id-less one.
                prices.applyRulesAndPrices(rules.filter { it.getStringOrDefault("id", "") != validRules.getStringOrDefault("id", "") })
                Unit
            }
            16 -> {
                val rules = firstArg as ArrayList<JsonObject>
                val state = secondArg as MutableState<String?>
                val prices = thirdArg as FareWorkspace
                // Finds the rule whose id matches the selection. A null selection matches nothing,
                // because ids read as non-null strings.
                val rule = rules.firstOrNull { it.getStringOrDefault("id", "") == state.value }
                if (rule != null) {
                    val ruleId = rule.getStringOrDefault("id", "")
                    val validRules = prices.getBody().getJsonList("services")
                    // A rule already present as a service is not added again; the selection is
                    // just cleared.
                    if (validRules.any { it.getStringOrDefault("service_id", "") == ruleId }) {
                        state.value = ""
                        return Unit
                    }
                    val path = listOf("services")
                    // Copies each existing service into a new array, appends the new one and
                    // commits the whole list.
                    val services = JsonArray()
                    for (existing in prices.getBody().getJsonList("services")) {
                        services.add(existing.deepCopy())
                    }
                    // New services start optional, with empty prices and null capacity, and take
                    // allowed_uses from the rule or 1.
                    val added = jsonObjectOf("service_id", ruleId)
                    added.addProperty("name", rule.getStringOrDefault("name", ""))
                    added.addProperty("required", false)
                    added.add("prices", JsonObject())
                    added.add("capacity", JsonNull.INSTANCE)
                    added.add("allowed_uses", rule.get("allowed_uses")?.deepCopy() ?: JsonPrimitive(1))
                    services.add(added)
                    prices.commit(path, services)
                }
                // The selection is cleared even when no rule matched.
                state.value = ""
                Unit
            }
            17 -> {
                val id = firstArg as String
                val pool = secondArg as MutableState<String?>
                val prices = thirdArg as FareWorkspace
                // Delegates to the workspace with the fixed key society_default and the pool
                // state.
                prices.updateRuleOrSave(pool, id, "society_default")
                Unit
            }
            18 -> {
                val onClick = firstArg as (String) -> Unit
                val visible = secondArg as MutableState<Boolean>
                val choice = thirdArg as FleetChoiceDto
                // Hides the menu before reporting the chosen value.
                visible.value = false
                onClick(choice.value)
                Unit
            }
            19 -> {
                val reward = firstArg as FundraisingRewardDto
                val options = secondArg as MutableState<String?>
                val doubles = thirdArg as MutableState<String>
                val selected = options.value
                // Tapping the selected reward clears the choice, and tapping another reward
                // selects it.
                options.value = if (selected == reward.id) null else reward.id
                if (options.value == reward.id) {
                    // Text that does not parse counts as zero. So selecting a reward with minimum
                    // 100 while the field reads abc or 50 sets the field to 100, and a larger
                    // amount is kept; BigDecimal(String) throws NumberFormatException if
                    // minimumAmount is not numeric.
                    val min = doubles.value.toBigDecimalOrNull() ?: BigDecimal.valueOf(0L)
                    val min2 = BigDecimal(reward.minimumAmount)
                    if (min.compareTo(min2) < 0) doubles.value = reward.minimumAmount
                }
                Unit
            }
            20 -> {
                val callback = firstArg as (PublicGalleryConsistDto) -> Unit
                val sets = secondArg as MutableState<Boolean>
                val set2 = thirdArg as PublicGalleryConsistDto
                // The consist is passed on before the dialog flag is cleared.
                callback(set2)
                sets.value = false
                Unit
            }
            21 -> {
                val key = firstArg as IntegrationKeyDto
                val originState = secondArg as MutableState<String?>
                val vm = thirdArg as MutableState<IntegrationKeyDto?>
                // Resets the origin text to empty and stores the key being edited.
                originState.value = ""
                vm.value = key
                Unit
            }
            22 -> {
                val onSubmit = firstArg as (String, List<*>, () -> Unit) -> Unit
                val dialog = secondArg as MutableState<String>
                val mine = thirdArg as MutableState<List<*>>
                val trim = dialog.value.trim()
                // Submits when the trimmed text is not empty or the list has entries, with a
                // ResetFormAction over both states as the third argument. Whitespace-only text
                // with an empty list does nothing.
                if (trim.length > 0 || !mine.value.isEmpty()) onSubmit(trim, mine.value, ResetFormAction(dialog, mine, 5))
                Unit
            }
            23 -> {
                val onSelect = firstArg as (Any?) -> Unit
                val open = secondArg as MutableState<Boolean>
                val choice = thirdArg as MessagingChoice
                open.value = false
                // Closes the menu, then passes on the chosen id.
                onSelect(choice.id)
                Unit
            }
            24 -> {
                val prompt = firstArg as MutableIntState
                val signIn = secondArg as MutableState<Boolean>
                val authIndex = thirdArg as MutableIntState
                // When signed in, the prompt counter goes up by one; otherwise the other counter
                // does. Each call raises exactly one of them.
                if (signIn.value) CommonUtils.incrementBy(prompt, 1) else CommonUtils.incrementBy(authIndex, 1)
                Unit
            }
            25 -> {
                val destination = firstArg as AppDeepLinkDestination?
                val expanded = secondArg as MutableState<Boolean>
                val application = thirdArg as M131Application
                var section = destination?.section
                // Falls back when there is no destination, when it points to authentication or
                // messages, or when it is restricted and not expanded. Because && binds tighter
                // than ||, expanded only matters for restricted destinations in this test.
                if (destination == null || section == "authentication" || section == "messages" || AccessCheck.isRestricted(destination) && !expanded.value) {
                    // The fallback is public only when expanded and the session is not a public
                    // customer; otherwise it is null.
                    section = if (expanded.value && !application.getSession().isPublicCustomer) "public" else null
                }
                // Unlike the other branches, this returns a fresh MutableState, so the invoke
                // result can serve as an initial state value.
                mutableStateOf(section)
            }
            26 -> {
                val onClick = firstArg as (String) -> Unit
                val visible = secondArg as MutableState<Boolean>
                val mapping = thirdArg as MessageChannelOptionDto
                // Reports the chosen channel value, then hides the menu.
                onClick(mapping.value)
                visible.value = false
                Unit
            }
            27 -> {
                val refresh = firstArg as () -> Unit
                val selection = secondArg as NativeMapSelection
                val onAction = thirdArg as (String?) -> Unit
                // Refresh runs before the selection's slug, which may be null, is handed to
                // onAction.
                refresh()
                onAction(selection.slug)
                Unit
            }
            else -> {
                // Every kind above 27 or below 0 lands here, passing the user's id to a callback
                // that accepts null and closing the status menu.
                val callback = firstArg as (Long?) -> Unit
                val statusExpanded = secondArg as MutableState<Boolean>
                val user = thirdArg as OplAdminUserDto
                callback(user.id)
                statusExpanded.value = false
                Unit
            }
        }
    }
}
