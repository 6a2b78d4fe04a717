/*
 * Implements one ActionCallback whose invoke2 runs one of many UI actions, chosen by the branch
 * number. Each branch reads its inputs by casting the four captured slots, first through fourth,
 * to the types it expects. Most branches write Compose MutableState holders, call a captured
 * function or callback, or start work on a view model, store or coroutine scope. Types are checked
 * only at the casts, so pairing a branch number with the wrong slot contents throws
 * ClassCastException when invoked. Any branch number not matched falls to the last arm, which
 * launches fare-state loading.
 */
package W2

import androidx.work.ForegroundInfo
import androidx.work.impl.utils.WorkForegroundUpdater
import M5.ActionCallback
import M5.Function2
import kotlinx.coroutines.launch
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.CoroutineScope
import app.ui.actions.LambdaAction
import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.CapacityQueueEntry
import cz.valrator.kontrola.data.CreationCatalogueDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentActionRequest
import cz.valrator.kontrola.data.ManagedReservationDto
import cz.valrator.kontrola.data.ManagedRoutePointDto
import cz.valrator.kontrola.data.ManagedRouteSegmentChoiceDto
import cz.valrator.kontrola.data.PaidMessageRequest
import cz.valrator.kontrola.data.PaidMessageRideDto
import cz.valrator.kontrola.data.PublicFareCatalogDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.ReservationTemplateVariableDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto
import cz.valrator.kontrola.data.SegmentFareRequest
import androidx.compose.ui.text.TextRange
import app.ui2.BookingScreenUtils
import app.ui2.BookingSession
import app.ui2.CreationStore2 as RouteCreationStore
import app.ui2.CreationRouteState as RouteCreationState
import app.ui2.EventViewModel
import app.ui2.FareComposables
import app.ui2.FareWorkspace
import app.ui2.FieldRenderLambda
import app.ui2.loadFareState
import app.ui2.openFareEditor
import app.ui2.photoItem
import app.ui2.previewRequest
import app.ui2.GalleryItemMapper
import app.ui2.JsonHelper as JsonHelpers
import app.ui2.LoadPageAction
import app.ui2.PrintExportActions as MenuStates
import app.ui2.MileageTariffSelector
import app.ui2.PaidMessageState
import app.ui2.RegularFareStore
import app.ui2.RegularFareViewModel
import app.ui2.SuspendActionLambda
import app.ui2.ThemeConfig
import v0.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID

