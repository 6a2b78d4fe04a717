/*
 * Supplies what an action button draws inside its row, as a composable that runs in a RowScope.
 * Callers can pass their own lambda, since it is a fun interface, or use one of the companion
 * constants. Each constant wraps a fixed Czech label in the private PlainText class, which draws
 * it with a Material 3 Text.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

fun interface ActionButtonContent {

    /**
     * Being a RowScope extension, the content can use row modifiers such as weight, and it can
     * only be called during composition.
     */
    @Composable
    operator fun RowScope.invoke()

    /**
     * Only the companion constants create PlainText, because the class is private.
     */
    private class PlainText(
        private val text: String
    ) : ActionButtonContent {

        @Composable
        override fun RowScope.invoke() {

            Text(text)
        }
    }

    /**
     * The companion object creates each constant once, and every caller shares that instance;
     * PlainText keeps nothing but its label.
     */
    companion object {

        val DELETE_BUTTON: ActionButtonContent = PlainText("Smazat")
        val USE_SIZES: ActionButtonContent = PlainText("Použít rozměry")
        val CANCEL_LAST_EDIT: ActionButtonContent = PlainText("Zpět – vrátit poslední úpravu")
        val COLORS_CATEGORY_MEANING: ActionButtonContent = PlainText("Barvy a význam kategorií")
        val DELETE_ARTICLE: ActionButtonContent = PlainText("Smazat plánek")
        val SPLIT_BENCH: ActionButtonContent = PlainText("Rozdělit lavici na sedačky")
        val CANCEL_SEAT_SELECTION: ActionButtonContent = PlainText("Zrušit výběr začátku")
        val SEAT_PREVIEW: ActionButtonContent = PlainText("Náhled výběru sedadel")
        val ADD_CATEGORY: ActionButtonContent = PlainText("Přidat kategorii")
        val REMOVE_CATEGORY: ActionButtonContent = PlainText("Odebrat kategorii")
        val RIGHT_COLUMN: ActionButtonContent = PlainText("Sloupec vpravo")
        val CANCEL: ActionButtonContent = PlainText("Zrušit")
        val STAY: ActionButtonContent = PlainText("Zůstat")
        val USE_EQUIPMENT_PROPERTIES: ActionButtonContent = PlainText("Použít vlastnosti na vybavení")
        val CLOSE_PREVIEW: ActionButtonContent = PlainText("Zavřít náhled")
        val LEFT_COLUMN: ActionButtonContent = PlainText("Sloupec vlevo")
        val DELETE_COLUMN: ActionButtonContent = PlainText("Smazat sloupec")
        val ABOVE_ROW: ActionButtonContent = PlainText("Řadu nad")
    }
}
