package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Button labels that the Java lambda holders wrap, one instance per label, [index] selecting the
 * text: the photo caption editor's buttons (RouteComposables) and the text editor's dialog buttons
 * (DefaultTextStyles). The texts are read off the field names.
 */
class ComposableSingletons(@JvmField val index: Int) : Function3<Any?, Composer, Int, Unit> {

    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeIn(composer) {
            when (index) {
                0 -> Text("B", fontWeight = FontWeight.Bold)
                1 -> Text("I", fontStyle = FontStyle.Italic)
                2 -> Text("Nadpis")
                3 -> Text("Seznam")
                4 -> Text("Upravit")
                5 -> Text("Fotografie")
                6 -> Text("Nahrát")
                7 -> Text("Odeslat")
                8 -> Text("Smazat")
                9 -> Text("Zavřít")
                10 -> Text("Náhled")
                11 -> Text("Zrušit změny")
                12 -> Text("Odeslat odkaz")
                14 -> androidx.compose.material3.CircularProgressIndicator()
                15 -> Text("Načtení se nezdařilo.", color = androidx.compose.material3.MaterialTheme.colorScheme.error)
                16 -> Text("Obnovit")
                17 -> Text("Vybrat")
                18 -> Text("Obnovit z průvodce")
                19 -> Text("Potvrdit")
                20 -> Text("QR kód (PNG)")
                21 -> Text("Obrázek (JPG)")
                22 -> Text("Historie propagace")
                23 -> Text("Žádná akce k propagaci.")
                24 -> Text("Žádný kontakt.")
                25 -> Text("Žádosti")
                26 -> Text("Žádná propagace.")
                27 -> Text("Nabídka")
                28 -> Text("Aktivovat")
                else -> Text("Zrušit")
            }
        }
    }

    companion object {
        /** ScreenContent3's last button (written from that call; guess: 'Obnovit'). */
        @JvmField val buttonLabel = D0.i(ButtonLabel("Obnovit"), false, 0)
        @JvmField val labelB = ComposableSingletons(0)
        @JvmField val labelI = ComposableSingletons(1)
        @JvmField val titleButton = ComposableSingletons(2)
        @JvmField val listButton = ComposableSingletons(3)
        @JvmField val editButton = ComposableSingletons(4)
        @JvmField val photoButton = ComposableSingletons(5)
        @JvmField val uploadButton = ComposableSingletons(6)
        @JvmField val submitButton = ComposableSingletons(7)
        @JvmField val deleteOutlinedButton = ComposableSingletons(8)
        @JvmField val closeButton = ComposableSingletons(9)
        @JvmField val previewButton = ComposableSingletons(10)
        @JvmField val cancelChangesButton = ComposableSingletons(11)
        @JvmField val sendLinkButton = ComposableSingletons(12)
        @JvmField val cancelTextButton = ComposableSingletons(13)
        // Shared state slots of SharedStateSpecs: loading, error, refresh and selection.
        @JvmField val loadingContent = ComposableSingletons(14)
        @JvmField val errorContent = ComposableSingletons(15)
        @JvmField val refreshContent = ComposableSingletons(16)
        @JvmField val selectionContent = ComposableSingletons(17)
        // ReviewDialogContent's buttons: kind 0's restore of the protected pages, kind 2's confirmation (texts guessed).
        @JvmField val u = ComposableSingletons(18)
        // TypographyTokens' contents (texts given nowhere: words from their names, guesses).
        @JvmField val qrPngButton = ComposableSingletons(20)
        @JvmField val jpgImageButton = ComposableSingletons(21)
        @JvmField val propagationHistory = ComposableSingletons(22)
        @JvmField val noActionPropagationMessage = ComposableSingletons(23)
        @JvmField val dismissButton = ComposableSingletons(9)
        @JvmField val deleteButton = ComposableSingletons(8)
        @JvmField val cancelButton = ComposableSingletons(13)
        @JvmField val noContactMessage = ComposableSingletons(24)
        @JvmField val requestsHeader = ComposableSingletons(25)
        @JvmField val noPropagationMessage = ComposableSingletons(26)
        @JvmField val menuTokens = ComposableSingletons(27)
        @JvmField val activateButton = ComposableSingletons(28)
        // The print document editor's step buttons ("Uložit a pokračovat", "Zpět"), kept in FieldSpecTableA.
        @JvmField val primaryButtonContent: Any = FieldSpecTableA.saveAndContinueButtonLambda
        @JvmField val secondaryButtonContent: Any = FieldSpecTableA.backOutlinedButtonLambda
    }
}
