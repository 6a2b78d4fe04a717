package app.ui2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Shared content lambdas for the tariff editor's buttons and list items; [index] selects the content.
 */
class TariffLambdas(val index: Int) : Function3<Any, Composer, Int, Unit> {
    /**
     * Each instance only wraps its index, so the companion holds one shared object per content
     * slot. Several slots render identical text under different indices: 2, 7, 15 and 21 all show
     * the same back label, and 1 and 12 the same save label. These are still distinct objects.
     */
    companion object {
        @JvmField val publishRevisionLabel = TariffLambdas(0)
        @JvmField val saveLabel = TariffLambdas(1)
        @JvmField val backLabel = TariffLambdas(2)
        @JvmField val editDraftLabel = TariffLambdas(3)
        @JvmField val progressItem = TariffLambdas(4)
        @JvmField val spacerItem = TariffLambdas(5)
        @JvmField val newDraftFromRevisionLabel = TariffLambdas(6)
        @JvmField val backLabel2 = TariffLambdas(7)
        @JvmField val editLabel = TariffLambdas(8)
        @JvmField val editLabel2 = TariffLambdas(9)
        @JvmField val plusLabel = TariffLambdas(10)
        @JvmField val newDraftFromRevisionLabel2 = TariffLambdas(11)
        @JvmField val saveLabel2 = TariffLambdas(12)
        @JvmField val publishRevisionLabel2 = TariffLambdas(13)
        @JvmField val saveDraftLabel = TariffLambdas(14)
        @JvmField val backLabel3 = TariffLambdas(15)
        @JvmField val minusLabel = TariffLambdas(16)
        @JvmField val adoptPriceRulesIntoComponentsLabel = TariffLambdas(17)
        @JvmField val moveDownLabel = TariffLambdas(18)
        @JvmField val addItemLabel = TariffLambdas(19)
        @JvmField val convertAddonToPriceComponentLabel = TariffLambdas(20)
        @JvmField val backLabel4 = TariffLambdas(21)
        @JvmField val moveUpLabel = TariffLambdas(22)
        @JvmField val keepExistingLabel = TariffLambdas(23)
        @JvmField val adoptCurrentDefaultTariffLabel = TariffLambdas(24)
        @JvmField val removeItemLabel = TariffLambdas(25)
        @JvmField val adoptExistingRulesLabel = TariffLambdas(26)
        @JvmField val saveDefaultTariffLabel = TariffLambdas(27)
        @JvmField val leaveLabel = TariffLambdas(28)
        /**
         * Index 29 has no branch of its own in invoke and falls through to the else case. Any
         * index above 28 or below 0 passed to the constructor lands there too.
         */
        @JvmField val reloadTariffAndOffersLabel = TariffLambdas(29)
    }
    /**
     * Follows the Compose lambda shape of scope, composer and a changed bitmask. No branch reads
     * scope. The when depends only on index, so output never varies with the arguments.
     */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Taken only when bit 0 of changed is clear, bit 4 is set and the composer reports
            // skipping. For example, changed = 16 or 48 gives 16 after masking with 0x11, while 17
            // gives 17. The previous output is then kept and nothing new is emitted.
            composer.skipToGroupEnd()
        } else {
            // Exactly one element is emitted per call. Because index is fixed at construction, a
            // given instance always renders the same content.
            composeIn(composer) { when (index) {
                0 -> { Text("Publikovat revizi") }
                1 -> { Text("Uložit") }
                2 -> { Text("Zpět") }
                3 -> { Text("Upravit koncept") }
                // Stretched to the full available width. Together with 5, this is one of only two
                // entries that are not Text.
                4 -> { LinearProgressIndicator(Modifier.fillMaxWidth()) }
                // A fixed 24 dp vertical gap with no width set. It emits no text.
                5 -> { Spacer(Modifier.height(24.dp)) }
                6 -> { Text("Nový koncept z revize") }
                7 -> { Text("Zpět") }
                8 -> { Text("Upravit") }
                9 -> { Text("Upravit") }
                10 -> { Text("+") }
                11 -> { Text("Nový koncept z revize") }
                12 -> { Text("Uložit") }
                13 -> { Text("Publikovat revizi") }
                14 -> { Text("Uložit koncept") }
                15 -> { Text("Zpět") }
                // This is the Unicode minus sign, not an ASCII hyphen, so searching the label for
                // "-" will not match it.
                16 -> { Text("−") }
                17 -> { Text("Převzít dosavadní cenová pravidla do složek") }
                18 -> { Text("↓ Dolů") }
                19 -> { Text("Přidat položku") }
                20 -> { Text("Převést tento doplněk do složky ceny") }
                21 -> { Text("Zpět") }
                22 -> { Text("↑ Nahoru") }
                23 -> { Text("Zachovat dosavadní") }
                24 -> { Text("Výslovně převzít nynější výchozí tarif") }
                25 -> { Text("Odebrat položku") }
                26 -> { Text("Převzít dosavadní pravidla") }
                27 -> { Text("Uložit výchozí tarif") }
                28 -> { Text("Odejít") }
                else -> { Text("Znovu načíst aktuální tarif a nabídku akcí") }
            } }
        }
    }
}
