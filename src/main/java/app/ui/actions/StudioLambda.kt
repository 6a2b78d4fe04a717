/*
 * A single function object that dispatches on the integer kind to one of many small handlers, each
 * reading its input from arg and its two captured values from first and second. Some branches
 * return an updated copy of a state object or a new list. Others change a JsonObject, a
 * MutableState or a repository in place, or pass a value on to a stored callback, and then return
 * Unit. Kind 18 builds a kind 19 instance and hands it out inside a JsonEdit, so those two
 * branches work as a pair. All casts are unchecked, so a kind paired with the wrong first or
 * second types fails only when invoked.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import W5.x_2
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.moderation.internal.DropdownHelpers
import coil.compose.AsyncImagePainter
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CreationAssetDto
import cz.valrator.kontrola.data.CreationAssetsDto
import cz.valrator.kontrola.data.CreationEditorPreviewDto
import cz.valrator.kontrola.data.CreationEventFormReply
import cz.valrator.kontrola.data.CreationFormFieldDto
import cz.valrator.kontrola.data.CreationImportPreviewDto
import cz.valrator.kontrola.data.CreationImportRequest
import cz.valrator.kontrola.data.CreationStationPointDto
import cz.valrator.kontrola.data.CreationUpload
import cz.valrator.kontrola.data.EventWizardCrewRequest
import cz.valrator.kontrola.data.FundraisingLegalDocumentDto
import cz.valrator.kontrola.data.IntegrationScopeDto
import cz.valrator.kontrola.data.ManagedEventDto
import cz.valrator.kontrola.data.ManagedEventPersonDto
import cz.valrator.kontrola.data.MessagingRealtimeEvent
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteBlockTypeDto
import cz.valrator.kontrola.data.TicketPackageCreateRequest
import androidx.compose.foundation.lazy.LazyListScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import app.ui2.CreationEventFormState
import app.ui2.CreationRouteState
import app.ui2.CreationState
import app.ui2.CreationStep
import app.ui2.EventViewModel
import app.ui2.FareWorkspace
import app.ui2.GovernanceTool
import app.ui2.InternalConversationLoader
import app.ui2.IssuanceViewModel
import app.ui2.JsonEdit
import app.ui2.MileageTariffSelector
import app.ui2.TicketIssuanceStore
import app.ui2.TicketIssuanceSubmitter
import app.ui2.editById
import app.ui2.getJsonObject
import app.ui2.getObjectList
import app.ui2.getString
import app.ui2.putAtPath
import app.ui2.toJsonArray
import app.ui2.toRequestJson
import v0.MutableState
import kotlinx.coroutines.launch

/**
 * Holds one behaviour selector and two captured values; the meaning and required types of first
 * and second depend entirely on kind.
 */
class StudioLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {
    /**
     * The value of the when expression is the result; most branches end with unit, so callers
     * receive Unit unless the branch returns a copied state, a list or a callback's result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val unit = Unit
        val empty = emptyList<Any>()
        return when (kind) {
            // arg must be a non-null Throwable for the cast to pass, but it is otherwise unused;
            // the captured Runnable is removed from the dispatcher's handler.
            0 -> {
                arg as Throwable
                val dispatcher = first as HandlerDispatcher
                val self = second as Runnable
                dispatcher.handler.removeCallbacks(self); unit
            }
            // Loading states go to first and Success states go to second, and either callback may
            // be null; Empty and Error are ignored.
            1 -> {
                when (val uiEvent = arg as AsyncImagePainter.State) {
                    is AsyncImagePainter.State.Empty -> {
                        Unit
                    }

                    is AsyncImagePainter.State.Loading -> {
                        (first as ((Any?) -> Unit)?)?.invoke(uiEvent)
                    }

                    is AsyncImagePainter.State.Success -> {
                        (second as ((Any?) -> Unit)?)?.invoke(uiEvent)
                    }

                    is AsyncImagePainter.State.Error -> {
                        Unit
                    }
                }
                unit
            }
            // The Throwable and the ProducerScope are only cast, and the channel is closed with no
            // cause.
            2 -> {
                arg as Throwable
                second as ProducerScope<*>
                (first as SendChannel<*>).close(null); unit
            }
            // The asset id comes from first and may be null, while the credit is read from the
            // asset in second.
            3 -> {
                val state = arg as CreationState
                val asset = second as CreationAssetDto
                state.copy(assetId = first as String?, assetCredit = asset.credit)
            }
            // Moves the flow to the EVENT_REVIEW page with the node id and preview from first and
            // second.
            4 ->
                (arg as CreationState).copy(
                    page = CreationStep.EVENT_REVIEW,
                    eventNodeId = first as String?,
                    eventPreview = second as CreationEditorPreviewDto?,
                )
            // The preview is kept only if the state's import text and task id still match the
            // request that produced it; for example, a reply for text "a" arriving after the text
            // became "ab" sets importPreview to null.
            5 -> {
                val state = arg as CreationState
                val request = second as CreationImportRequest
                state.copy(
                    importPreview =
                        (first as CreationImportPreviewDto?)?.takeIf { state.importText == request.text && state.task?.id == request.taskId },
                )
            }
            // A null selected asset leaves assetId null and assetCredit as an empty string.
            6 -> {
                val state = arg as CreationState
                val selectedAsset = second as CreationAssetDto?
                state.copy(
                    page = CreationStep.ASSETS,
                    assets = first as CreationAssetsDto?,
                    assetId = selectedAsset?.id,
                    assetCredit = selectedAsset?.credit.orEmpty(),
                    notice = "Příloha byla uložena. Do editoru akce ji převezmete až přes porovnání změn.",
                )
            }
            // For a fieldName of "cover", the upload is stored under "cover" in files and
            // values["cover-clear"] is reset to an empty list.
            7 -> {
                val state = arg as CreationEventFormState
                val upload = second as CreationUpload
                val fieldName = first as String
                state.copy(
                    values = state.values + (fieldName + "-clear" to empty),
                    files = state.files + (fieldName to upload),
                )
            }
            // Only compositionAdvice is taken from the reply, and if state.form is null it stays
            // null; adviceValues is a snapshot of the values in second's state.
            8 -> {
                val state = arg as CreationEventFormState
                state.copy(
                    form = state.form?.copy(compositionAdvice = (first as CreationEventFormReply).form.compositionAdvice),
                    adviceValues = (second as CreationEventFormState).values,
                )
            }
            // Sets the field's "-clear" entry to a one-element "on" list when checked and to an
            // empty list when unchecked.
            9 -> {
                val selected = arg as Boolean
                (first as EventViewModel).spotRepository.setFieldValues(
                    (second as CreationFormFieldDto).name + "-clear",
                    if (selected) DropdownHelpers.valueList("on") else emptyList(),
                )
                unit
            }
            // The request is stored before submit runs, so the submission is made after the store
            // holds it.
            10 -> {
                val request = arg as TicketPackageCreateRequest
                (first as TicketIssuanceStore).setRequest(request)
                (second as IssuanceViewModel).submit(TicketIssuanceSubmitter(2, null))
                unit
            }
            // The values are deep-copied first so the original state's JsonObject is not changed.
            // The keys geometry and distance_m are removed after the add, so if first names one of
            // them, the added value is dropped too.
            11 -> {
                val state = arg as CreationRouteState
                val values = state.values.deepCopy()
                values.add(first as String, (second as JsonElement).deepCopy())
                listOf("geometry", "distance_m").forEach(values::remove)
                state.copy(values = values)
            }
            // The selection changes only when arg is true, the repository is not busy and the
            // station candidates still contain the point; otherwise nothing happens.
            12 -> {
                if (arg as Boolean) {
                    val repository = (first as EventViewModel).accountRepository
                    val selected = second as CreationStationPointDto
                    val flow = repository.state
                    if (!flow.value.busy && flow.value.station?.candidates?.contains(selected) == true) {
                        repository.updateState { it.copy(selected = selected) }
                    }
                }
                unit
            }
            // With a null organization the callback is not called at all.
            13 -> {
                val event = arg as ManagedEventDto
                val organization = first as OrganizationEntity?
                if (organization != null) {
                    (second as (String?, String?, String?) -> Unit)(organization.id, event.id, event.title)
                }
                unit
            }
            // Toggles the id in the dispatchers: with dispatchers {3, 5}, id 5 gives {3} and id 7
            // gives {3, 5, 7}.
            14 -> {
                val id = arg as Long
                val request = second as EventWizardCrewRequest
                val next =
                    if (request.dispatchers.contains(id)) request.dispatchers - id else request.dispatchers + id
                val callback = first as (Any?) -> Unit
                callback(request.copy(dispatchers = next))
                unit
            }
            // The Boolean value is ignored; every call reports the person's id.
            15 -> {
                arg as Boolean
                val callback = first as (Any?) -> Unit
                callback((second as ManagedEventPersonDto).id)
                unit
            }
            // true sends the list as JSON text produced by Gson, and false sends an empty string.
            16 -> {
                val value = if (arg as Boolean) Gson().toJson(second as ArrayList<*>) else ""
                val callback = first as (Any?) -> Unit
                callback(value)
                unit
            }
            // Builds a new map with the field's entry replaced instead of changing the old one.
            17 -> {
                val values = arg as List<*>
                val holder = second as MutableState<Map<String, Any?>>
                holder.value = holder.value + ((first as CreationFormFieldDto).name to values); unit
            }
            // Wraps a kind 19 handler that captures the candidate and the base, and passes it to
            // the callback in a JsonEdit.
            18 -> {
                val candidate = arg as JsonObject
                val base = first as JsonObject
                val callback = second as (Any?) -> Unit
                callback(JsonEdit(StudioLambda(19, candidate, base), 6))
                unit
            }
            19 -> {
                // Replaces the current content with the candidate's rules, keeping the base's category settings.
                val current = arg as JsonObject
                // The candidate's rules are copied so that later edits never reach the candidate
                // object.
                val rules = (first as JsonObject).getJsonObject("rules").deepCopy()
                // Each category key is taken from the base when present and removed otherwise, so
                // the result never keeps the candidate's own category values.
                listOf("category_ids", "category_settings").forEach { key ->
                    val base = second as JsonObject
                    if (base.has(key)) {
                        rules.add(key, base.get(key).deepCopy())
                    } else {
                        rules.remove(key)
                    }
                }
                // Keys are collected into a separate list before removal, because removing while
                // iterating entrySet would fail.
                val stale = current.entrySet().map { it.key }
                stale.forEach(current::remove)
                rules.entrySet().forEach { (key, value) -> current.add(key, value.deepCopy()) }
                unit
            }
            // Applies the edit to the price component whose id matches second's "id" (or "" when
            // missing). Only rules.price_components is written back to the workspace.
            20 -> {
                val edit = arg as (JsonObject) -> Unit
                val path = listOf("rules", "price_components")
                val workspace = first as FareWorkspace
                workspace.update(
                    path,
                    editById(workspace.body(), (second as JsonObject).getString("id", ""), edit)
                        .getJsonObject("rules")
                        .get("price_components"),
                )
                unit
            }
            // arg decides whether the tariff's occurrence key is added to or removed from the
            // candidate keys.
            21 -> {
                val selected = arg as Boolean
                val selector = first as MileageTariffSelector
                val tariff = second as JsonObject
                val candidates = selector.dataState.value.getObjectList("candidates")
                // Throws IllegalArgumentException with this message, before any key changes, if
                // the tariff is no longer among the current candidates.
                require(candidates.any { MileageTariffSelector.eventOccurrenceKey(it) == MileageTariffSelector.eventOccurrenceKey(tariff) }) {
                    "Vybraný ceník již není v nabídce."
                }
                selector.candidateKeysState.value =
                    if (selected) {
                        selector.getCandidateKeys() + MileageTariffSelector.eventOccurrenceKey(tariff)
                    } else {
                        selector.getCandidateKeys() - MileageTariffSelector.eventOccurrenceKey(tariff)
                    }
                unit
            }
            // Writes second's request JSON into arg at section_groups followed by the key in
            // first, changing arg in place.
            22 -> {
                val value = arg as JsonObject
                putAtPath(
                    value,
                    listOf("section_groups", first as String),
                    (second as JsonObject).toRequestJson(),
                ); unit
            }
            // Keeps first's order but drops entries not in allowed, and the add replaces any
            // existing "boundaries": ["a","b","c"] with allowed {"b"} gives ["b"].
            23 -> {
                val target = arg as JsonObject
                val allowed = second as Collection<String>
                target.add("boundaries", ((first as List<String>).filter { it in allowed }).toJsonArray()); unit
            }
            // Toggles the document id in the set whatever the Boolean says.
            24 -> {
                arg as Boolean
                val section = second as MutableState<Set<String>>
                val key = (first as FundraisingLegalDocumentDto).id
                section.value = if (key in section.value) section.value - key else (section.value + key); unit
            }
            // Returns whatever the callback returns, after passing it the tool and the
            // organization id.
            25 -> (first as (GovernanceTool, String?) -> Unit)(arg as GovernanceTool, (second as OrganizationEntity).id)
            // Unlike kind 24, this branch uses the Boolean: true adds the scope value and false
            // removes it, so repeated true calls change nothing.
            26 -> {
                arg as Boolean
                val scope = first as IntegrationScopeDto
                val scopes = second as MutableState<Set<String>>
                scopes.value = if (arg) scopes.value + scope.value else scopes.value - scope.value; unit
            }
            // Only "message.created" events start a reload, launched in the scope from first
            // without waiting for it.
            27 -> {
                val event = arg as MessagingRealtimeEvent
                if (event.type == "message.created") {
                    val application = second as M131Application
                    (first as CoroutineScope).launch { InternalConversationLoader(application).load() }
                }
                unit
            }
            // Emits an empty-feed item only when both lists are empty. It then adds each header
            // only when its list is non-empty, lists the cards keyed by id, and always ends with
            // the end item.
            28 -> {
                val scope = arg as LazyListScope
                val news = first as List<PublicNewsDto>; val next = second as List<PublicNextEventDto>
                if (news.isEmpty() && next.isEmpty()) scope.item(content = SharedComposables.publicFeedEmptyItem)
                if (news.isNotEmpty()) {
                    scope.item(content = SharedComposables.publicNewsHeaderItem)
                }
                scope.items(
                    news.size,
                    { news[it].id },
                    { news[it]; null },
                ) { i -> SharedComposables.PublicNewsCard(news[i]) }
                if (next.isNotEmpty()) {
                    scope.item(content = SharedComposables.publicNextHeaderItem)
                }
                scope.items(
                    next.size,
                    { next[it].id },
                    { next[it]; null },
                ) { i -> SharedComposables.PublicNextCard(next[i]) }
                scope.item(content = SharedComposables.publicFeedEndItem); unit
            }
            else -> {
                // Appends a new block after the existing ones. order equals the existing count, so
                // with 2 blocks the new one gets order 2.
                val values = arg as List<Map<String, Any?>>
                val order = values.size
                val type = first as OrganizationSiteBlockTypeDto
                // Default content per field: an empty list for image_media_list, the first choice
                // for select (as an Int when numeric, or "" with no choices), and "" for any other
                // type.
                val content =
                    type.fields.associate { field ->
                        field.key to
                            when (field.type) {
                                "image_media_list" -> emptyList<String>()
                                "select" ->
                                    field.choices.firstOrNull()?.let { if (it.numeric) it.value.toInt() else it.value } ?: ""
                                else -> ""
                            }
                    }
                values +
                    mapOf(
                        "id" to second as String,
                        "type" to type.value,
                        "visible" to true,
                        "content" to content,
                        "layout" to
                            listOf("desktop", "tablet", "mobile").associateWith {
                                // All three layouts get the same full-width placement of column 1
                                // and span 12 at the computed order.
                                mapOf("column" to 1, "span" to 12, "order" to order)
                            },
                    )
            }
        }
    }
}
