/*
 * Supplies the fixed contents of buttons, section headers, spacers and hint lines as objects that
 * a ComposableFunction3 caller can invoke. Each instance holds one index. invoke hands the given
 * Composer to the private Content, which uses a when to pick the layout for that index. The
 * companion creates one shared instance for each index from 0 to 29, so callers use those fields
 * rather than building new objects.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FolderZip
import androidx.compose.material.icons.filled.LocationOff
import androidx.compose.material.icons.filled.Restore
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import functions.ComposableFunction3

/**
 * Content of buttons and list items, chosen by [index].
 * The scope is the button's row scope or the list item's scope.
 */
class ScreenButtonContent(private val index: Int) : ComposableFunction3<Any, Any, Any, Unit> {

    /**
     * Only composer is used; scope and changed are ignored. The content lambda is cast to a
     * (Composer, Int) function and called with that composer and a fixed changed value of 1.
     * Because of the cast, composer must be a Compose Composer, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Any, changed: Any) =
        (@Composable { Content() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 1)

    /**
     * Branches emit their children straight into the caller's scope, so the icon, gap and text
     * groups sit side by side only when that scope lays them out in a row. Icons pass a null
     * content description, which marks them as decorative and leaves the label to the text.
     */
    @Composable
    private fun Content() =
        when (index) {

            // Icon-and-label branches use a 6 dp gap here and at 10, but an 8 dp gap at 4, 15 and
            // 17.
            0 -> {
                Icon(Icons.Filled.FolderZip, null)
                Spacer(Modifier.width(6.dp))
                Text("ZIP")
            }

            // Indexes 1 and 6 both give a 2 dp vertical gap, while 3 and 8 give 30 dp and 28 dp.
            1 -> Spacer(Modifier.height(2.dp))

            // The headers at 2 and 5 are the only content drawn through SectionHeader rather than
            // plain Text.
            2 -> SectionHeader("Tisknuté údaje")

            3 -> Spacer(Modifier.height(30.dp))

            4 -> {
                Icon(IconEmpty.vector(), null)
                Spacer(Modifier.width(8.dp))
                Text("Vydat")
            }

            5 -> SectionHeader("Rozmístění")

            6 -> Spacer(Modifier.height(2.dp))

            7 -> Text("Vytvořit jízdenku ve Studiu")

            8 -> Spacer(Modifier.height(28.dp))

            9 -> Text("Studio")

            10 -> {
                Icon(Icons.Filled.Delete, null)
                Spacer(Modifier.width(6.dp))
                Text("Odebrat")
            }

            // This is the only branch rendered through HintText.
            11 -> HintText("Pro tuto akci ještě nebyl vydán žádný balíček.")

            12 -> Text("Zrušit")

            13 -> Text("Zkušební tisk A4")

            14 -> Text("Zrušit")

            15 -> {
                Icon(Icons.Filled.LocationOff, null)
                Spacer(Modifier.width(8.dp))
                Text("Ukončit")
            }

            16 -> Text("Zapnout polohu telefonu")

            17 -> {
                Icon(Icons.Filled.Restore, null)
                Spacer(Modifier.width(8.dp))
                Text("Obnovit sdílení")
            }

            18 -> Text("Pokračovat")

            19 -> Text("Otevřít oprávnění aplikace")

            20 -> Text("Zablokovat")

            21 -> Text("Zrušit")

            22 -> Text("Odeslat hlášení")

            23 -> Text("Zrušit")

            24 -> Text("Zahodit a otevřít")

            25 -> Text("Smazat řadu")

            26 -> Text("Přečíslovat všechna sedadla")

            27 -> Text("Řadu pod")

            // Index 28 is the last explicit case. Index 29, and any other value whether negative
            // or above 28, falls through to else.
            28 -> Text("Použít směr na venkovní dveře")

            else -> Text("Použít vlastnosti na vybrané místo / lavici")
        }

    companion object {
        @JvmField val zipExportButton = ScreenButtonContent(0)
        @JvmField val topSpacer = ScreenButtonContent(1)
        @JvmField val printedDaysHeader = ScreenButtonContent(2)
        @JvmField val largeSpacer = ScreenButtonContent(3)
        @JvmField val publishButton = ScreenButtonContent(4)
        @JvmField val seatingHeader = ScreenButtonContent(5)
        @JvmField val smallSpacer = ScreenButtonContent(6)
        @JvmField val createStudioTripButton = ScreenButtonContent(7)
        @JvmField val mediumSpacer = ScreenButtonContent(8)
        @JvmField val studioButton = ScreenButtonContent(9)
        @JvmField val removeButton = ScreenButtonContent(10)
        @JvmField val noPackageText = ScreenButtonContent(11)
        @JvmField val cancelFirstButton = ScreenButtonContent(12)
        @JvmField val testPrintA4Button = ScreenButtonContent(13)
        /**
         * The four cancel fields at 12, 14, 21 and 23 render identical text but remain separate
         * instances.
         */
        @JvmField val cancelSecond = ScreenButtonContent(14)
        @JvmField val finish = ScreenButtonContent(15)
        @JvmField val enableLocation = ScreenButtonContent(16)
        @JvmField val restoreSharing = ScreenButtonContent(17)
        @JvmField val continueButton = ScreenButtonContent(18)
        @JvmField val openPermissions = ScreenButtonContent(19)
        @JvmField val blockButton = ScreenButtonContent(20)
        @JvmField val cancelThirdButton = ScreenButtonContent(21)
        @JvmField val sendReportButton = ScreenButtonContent(22)
        @JvmField val cancelFourthButton = ScreenButtonContent(23)
        @JvmField val discardAndOpenButton = ScreenButtonContent(24)
        @JvmField val deleteRowButton = ScreenButtonContent(25)
        @JvmField val renumberSeatsButton = ScreenButtonContent(26)
        @JvmField val rowBelowText = ScreenButtonContent(27)
        @JvmField val useDoorDirectionButton = ScreenButtonContent(28)
        /**
         * Index 29 has no branch of its own, so it is drawn by else.
         */
        @JvmField val useFeaturesButton = ScreenButtonContent(29)

        /** The name CatalogFieldKeys reads for the seating header; no other content is left unnamed. */
        @JvmField val resetButton = seatingHeader
    }
}
