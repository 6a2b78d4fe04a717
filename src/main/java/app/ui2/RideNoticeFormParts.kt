package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.FleetConsistDto
import cz.valrator.kontrola.data.FleetVehicleDto
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeOptionsDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto

// The ride notice form's pieces (RideNoticeFormComposable mode 2) and the fleet editor's top bar pieces
// (its modes 0 and 1), written from their calls there.

/** A (composer, changed) block drawing [text]: a field's label or a bar's title. */
internal open class TextSlot(private val text: () -> String) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) { Text(text()) }
}

/** The form's text field labels. Guess: the texts. */
object RideNoticeFormSingletons {
    @JvmField val messageLabel: Any = TextSlot { "Text hlášení" }
    @JvmField val platformLabel: Any = TextSlot { "Nástupiště" }
    @JvmField val delayLabel: Any = TextSlot { "Zpoždění (min)" }
}

/** The label of a notice target in the target menu: a ride's title and start, else the target as text. */
internal fun noticeTargetLabel(target: Any?): String = when (target) {
    null -> "Vyberte jízdu"
    is RideNoticeRideView -> "${target.eventTitle} ${target.startsAt}"
    else -> target.toString()
}

/** A menu's open, close or clear (the form's menus and the valid-until clear): a flag flips, any other value is cleared. */
internal class MenuStateAction(private val kind: Int, private val state: MutableState<*>) : M5.a_2 {
    override fun a(): Any? {
        actOn(state)
        return Unit
    }
}

/** A (scope, composer, changed) block drawing [content]: a button's label or a menu's items. */
internal abstract class ScopedContent : Function3<Any?, Any?, Any?, Unit> {
    @androidx.compose.runtime.Composable
    abstract fun Content()

    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) { Content() }
}

/**
 * A button's label from a state: kind 9 (OfferSlotSection's save) "Ukládám…" while the busy state holds true, else
 * "Uložit"; the other kinds (the ride notice's target button) the chosen target.
 */
internal class StateLabelContent(private val kind: Int, private val state: MutableState<*>) : ScopedContent() {
    @androidx.compose.runtime.Composable
    override fun Content() =
        if (kind == 9) Text(if (state.value == true) "Ukládám…" else "Uložit") else Text(noticeTargetLabel(state.value))
}

/** The target menu's items: a pick sets the target, clears the stop and its auto-resolve and closes the menu. */
@Suppress("UNCHECKED_CAST")
internal class TargetMenuItemsContent(
    private val kind: Int, private val targets: List<*>, private val autoResolve: MutableState<*>, private val target: MutableState<*>,
    private val noticeKind: MutableState<*>, private val stop: MutableState<*>, private val expanded: MutableState<*>,
) : ScopedContent() {
    @androidx.compose.runtime.Composable
    override fun Content() = targets.forEach { item ->
        DropdownMenuItem(text = { Text(noticeTargetLabel(item)) }, onClick = {
            (target as MutableState<Any?>).value = item
            (stop as MutableState<Any?>).value = null
            (autoResolve as MutableState<Any?>).value = false
            (expanded as MutableState<Any?>).value = false
        })
    }
}

/** The kind menu's items: the options' kinds; a pick sets the kind and closes the menu. */
@Suppress("UNCHECKED_CAST")
internal class KindMenuItemsContent(
    private val options: RideNoticeOptionsDto, private val noticeKind: MutableState<*>, private val expanded: MutableState<*>, private val kind: Int,
) : ScopedContent() {
    @androidx.compose.runtime.Composable
    override fun Content() = options.kindChoices.forEach { choice ->
        DropdownMenuItem(text = { Text(choice.label) }, onClick = {
            (noticeKind as MutableState<Any?>).value = choice
            (expanded as MutableState<Any?>).value = false
        })
    }
}

/**
 * The stop menu's items: the options' empty label (no stop) and their stops; a pick sets the stop, its
 * auto-resolve default and closes the menu.
 */
@Suppress("UNCHECKED_CAST")
internal class StopMenuItemsContent(
    private val options: Any, private val stop: Any, private val autoResolve: Any, private val expanded: Any, private val kind: Int,
) : ScopedContent() {
    @androidx.compose.runtime.Composable
    override fun Content() {
        val choices = options as RideNoticeOptionsDto
        val pick = { choice: RideNoticeRailmlStopChoiceDto? ->
            (stop as MutableState<Any?>).value = choice
            (autoResolve as MutableState<Any?>).value = choice?.autoResolveOnPassageDefault ?: false
            (expanded as MutableState<Any?>).value = false
        }
        DropdownMenuItem(text = { Text(choices.railmlStopEmptyLabel) }, onClick = { pick(null) })
        choices.railmlStopChoices.forEach { choice -> DropdownMenuItem(text = { Text(choice.label) }, onClick = { pick(choice) }) }
    }
}

/** The stop button's label ([mode] 0) and the valid-until one (1): the [rideNoticeButtonContent]. */
internal class OptionsStateButtonContent(private val options: RideNoticeOptionsDto, private val state: MutableState<*>, private val mode: Int) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        composeIn(composer as Composer) { rideNoticeButtonContent(mode, options, state)(scope as androidx.compose.foundation.layout.RowScope) }
}

/** The station name field's label: the options' manual station label. */
internal class StationNameLabel(options: RideNoticeOptionsDto, kind: Int) : TextSlot({ options.manualStationLabel })

/** The ride notice kind's button label: the chosen kind or the prompt. */
internal fun noticeKindLabel(kind: RideNoticeKindChoiceDto?) = ButtonLabel(kind?.label ?: "Druh hlášení")

/** The fleet editor's title (RideNoticeFormComposable mode 1): the vehicle or consist one of its states holds, else the fleet. */
internal class FleetEditorTitle(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, fourth: MutableState<*>, kind: Int) :
    TextSlot({
        listOf(first, second, third, fourth).firstNotNullOfOrNull {
            when (val value = it.value) {
                is FleetVehicleDto -> value.name
                is FleetConsistDto -> value.name
                else -> null
            }
        } ?: "Vozový park"
    })

/** The fleet editor's top bar action (RideNoticeFormComposable mode 1): a reload icon running [action]. */
internal class ActionIconContent(private val action: () -> Unit) : ScopedContent() {
    @androidx.compose.runtime.Composable
    override fun Content() = IconButton(onClick = action) { Icon(Icons.Filled.Refresh, contentDescription = "Obnovit") }
}
