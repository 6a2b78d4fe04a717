/*
 * Draws one of several Compose UI blocks for admin, media, payment, reservation and seat-plan
 * screens, chosen by the integer `kind` each time the object is invoked as a two-argument function
 * with a composer and a changed-flags value. The constructors reorder their arguments into three
 * untyped capture slots and two `MutableState` slots, so each block finds its values in fixed
 * positions and casts them back to the types it expects. Kinds 0 to 9 are handled inside `invoke`.
 * Kinds 10 to 14 are handed to private methods, and any other value draws a lazy list. Each block
 * first checks whether it may skip, then remembers its click or change callbacks keyed on the
 * inputs they capture, and then emits text, buttons, fields or column nodes through the composer.
 * Each `startReplaceGroup` is paired with an `end(false)`, and each reusable node is closed with
 * an `end(true)`.
 */
package screens

import actions.DeferredAction
import androidx.compose.ui.Alignment
import ui.ModifierMaterializer
import android.content.Context
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FleetEditorTargetDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.ManagedRideSeatPlanDto
import cz.valrator.kontrola.data.ManagedRouteDto
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import cz.valrator.kontrola.data.PublicRideSeatPlanDto
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.ReservationDestinationDto
import cz.valrator.kontrola.data.ReservationDestinationStationDto
import cz.valrator.kontrola.data.SeatPlanReassignmentAssignmentDto
import cz.valrator.kontrola.data.SeatPlanReassignmentChoiceDto
import cz.valrator.kontrola.data.SeatPlanReassignmentDto
import cz.valrator.kontrola.data.TicketLayoutMediaDto
import androidx.compose.ui.text.font.FontWeight
import foundation.LazyLists
import foundation.Scrolling
import helpers.ComposeShortcuts
import imageload.AsyncImages
import coil.request.CachePolicy
import imagerequest.ImageRequestBuilder
import input.InputOptions
import app.ui.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement
import layout.ColumnPolicies
import androidx.compose.ui.unit.dp
import material.Buttons
import material.Chips
import material.Dialogs
import material.Palette
import material.PaletteLocal
import material.Progress
import material.TextFields
import material.Texts
import material.TypeScale
import material.TypographyLocal
import modifier.ModifierRoot
import node.NodeCallbacks
import outline.Outlines
import runtime.GroupComposer
import runtime.NodeUpdates
import runtime.ValueSlot
import androidx.compose.runtime.MutableState
import steps.StepPager
import strings.StringOutlines

import java.util.regex.Pattern
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn

