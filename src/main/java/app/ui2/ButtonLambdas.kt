/*
 * Supplies fixed content for buttons and list items as shared ComposableFunction3 objects, one for
 * each index. Each companion field binds one index. invoke picks a branch by that index and casts
 * the first argument to the scope that branch expects. It then builds a composable lambda that
 * draws the branch's icons, spacers and labels, and runs it at once with the second argument as
 * the Composer. Callers must pass a RowScope for button content, or a LazyItemScope for indexes 0,
 * 2, 9 and 10, together with the Composer of the current composition.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Sync
import app.ui2.BookingScreenUtils.errorColor
import app.ui2.RouteDetailContent.accentColor
import app.ui2.RouteDetailContent.sectionHeader
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width

/**
 * Holds no state except index, so one instance per index can be shared by every call site that
 * renders the same content.
 */
class ButtonLambdas(val index: Int) : ComposableFunction3<Any, Any, Any, Unit> {

    /**
     * Draws one branch each time it is called. A new content lambda is built on every call rather
     * than stored, so it always reflects the current values of errorColor, accentColor and the
     * theme.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        val content: @Composable () -> Unit = {
        when (index) {
            0 -> {
                // The scope is not used after the cast. The cast still acts as a check: a caller
                // passing a RowScope here throws ClassCastException before anything is emitted.
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                Spacer(Modifier.height(24.dp)) }
            1 -> {
                val scope = p1 as RowScope
                // A null contentDescription leaves the icon without an accessibility label, so
                // screen readers rely on the Text beside it. The same holds in branches 3, 4 and
                // 6.
                Icon(Icons.Filled.PictureAsPdf, contentDescription = null)
                        Spacer(Modifier.width(8.dp))
                        Text("PDF")
                            }
            2 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                sectionHeader("Technické úseky") }
            3 -> {
                val scope = p1 as RowScope
                // The colour is read once and used for both the icon tint and the text, so the two
                // stay in the same error colour.
                val color = errorColor
                    Icon(
                                        Icons.Filled.Delete,
                                        contentDescription = null,
                                        tint = color,
                                    )
                                    // Icon-to-text gaps are 6.dp in branches 3 and 4 and 8.dp in
                                    // branches 1 and 6. Change them together if the buttons should
                                    // line up.
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text(
                                        "Přesunout do koše",
                                        color = color,
                                    )
                                }
            4 -> {
                val scope = p1 as RowScope
                Icon(
                    Icons.Filled.Edit,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(6.dp))
                Text("Upravit")
            }
            5 -> {
                val scope = p1 as RowScope
                Text("Přesunout do koše")
            }
            6 -> {
                val scope = p1 as RowScope
                Icon(
                    Icons.Filled.Sync,
                    contentDescription = null,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Přepočítat")
            }
            7 -> {
                val scope = p1 as RowScope
                Text("Zrušit")
            }
            8 -> {
                val scope = p1 as RowScope
                // This is the only text-only branch with an explicit colour: accentColor. Branches
                // 7 and 11 show the same label in the default content colour.
                Text(
                                        "Zrušit",
                                        color = accentColor,
                                    )
                                }
            9 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                // This branch is identical to branch 0. Both leave a 24.dp vertical gap in a lazy
                // list.
                Spacer(Modifier.height(24.dp)) }
            10 -> { val scope = p1 as androidx.compose.foundation.lazy.LazyItemScope
                // The surface fills the item's full width, takes colour r from the theme's
                // colorScheme, and delegates its inner layout to ContentLambdas.surfaceContent.
                Surface(
                    modifier = Modifier.fillMaxWidth(1f),
                    color = MaterialTheme.colorScheme.r,
                    content = ContentLambdas.surfaceContent,
                )
            }
            11 -> {
                val scope = p1 as RowScope
                Text("Zrušit")
            }
            12 -> {
                val scope = p1 as RowScope
                Text("Uložit vlastní kopii")
            }
            13 -> {
                val scope = p1 as RowScope
                Text("Přidat povinný úsek ze seznamu")
            }
            14 -> {
                val scope = p1 as RowScope
                Text("Předchozí")
            }
            15 -> {
                val scope = p1 as RowScope
                Text("Obnovit v editoru")
            }
            16 -> {
                val scope = p1 as RowScope
                Text("Další")
            }
            17 -> {
                val scope = p1 as RowScope
                Text("Ponechat beze změny")
            }
            18 -> {
                val scope = p1 as RowScope
                // Branches 18 and 21 are the only labels drawn with ExtraBold weight.
                Text(
                                        "Skenovat další jízdenku",
                                        fontWeight = FontWeight.ExtraBold,
                                    )
                                }
            19 -> {
                val scope = p1 as RowScope
                Text("← Režim")
            }
            20 -> {
                val scope = p1 as RowScope
                Text("Zrušit – jízdenku neměnit")
            }
            21 -> {
                val scope = p1 as RowScope
                Text(
                                        text = "Ano, štípnout",
                                        fontWeight = FontWeight.ExtraBold
                                    )
                                }
            22 -> {
                val scope = p1 as RowScope
                Text("Načíst")
            }
            23 -> {
                val scope = p1 as RowScope
                Text("Ne, vrátit se")
            }
            24 -> {
                val scope = p1 as RowScope
                Text("Vrátit chybné štípnutí")
            }
            25 -> {
                val scope = p1 as RowScope
                Text("Předchozí")
            }
            26 -> {
                val scope = p1 as RowScope
                Text("Potvrdit cesty, cenu a sedadla a vytvořit rezervaci")
            }
            27 -> {
                val scope = p1 as RowScope
                Text("Ověřit původní operaci")
            }
            28 -> {
                val scope = p1 as RowScope
                Text("Zpět")
            }
            else ->  {
                // This branch also expects a RowScope, so an out-of-range index used as list-item
                // content fails the cast.
                val scope = p1 as RowScope
                Text("Zařadit celý požadavek do fronty")
            }
        }
        }
        // Runs the composable lambda directly on the supplied Composer. p2 must be that Composer,
        // or the cast throws. The second argument to the call is passed as the fixed value 1.
        @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(p2 as Composer, 1)
    }

    /**
     * Each field is created once, when the class loads, and shared by all callers.
     */
    companion object {
        // ListComposableKeys' slots 4 to 6 (texts given nowhere: numbered options, guesses).
        @JvmField val INSTANCE_1: Any = ButtonLabel("Možnost 4")
        @JvmField val INSTANCE_2: Any = ButtonLabel("Možnost 5")
        @JvmField val INSTANCE_3: Any = ButtonLabel("Možnost 6")
        /**
         * Fields 193 to 222 map index 0 to 29 in order. Renaming a field does not change what it
         * draws, because only its index selects the branch.
         */
        @JvmField val spacerItem = ButtonLambdas(0)
        @JvmField val pdfButton = ButtonLambdas(1)
        @JvmField val techniqueItem = ButtonLambdas(2)
        @JvmField val moveToCartTextButton = ButtonLambdas(3)
        @JvmField val editOutlinedButton = ButtonLambdas(4)
        @JvmField val moveToCartButton = ButtonLambdas(5)
        @JvmField val repeatOrderOutlinedButton = ButtonLambdas(6)
        @JvmField val cancelTextButton = ButtonLambdas(7)
        @JvmField val cancelTextButtonWithPrice = ButtonLambdas(8)
        /**
         * This field uses index 9 and so draws the same spacer as spacerItem.
         */
        @JvmField val spacerItemTwo = ButtonLambdas(9)
        @JvmField val dividerItem = ButtonLambdas(10)
        @JvmField val cancelTextButtonThree = ButtonLambdas(11)
        @JvmField val saveCopyButton = ButtonLambdas(12)
        @JvmField val addSegmentOutlinedButton = ButtonLambdas(13)
        @JvmField val previousOutlinedButton = ButtonLambdas(14)
        @JvmField val updateInEditorButton = ButtonLambdas(15)
        @JvmField val nextOutlinedButton = ButtonLambdas(16)
        @JvmField val keepUnchangedTextButton = ButtonLambdas(17)
        @JvmField val scanAnotherButton = ButtonLambdas(18)
        @JvmField val backToModeTextButton = ButtonLambdas(19)
        @JvmField val cancelNoChangeOutlinedButton = ButtonLambdas(20)
        @JvmField val confirmStopButton = ButtonLambdas(21)
        @JvmField val loadButton = ButtonLambdas(22)
        @JvmField val noReturnTextButton = ButtonLambdas(23)
        @JvmField val revertOutlinedButton = ButtonLambdas(24)
        @JvmField val previousOutlinedButtonTwo = ButtonLambdas(25)
        @JvmField val confirmBookingButton = ButtonLambdas(26)
        @JvmField val verifyOperationButton = ButtonLambdas(27)
        @JvmField val closeTextButton = ButtonLambdas(28)
        /**
         * Index 29 has no explicit branch and is served by the else branch.
         */
        @JvmField val queueRequestButton = ButtonLambdas(29)
    }
}
