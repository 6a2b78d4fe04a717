package app.ui2

import androidx.compose.runtime.Composer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicCatalogEventDto

/*
 * Screens that ActionLambda3, DetailScreenLambda and ComposableInvoker compose by kind and that exist
 * nowhere else, written from those calls (exact passed parameters): each shows what it is passed.
 * Guesses: the titles and button labels, from the screens' names.
 */

/** ActionLambda3 kind 3. */
object GovernanceScreens {
    /** An organisation's governance editor: its title, 'Zpět' runs the passed callback (guess: the way back). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun GovernanceEditScreen(application: M131Application, onBack: () -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) { PassedPanel("Úprava správy organizace", emptyList(), "Zpět" to onBack) }
}

/** ActionLambda3 default kind. */
object EventScreens {
    /** A public event's organisers: its title and organisation; picking the organisation hands it to [onPick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun showEventOrganizers(event: PublicCatalogEventDto, onPick: (Any?) -> Any?, composer: Composer, changed: Int, flags: Int) =
        composeIn(composer) {
            PassedPanel("Pořadatelé: ${event.title}", listOf(event.organization.name), event.organization.name to { onPick(event.organization) })
        }
}

/** DetailScreenLambda kind 3. */
object InputFields {
    /** Three text fields, each handing its new text to its own callback (guess: labels 'Název', 'Popis', 'Poznámka'). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TextFieldsGroup(first: String?, second: String?, third: String?, enabled: Boolean, onFirst: (Any?) -> Any?, onSecond: (Any?) -> Any?, onThird: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            listOf(Triple("Název", first, onFirst), Triple("Popis", second, onSecond), Triple("Poznámka", third, onThird)).forEach { (label, value, onChange) ->
                androidx.compose.material3.OutlinedTextField(value.orEmpty(), { onChange(it) }, enabled = enabled, label = { androidx.compose.material3.Text(label) })
            }
        }
}