// Composable content shared by several screens; `kind` selects which block is drawn.
class ComposeContentLambda(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val firstState: MutableState<Any?>,
    val secondState: MutableState<Any?>,
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 1. `title` goes into firstCapture, `viewModel` into secondCapture and
     * `application` into thirdCapture, which the kind 1 branch reads back as String,
     * AdminViewModel and M131Application.
     */
    constructor(
        application: M131Application,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        viewModel: AdminViewModel,
        title: String,
    ) : this(1, title, viewModel, application, firstState, secondState)

    /**
     * Builds kind 10. `subtitle` becomes firstCapture, `route` becomes secondCapture and `steps`
     * becomes thirdCapture, matching the casts in `routeEditorHeader`. The route may be null,
     * which that method uses to choose its title.
     */
    constructor(
        route: ManagedRouteDto?,
        steps: StepPager,
        subtitle: String?,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
    ) : this(10, subtitle, route, steps, firstState, secondState)

    /**
     * Keeps the two captures in place and puts the third state into thirdCapture, with the kind
     * passed last. A branch that casts thirdCapture to MutableState finds the state there when
     * built this way.
     */
    constructor(
        firstCapture: Any?,
        secondCapture: Any?,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        kind: Int,
    ) : this(kind, firstCapture, secondCapture, thirdState, firstState, secondState)

    /**
     * Takes one capture and four states. The third state lands in secondCapture and the fourth in
     * thirdCapture, so both of those slots hold MutableState objects for the branch selected by
     * `kind`.
     */
    constructor(
        firstCapture: Any?,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        fourthState: MutableState<Any?>,
        kind: Int,
    ) : this(kind, firstCapture, thirdState, fourthState, firstState, secondState)

    /**
     * Builds kind 2. The third state becomes thirdCapture, which the kind 2 branch passes on to
     * CombinedAction as a MutableState.
     */
    constructor(
        controller: SettingsController,
        viewModel: AdminViewModel,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
    ) : this(2, controller, viewModel, thirdState, firstState, secondState)

    /**
     * Builds kind 11. `eventId` goes into firstCapture, `viewModel` into secondCapture and `slot`
     * into thirdCapture, which `savedEventSection` casts to String, AdminViewModel and ValueSlot.
     */
    constructor(
        viewModel: AdminViewModel,
        eventId: String,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        slot: ValueSlot,
    ) : this(11, eventId, viewModel, slot, firstState, secondState)

    /**
     * The third state is moved into firstCapture. Branches built this way must cast firstCapture
     * to MutableState.
     */
    constructor(
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>,
        thirdState: MutableState<Any?>,
        secondCapture: Any?,
        thirdCapture: Any?,
        kind: Int,
    ) : this(kind, thirdState, secondCapture, thirdCapture, firstState, secondState)

    /**
     * Kind 10 draws a column with 2 dp spacing. It holds a title that depends on whether a route
     * is being edited, a step counter when the editor data has networks, and an optional subtitle
     * in the palette's error color.
     */
    private fun routeEditorHeader(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GroupComposer
        // When the low two bits of changedArg equal 2 and the composer reports that it may skip,
        // the previous output is kept and nothing inside the else branch runs. Every block in this
        // class starts with the same check.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = Arrangement.spacedBy(2.dp)
            val modifier = ModifierRoot.EMPTY
            // Builds the measure policy from the 2 dp spacing and start alignment before the node
            // is opened, because the policy is written into the node right after it exists.
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, Alignment.Start, composer, 6)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeCallbacks.CONSTRUCTOR
            // Opens a reusable node. On first insertion the node is created from the constructor
            // callback; otherwise the existing node is reused. The setters that follow must run
            // before any child text is emitted.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeCallbacks.SET_MEASURE_POLICY, measurePolicy, composer)
            NodeUpdates.set(NodeCallbacks.SET_LOCALS, locals, composer)
            val setKeyHash = NodeCallbacks.SET_KEY_HASH
            // The key hash is written only when inserting or when the remembered value differs
            // from the current compound key hash, so an unchanged node is not touched again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(NodeCallbacks.SET_MODIFIER, materialized, composer)
            // A null route in secondCapture gives the "new railway route" title; any route gives
            // the "edit route" title.
            Texts.text(
                if (secondCapture as ManagedRouteDto? == null) "Nová železniční trasa" else "Upravit trasu", null,
                0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
            )
            // Puts the step counter in its own replace group, so that it can appear or vanish as
            // the network list changes without shifting the slots of the text that follows.
            composer.startReplaceGroup(-920567201)
            // firstState must hold a ManagedRouteEditorDto; any other value makes the cast throw.
            // The counter is shown only while its `networks` list is non-empty.
            if ((firstState.value as ManagedRouteEditorDto).networks.isNotEmpty()) {
                // secondState holds a zero-based step index, and 1 is added before it is shown, so
                // index 0 with a StepPager of three steps passes 1 and 3 to the formatter together
                // with the "Krok " and " z " pieces.
                Texts.text(
                    Outlines.concatNumbers(
                        (secondState.value as Number).toInt() + 1, (thirdCapture as StepPager).stepCount(),
                        "Krok ", " z ",
                    ), null,
                    (composer.consume(PaletteLocal.LOCAL) as Palette).primary, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0,
                    (composer.consume(TypographyLocal.LOCAL) as TypeScale).labelText, composer, 0, 0, 65530,
                )
            }
            composer.end(false)
            composer.startReplaceGroup(-920556462)
            // firstCapture is an optional subtitle. When it is null, nothing is drawn and the
            // group stays empty.
            val subtitle = firstCapture as String?
            if (subtitle != null) {
                Texts.text(
                    subtitle, null, (composer.consume(PaletteLocal.LOCAL) as Palette).error, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0,
                    (composer.consume(TypographyLocal.LOCAL) as TypeScale).bodyText, composer, 0, 0, 65530,
                )
            }
            composer.end(false)
            // Closes the column node opened by `startReusableNode`. The `true` argument marks the
            // end of a node rather than a plain group.
            composer.end(true)
        }
        return Unit
    }

    /**
     * Kind 11 remembers a save callback and a value-change callback, then passes both to the
     * saved-event picker for the event id in firstCapture, using the view model in secondCapture
     * and the key "saved-event".
     */
    private fun savedEventSection(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GroupComposer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1633490746)
            val savedState = firstState
            val savedChanged = composer.changed(savedState)
            var saveAction = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The callback is rebuilt when firstState is reported changed, or when the slot still
            // holds the empty sentinel on the first composition. Otherwise the same object is
            // reused across recompositions.
            if (savedChanged || saveAction === empty) {
                // The save callback captures firstState and the ValueSlot from thirdCapture.
                // thirdCapture is not checked with `changed`, so a new slot object alone does not
                // rebuild the callback.
                saveAction = SaveCallback(4, savedState, thirdCapture as ValueSlot)
                composer.updateRememberedValue(saveAction)
            }
            val onSaved = saveAction as Function0<*>
            composer.end(false)
            composer.startReplaceGroup(5004770)
            val valueState = secondState
            val valueChanged = composer.changed(valueState)
            var changeAction = composer.rememberedValue()
            if (valueChanged || changeAction === empty) {
                // The change callback captures only secondState and is rebuilt only when that
                // state object changes.
                changeAction = ValueCallback(3, valueState)
                composer.updateRememberedValue(changeAction)
            }
            val onValueChange = changeAction as Function1<*, *>
            composer.end(false)
            // The event id must be a non-null String; a null firstCapture makes this cast throw.
            val eventId = firstCapture as String
            EventForms.savedEventPicker(
                secondCapture as AdminViewModel, eventId, "saved-event", onSaved, onValueChange, composer, 384,
            )
        }
        return Unit
    }

    /**
     * Kind 12 draws an outlined submit button. firstCapture is a four-argument submit function,
     * and the four states hold the name, start date, end date and deadline text.
     */
    private fun dateSubmitButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GroupComposer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1224400529)
            val onSubmit = firstCapture as Function4<*, *, *, *, *>
            val nameState = firstState
            val startState = secondState
            // secondCapture and thirdCapture must be MutableState objects here; they hold the end
            // date and the deadline.
            val endState = secondCapture as MutableState<Any?>
            val deadlineState = thirdCapture as MutableState<Any?>
            // Uses the non-short-circuit `or`, so every one of the five `changed` calls runs on
            // each pass even after one of them has returned true.
            val changed = composer.changed(onSubmit) or composer.changed(nameState) or
                composer.changed(startState) or composer.changed(endState) or composer.changed(deadlineState)
            var action = composer.rememberedValue()
            if (changed || action === androidx.compose.runtime.Composer.Empty) {
                // The submit action captures the function and all four states. It is remembered
                // until any one of them is reported changed.
                val submit = DateSubmitAction(onSubmit, nameState, startState, endState, deadlineState, 4)
                composer.updateRememberedValue(submit)
                action = submit
            }
            val onClick = action as Function0<*>
            // The button stays disabled when the name is blank, whether empty or whitespace only.
            // The date check below runs only for a non-blank name.
            var enabled = false
            composer.end(false)
            if (!(nameState.value as String).isBlank()) {
                val dates = listOf(
                    startState.value as String, endState.value as String, deadlineState.value as String,
                )
                // Every date must be written as yyyy-MM-dd.
                enabled = dates.all { date ->
                    val pattern = Pattern.compile("\\d{4}-\\d{2}-\\d{2}")
                    pattern.matcher(date).matches()
                }
            }
            // The remembered action is passed as the click handler, and the label comes from
            // DateLabels.
            Buttons.outlinedButton(
                onClick, null, enabled, null, null, null, null, null, DateLabels.submitLabel, composer, 805306368,
                506,
            )
        }
        return Unit
    }

    /**
     * Kind 13 draws the apply button for a ticket-layout media item, with the view model in
     * firstCapture, the media in secondCapture and a target state in thirdCapture.
     */
    private fun applyMediaButton(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GroupComposer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val mediaState = firstState
            // The button is enabled only when the MediaUiState in firstState has a selection, is
            // neither saving nor deleting, and secondState holds true. secondState must be a
            // non-null Boolean or the cast throws.
            val enabled = (mediaState.value as MediaUiState).hasSelection() &&
                !(mediaState.value as MediaUiState).saving &&
                !(mediaState.value as MediaUiState).deleting &&
                (secondState.value as Boolean)
            composer.startReplaceGroup(-1746271574)
            val viewModel = firstCapture as MediaViewModel
            val viewModelChanged = composer.changedInstance(viewModel)
            val media = secondCapture as TicketLayoutMediaDto
            // The action is keyed on the view-model instance and the media value. The thirdCapture
            // state is not a key, so a new state object there keeps the old action until the view
            // model or the media changes.
            val changed = viewModelChanged or composer.changed(media)
            var action = composer.rememberedValue()
            if (changed || action === androidx.compose.runtime.Composer.Empty) {
                // ApplyMediaAction receives the view model, the state from thirdCapture and the
                // media. thirdCapture must be a MutableState here.
                action = ApplyMediaAction(viewModel, thirdCapture as MutableState<Any?>, media, 0)
                composer.updateRememberedValue(action)
            }
            val onClick = action as Function0<*>
            composer.end(false)
            Buttons.button(onClick, null, enabled, null, null, null, MediaLabels.applyLabel, composer, 805306368, 506)
        }
        return Unit
    }

    /**
     * Kind 14 draws a column with the media details: a title and author line, a fixed notice, an
     * upload button, a preview image when one has loaded for this media, and a confirmation
     * checkbox. firstCapture is the media, secondCapture the view model and thirdCapture a
     * Context.
     */
    private fun mediaDetails(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as GroupComposer
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierRoot.EMPTY
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materialized = ModifierMaterializer.materialize(modifier, composer)
            val factory = NodeCallbacks.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(NodeCallbacks.SET_MEASURE_POLICY, measurePolicy, composer)
            NodeUpdates.set(NodeCallbacks.SET_LOCALS, locals, composer)
            val setKeyHash = NodeCallbacks.SET_KEY_HASH
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdates.set(NodeCallbacks.SET_MODIFIER, materialized, composer)
            val media = firstCapture as TicketLayoutMediaDto
            val caption = media.caption
            // A blank caption falls back to the alt text. A null author becomes an empty string,
            // so the line then ends with the separator, for example "Map · ".
            val title = if (caption.isBlank()) media.altText else caption
            val authorName = media.authorName
            val author = authorName ?: ""
            Texts.text(
                "$title · $author", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                0, 131070,
            )
            Texts.text(
                "Vrstvy zůstanou zachované, QR se přizpůsobí rozměrům. Obrázek se nezveřejní.",
                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070,
            )
            val mediaState = secondState
            // Upload is disabled while an upload is running or a preview is loading. Selection is
            // not checked here, unlike the checkbox below.
            val uploadEnabled = !(mediaState.value as MediaUiState).uploading &&
                !(mediaState.value as MediaUiState).loadingPreview
            composer.startReplaceGroup(-1633490746)
            val viewModel = secondCapture as MediaViewModel
            // The upload action is rebuilt when the view-model instance or the media changes. It
            // reuses the `empty` sentinel read just above for the first-composition check.
            val uploadChanged = composer.changedInstance(viewModel) or composer.changed(media)
            var uploadAction = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (uploadChanged || uploadAction === empty) {
                uploadAction = UploadMediaAction(29, viewModel, media)
                composer.updateRememberedValue(uploadAction)
            }
            val onUpload = uploadAction as Function0<*>
            composer.end(false)
            Buttons.tonalButton(
                onUpload, null, uploadEnabled, null, null, null, null, MediaLabels.uploadLabel, composer, 805306368,
                506,
            )
            // The preview group is always opened so the slot layout stays stable, but the image is
            // drawn only when loading has finished, the preview id equals this media's id and
            // preview data is present. A preview loaded for another media item is therefore not
            // shown here.
            composer.startReplaceGroup(-1642520648)
            if (!(mediaState.value as MediaUiState).loadingPreview &&
                (mediaState.value as MediaUiState).previewId == media.id &&
                (mediaState.value as MediaUiState).previewData != null
            ) {
                // thirdCapture must be an Android Context. Disk and memory caching are turned off
                // for this request, so the preview data is not stored in the image loader's
                // caches.
                val request = ImageRequestBuilder(thirdCapture as Context)
                request.data = (mediaState.value as MediaUiState).previewData
                request.diskCachePolicy = CachePolicy.DISABLED
                request.memoryCachePolicy = CachePolicy.DISABLED
                AsyncImages.asyncImage(
                    request.build(), media.altText,
                    modifier.fillMaxWidth(1.0f).height(160.dp),
                    null, composer, 384, 4088,
                )
            }
            composer.end(false)
            // firstState holds the confirmation Boolean, and mediaState is secondState in this
            // block. This is the reverse of kind 13, where firstState holds the MediaUiState.
            val confirmState = firstState
            val confirmed = confirmState.value as Boolean
            // The checkbox can be changed only while a media selection exists. Its checked value
            // comes straight from firstState.
            val checkEnabled = (mediaState.value as MediaUiState).hasSelection()
            composer.startReplaceGroup(5004770)
            val confirmChanged = composer.changed(confirmState)
            var toggleAction = composer.rememberedValue()
            if (confirmChanged || toggleAction === empty) {
                // The toggle callback captures only the confirmation state and is rebuilt only
                // when that state object changes.
                toggleAction = ToggleChange(8, confirmState)
                composer.updateRememberedValue(toggleAction)
            }
            val onCheckedChange = toggleAction as Function1<*, *>
            composer.end(false)
            Checkboxes.labeledCheckbox(
                6, onCheckedChange, "Zkontroloval jsem nový podklad: neobsahuje jiné pevné datum", composer,
                confirmed, checkEnabled,
            )
            // Closes the details column node opened at the top of this method.
            composer.end(true)
        }
        return Unit
    }

    /**
     * Dispatches on `kind`. Kinds 0 to 9 are drawn inline, 10 to 14 call the private methods, and
     * every other value, including negative ones, falls into the lazy-list branch. Each path
     * returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // The empty root modifier is used as the base for the column nodes in kinds 3, 8 and 9.
        // The empty sentinel marks remembered slots that have not been filled yet.
        val modifier = ModifierRoot.EMPTY
        val empty = androidx.compose.runtime.Composer.Empty
        when (kind) {
            // Kind 0 draws an admin save button. It is disabled while the AdminUiState in
            // firstState is busy, and its action is keyed on the event id, the view model and the
            // form state.
            0 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val enabled = !(firstState.value as AdminUiState).busy
                    composer.startReplaceGroup(-1224400529)
                    val eventId = firstCapture as String
                    val eventChanged = composer.changed(eventId)
                    val viewModel = secondCapture as AdminViewModel
                    val viewModelChanged = eventChanged or composer.changedInstance(viewModel)
                    val form = thirdCapture as EventFormState
                    val changed = viewModelChanged or composer.changedInstance(form)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        // The deferred action captures the event id, view model, form and
                        // secondState. secondState is not one of the keys.
                        action = DeferredAction(eventId, viewModel, form, secondState, 4)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.end(false)
                    Buttons.button(
                        onClick, null, enabled, null, null, null, AdminButtonLabels.saveLabel, composer, 805306368,
                        506,
                    )
                }
                return Unit
            }
            // Kind 1 draws the fleet editor dialog. Its save callback is keyed on both states and
            // the view-model instance.
            1 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1746271574)
                    val statesChanged = composer.changed(firstState) or composer.changed(secondState)
                    val viewModel = secondCapture as AdminViewModel
                    val changed = statesChanged or composer.changedInstance(viewModel)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        action = FleetSaveAction(viewModel, firstState, secondState, 2)
                        composer.updateRememberedValue(action)
                    }
                    val onSaved = action as Function0<*>
                    composer.end(false)
                    // Both states must hold non-null strings; `requireNotNull` throws
                    // IllegalArgumentException otherwise. secondState supplies the first field of
                    // the target and firstState the second.
                    val secondValue = requireNotNull(secondState.value as String?)
                    val firstValue = requireNotNull(firstState.value as String?)
                    val target = FleetEditorTargetDto(secondValue, firstValue)
                    // thirdCapture must be the M131Application and firstCapture the dialog title
                    // String, as arranged by the kind 1 constructor.
                    FleetEditor.fleetEditorDialog(
                        thirdCapture as M131Application, onSaved, firstCapture as String, target, composer, 0, 0,
                    )
                }
                return Unit
            }
            // Kind 2 draws a settings confirm button. Its CombinedAction is keyed on firstState,
            // the view model and the SettingsController in firstCapture.
            2 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    val state = firstState
                    val stateChanged = composer.changed(state)
                    val viewModel = secondCapture as AdminViewModel
                    val viewModelChanged = stateChanged or composer.changedInstance(viewModel)
                    val controller = firstCapture as SettingsController
                    val changed = viewModelChanged or composer.changedInstance(controller)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        // The action receives secondState before firstState, followed by the
                        // MutableState in thirdCapture. secondState and thirdCapture are not keys,
                        // so replacing only them keeps the remembered action.
                        action = CombinedAction(controller, viewModel, secondState, state, thirdCapture as MutableState<Any?>)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.end(false)
                    Buttons.button(
                        onClick, null, false, null, null, null, SettingsLabels.confirmLabel, composer, 805306368, 510,
                    )
                }
                return Unit
            }
            // Kind 3 draws a payment action panel. Its skip test is inverted: the panel is drawn
            // and the branch returns early, and only when skipping is allowed does control reach
            // the skip call at the end.
            3 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) != 2 || !composer.skipping) {
                    val measurePolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(8.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeCallbacks.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(NodeCallbacks.SET_MEASURE_POLICY, measurePolicy, composer)
                    NodeUpdates.set(NodeCallbacks.SET_LOCALS, locals, composer)
                    val setKeyHash = NodeCallbacks.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(NodeCallbacks.SET_MODIFIER, materialized, composer)
                    // firstCapture is the payment. Its first line joins the campaign title, a
                    // separator and the amount as formatted by Formats.
                    val payment = firstCapture as ManagedFundraisingPaymentDto
                    Texts.text(
                        Outlines.concatStrings(payment.campaignTitle, " · ", Formats.formatAmount(payment.amount)),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070,
                    )
                    composer.startReplaceGroup(-609794313)
                    val actionState = thirdCapture as MutableState<Any?>
                    // secondCapture must be an ArrayList of Pair(actionKey, label). Each pair
                    // becomes a filter chip that is selected when thirdCapture's state equals its
                    // key. With a null state, no chip is selected.
                    for (option in secondCapture as ArrayList<*>) {
                        val pair = option as Pair<*, *>
                        val actionKey = pair.first as String
                        val label = pair.second as String
                        val selected = (actionState.value as String?) == actionKey
                        // The per-chip replace group gives each chip its own remembered select
                        // callback, keyed on the action state and that chip's key.
                        composer.startReplaceGroup(-1633490746)
                        val changed = composer.changed(actionState) or composer.changed(actionKey)
                        var select = composer.rememberedValue()
                        if (changed || select === empty) {
                            select = SelectPaymentAction(actionKey, actionState, 4)
                            composer.updateRememberedValue(select)
                        }
                        val onSelect = select as Function0<*>
                        composer.end(false)
                        Chips.filterChip(
                            selected, onSelect,
                            ComposableLambdas.rememberLambda(181853406, ChipLabelContent(label, 13), composer),
                            null, false, null, null, null, null, null, composer, 384, 4088,
                        )
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-609788616)
                    // The amount field appears only for "confirm" and "refund". The note field
                    // below appears for "refund", "cancel" and "resolve_mismatch_return". So
                    // "refund" shows both fields, "confirm" shows only the amount, and a null or
                    // other key shows neither.
                    if ((actionState.value as String?) in setOf<String?>("confirm", "refund")) {
                        val amount = firstState.value as String?
                        composer.startReplaceGroup(5004770)
                        val changed = composer.changed(firstState)
                        var change = composer.rememberedValue()
                        if (changed || change === empty) {
                            // The amount text lives in firstState, and its change callback is
                            // rebuilt only when that state object changes.
                            change = TextChange(29, firstState)
                            composer.updateRememberedValue(change)
                        }
                        val onAmountChange = change as Function1<*, *>
                        composer.end(false)
                        TextFields.outlinedTextField(
                            amount, onAmountChange, null, false, false, null, PaymentFieldLabels.amountLabel, null,
                            null, null, false, null, InputOptions(9, 123), null, false, 0, 0, null, null, composer,
                            1572864, 196608, 8355772,
                        )
                    }
                    composer.end(false)
                    composer.startReplaceGroup(-609780938)
                    if ((actionState.value as String?) in setOf<String?>("refund", "cancel", "resolve_mismatch_return")) {
                        val note = secondState.value as String?
                        composer.startReplaceGroup(5004770)
                        val changed = composer.changed(secondState)
                        var change = composer.rememberedValue()
                        if (changed || change === empty) {
                            // The note text lives in secondState, with a callback remembered in
                            // the same way as the amount callback.
                            change = NoteChange(0, secondState)
                            composer.updateRememberedValue(change)
                        }
                        val onNoteChange = change as Function1<*, *>
                        composer.end(false)
                        TextFields.outlinedTextField(
                            note, onNoteChange, null, false, false, null, PaymentFieldLabels.noteLabel, null, null,
                            null, false, null, null, null, false, 0, 2, null, null, composer, 1572864, 805306368,
                            7864252,
                        )
                    }
                    composer.end(false)
                    // Closes the payment column node before returning Unit from the drawing path.
                    composer.end(true)
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
            // Kind 4 draws an alert dialog. The dismiss content wraps the Function0 from
            // firstCapture, and the body receives the two ValueSlots from secondCapture and
            // thirdCapture along with firstState and secondState.
            4 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val header = DialogSlots.header
                    val onDismiss = firstCapture as Function0<*>
                    val dismissContent =
                        ComposableLambdas.rememberLambda(-1928673117, DismissContent(10, onDismiss), composer)
                    val dialogState = secondState
                    val firstSlot = secondCapture as ValueSlot
                    val secondSlot = thirdCapture as ValueSlot
                    val valueState = firstState
                    // Both content lambdas are remembered under fixed keys, so the dialog reuses
                    // them across recompositions. The header comes from DialogSlots.
                    Dialogs.alertDialog(
                        header, null, dismissContent,
                        ComposableLambdas.rememberLambda(
                            -1489232308, DialogBody(15, firstSlot, secondSlot, valueState, dialogState), composer,
                        ),
                        0.0f, null, null, composer, 3462, 242,
                    )
                }
                return Unit
            }
            // Kind 5 draws an edit form. Its submit action is keyed only on firstState and the
            // application instance in firstCapture.
            5 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    val state = firstState
                    val stateChanged = composer.changed(state)
                    val application = firstCapture as M131Application
                    val changed = stateChanged or composer.changedInstance(application)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        // secondCapture and thirdCapture must both be MutableState objects. They
                        // are read only when the action is rebuilt, so new state objects in those
                        // slots alone do not rebuild it.
                        val thirdState = thirdCapture as MutableState<Any?>
                        val otherState = secondState
                        val valueState = secondCapture as MutableState<Any?>
                        action = CombinedAction(application, otherState, valueState, thirdState, state, 11)
                        composer.updateRememberedValue(action)
                    }
                    val onSubmit = action as Function0<*>
                    composer.end(false)
                    // The form is given the current values of secondState and of the state in
                    // secondCapture, both as nullable strings.
                    FormScreens.editForm(
                        0, onSubmit, application, secondState.value as String?,
                        (secondCapture as MutableState<Any?>).value as String?, composer,
                    )
                }
                return Unit
            }
            // Kind 6 draws a form button. It is disabled while the FormState in firstState is
            // saving, and the label String in firstCapture is both one of the action's keys and
            // the button text.
            6 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val enabled = !(firstState.value as FormState).saving
                    composer.startReplaceGroup(-1224400529)
                    val label = firstCapture as String
                    val labelChanged = composer.changed(label)
                    val viewModel = secondCapture as FormViewModel
                    val viewModelChanged = labelChanged or composer.changedInstance(viewModel)
                    val input = thirdCapture as FormInput
                    val changed = viewModelChanged or composer.changedInstance(input)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        // The deferred action captures the label, view model, form input and
                        // secondState. It is keyed on the first three of these.
                        action = DeferredAction(label, viewModel, input, secondState, 22)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.end(false)
                    Buttons.button(
                        onClick, null, enabled, null, null, null,
                        ComposableLambdas.rememberLambda(-213432705, TextLabelContent(label, 17), composer),
                        composer, 805306368, 506,
                    )
                }
                return Unit
            }
            // Kind 7 draws a train save button. The action is keyed on both states, the flag state
            // in firstCapture, the save callback in secondCapture and the RegularLineTrainDto in
            // thirdCapture.
            7 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceGroup(-1224400529)
                    val statesChanged = composer.changed(firstState) or composer.changed(secondState)
                    val flagState = firstCapture as MutableState<Any?>
                    val callbacksChanged = statesChanged or composer.changed(flagState) or
                        composer.changed(secondCapture as Function2<*, *, *>)
                    val train = thirdCapture as RegularLineTrainDto
                    val changed = callbacksChanged or composer.changedInstance(train)
                    var action = composer.rememberedValue()
                    if (changed || action === empty) {
                        val onSave = secondCapture as Function2<*, *, *>
                        // The save function of two arguments is given to CombinedAction together
                        // with the train, both states and the flag state.
                        action = CombinedAction(onSave, train, firstState, secondState, flagState, 16)
                        composer.updateRememberedValue(action)
                    }
                    val onClick = action as Function0<*>
                    composer.end(false)
                    Buttons.outlinedButton(
                        onClick, null, false, null, null, null, null, null, TrainLabels.saveLabel, composer,
                        805306368, 510,
                    )
                }
                return Unit
            }
            // Kind 8 draws a reservation destination panel in a vertically scrolling column,
            // capped at 420 dp high with 10 dp spacing. firstState holds the destination,
            // secondState the chosen station id, firstCapture a last-pass flag, secondCapture a
            // loading state and thirdCapture an error state.
            8 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scrollModifier = Scrolling.verticalScroll(
                        modifier.heightIn(max = 420.dp), Scrolling.rememberScrollState(composer), true,
                    )
                    val measurePolicy =
                        ColumnPolicies.columnMeasurePolicy(Arrangement.spacedBy(10.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(scrollModifier, composer)
                    val factory = NodeCallbacks.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(NodeCallbacks.SET_MEASURE_POLICY, measurePolicy, composer)
                    NodeUpdates.set(NodeCallbacks.SET_LOCALS, locals, composer)
                    val setKeyHash = NodeCallbacks.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(NodeCallbacks.SET_MODIFIER, materialized, composer)
                    val destination = firstState.value as ReservationDestinationDto?
                    composer.startReplaceGroup(-2100805722)
                    val loadingState = secondCapture as MutableState<Any?>
                    if (destination != null) {
                        val stationId = secondState.value as Long?
                        val stationText = stationId?.toString()
                        val selectedStation = stationText ?: ""
                        val noLimitOption = ComposeShortcuts.singleOption("", "Bez omezení cílové zastávky")
                        val stations: Iterable<ReservationDestinationStationDto> = destination.stations
                        // The list is presized to the station count when `stations` is a
                        // Collection, and to 10 otherwise.
                        val stationOptions = ArrayList<Any?>(if (stations is Collection<*>) stations.size else 10)
                        for (station in stations) {
                            ComposeShortcuts.addOption(station.id.toString(), station.name, stationOptions)
                        }
                        // The no-limit entry is placed before the station entries. A null station
                        // id yields the same selected key as the no-limit entry, so that entry
                        // shows as chosen.
                        val allOptions = noLimitOption + stationOptions
                        // The field is editable unless FormScreens reports the loading state as
                        // loading.
                        val editable = !FormScreens.isLoading(loadingState)
                        composer.startReplaceGroup(-1633490746)
                        val stationChanged = composer.changed(secondState)
                        val lastPassState = firstCapture as MutableState<Any?>
                        val changed = stationChanged or composer.changed(lastPassState)
                        var change = composer.rememberedValue()
                        if (changed || change === empty) {
                            // DestinationChange captures both the station state and the last-pass
                            // flag state. It is rebuilt when either state object changes.
                            change = DestinationChange(secondState, lastPassState, 7)
                            composer.updateRememberedValue(change)
                        }
                        val onStationChange = change as Function1<*, *>
                        composer.end(false)
                        EventForms.selectField(
                            6, onStationChange, "Výstup pro cestu tam", selectedStation, allOptions, composer,
                            editable,
                        )
                        composer.startReplaceGroup(-2100790085)
                        // The occurrence choice is shown only once a station is chosen. A true
                        // last-pass flag selects "last"; false selects "any".
                        if (secondState.value as Long? != null) {
                            val occurrence = if (lastPassState.value as Boolean) "last" else "any"
                            val occurrenceOptions = listOf(
                                Pair("any", "Každý povolený průjezd"),
                                Pair("last", "Pouze poslední průjezd"),
                            )
                            // The editability here casts the loading state directly to Boolean, so
                            // that state must hold a non-null Boolean whenever this field is
                            // shown.
                            val occurrenceEditable = !(loadingState.value as Boolean)
                            composer.startReplaceGroup(5004770)
                            val lastPassChanged = composer.changed(lastPassState)
                            var occurrenceChange = composer.rememberedValue()
                            if (lastPassChanged || occurrenceChange === empty) {
                                occurrenceChange = OccurrenceChange(12, lastPassState)
                                composer.updateRememberedValue(occurrenceChange)
                            }
                            val onOccurrenceChange = occurrenceChange as Function1<*, *>
                            composer.end(false)
                            EventForms.selectField(
                                390, onOccurrenceChange, "Výskyt zastávky na trase", occurrence, occurrenceOptions,
                                composer, occurrenceEditable,
                            )
                            Texts.text(
                                "Při okružní jízdě zvolte poslední průjezd, pokud má cestující vystoupit až při návratu do výchozí stanice.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070,
                            )
                        }
                        composer.end(false)
                    }
                    // The loading text is drawn only when the value read from firstState is no
                    // destination and FormScreens reports loading. The group this opens is closed
                    // at the `end(false)` below.
                    if (ComposeShortcuts.endAndRead(composer, false, -2100772694, firstState)
                            as ReservationDestinationDto? == null && FormScreens.isLoading(loadingState)
                    ) {
                        Texts.text(
                            "Načítám zastávky akce…", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, composer, 6, 0, 131070,
                        )
                    }
                    composer.end(false)
                    // thirdCapture must be a MutableState. A non-null string in it is shown in the
                    // palette's error color; null draws nothing.
                    val error = (thirdCapture as MutableState<Any?>).value as String?
                    composer.startReplaceGroup(-2100770071)
                    if (error != null) {
                        Texts.text(
                            error, null, (composer.consume(PaletteLocal.LOCAL) as Palette).error, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131066,
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }
            // Kind 9 draws a seat-plan panel in a scrolling column capped at 560 dp. It chooses
            // one case: a progress indicator, an inactive notice, an unavailable detail, a
            // reassignment list or an active summary. Any error text follows the chosen case.
            9 -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val scrollModifier = Scrolling.verticalScroll(
                        modifier.heightIn(max = 560.dp), Scrolling.rememberScrollState(composer), true,
                    )
                    val spacing = Arrangement.spacedBy(10.dp)
                    val start = Alignment.Start
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(spacing, start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = ModifierMaterializer.materialize(scrollModifier, composer)
                    val factory = NodeCallbacks.CONSTRUCTOR
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.set(NodeCallbacks.SET_MEASURE_POLICY, measurePolicy, composer)
                    NodeUpdates.set(NodeCallbacks.SET_LOCALS, locals, composer)
                    val setKeyHash = NodeCallbacks.SET_KEY_HASH
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Outlines.applyKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdates.set(NodeCallbacks.SET_MODIFIER, materialized, composer)
                    // The progress indicator replaces the content only while SeatPlans reports
                    // firstState as busy and no plan is held yet. Once a plan exists, the content
                    // is drawn even while busy.
                    if (SeatPlans.isBusy(firstState) && secondState.value as ManagedRideSeatPlanDto? == null) {
                        composer.startReplaceGroup(1061565803)
                        Progress.indicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        composer.end(false)
                    } else {
                        val plan = secondState.value as ManagedRideSeatPlanDto?
                        if (plan != null && !plan.enabled) {
                            composer.startReplaceGroup(-1451114122)
                            Texts.text(
                                "Výběr konkrétních míst zatím není aktivní.",
                                null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                131070,
                            )
                            Texts.text(
                                "Aktivace připne aktuální soupravu a publikované plánky. Jízdy bez aktivace zůstávají v původním režimu.",
                                null, SeatPlans.mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                composer, 384, 0, 131066,
                            )
                            composer.end(false)
                        } else {
                            // firstCapture is an optional reassignment. When it is present but not
                            // available, only its `detail` text is shown in the error color.
                            val reassignment = firstCapture as SeatPlanReassignmentDto?
                            if (reassignment != null && !reassignment.available) {
                                composer.startReplaceGroup(1061582302)
                                Texts.text(
                                    reassignment.detail, null, SeatPlans.errorColor, 0L, FontWeight.Medium, null, 0L,
                                    null, null, 0L, 0, false, 0, 0, null, composer, 196992, 0, 131034,
                                )
                                composer.end(false)
                            } else if (reassignment != null && reassignment.changed) {
                                composer.startReplaceGroup(-1450401432)
                                Texts.text(
                                    "Souprava nebo plánek se změnily", null, SeatPlans.errorColor, 0L,
                                    FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                    196998, 0, 131034,
                                )
                                Texts.text(
                                    "Zkontrolujte všechna nová místa. Původní přidělení zůstane v historii.",
                                    null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0,
                                    0, 131070,
                                )
                                composer.startReplaceGroup(1061606036)
                                for (assignment: SeatPlanReassignmentAssignmentDto in reassignment.assignments) {
                                    // Each assignment gets its own column node with 4 dp spacing.
                                    // The node holds the reservation and passenger line, the
                                    // current vehicle and seat, and the seat choice field.
                                    val rowPolicy = ComposeShortcuts.spacedColumnPolicy(4, start, composer, 6)
                                    val rowKeyHash = composer.compoundKeyHash
                                    val rowLocals = composer.currentCompositionLocalMap
                                    val rowModifier = ModifierMaterializer.materialize(modifier, composer)
                                    val rowFactory = NodeCallbacks.CONSTRUCTOR
                                    composer.startReusableNode()
                                    if (composer.inserting) {
                                        composer.createNode(rowFactory)
                                    } else {
                                        composer.useNode()
                                    }
                                    NodeUpdates.set(NodeCallbacks.SET_MEASURE_POLICY, rowPolicy, composer)
                                    NodeUpdates.set(NodeCallbacks.SET_LOCALS, rowLocals, composer)
                                    val rowSetKeyHash = NodeCallbacks.SET_KEY_HASH
                                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                                        Outlines.applyKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                                    }
                                    NodeUpdates.set(NodeCallbacks.SET_MODIFIER, rowModifier, composer)
                                    Texts.text(
                                        assignment.reservationName + " · cestující " + assignment.passengerIndex,
                                        null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, composer, 196608, 0, 131038,
                                    )
                                    Texts.text(
                                        StringOutlines.concatFour(
                                            "Nyní ", assignment.currentVehicle, " / ", assignment.currentSeat,
                                        ),
                                        null, SeatPlans.mutedColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                                        0, null, composer, 384, 0, 131066,
                                    )
                                    val seatChoices: List<SeatPlanReassignmentChoiceDto> = reassignment.seatChoices
                                    val overridesState = secondCapture as MutableState<Any?>
                                    // secondCapture holds a map from assignment id to the chosen
                                    // seat. An assignment with no entry shows an empty selection.
                                    val chosenSeat =
                                        (overridesState.value as Map<*, *>)[assignment.assignmentId] as String?
                                    val selectedSeat = chosenSeat ?: ""
                                    // Seat fields can be edited only while firstState holds false;
                                    // firstState must be a Boolean here.
                                    val editable = !(firstState.value as Boolean)
                                    composer.startReplaceGroup(-1633490746)
                                    // The change callback is keyed on the overrides state and this
                                    // assignment, so each assignment keeps its own
                                    // SeatChoiceChange.
                                    val changed = composer.changed(overridesState) or composer.changed(assignment)
                                    var change = composer.rememberedValue()
                                    if (changed || change === empty) {
                                        change = SeatChoiceChange(9, assignment, overridesState)
                                        composer.updateRememberedValue(change)
                                    }
                                    val onSeatChange = change as Function1<*, *>
                                    composer.end(false)
                                    SeatPlans.seatChoiceField(
                                        seatChoices, selectedSeat, editable, onSeatChange, composer, 0,
                                    )
                                    // Closes the assignment's column node before the divider, so
                                    // the divider is drawn as a sibling between assignments rather
                                    // than inside one.
                                    composer.end(true)
                                    Buttons.divider(null, 0.0f, 0L, composer, 0, 7)
                                }
                                composer.end(false)
                                // With an empty assignments list, the loop above emits nothing and
                                // this note is the only content after the headings.
                                if (reassignment.assignments.isEmpty()) {
                                    Texts.text(
                                        "Nejsou přidělena žádná místa; připne se nový plánek.",
                                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                                        6, 0, 131070,
                                    )
                                }
                                composer.end(false)
                            } else {
                                // Reached when no reassignment needs attention. An enabled plan
                                // shows the active notice, the seat counts when the plan has a
                                // public seat plan, and a note that nothing changed.
                                val currentPlan = secondState.value as ManagedRideSeatPlanDto?
                                if (currentPlan != null && currentPlan.enabled) {
                                    composer.startReplaceGroup(-1448331841)
                                    Texts.text(
                                        "Výběr konkrétních míst je aktivní.",
                                        null, 0L, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                                        null, composer, 196614, 0, 131038,
                                    )
                                    val latestPlan = secondState.value as ManagedRideSeatPlanDto?
                                    val seatPlan: PublicRideSeatPlanDto? = latestPlan?.seatPlan
                                    composer.startReplaceGroup(1061662484)
                                    if (seatPlan != null) {
                                        val availableCount = seatPlan.availableCount
                                        val seatCount = seatPlan.seatCount
                                        val revision = seatPlan.revision
                                        // Builds one line from the available count, the seat count
                                        // and the revision, with the fixed labels between them.
                                        Texts.text(
                                            StringOutlines.countsBuilder(
                                                availableCount, seatCount, "Volná místa: ", " / ", " · revize ",
                                            ).append(revision).toString(),
                                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                            composer, 0, 0, 131070,
                                        )
                                    }
                                    composer.end(false)
                                    Texts.text(
                                        "Souprava ani publikované plánky se nezměnily.", null,
                                        0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0,
                                        131070,
                                    )
                                    composer.end(false)
                                } else {
                                    // Reached when no plan is held and the panel is not busy. An
                                    // empty group is still opened and closed, so this case has its
                                    // own slot like the others.
                                    composer.startReplaceGroup(-1447834446)
                                    composer.end(false)
                                }
                            }
                        }
                    }
                    // The error in thirdCapture is drawn after whichever case was chosen, in the
                    // seat-plan error color with medium weight.
                    val error = (thirdCapture as MutableState<Any?>).value as String?
                    composer.startReplaceGroup(1061675158)
                    if (error != null) {
                        Texts.text(
                            error, null, SeatPlans.errorColor, 0L, FontWeight.Medium, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, composer, 196992, 0, 131034,
                        )
                    }
                    composer.end(false)
                    composer.end(true)
                }
                return Unit
            }
            // The remaining numbered kinds delegate to the private methods above. Each of them
            // does its own skip check on the same arguments.
            10 -> return routeEditorHeader(composerArg, changedArg)
            11 -> return savedEventSection(composerArg, changedArg)
            12 -> return dateSubmitButton(composerArg, changedArg)
            13 -> return applyMediaButton(composerArg, changedArg)
            14 -> return mediaDetails(composerArg, changedArg)
            else -> {
                val composer = composerArg as GroupComposer
                if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val spacing = Arrangement.spacedBy(8.dp)
                    composer.startReplaceGroup(-1224400529)
                    val items = firstCapture as List<*>
                    // The content is rebuilt only when the list instance or firstState changes.
                    // secondState and the states in secondCapture and thirdCapture are read only
                    // at rebuild time.
                    val changed = composer.changedInstance(items) or composer.changed(firstState)
                    var content = composer.rememberedValue()
                    if (changed || content === empty) {
                        val otherState = secondState
                        val secondValueState = secondCapture as MutableState<Any?>
                        val thirdValueState = thirdCapture as MutableState<Any?>
                        val valueState = firstState
                        // ItemListContent receives the items, then firstState, secondState and the
                        // two capture states, in that order.
                        content = ItemListContent(items, valueState, otherState, secondValueState, thirdValueState, 21)
                        composer.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<*, *>
                    composer.end(false)
                    LazyLists.lazyColumn(
                        null, null, null, spacing, null, null, false, null, listContent, composer, 24576, 495,
                    )
                }
                return Unit
            }
        }
    }
}
