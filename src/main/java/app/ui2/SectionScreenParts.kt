package app.ui2

import androidx.compose.runtime.Composer
import cz.valrator.kontrola.M131Application

/*
 * The organisation section screens that ActionDispatchLambda composes by kind (all with the same
 * (changed, onBack, application, argument, composer) form) and that exist nowhere else, written from
 * that call: each shows its title and the passed argument (guess: the organisation or item it opens),
 * with 'Zpět'. Guesses: the titles, from the screens' names.
 */

/** A section screen: [title], the passed [argument], 'Zpět'. */
internal fun sectionScreen(title: String, onBack: () -> Any?, argument: String?, composer: Composer) =
    composeIn(composer) { PassedPanel(title, listOf(argument), "Zpět" to onBack) }

/** ActionDispatchLambda kinds 2 and 3. */
object ManagementScreens {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ManagementOverviewScreen(changed: Int, onBack: () -> Any?, application: M131Application, argument: String?, composer: Composer) =
        sectionScreen("Správa", onBack, argument, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ManagementListScreen(changed: Int, onBack: () -> Any?, application: M131Application, argument: String?, composer: Composer) =
        sectionScreen("Seznam správy", onBack, argument, composer)
}

/** ActionDispatchLambda kinds 4 to 6. */
object DocumentScreens {
    /** DetailScreenLambda kind 2: an organisation's operational documents (access mode, the two texts); each passed item hands itself to [onPick]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun OperationalDocumentsSection(items: java.util.ArrayList<*>, organization: cz.valrator.kontrola.data.OrganizationEntity, documents: cz.valrator.kontrola.data.OperationalDocumentsDto, enabled: Boolean, text: String?, secondText: String?, onPick: (Any?) -> Any?, composer: Composer, changed: Int) =
        composeIn(composer) {
            PassedPanel("Provozní dokumenty: ${organization.name}", listOf(documents.accessMode, text, secondText), *items.map { it.toString() to { onPick(it) } }.toTypedArray())
        }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DocumentsOverviewScreen(changed: Int, onBack: () -> Any?, application: M131Application, argument: String?, composer: Composer) =
        sectionScreen("Dokumenty", onBack, argument, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DocumentsEditScreen(changed: Int, onBack: () -> Any?, application: M131Application, argument: String?, composer: Composer) =
        sectionScreen("Úprava dokumentu", onBack, argument, composer)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun DocumentsListScreen(changed: Int, onBack: () -> Any?, application: M131Application, argument: String?, composer: Composer) =
        sectionScreen("Seznam dokumentů", onBack, argument, composer)
}

/** ActionDispatchLambda kind 7. */
object ToolScreens {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ToolsScreen(changed: Int, onBack: () -> Any?, application: M131Application, argument: String?, composer: Composer) =
        sectionScreen("Nástroje", onBack, argument, composer)
}
