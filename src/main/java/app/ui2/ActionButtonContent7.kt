/*
 * Provides a fixed set of reusable button and list-item contents, each chosen by an integer index
 * that `invoke` reads when drawing into the caller's composition. The companion creates thirty
 * named instances with indices 0 through 29, one for each piece of content. When a caller runs an
 * instance, `invoke` builds a composable lambda whose `when` branch chooses the icons, text,
 * spinner, card or spacer for that index. It then runs the lambda right away with the composer it
 * was given. The `scope` argument is never read.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Archive
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Shared content lambdas for buttons and lazy list items; the index selects which one is drawn.
class ActionButtonContent7(val index: Int) : Function3<Any, Composer, Int, Unit> {
    /**
     * Each instance is made once here and shared by every caller. Index 29 has no branch of its
     * own and falls to the `else` spacer, as would any index outside 0 to 28.
     */
    companion object {
        val exportDocxButton = ActionButtonContent7(0)
        val sharePosterButton = ActionButtonContent7(1)
        val advancedChangesButton = ActionButtonContent7(2)
        val loadingItem = ActionButtonContent7(3)
        val cancelEditButton = ActionButtonContent7(4)
        val previewButton = ActionButtonContent7(5)
        val pasteButton = ActionButtonContent7(6)
        val editableProjectButton = ActionButtonContent7(7)
        val aiSuggestionButton = ActionButtonContent7(8)
        val refreshActionsButton = ActionButtonContent7(9)
        val archiveButton = ActionButtonContent7(10)
        val cancelExportButton = ActionButtonContent7(11)
        val exportPdfButton = ActionButtonContent7(12)
        val cardItem = ActionButtonContent7(13)
        val createFlyerButton = ActionButtonContent7(14)
        val continueButton = ActionButtonContent7(15)
        val ellipseButton = ActionButtonContent7(16)
        val confirmAndLoadButton = ActionButtonContent7(17)
        val saveProjectButton = ActionButtonContent7(18)
        val addQrButton = ActionButtonContent7(19)
        val openButton = ActionButtonContent7(20)
        val shareTemplateButton = ActionButtonContent7(21)
        val checkButton = ActionButtonContent7(22)
        val rectangleButton = ActionButtonContent7(23)
        val cancelDialogButton = ActionButtonContent7(24)
        val deleteButton = ActionButtonContent7(25)
        val cancelSheetButton = ActionButtonContent7(26)
        val dismissButton = ActionButtonContent7(27)
        val cancelPanelButton = ActionButtonContent7(28)
        val spacerItem = ActionButtonContent7(29)
    }

    /**
     * `changed` is not passed on. The content always runs with a fixed value of 1, so the caller's
     * change flags have no effect inside.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // The lambda is built again on every call. It captures this instance's `index`, which
        // alone decides the branch drawn.
        val content: @Composable () -> Unit = {
        when (index) {
            // Indices 0, 7 and 18 use the same download icon with a 5dp gap before the label.
            // Index 20 uses a 4dp gap, and indices 5 and 10 have no spacer, so their text sits
            // right against the icon.
            0 -> {
                Icon(Icons.Filled.Download, null)
                Spacer(Modifier.width(5.dp))
                Text("Export DOCX")
            }

            1 -> Text("Předat plakát")
            2 -> Text("Použít pokročilé změny")
            // `fillMaxWidth(1.0f)` with `Top` and `Start` puts the spinner at the top-left of a
            // column as wide as its parent.
            3 -> Column(Modifier.fillMaxWidth(1.0f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                CircularProgressIndicator()
            }

            // Indices 4, 11, 24, 26 and 28 all draw this same label. Each caller still gets its
            // own shared instance object.
            4 -> Text("Zrušit")
            5 -> {
                Icon(Icons.Filled.Refresh, null)
                Text("Náhled")
            }

            6 -> Text("Vložit")
            7 -> {
                Icon(Icons.Filled.Download, null)
                Spacer(Modifier.width(5.dp))
                Text("Editovatelný projekt")
            }

            8 -> Text("Zadat AI návrh")
            9 -> Text("Obnovit akce")
            10 -> {
                Icon(Icons.Filled.Archive, null)
                Text("Archivovat")
            }

            11 -> Text("Zrušit")
            12 -> Text("PDF")
            // The card's inner layout comes from `ListCardContent.body`, so changing what the card
            // shows means editing that member, not this branch.
            13 -> Card(Modifier.fillMaxWidth(1.0f), content = ListCardContent.body)
            14 -> Text("Vytvořit leták / plakát")
            15 -> Text("Pokračovat")
            16 -> Text("Elipsa")
            17 -> Text("Potvrdit a načíst")
            18 -> {
                Icon(Icons.Filled.Download, null)
                Spacer(Modifier.width(5.dp))
                Text("Uložit / sdílet editovatelný projekt")
            }

            19 -> Text("Přidat QR")
            20 -> {
                Icon(Icons.Filled.Edit, null)
                Spacer(Modifier.width(4.dp))
                Text("Otevřít")
            }

            21 -> Text("Předat šablonu")
            22 -> Text("Zkontrolovat")
            23 -> Text("Obdélník")
            24 -> Text("Zrušit")
            25 -> Text("Smazat")
            26 -> Text("Zrušit")
            27 -> Text("Odmítnout")
            28 -> Text("Zrušit")
            else -> Spacer(Modifier.height(3.dp))
        }
        }
        // The content is called directly with the received composer, so it draws at the caller's
        // current position in the composition.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
