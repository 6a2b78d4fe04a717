package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.google.gson.JsonObject
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.RideEntity
import cz.valrator.kontrola.data.ScanMode
import cz.valrator.kontrola.data.TicketProductOptionDto
import s0.callComposable

// Names that ScreenContentLambda's branches call and that exist nowhere else, written from those
// calls: plain composables showing what they are passed, actions doing what the callers read.
// Guesses: all Czech labels.

/** Branch 2's model: the fare workspace, the only model of the tree that answers isBusy(). */
typealias JoinFormModel = FareWorkspace

/** Branch 8 only tests whether a pending selection is there. */
typealias PendingSelection = Any

/** Branch 2's button: [onDone] runs unless the workspace is busy; the state is not read (guess). */
@Suppress("UNUSED_PARAMETER")
class JoinFormAction(private val model: JoinFormModel, private val onDone: () -> Unit, state: v0.V_2<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        if (!model.isBusy()) onDone()
    }
}

/** Branch 5's open button: the organisation goes into the state that opens its dashboard. */
class OrganizationOpenAction(private val organization: OrganizationEntity, private val state: v0.V_2<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = organization
    }
}

/** Branch 9's submit: the text goes to [onSubmit]; the state is not read (guess). */
@Suppress("UNUSED_PARAMETER")
fun TextSubmitAction(onSubmit: (Any?) -> Unit, text: String?, state: v0.V_2<Any?>, kind: Int): () -> Unit = { onSubmit(text) }

/** Branch 11's apply: the train goes to [onApply]; the state is not read (guess). */
@Suppress("UNUSED_PARAMETER")
class TrainAction(kind: Int, private val onApply: (Any?) -> Unit, private val train: RegularLineTrainDto, state: v0.V_2<Any?>) : () -> Unit {
    override fun invoke() {
        onApply(train)
    }
}

/** Branch 15's text field: the typed text into the state. */
@Suppress("UNUSED_PARAMETER")
class TextStateChange(kind: Int, private val state: v0.V_2<Any?>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** Branch 15's option chip: the option's value into the state. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun OptionSelectAction(kind: Int, option: TicketProductOptionDto, state: v0.O0_2<Any?>): () -> Unit =
    { (state as androidx.compose.runtime.MutableState<Any?>).value = option.value }

/** Branch 17's create: the typed name to [onCreate], then the field is cleared; the third state is not read (guess). */
@Suppress("UNUSED_PARAMETER")
class CategoryCreateAction(private val onCreate: (Any?) -> Unit, private val text: v0.V_2<Any?>, state: v0.V_2<Any?>, kind: Int) : () -> Unit {
    override fun invoke() {
        onCreate((text.value as String).trim())
        text.value = ""
    }
}

/** Branch 5's second button (its task dispatch): the application schedules its sync (guess). */
@Suppress("UNUSED_PARAMETER")
class ApplicationAction(private val application: M131Application, kind: Int) : () -> Unit {
    override fun invoke() {
        application.scheduleSync()
    }
}

/** Branch 10's dialog title: the event's title. */
@Suppress("UNUSED_PARAMETER")
class CatalogEventTitle(kind: Int, private val event: PublicCatalogEventDto) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text(event.title)
}

/**
 * Branch 10's dialog button, in the form it calls (the class DialogButtons is ScreenContent8's save
 * button): closes the dialog ([onDismiss]) and clears the state.
 */
@Suppress("UNUSED_PARAMETER")
fun DialogButtons(onDismiss: () -> Unit, state: v0.V_2<Any?>, kind: Int): @Composable () -> Unit =
    { TextButton(onClick = { state.value = null; onDismiss() }) { Text("Zavřít") } }

/** Branch 12's dialog text: the ride and the scan mode. */
@Suppress("UNUSED_PARAMETER")
class RideDialogText(kind: Int, private val mode: ScanMode, private val ride: RideEntity) : @Composable () -> Unit {
    @Composable
    override fun invoke() = Text("${ride.eventTitle} (${ride.startsAt}): ${if (mode == ScanMode.CONSUME) "odbavení" else "kontrola"}")
}

/** Branch 12's dialog button: [onDismiss]. */
@Suppress("UNUSED_PARAMETER")
class DismissButton(kind: Int, private val onDismiss: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() = TextButton(onClick = onDismiss) { Text("Zavřít") }
}

/** Branch 6: [text] with a back button. */
object ApplicationContent {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Content(kind: Int, onBack: () -> Unit, application: M131Application, text: String, composer: Composer) =
        callComposable(composer) {
            Column {
                Text(text)
                TextButton(onClick = onBack) { Text("Zpět") }
            }
        }
}

/** The button labels of ScreenContentLambda's branches. */
object FormActionButtonContent {
    val createLabel: @Composable RowScope.() -> Unit = { Text("Provést") }
    val splitLabel: @Composable RowScope.() -> Unit = { Text("Rozdělit") }
}

object JoinButtonContent {
    val label: @Composable () -> Unit = { Text("Připojit") }
}

object RetryButtonContent {
    val label: @Composable RowScope.() -> Unit = { Text("Zkusit znovu") }
}

object TrainButtonContent {
    val label: @Composable RowScope.() -> Unit = { Text("Použít") }
}

object TicketLayoutButtonContent {
    val label: @Composable RowScope.() -> Unit = { Text("Odstranit") }
}

object ProductFieldLabel {
    val label: @Composable () -> Unit = { Text("Hodnota") }
}

object ScreenContentLabels {
    val submit: @Composable RowScope.() -> Unit = { Text("Odeslat") }
}
