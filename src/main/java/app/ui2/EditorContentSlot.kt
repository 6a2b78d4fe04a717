/*
 * Holds fixed Czech button labels and list rows as composable lambdas, each stored once in a val
 * of a singleton object, so every screen that uses one passes the same lambda instance. Values
 * with a RowScope receiver fit the content slot of Material 3 buttons. Those with a LazyItemScope
 * receiver are meant to be passed to a lazy list's item call. None takes parameters or holds state
 * of its own.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fixed button labels and list items shared by the editor screens.
object EditorContentSlot {
    /**
     * The RowScope receiver lets this be passed straight as a Button's content lambda; the label
     * is the only child, so the button's row layout places it.
     */
    val templateNoIssueButton: @Composable RowScope.() -> Unit = {
        Text("Převzít šablonu bez vydání jízdenek")
    }
    val checkImagesOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Zkontrolovat obrázky a jejich datum")
    }
    /**
     * Adds a fixed 24 dp vertical gap when used as a lazy list item.
     */
    val spacer24Item: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
    val retryCompareOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Znovu porovnat na serveru")
    }
    /** SessionKeys' extra slot item; what it shows is given nowhere: a 16 dp gap, as the spacer items (guess). */
    val extraSlotItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(16.dp))
    }
    /**
     * Renders through AiSettingsScreens.MessageText rather than Text, so its look follows that
     * helper; the message says the template was taken over and to continue in the regular ticket
     * editor.
     */
    val templateAppliedNotice: @Composable LazyItemScope.() -> Unit = {
        AiSettingsScreens.MessageText("Šablona byla převzata. Pokračujte v běžném editoru jízdenek.")
    }
    val openEditorButton: @Composable RowScope.() -> Unit = {
        Text("Otevřít běžný editor jízdenky")
    }
    val newAssignmentButton: @Composable RowScope.() -> Unit = {
        Text("Nové zadání a podklady")
    }
    val nextAssignmentTextButton: @Composable RowScope.() -> Unit = {
        Text("Další zadání")
    }
    val linkCalendarOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Linka, kalendář, spoje a ceny")
    }
    val restoreAccessItem: @Composable LazyItemScope.() -> Unit = {
        Text("Obnovte přístup nebo se vraťte k návrhu sbírky.")
    }
    val saveDraftButton: @Composable RowScope.() -> Unit = {
        Text("Uložit změny konceptu")
    }
    /**
     * Draws an indeterminate LinearProgressIndicator stretched to the full item width. No progress
     * value is passed, so it animates continuously while shown.
     */
    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
    }
    val restoreJourneyItem: @Composable LazyItemScope.() -> Unit = {
        Text("Obnovte přístup nebo se vraťte k návrhu jízdenky.")
    }
    val reloadSavedOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Znovu načíst uloženou verzi")
    }
    val restoreScheduleItem: @Composable LazyItemScope.() -> Unit = {
        Text("Obnovte přístup nebo se vraťte k plánu vydání.")
    }
    /**
     * Shows the same 24 dp gap as spacer24Item, but as a separate lambda instance, so the two are
     * not equal references.
     */
    val spacer24ItemAlt: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
    val restoreVehiclesItem: @Composable LazyItemScope.() -> Unit = {
        Text("Obnovte přístup nebo se vraťte k návrhu vozidel.")
    }
    val compareAcceptOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Porovnat a převzít akci")
    }
    /**
     * Section heading whose size and weight come from the titleLarge style of the current
     * MaterialTheme, so it changes with the theme.
     */
    val assignmentHistoryItem: @Composable LazyItemScope.() -> Unit = {
        Text("Historie zadání", style = MaterialTheme.typography.titleLarge)
    }
    val importJsonOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Importovat JSON bez zadání")
    }
    val compareTemplateOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Porovnat a převzít šablonu jízdenky")
    }
    /**
     * Uses the theme's primary colour with the default Text style for the "train experiences,
     * working section" heading.
     */
    val railwayWagonItem: @Composable LazyItemScope.() -> Unit = {
        Text("Vlakové zážitky · pracovní sekce", color = MaterialTheme.colorScheme.primary)
    }
    val nextProposalsTextButton: @Composable RowScope.() -> Unit = {
        Text("Další návrhy")
    }
    /**
     * Says that new creation and JSON import/export are not allowed for the association, while
     * saved drafts stay available by permission; shown through the same MessageText helper as
     * templateAppliedNotice.
     */
    val noCreateNoticeItem: @Composable LazyItemScope.() -> Unit = {
        AiSettingsScreens.MessageText("Nová tvorba a JSON import/export nejsou pro spolek povoleny. Uložené koncepty zůstávají dostupné podle oprávnění.")
    }
    /**
     * Plain unstyled Text telling the user that the server checks access and options, and to check
     * the connection or refresh the screen.
     */
    val accessVerificationItem: @Composable LazyItemScope.() -> Unit = {
        Text("Přístup a dostupné možnosti ověřuje server. Zkontrolujte připojení nebo obnovte obrazovku.")
    }
    val checkPosterOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Zkontrolovat podklady plakátu")
    }
    val compareWagonsOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Porovnat sbírku a odměny")
    }
    val openProposalTextButton: @Composable RowScope.() -> Unit = {
        Text("Otevřít návrh")
    }
    val compareVehiclesOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Porovnat vozidla a soupravu")
    }
    /**
     * Like the other restore prompts, this differs only in the draft it names, here the line
     * draft.
     */
    val restoreLineItem: @Composable LazyItemScope.() -> Unit = {
        Text("Obnovte přístup nebo se vraťte k návrhu linky.")
    }
}
