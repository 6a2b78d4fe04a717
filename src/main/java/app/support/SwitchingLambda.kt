/*
 * Bundles many small callbacks into one function class: the integer kind picks which branch of
 * invoke runs, and three untyped captures supply that branch's inputs, each cast to the type that
 * branch expects. The branches fall into groups. Some edit a MutablePreferences, one maps Coil
 * painter states, some emit items into a LazyListScope, some update MutableState holders or call a
 * captured callback with a new selection, some edit JSON through a JsonFormState, and one builds a
 * WebView. Callers must pair each kind with captures of the right types, because a mismatch only
 * fails at the cast with a ClassCastException when invoke runs, not at construction. Most branches
 * return Unit. Kind 0 returns null, and kinds 1, 4, 7 and 25 return a computed object.
 */
package app.support

import android.content.Context
import android.net.Uri
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import coil.compose.AsyncImagePainter
import coil.request.NullRequestDataException
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import common.preferenceOrDefault
import cz.valrator.kontrola.data.CreationFormFieldDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.CreationRouteFormDto
import cz.valrator.kontrola.data.CreativeStudioRepository
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.FareCategoryDto
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.ManagedEventPersonDto
import cz.valrator.kontrola.data.ManagedEventRouteChoiceDto
import cz.valrator.kontrola.data.ManagedRailNetworkDto
import cz.valrator.kontrola.data.OrganizationMediaDto
import cz.valrator.kontrola.data.OsmNetworkConfigurationDto
import cz.valrator.kontrola.data.SystemTrashListDto
import editing.CategoryEditor
import effects.StudioEffectDisposer
import app.ui2.CreationFleetState
import app.ui2.CreationRouteState
import app.ui2.EventViewModel
import app.ui2.EditorWebViewClient
import screens.EventEntryRow
import screens.EventHeader
import screens.FareCategoryRow
import screens.FareWorkshopHeader
import screens.FieldValueChange
import screens.FilterOptionChip
import screens.FleetAppliedNotice
import screens.FleetEditorTargetCard
import screens.FleetErrorMessage
import screens.FleetFooterSpacer
import screens.FleetLoadingIndicator
import screens.FleetReviewActions
import screens.FleetReviewHeader
import screens.FleetUploadCard
import app.ui2.FocusStateListener
import screens.FormEditRequest
import app.ui2.CreationViewModel2
import app.ui2.JsBridge
import screens.JsonFormState
import screens.KeySelector
import screens.ListKeySelector
import app.ui2.LoadUriJob
import app.ui2.NativeMapSelection
import app.ui2.FlagUpdate
import app.ui2.RailNetworkRefresh
import app.ui2.RichTextEditorBridge
import screens.RoleOption
import screens.ToggleChange
import screens.TrashItemRow
import screens.TrashListHeader
import screens.mediaSnippet
import screens.objectField
import screens.objectList
import screens.openRuleEditor
import screens.saveRows
import screens.stringField
import screens.stringList
import screens.updateOsmConfiguration

/**
 * Function object whose behaviour is selected by [kind]; the three captures are read differently by each case.
 */
