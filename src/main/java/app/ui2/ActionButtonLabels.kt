/*
 * Renders one fixed piece of Compose content for each integer index: mostly Czech text labels,
 * plus spacers, a full-width progress bar and one message. The companion holds one prebuilt
 * instance per index, so callers pass an instance as a composable slot and invoke it. The `when`
 * in `invoke` maps the stored index to its content, and any index without a branch falls through
 * to the last label.
 */
package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared content slots for buttons and list items, chosen by index.
internal class ActionButtonLabels(val index: Int) {
    /**
     * `invoke` is an operator, so an instance can be called like a composable lambda, for example
     * `continueEditing(x)`, and placed wherever a content slot of that shape is expected.
     */
    @Composable
    operator fun invoke(p1: Any?) {
        // Branches cover 0 through 28, and every other index renders the `else` label. For
        // example, `importResult` is built with 29, has no branch, and so shows the import text; a
        // negative or larger index would show the same.
        when (index) {
            0 -> Text("Pokračovat v úpravách")
            1 -> Text("Načíst aktuální uloženou verzi")
            2 -> Text("Zpět")
            3 -> Text("Znovu načíst / ověřit přístup")
            4 -> Text("Vrátit")
            5 -> Text("Zobrazit uložený obrázek")
            6 -> Text("Použít v rozepsaném formuláři")
            7 -> Text("Zahodit změny")
            8 -> Text("Vrátit před rozdělením")
            // Indices 9 and 12 both give a 24 dp spacer, so `itemSpacerLarge` and
            // `itemSpacerSmall` render the same height.
            9 -> Spacer(Modifier.height(24.dp))
            // Indices 10 and 13 both draw the same bar; no progress value is passed, so material3
            // shows it in its indeterminate form.
            10 -> LinearProgressIndicator(Modifier.fillMaxWidth(1f))
            // Index 11 goes through `MessageText` instead of plain `Text`.
            11 -> MessageText(text = "Výběr vozidel byl převzat. Technické údaje, akce ani jízdenky se nezměnily.")
            12 -> Spacer(Modifier.height(24.dp))
            13 -> LinearProgressIndicator(Modifier.fillMaxWidth(1f))
            14 -> Text("Otevřít běžný editor")
            15 -> Text("Stáhnout zadání ZIP")
            16 -> Text("Otevřít uložený koncept")
            17 -> Text("Předchozí podklady")
            18 -> Text("Vytvořit upravitelný návrh")
            19 -> Text("Uložit rozpracovaný návrh")
            20 -> Text("Obnovit stav generování")
            21 -> Text("Odmítnout návrh")
            22 -> Text("Vyhledat podklady")
            23 -> Text("Načíst soubor .json")
            24 -> Text("Stáhnout pouze schéma JSON")
            25 -> Text("Další podklady")
            26 -> Text("Přijmout a uložit koncept")
            27 -> Text("Uložit zadání a zkontrolovat export")
            28 -> Text("Zkontrolovat na serveru")
            else -> Text("Importovat výsledek k tomuto zadání")
        }
    }

    companion object {
        // TypographyTokens2's style samples (TypographyStyleBlocks.kt).
        @JvmField val bodyStyleBlock: Any = StyleSample(2)
        @JvmField val captionStyleBlock: Any = StyleSample(3)
        @JvmField val labelStyleBlock: Any = StyleSample(4)
        @JvmField val buttonStyleBlock: Any = StyleSample(5)
        /**
         * Each instance is created once with the companion and shared by all callers; `index` is a
         * `val`, so its content never changes.
         */
        val continueEditing = ActionButtonLabels(0)
        val reloadSavedVersion = ActionButtonLabels(1)
        val goBack = ActionButtonLabels(2)
        val retryAccessCheck = ActionButtonLabels(3)
        val revert = ActionButtonLabels(4)
        val showSavedImage = ActionButtonLabels(5)
        val useInDraftForm = ActionButtonLabels(6)
        val discardChanges = ActionButtonLabels(7)
        val revertBeforeSplit = ActionButtonLabels(8)
        val itemSpacerLarge = ActionButtonLabels(9)
        val itemDivider = ActionButtonLabels(10)
        val vehicleHandoverNotice = ActionButtonLabels(11)
        val itemSpacerSmall = ActionButtonLabels(12)
        val itemDividerSmall = ActionButtonLabels(13)
        val openTextEditor = ActionButtonLabels(14)
        val exportZip = ActionButtonLabels(15)
        val openSavedDraft = ActionButtonLabels(16)
        val previousSources = ActionButtonLabels(17)
        val createEditableDraft = ActionButtonLabels(18)
        val saveDraftInProgress = ActionButtonLabels(19)
        val resetGenerationState = ActionButtonLabels(20)
        val dismissDraft = ActionButtonLabels(21)
        val searchSources = ActionButtonLabels(22)
        val loadJsonFile = ActionButtonLabels(23)
        val exportSchemaOnly = ActionButtonLabels(24)
        val moreSources = ActionButtonLabels(25)
        val acceptAndSaveDraft = ActionButtonLabels(26)
        val saveAndCheckExport = ActionButtonLabels(27)
        val checkOnServer = ActionButtonLabels(28)
        val importResult = ActionButtonLabels(29)
    }
}