// Shared callback; `branch` selects which captured action runs on invoke.
class ActionLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val branch: Int) : ActionCallback {
    override fun invoke2(): Any? {
        when (branch) {
            0 -> {
                // WorkManager's own setForegroundAsync runs this check, the move to the foreground and
                // the notify intent on its task executor.
                (first as WorkForegroundUpdater).setForegroundAsync(fourth as Context, second as UUID, third as ForegroundInfo)
                // The future returned by setForegroundAsync is dropped and null is returned, so a
                // caller cannot tell from the result when the foreground switch has finished.
                return null
            }
            1 -> {
                // Stores the queue entry id in the third state and the string in second in the
                // fourth state, so both are set by the same invocation.
                val id = (first as CapacityQueueEntry).id
                (third as MutableState<String?>).value = id
                (fourth as MutableState<String?>).value = second as String?
            }
            2 -> {
                val inviteDialogDismissRequest = second as MutableState<Boolean>
                val zBooleanValue2 = inviteDialogDismissRequest.value
                val eventViewModel = first as EventViewModel
                val grantedScopes = third as MutableState<Boolean>
                // Priority is fixed: the second-slot flag selects approve, otherwise the
                // third-slot flag selects cancel, and only when both are false does restore run.
                if (zBooleanValue2) {
                    eventViewModel.approveEvent { it.refresh() }
                } else if (grantedScopes.value) {
                    eventViewModel.cancelEvent(SuspendActionLambda())
                } else {
                    eventViewModel.restoreEvent { it.refresh() }
                }
                // All three flags are cleared whichever event call ran, so the next invocation
                // starts from false.
                inviteDialogDismissRequest.value = false
                grantedScopes.value = false
                (fourth as MutableState<Boolean>).value = false
            }
            3 -> {
                val html = second as String
                val catalogue = third as CreationCatalogueDto
                val estimate = fourth as MutableState<Any?>
                (first as EventViewModel).approveEvent { LoadPageAction(html, catalogue, (estimate as androidx.compose.runtime.MutableState<String?>))(it) }
            }
            4 -> {
                val str2 = first as String
                val eventViewModel3 = second as EventViewModel
                val routeStore = third as RouteCreationStore
                val p2 = fourth as MutableState<Any?>
                // Each named key publishes its own event, clears p2 and returns at once; any other
                // string skips these and reaches the form reset below.
                when (str2) {
                    "station" -> {
                        eventViewModel3.publishEvent { it.refreshStationPreview(null, null, null, 0) }
                        p2.value = null
                        return Unit
                    }
                    "reload" -> {
                        eventViewModel3.publishEvent { it.reloadSelected() }
                        p2.value = null
                        return Unit
                    }
                    "complete" -> {
                        eventViewModel3.publishEvent { app.ui2.RideFlowCollector(it).run() }
                        p2.value = null
                        return Unit
                    }
                    "dataset" -> {
                                                // Writes dataset_id only when the editor has a
                                                // dataset, and network_id only when a network id is
                                                // also present. This key publishes no event.
                                                val dataset = routeStore.state.value.form?.editor?.dataset
                        if (dataset != null) {
                            routeStore.putString("dataset_id", dataset.id)
                            val networkId = routeStore.state.value.form?.editor?.network?.id
                            if (networkId != null) {
                                routeStore.putString("network_id", networkId)
                            }
                        }
                        p2.value = null
                        return Unit
                    }
                }
                val value = routeStore.state.value
                // The copy is built from the state read on the previous line, and values get a
                // deep copy of baseline so later edits cannot change the baseline; step returns to
                // 0 and busy and denied are cleared.
                routeStore.updateState { value.copy(values = value.baseline.deepCopy(), step = 0, busy = false, denied = false) }
                eventViewModel3.publishEvent { it.reloadSelected() }
                p2.value = null
            }
            5 -> {
                val text = second as MutableState<String>
                val htmlMessage = text.value
                val subject = third as MutableState<String>
                val text2 = subject.value
                var a: String? = null
                // The value from second is checked first (blank, over 240 characters, containing
                // CR or LF), then the value from third (blank, over 200000 characters); only the
                // first failing message is kept. For example, a 241-character single-line value in
                // second stops at the 240 check and nothing is sent.
                if (htmlMessage.isBlank()) {
                    a = "Dopl\u0148te p\u0159edm\u011bt e-mailu."
                } else if (htmlMessage.length > 240) {
                    a = "P\u0159edm\u011bt m\u016f\u017ee m\u00edt nejv\u00fd\u0161e 240 znak\u016f."
                } else if (htmlMessage.contains('\r') || htmlMessage.contains('\n')) {
                    a = "P\u0159edm\u011bt mus\u00ed b\u00fdt na jednom \u0159\u00e1dku."
                } else if (text2.isBlank()) {
                    a = "Napi\u0161te text odpov\u011bdi."
                } else if (text2.length > 200000) {
                    a = "Odpov\u011b\u010f je p\u0159\u00edli\u0161 dlouh\u00e1."
                }
                // On success both values are trimmed and passed to the Function2, and the error
                // state in fourth is left as it was; it is written only on failure.
                if (a == null) {
                    val function2 = first as Function2
                    val strA = htmlMessage.trim().toString()
                    val strA2 = text2.trim().toString()
                    function2.invoke(strA, strA2)
                } else {
                    (fourth as MutableState<String?>).value = a
                }
            }
            6 -> {
                // The placeholder has the form "{{ name }}" with one space inside each pair of
                // braces.
                val placeholder = "{{ " + (first as ReservationTemplateVariableDto).name + " }}"
                val fieldState = third as MutableState<TextFieldValue>
                // min and max are used so a selection dragged backwards still gives start no
                // greater than end.
                val start = fieldState.value.selection.min
                val end = fieldState.value.selection.max
                val before = fieldState.value.annotatedString.text.substring(0, start)
                val after = fieldState.value.annotatedString.text.substring(end)
                // The placeholder replaces the selected text and the caret lands just after it.
                // For text "abcd" with the caret at 2 and name "x", the result is "ab{{ x }}cd"
                // and the caret is at 2 + 7 = 9.
                val newText = before + placeholder + after
                val cursor = placeholder.length + start
                val selection = TextRange(cursor, cursor)
                fieldState.value = TextFieldValue(newText, selection)
                (second as Function1<String, Any?>).invoke(newText)
                (fourth as MutableState<Boolean>).value = false
            }
            7 -> {
                val dto = first as CreationFormRowDto
                val valuesState = second as MutableState<Map<String, String>>
                val inputState = third as MutableState<String>
                // Parse errors are caught. On success the map is replaced and the error cleared;
                // on failure the map is kept and the exception message is shown.
                val result = runCatching {
                    FieldRenderLambda.parseRowInput(dto.prefix, inputState.value, valuesState.value)
                }
                val errorState = fourth as MutableState<String?>
                if (result.isSuccess) {
                    valuesState.value = result.getOrNull() as Map<String, String>
                    errorState.value = null
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    errorState.value = error.message
                }
            }
            // Branch 8 hands all four slots to FieldRenderLambda.confirmSelection.
            8 -> FieldRenderLambda.confirmSelection(first as MileageTariffSelector, second as ActionCallback, third as MutableState<Any?>, fourth as MutableState<Any?>)
            9 -> {
                val category = JsonObject()
                // Gson stores a null String as a JSON null, so name and description are always
                // present in the payload.
                category.addProperty("name", second as String?)
                category.addProperty("description", third as String?)
                // ticket_type_id is added only when the text parses as a Long; "" or "12a" leave
                // the field out.
                val ticketTypeId = (fourth as String).toLongOrNull()
                if (ticketTypeId != null) {
                    category.addProperty("ticket_type_id", ticketTypeId)
                }
                (first as Function2).invoke("create_category", category)
            }
            10 -> {
                val json = first as JsonObject
                (third as MutableState<JsonObject?>).value = json
                // A pending entry under the row's key in the workspace's "changes" object takes
                // precedence over the row's own fare_czk. For example, changes {"A":"120"} with
                // key "A" shows "120". A JsonNull entry is not a JsonPrimitive, so it falls back
                // to fare_czk.
                val change = JsonHelpers.objectAt((second as FareWorkspace).body(), "changes").get(JsonHelpers.stringAt(json, "key", ""))
                val fare = (change as? JsonPrimitive)?.getAsString() ?: JsonHelpers.stringAt(json, "fare_czk", "")
                (fourth as MutableState<String?>).value = fare
            }
            11 -> {
                val editedChange = third as MutableState<JsonObject?>
                // The edited row must be set here, because the non-null assertion throws
                // otherwise. The change is written under changes and the row's key.
                val path = listOf("changes", JsonHelpers.stringAt(editedChange.value!!, "key", ""))
                val fareInput = fourth as MutableState<String>
                // A blank input stores JsonNull. Branch 10 then reads this as "no override" and
                // shows fare_czk again.
                val element = if (fareInput.value.isBlank()) JsonNull.INSTANCE else JsonPrimitive(fareInput.value)
                (first as FareWorkspace).update(path, element)
                // The edit state is cleared before the callback in second runs, so that callback
                // sees no open edit.
                editedChange.value = null
                (second as ActionCallback).invoke2()
            }
            12 -> {
                val base = FareComposables.previewRequest(second as PublicFareCatalogDto, third as List<String>)
                // Only the sixth field is replaced; the rest are taken from the built request.
                val request = base.copy(
                    base.component1(), base.component2(), base.component3(), base.component4(), base.component5(),
                    fourth as String?
                )
                // The finished request is turned into a JsonObject by Gson's default reflection
                // and handed to the function in first.
                val json = Gson().toJsonTree(request).getAsJsonObject()
                (first as Function1<JsonObject, Any?>).invoke(json)
            }
            13 -> {
                (first as MutableState<Boolean>).value = false
                // The dialog flag is cleared before the action is dispatched; the action carries
                // code 22 with the optional string and JSON payload.
                val action = LambdaAction(22, third as String?, fourth as JsonObject?)
                (second as Function1<LambdaAction, Any?>).invoke(action)
            }
            14 -> {
                // Nothing is sent when no minute value is chosen.
                val minutes = first as Int?
                if (minutes != null) {
                    val request = JsonObject().apply { addProperty("action", "station_service_options") }
                    // The occurrence id is read as a Number and widened to Long. The request goes
                    // out through the Function2, and its result callback writes whatever comes
                    // back into the fourth state.
                    request.addProperty("occurrence_id", (third as MutableState<Number>).value.toLong())
                    request.addProperty("minimum_dwell_minutes", minutes)
                    val onResult = { result: Any? -> (fourth as MutableState<Any?>).value = result }
                    (second as Function2).invoke(request, onResult)
                }
            }
            15 -> {
                val actionState = second as MutableState<String>
                // "resolve_mismatch_return" is sent as "cancel" with outcome "returned". For
                // "cancel" and "resolve_mismatch_return" the optional value is dropped. Any other
                // action, such as "approve", is sent unchanged, keeps the optional value and has a
                // null outcome.
                val action = if (actionState.value == "resolve_mismatch_return") "cancel" else actionState.value
                val optionalValue = (third as MutableState<String?>).value
                val keptValue = if (!listOf("cancel", "resolve_mismatch_return").contains(actionState.value)) optionalValue else null
                val extraValue = (fourth as MutableState<String?>).value
                // A new random request id is made on every invocation, so two taps produce two
                // distinct requests.
                val requestId = UUID.randomUUID().toString()
                val outcome = if (actionState.value == "resolve_mismatch_return") "returned" else null
                // A null extra value is sent as an empty string.
                val request = ManagedFundraisingPaymentActionRequest(action, keptValue, extraValue.orEmpty(), requestId, outcome)
                (first as Function1<ManagedFundraisingPaymentActionRequest, Any?>).invoke(request)
            }
            16 -> {
                (second as MutableState<Any?>).value = null
                // Visibility becomes "public" only when the toggle is enabled and the current user
                // is not a public customer; otherwise it is null. The second state is cleared
                // first.
                val visibility = if (MenuStates.isEnabled(third as MutableState<Boolean>) && !(first as M131Application).currentUser().isPublicCustomer) "public" else null
                (fourth as MutableState<String?>).value = visibility
            }
            17 -> {
                val values = (second as MutableState<Map<String, String>>).value
                // The two IntState values are read as boxed Integers and passed with the current
                // map to the three-argument function.
                val startValue = (third as IntState).getBoxedValue()
                val endValue = (fourth as IntState).getBoxedValue()
                (first as Function3<Any?, Any?, Any?, Any?>).invoke(values, startValue, endValue)
            }
            18 -> {
                // The ride's id is set on the request held by PaidMessageState, and then the
                // picker flag in fourth is cleared.
                val rideId = (third as PaidMessageRideDto).id
                (first as PaidMessageState).updateRequest(second as PaidMessageRequest, ride = rideId)
                (fourth as MutableState<Boolean>).value = false
            }
            19 -> {
                // The enum ordinal picks the callback: 0 runs second, 1 runs third, 2 runs fourth.
                // Any further constant throws.
                when ((first as ThemeConfig).ordinal) {
                    0 -> (second as ActionCallback).invoke2()
                    1 -> (third as ActionCallback).invoke2()
                    2 -> (fourth as ActionCallback).invoke2()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Opens the mapped video item in the third state and clears the second and fourth
            // states.
            20 -> {
                (second as MutableState<Any?>).value = null
                (third as MutableState<Any?>).value = GalleryItemMapper.videoItem(first as PublicGalleryVideoDto)
                (fourth as MutableState<Any?>).value = null
            }
            // Same as the video branch, but maps a gallery photo.
            21 -> {
                (second as MutableState<Any?>).value = null
                (third as MutableState<Any?>).value = GalleryItemMapper.photoItem(first as PublicGalleryPhotoDto)
                (fourth as MutableState<Any?>).value = null
            }
            22 -> {
                val tab = first as String
                val viewModel = second as RegularFareViewModel
                // "remove" clears the selected fare through the view model, and "reload" refreshes
                // through the view model. Any other tab refreshes the store directly with true.
                // The fourth state is cleared in every case.
                if (tab == "remove") {
                    viewModel.launchAction { selectFare(null) }
                } else if (tab != "reload") {
                    (third as RegularFareStore).refresh(true)
                } else {
                    viewModel.launchAction { refresh(true) }
                }
                (fourth as MutableState<Any?>).value = null
            }
            23 -> {
                // Copies the reservation's segment booking id into the second state and clears the
                // other two states.
                val segmentBookingId = (first as ManagedReservationDto).segmentBookingId
                (second as MutableState<String?>).value = segmentBookingId
                (third as MutableState<Any?>).value = null
                (fourth as MutableState<Any?>).value = null
            }
            24 -> {
                // Selects the stop choice and seeds the auto-resolve flag from its default, so the
                // flag starts from the choice's own setting; then the picker closes.
                val dto = first as RideNoticeRailmlStopChoiceDto
                (second as MutableState<RideNoticeRailmlStopChoiceDto?>).value = dto
                (third as MutableState<Boolean?>).value = dto.autoResolveOnPassageDefault
                (fourth as MutableState<Boolean>).value = false
            }
            25 -> {
                val pointId = (third as ManagedRoutePointDto).id
                // Kotlin's List minus removes only the first matching id and returns a new list;
                // for example [1, 2, 2] minus 2 gives [1, 2].
                val remaining = (second as List<Long?>) - pointId
                (first as Function1<List<Long?>, Any?>).invoke(remaining)
                (fourth as MutableState<Boolean>).value = false
            }
            26 -> {
                // Passes the point id, closes the picker and empties its search text.
                val pointId = (second as ManagedRoutePointDto).id
                (first as Function1<Long?, Any?>).invoke(pointId)
                (third as MutableState<Boolean>).value = false
                (fourth as MutableState<String>).value = ""
            }
            27 -> {
                // Same as branch 26, but for a segment choice id.
                val choiceId = (second as ManagedRouteSegmentChoiceDto).id
                (first as Function1<Long?, Any?>).invoke(choiceId)
                (third as MutableState<Boolean>).value = false
                (fourth as MutableState<String>).value = ""
            }
            28 -> {
                val fareState = first as MutableState<SegmentFareRequest?>
                // Acts as a toggle: an open fare request is dismissed, otherwise the fare editor
                // is opened for the session.
                if (fareState.value != null) {
                    fareState.value = null
                } else {
                    BookingScreenUtils.openFareEditor(second as BookingSession, third as ActionCallback, fourth as MutableState<Any?>)
                }
            }
            else -> {
                // loadFareState is suspending, so it runs in a coroutine on the captured scope,
                // and invoke2 returns Unit before loading finishes.
                val session = second as BookingSession
                (first as CoroutineScope).launch { BookingScreenUtils.loadFareState(session, third as ActionCallback, fourth as MutableState<Any?>) }
            }
        }
        return Unit
    }
}