class SwitchingLambda : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke. Kinds 0 to 28 each have their own branch, and every other
     * value, negative ones included, falls through to the trash-list branch.
     */
    @JvmField
    val kind: Int

    /**
     * The captures have no fixed meaning of their own. Each branch casts them to its own types, so
     * the same slot may hold a painter, a state holder, a callback or a DTO depending on kind.
     */
    @JvmField
    val firstCapture: Any?

    @JvmField
    val secondCapture: Any?

    @JvmField
    val thirdCapture: Any?

    constructor(kind: Int, firstCapture: Any?, secondCapture: Any?, thirdCapture: String?) {
        // Stores the arguments in the slots of the same name. Only this constructor restricts the
        // third capture to String?.
        this.kind = kind
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Always produces kind 0. It maps uid to the third slot, keyName to the first and idsKey to
     * the second, which is the layout the kind 0 branch reads.
     */
    constructor(owner: ValueChangeLambda, uid: String?, keyName: String?, idsKey: Preferences.Key<*>?) {
        this.kind = 0
        this.thirdCapture = uid
        this.firstCapture = keyName
        this.secondCapture = idsKey
    }

    /**
     * Same slots as the first constructor but with the arguments in a different order. Callers
     * must match this order or the captures land in the wrong slots.
     */
    constructor(thirdCapture: Any?, firstCapture: Any?, secondCapture: Any?, kind: Int) {
        this.kind = kind
        this.thirdCapture = thirdCapture
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
    }

    /**
     * Requires the first capture to be a Kotlin Function, as the callback-style branches expect.
     */
    constructor(firstCapture: Function<*>?, thirdCapture: String?, secondCapture: Any?, kind: Int) {
        this.kind = kind
        this.firstCapture = firstCapture
        this.thirdCapture = thirdCapture
        this.secondCapture = secondCapture
    }

    /**
     * Every cast in invoke is unchecked against generics, so a wrong element type inside a
     * collection or MutableState shows up later, where the element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (kind) {
        // Keeps a bounded record of uids in string-set preferences, with a counter and the current
        // uid stored under keys taken from ValueChangeLambda.
        0 -> {
            val changes = value as MutablePreferences
            val uidKey = ValueChangeLambda.currentIdKey
            val lastUid = preferenceOrDefault(changes, uidKey, "") as String
            val uid = thirdCapture as String
            val idsKey = secondCapture as Preferences.Key<Set<String>>
            // When the uid is already the current one, the counter and current uid are left alone.
            // The uid is only moved into idsKey's set if findKey reports a key whose name differs
            // from keyName.
            if (lastUid == uid) {
                val presence = ValueChangeLambda.findKey(changes, uid)
                if (presence != null && presence.name != firstCapture as String) {
                    ValueChangeLambda.removeId(changes, uid)
                    // The stored set is copied into a HashSet so the uid can be added and the
                    // result written back as a new value.
                    val existing = preferenceOrDefault(changes, idsKey, HashSet<String>()) as Collection<String>
                    val existingSet = HashSet(existing)
                    existingSet.add(uid)
                    changes[idsKey] = existingSet
                }
            } else {
                val lastSeen = ValueChangeLambda.countKey
                // Worked case: with a stored counter of 29, 29 + 1 == 30 triggers one eviction,
                // size becomes 28, and the final write puts the counter back at 29. Along this
                // path a counter at 29 therefore stays at 29.
                var size = preferenceOrDefault(changes, lastSeen, 0L) as Long
                // At the limit, drop the smallest stored value from whichever set holds it.
                if (size + 1L == 30L) {
                    val lastSeenAt = preferenceOrDefault(changes, lastSeen, 0L) as Long
                    var oldestKeyName = ""
                    var oldestTime: Set<String> = HashSet()
                    var oldestUid: String? = null
                    // Scans every set-valued preference, idsKey's own set included. Values are
                    // compared as Strings, so "10" sorts before "9". On equal values the first one
                    // found is kept.
                    for ((key, flag) in changes.asMap()) {
                        if (flag is Set<*>) {
                            val times = flag as Set<String>
                            for (time in times) {
                                if (oldestUid != null && oldestUid <= time) {
                                    continue
                                }
                                oldestKeyName = key.name
                                oldestTime = times
                                oldestUid = time
                            }
                        }
                    }
                    // The set is copied before removal, and the result is written back under a
                    // string-set key built from the name of the key where the value was found.
                    val remaining = HashSet(oldestTime)
                    remaining.remove(oldestUid)
                    changes[stringSetPreferencesKey(oldestKeyName)] = remaining
                    // Size is derived from the stored counter minus one so that the increment
                    // below lands back on the previous count.
                    size = lastSeenAt - 1L
                    changes[lastSeen] = size
                }
                // idsKey's set is read only after the eviction, so a value just evicted from that
                // same set is not restored.
                val existing = preferenceOrDefault(changes, idsKey, HashSet<String>()) as Collection<String>
                val existingSet = HashSet(existing)
                existingSet.add(uid)
                changes[idsKey] = existingSet
                changes[lastSeen] = size + 1L
                // Recording the uid as current sends the next call with the same uid into the
                // first branch.
                changes[uidKey] = uid
            }
            // The result is always null. All effects are the writes made on the MutablePreferences
            // passed in.
            null
        }
        1 -> {
            // Swaps in the placeholder, fallback or error painter when one was supplied.
            val phase = value as AsyncImagePainter.State
            // The third capture replaces the painter while loading. The first capture replaces it
            // on a NullRequestDataException, and the second on any other error. Success and empty
            // states pass through unchanged, and so does any phase whose painter capture is null.
            when (phase) {
                is AsyncImagePainter.State.Loading ->
                    (thirdCapture as Painter?)?.let { phase.copy(painter = it) } ?: phase
                is AsyncImagePainter.State.Error -> when (phase.result.throwable) {
                    is NullRequestDataException ->
                        (firstCapture as Painter?)?.let { phase.copy(painter = it) } ?: phase
                    else -> (secondCapture as Painter?)?.let { phase.copy(painter = it) } ?: phase
                }
                else -> phase
            }
        }
        2 -> {
            // A null Uri does nothing. Otherwise an upload job is built from the field, context
            // and Uri and run through the view model's launchUpdate.
            val uri = value as Uri?
            if (uri != null) {
                val upload = app.ui2.CreationUploadCoroutine(
                    firstCapture as CreationFormFieldDto,
                    secondCapture as Context,
                    uri,
                )
                (thirdCapture as EventViewModel).launchUpdate { with(upload) { it() } }
            }
            Unit
        }
        3 -> {
            // Emits the fleet screen's list items in a fixed order: loading, error, upload card,
            // then receipt and review content, then footer.
            val list = value as LazyListScope
            val stateHolder = thirdCapture as MutableState<CreationFleetState>
            // The state is read once, so every item decision in this pass uses the same snapshot.
            val state = stateHolder.value
            if (state.busy) {
                list.item { FleetLoadingIndicator() }
            }
            state.error?.let { error ->
                list.item { FleetErrorMessage(error) }
            }
            val viewModel = firstCapture as EventViewModel
            // The upload card is emitted in every state, busy or not.
            list.item { FleetUploadCard(viewModel, stateHolder) }
            if (!state.busy) {
                if (state.receipt != null) {
                    list.item { FleetAppliedNotice() }
                }
                // The receipt's editor target wins over the preview's. No card is shown when
                // neither has one.
                val localEditorTarget =
                    if (state.busy) null else state.receipt?.editorTarget ?: state.preview?.editorTarget
                localEditorTarget?.let { target ->
                    val onOpenEditor = secondCapture as (FleetEditorTargetDto) -> Unit
                    list.item { FleetEditorTargetCard(onOpenEditor, target, stateHolder) }
                }
                state.preview?.let { fleet ->
                    list.item { FleetReviewHeader(fleet) }
                    // Emits one card per vehicle and passes the vehicle's position in the list as
                    // its index.
                    fleet.vehicles.forEachIndexed { index, vehicle ->
                        list.item { androidx.compose.foundation.layout.Column { app.ui2.CreationCardContent(index, vehicle, 0)(Unit, androidx.compose.runtime.currentComposer, 0) } }
                    }
                    // Review actions appear only while the preview is not completed.
                    if (!fleet.completed) {
                        list.item { FleetReviewActions(fleet, viewModel, stateHolder) }
                    }
                }
            }
            // The footer spacer is always the last item.
            list.item { FleetFooterSpacer() }
            Unit
        }
        4 -> {
            // Returns a copy of the incoming route state with the form, network id, configuration
            // values and a notice set. All other fields are kept.
            val filterError = value as CreationRouteState
            val network = firstCapture as ManagedRailNetworkDto
            val networkId = network.id
            val networkConfig = secondCapture as JsonObject
            // The notice text embeds the source name and the network name.
            val message = "Na\u010dten zdroj ${network.source.name} a s\u00ed\u0165 ${network.name}."
            filterError.copy(
                form = thirdCapture as CreationRouteFormDto,
                networkId = networkId,
                values = networkConfig,
                notice = message,
            )
        }
        5 -> {
            val network = value as ManagedRailNetworkDto
            // While the route state reports unsaved changes, the chosen network is only stored in
            // the second holder. Without changes, a RailNetworkRefresh is published through the
            // view model.
            if ((firstCapture as MutableState<CreationRouteState>).value.hasChanges) {
                (secondCapture as MutableState<ManagedRailNetworkDto?>).value = network
            } else {
                val refresh = RailNetworkRefresh(network)
                (thirdCapture as EventViewModel).publishEvent { refresh.run(it) }
            }
            Unit
        }
        6 -> {
            val uri = value as Uri?
            val holder = thirdCapture as CreationViewModel2
            // The pending download is read before branching. The three outcomes are: a null Uri
            // applies FlagUpdate(false, 0) to the state; a Uri with a pending download launches
            // LoadUriJob; and a Uri without a pending download does nothing.
            val pending = holder.state.value.download
            when {
                uri == null -> holder.update { FlagUpdate(false, 0)(it) as app.ui2.CreationState }
                pending != null -> (firstCapture as EventViewModel).launchAction {
                    LoadUriJob(secondCapture as Context, uri, pending).run(it)
                }
            }
            Unit
        }
        7 -> {
            val photos = firstCapture as MutableState<*>
            val query = thirdCapture as String
            val repository = secondCapture as CreativeStudioRepository
            // The argument is not read. The result is a new StudioEffectDisposer built from the
            // photo holder, repository, query and the constant 1.
            StudioEffectDisposer(photos, repository, query, 1)
        }
        8 -> {
            val isSelected = value as Boolean
            val person = secondCapture as ManagedEventPersonDto
            val selectedIds = firstCapture as Set<Long>
            // Set plus and minus make repeats harmless. For example, {1, 2} with person 3 selected
            // gives {1, 2, 3}, and deselecting 5 leaves {1, 2} unchanged.
            val updatedIds = if (isSelected) selectedIds + person.id else selectedIds - person.id
            (thirdCapture as (Any?) -> Unit)(updatedIds)
            Unit
        }
        9 -> {
            val text = value as String
            // The limit is the form's smsMaxLength when the channel holder equals "sms", and 4096
            // for any other channel.
            val maxLength =
                if ((firstCapture as MutableState<String>).value == "sms") (thirdCapture as EventPromotionDto).form.smsMaxLength else 4096
            // Over-long text is rejected whole, not truncated. With a limit of 160, a
            // 161-character edit leaves the previous text in place.
            if (text.length <= maxLength) (secondCapture as MutableState<String>).value = text
            Unit
        }
        10 -> {
            val media = value as OrganizationMediaDto
            val formatted = mediaSnippet(media)
            val draftHolder = firstCapture as MutableState<TextFieldValue>
            // The insertion point is the start of the selection, clamped into the text. Any
            // selected text stays and is not replaced.
            val start = draftHolder.value.selection.min.coerceIn(0, draftHolder.value.annotatedString.text.length)
            val before = draftHolder.value.annotatedString.text.substring(0, start)
            val after = draftHolder.value.annotatedString.text.substring(start)
            val plain = before + formatted + after
            // Example: text "abcd" with selection 2..3 and snippet "XY" gives "abXYcd", with the
            // caret collapsed at 4, right after the snippet.
            val selectionIndex = formatted.length + start
            // The new value is built from plain text, so any annotations on the old string are
            // dropped. The callback then receives the new text, and the boolean holder is set to
            // false.
            draftHolder.value = TextFieldValue(
                text = plain,
                selection = TextRange(selectionIndex, selectionIndex),
            )
            (thirdCapture as (Any?) -> Unit)(plain)
            (secondCapture as MutableState<Boolean>).value = false
            Unit
        }
        11 -> {
            // Calls the two-argument callback with the third capture first and the chosen
            // destination second, then clears the holder to null.
            val destination = value as String
            (firstCapture as (String, String) -> Unit)(
                thirdCapture as String,
                destination,
            )
            (secondCapture as MutableState<Any?>).value = null
            Unit
        }
        12 -> {
            val checked = value as Boolean
            val choice = secondCapture as ManagedEventRouteChoiceDto
            val choiceId = choice.id
            val selectedChoiceIds = firstCapture as ArrayList<String>
            // The list is not a set, so the id is appended only when absent. If it is already
            // there, the same list instance is passed on.
            val selectedIds = if (checked) {
                if (choiceId in selectedChoiceIds) selectedChoiceIds else selectedChoiceIds + choiceId
            } else {
                // Unchecking removes every occurrence of the id, not just the first.
                selectedChoiceIds.filter { selectedId -> selectedId != choiceId }
            }
            (thirdCapture as (Any?) -> Unit)(selectedIds)
            Unit
        }
        13 -> {
            val destination = value as String
            // Example: prefix "r1" and destination "X" store "r1-wizard_route_repeat_ack" mapped
            // to ["X"].
            val dayKey = "${(secondCapture as CreationFormRowDto).prefix}-wizard_route_repeat_ack"
            val acceptedDestinations = listOf(destination)
            // Map plus pair replaces any earlier value under the same key and leaves the captured
            // map unchanged.
            val nextValues = (firstCapture as Map<String, List<String>>) + Pair(dayKey, acceptedDestinations)
            (thirdCapture as (Any?) -> Unit)(nextValues)
            Unit
        }
        14 -> {
            val values = value as List<String>
            val stateHolder = secondCapture as MutableState<Map<String, List<String>>>
            val fieldValues = stateHolder.value
            val prefix = (thirdCapture as CreationFormRowDto).prefix
            val name = (firstCapture as CreationFormFieldDto).name
            // Writes the field's new values under its name, replacing the previous ones.
            val selectedValues = fieldValues + Pair(name, values)
            // Example: with prefix "r1", a change to "r1-drivers" also stores
            // "r1-wizard-crew-explicit" as ["1"].
            val staffingFieldNames = listOf("$prefix-dispatchers", "$prefix-inspectors", "$prefix-drivers")
            val explicitCrewReview = if (name in staffingFieldNames) {
                mapOf("$prefix-wizard-crew-explicit" to listOf("1"))
            } else {
                emptyMap()
            }
            // The crew flag is only ever added here. Changing a non-staffing field keeps a flag
            // that was set earlier.
            stateHolder.value = selectedValues + explicitCrewReview
            Unit
        }
        15 -> {
            val list = value as LazyListScope
            val stateHolder = firstCapture as MutableState<*>
            list.item { FareWorkshopHeader(stateHolder) }
            // Only active categories get rows, after a single header item.
            val pricingOptions = (thirdCapture as FareWorkshopDto).categories.filter(FareCategoryDto::isActive)
            val editor = secondCapture as CategoryEditor
            list.items(pricingOptions, key = KeySelector(27)) { category ->
                FareCategoryRow(category, editor)
            }
            Unit
        }
        16 -> {
            // True sends a FormEditRequest for the second capture's form to the callback. False
            // resets the first capture's form.
            if (value as Boolean) {
                (thirdCapture as (Any?) -> Unit)(FormEditRequest(secondCapture as JsonFormState, 0))
            } else {
                (firstCapture as JsonFormState).reset()
            }
            Unit
        }
        17 -> {
            // The local value shadows the parameter and is the String that FieldValueChange
            // receives, together with the field key and the form.
            val value = value as String
            val field = thirdCapture as String
            (firstCapture as (Any?) -> Unit)(
                FieldValueChange(value, field, secondCapture as JsonFormState),
            )
            Unit
        }
        18 -> {
            // Wraps the new toggle state, the second capture, the key and the constant 1 into a
            // ToggleChange for the callback.
            val value = value as Boolean
            val field = secondCapture
            val key = thirdCapture as String
            (firstCapture as (Any?) -> Unit)(ToggleChange(field, value, key, 1))
            Unit
        }
        19 -> {
            val expectedTransportType = value as Int
            val transportType = stringField(firstCapture as JsonObject, "id", "")
            // The rows are deep-copied, so moving them never changes the captured JSON before
            // saveRows runs.
            val rows = (thirdCapture as Iterable<JsonObject>).map { row -> row.deepCopy() }.toMutableList()
            val sourceIndex = rows.indexOfFirst { stringField(it, "id", "") == transportType }
            // The argument is an offset from the row's position. Example: rows [A, B, C], row B
            // and offset -1 give source 1 and target 0, so the result is [B, A, C].
            val targetIndex = expectedTransportType + sourceIndex
            if (sourceIndex >= 0 && targetIndex >= 0 && targetIndex < rows.size) {
                rows.add(targetIndex, rows.removeAt(sourceIndex))
            }
            // Rows are saved even when the row is not found or the target falls outside the list.
            // In that case the unchanged copy is written.
            saveRows(secondCapture as JsonFormState, rows)
            Unit
        }
        20 -> {
            // Adds or removes one return ride of an outbound ride and keeps only pairs that still have returns.
            val desiredState = value as Boolean
            // Both ids must parse as Long. A non-numeric id throws NumberFormatException.
            val outboundRideId = stringField(firstCapture as JsonObject, "id", "").toLong()
            val returnRideId = stringField(secondCapture as JsonObject, "id", "").toLong()
            val formStateHolder = thirdCapture as JsonFormState
            // The return pairs are deep-copied, so nothing in the form changes until setAt runs.
            val rules = objectList(formStateHolder.rules(), "return_pairs")
                .map { row -> row.deepCopy() }
                .toMutableList()
            var existingPair = rules.firstOrNull { pair ->
                stringField(pair, "outbound_ride_id", "") == outboundRideId.toString()
            }
            // A new pair is created only when selecting. Deselecting for an outbound ride without
            // a pair changes nothing.
            if (existingPair == null && desiredState) {
                existingPair = JsonObject()
                existingPair.addProperty("outbound_ride_id", outboundRideId)
                existingPair.add("return_ride_ids", JsonArray())
                rules.add(existingPair)
            }
            if (existingPair != null) {
                // Stored ids that do not parse are dropped. The return id is removed first and
                // added again only when selected, so it is never duplicated.
                val selectedReturnRideIds = stringList(existingPair, "return_ride_ids")
                    .mapNotNull { it.toLongOrNull() }
                    .filter { rideId -> rideId != returnRideId }
                    .toMutableList()
                if (desiredState) {
                    selectedReturnRideIds.add(returnRideId)
                }
                val rideIds = JsonArray()
                // distinct also removes duplicates that were already stored.
                for (rideId in selectedReturnRideIds.distinct()) {
                    rideIds.add(rideId)
                }
                existingPair.add("return_ride_ids", rideIds)
            }
            val path = listOf("rules", "return_pairs")
            val added = JsonArray()
            // Example: a pair for outbound 5 with returns [7, 8], unchecking 7, keeps [8]. Then
            // unchecking 8 leaves an empty list, and the whole pair is dropped from the written
            // rules.
            rules.filter { pair -> stringList(pair, "return_ride_ids").isNotEmpty() }
                .forEach { pair -> added.add(pair) }
            formStateHolder.setAt(path, added)
            Unit
        }
        21 -> {
            val metroPrivateBack = value as Boolean
            val formStateHolder = firstCapture as JsonFormState
            // True opens the rule editor with the second and third captures and "society_default".
            // False resets the form.
            if (metroPrivateBack) {
                openRuleEditor(
                    formStateHolder,
                    secondCapture as MutableState<*>,
                    thirdCapture as String,
                    "society_default",
                )
            } else {
                formStateHolder.reset()
            }
            Unit
        }
        22 -> {
            val exceptionDate = value as String
            // The path is the captured base path followed by "exceptions" and the key. Example:
            // base ["rules"] and key "k" give ["rules", "exceptions", "k"].
            val path = listOf("exceptions", thirdCapture as String)
            val updatedExceptions = (secondCapture as List<String>) + path
            // A blank or whitespace-only date is written as null. Any other date is stored as a
            // JSON string.
            val option = if (exceptionDate.isBlank()) null else JsonPrimitive(exceptionDate)
            (firstCapture as JsonFormState).setAt(updatedExceptions, option)
            Unit
        }
        23 -> {
            // Selects the row and pre-fills the edit text from the row's entry under "changes"
            // when that entry is a JSON primitive. Otherwise the text falls back to the row's
            // "fare_czk" field.
            val row = value as JsonObject
            (firstCapture as MutableState<JsonObject?>).value = row
            (secondCapture as MutableState<String>).value = objectField((thirdCapture as JsonFormState).values(), "changes")
                .get(stringField(row, "key", ""))
                ?.let { it as? JsonPrimitive }
                ?.asString
                ?: stringField(row, "fare_czk", "")
            Unit
        }
        24 -> {
            val targetDestination = value as Boolean
            val photoBinding = secondCapture as RoleOption
            val selectedDestinations = firstCapture as Set<String>
            // Same add-or-remove pattern as the person selection, applied to role codes.
            val updatedElectionRoles = if (targetDestination) {
                selectedDestinations + photoBinding.code
            } else {
                selectedDestinations - photoBinding.code
            }
            (thirdCapture as (Any?) -> Unit)(updatedElectionRoles)
            Unit
        }
        25 -> {
            val context = value as Context
            val bridgeState = firstCapture as RichTextEditorBridge
            // Builds and returns the editor WebView, since apply yields the view itself.
            WebView(context).apply {
                contentDescription = "Vizu\u00e1ln\u00ed editor emailu Jodit"
                onFocusChangeListener = FocusStateListener(bridgeState)
                // JavaScript is on. DOM storage, file and content access, network loads and
                // multiple windows are all turned off.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = false
                settings.allowFileAccess = false
                settings.allowContentAccess = false
                settings.blockNetworkLoads = true
                settings.setSupportMultipleWindows(false)
                // The page reaches JsBridge through the JavaScript object named "NativeMail".
                // JsBridge is given the second capture's text holder and the bridge state.
                addJavascriptInterface(
                    JsBridge(secondCapture as MutableState<String>, bridgeState),
                    "NativeMail",
                )
                webViewClient = EditorWebViewClient(context, thirdCapture as String)
                // The bridge state holds this view from before the page load begins.
                bridgeState.webView = this
                loadUrl("https://mail-editor.example/mail-editor/index.html")
            }
        }
        26 -> {
            val list = value as LazyListScope
            val selections = thirdCapture as ArrayList<NativeMapSelection>
            // Emits a header item and then the departure rows for each selection, in list order.
            for (selection in selections) {
                val onSelect = firstCapture as (Any?) -> Unit
                val onBack = secondCapture as () -> Unit
                // Lazy-list keys must be unique across the whole list, so header keys carry an
                // "event-" prefix and row keys combine the selection key, ride id and leg id.
                list.item(key = "event-" + selection.key) {
                    EventHeader(selection, onSelect, onBack)
                }
                // Example: selection key "A", ride 12 and leg 3 give the row key "A:12:3".
                list.items(selection.departures, key = { departure -> "${selection.key}:${(departure as app.ui2.NativeMapDeparture).rideId}:${departure.legId}" }) { entry ->
                    EventEntryRow(entry)
                }
            }
            Unit
        }
        27 -> {
            val childButtons = value as LazyListScope
            val parentButtons = thirdCapture as List<*>
            val selection = firstCapture
            val onSelect = secondCapture as (Any?) -> Unit
            // Emits one filter chip per option. All chips share the same current selection and
            // onSelect callback.
            childButtons.items(parentButtons, key = ListKeySelector(15)) { option ->
                FilterOptionChip(option, selection, onSelect)
            }
            Unit
        }
        28 -> {
            val enabled = value as Boolean
            // Only the active flag changes. The copied configuration goes to
            // updateOsmConfiguration together with the callback and Gson.
            val dto = (thirdCapture as OsmNetworkConfigurationDto).copy(isActive = enabled)
            updateOsmConfiguration(
                firstCapture as (Any?) -> Unit,
                secondCapture as Gson,
                dto,
            )
            Unit
        }
        else -> {
            // Handles every kind not matched above by building the trash list: a header and then
            // one row per result.
            val listState = value as LazyListScope
            val viewModel = firstCapture as () -> Unit
            val inspectionState = thirdCapture as SystemTrashListDto?
            listState.item { TrashListHeader(inspectionState, viewModel) }
            // A null list state yields only the header and no rows.
            val items = inspectionState?.results.orEmpty()
            val onItemAction = secondCapture as (Any?) -> Unit
            listState.items(items, key = ListKeySelector(28)) { item ->
                TrashItemRow(item, onItemAction)
            }
            Unit
        }
    }
}
