/*
 * Draws the inner content of one of thirty action slots, picked by an integer index fixed at
 * construction: a text label, an icon-spacer-label sequence, or a centred progress indicator.
 * Callers reach it through the companion's prebuilt instances and pass one wherever a
 * three-argument content function is expected. invoke discards its first and third arguments and
 * runs Content with the supplied Composer. Content emits its pieces straight into the caller's
 * layout and returns, so arrangement beyond the fixed spacer widths comes from the enclosing
 * composable. Several companion names are aliases that share an instance and therefore draw
 * identical content.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Save
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3

// Shared content for buttons and list items; the index selects which one is drawn.
class ActionButtonContent9(val index: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The unchecked cast lets a plain composable lambda be called with an explicit Composer. scope
     * and changed are never read, and composer must be a Composer or the call throws
     * ClassCastException. The constant 1 is always passed as the lambda's Int argument, whatever
     * changed holds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) =
        (@androidx.compose.runtime.Composable { Content() } as (androidx.compose.runtime.Composer, Int) -> Unit)(composer as androidx.compose.runtime.Composer, 1)

    /**
     * Reads only index, so repeated calls on one instance always draw the same content. It holds
     * no state of its own.
     */
    @androidx.compose.runtime.Composable
    private fun Content() {
        // Each branch emits its nodes and returns at once. Indices 0 through 28 have a branch, and
        // any other value, such as 29 or a negative one, falls to else. Several indices share
        // text: 2, 15, 16, 19 and 28 all emit the same label, as do 12 and 22.
        when (index) {
            0 -> {
                // Icon branches follow one pattern: icon, then a fixed-width spacer, then text.
                // The icon's content description is null, so only the text is exposed to
                // accessibility services. The spacer is 8 dp here and 6 dp in branches 11 and 13.
                Icon(Icons.Filled.Save, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Uložit provoz spoje")
                return
            }

            1 -> {
                Text("Založit")
                return
            }

            2 -> {
                Text("Zrušit")
                return
            }

            3 -> {
                Text("Stáhnout linku z provozu")
                return
            }

            4 -> {
                // Index 4 draws a single text line, even though its companion name mentions a
                // loader.
                Text("Spolek zatím nemá žádnou samostatnou pravidelnou linku.")
                return
            }

            5 -> {
                Icon(Icons.Filled.Save, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Uložit prezentaci")
                return
            }

            6 -> {
                Text("Otevřít ceník")
                return
            }

            7 -> {
                // fillMaxWidth(1.0f) stretches the box across all available width, so
                // Alignment.Center puts the indicator in the horizontal middle whatever width the
                // caller offers.
                Box(
                    modifier = Modifier.Companion.fillMaxWidth(1.0f),
                    contentAlignment = Alignment.Center
                ) { CircularProgressIndicator() }
                return
            }

            8 -> {
                Text("Ceník linky a spojů")
                return
            }

            9 -> {
                Text("Zůstat v průvodci")
                return
            }

            10 -> {
                Text("Obnovit seznam")
                return
            }

            11 -> {
                Icon(Icons.Filled.Delete, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(6.dp))
                Text("Do koše")
                return
            }

            12 -> {
                Text("Vytvořit novou trasu")
                return
            }

            13 -> {
                Icon(Icons.Filled.ContentCopy, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(6.dp))
                Text("Kopírovat")
                return
            }

            14 -> {
                Text("Odstranit")
                return
            }

            15 -> {
                Text("Zrušit")
                return
            }

            16 -> {
                Text("Zrušit")
                return
            }

            17 -> {
                Icon(Icons.Filled.Add, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Přidat výjimku")
                return
            }

            18 -> {
                Text("Přesunout do koše")
                return
            }

            19 -> {
                Text("Zrušit")
                return
            }

            20 -> {
                Text("Uložit")
                return
            }

            21 -> {
                Text("Upravit")
                return
            }

            22 -> {
                Text("Vytvořit novou trasu")
                return
            }

            23 -> {
                // Icon tint and text colour both come from AppVersion.errorColor, so the two stay
                // matched. This is the only branch that sets a colour explicitly.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = null,
                    tint = AppVersion.errorColor
                )
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Přesunout celou linku do koše", color = AppVersion.errorColor)
                return
            }

            24 -> {
                Icon(Icons.Filled.Add, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Založit pravidelnou linku")
                return
            }

            25 -> {
                Icon(Icons.Filled.Save, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Uložit jízdní řád")
                return
            }

            26 -> {
                Icon(Icons.Filled.Save, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Uložit kalendář")
                return
            }

            27 -> {
                Icon(Icons.Filled.Add, null)
                androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
                Text("Přidat spoj")
                return
            }

            28 -> {
                Text("Zrušit")
                return
            }

            else -> {
                // Reached by postponeTextButton, whose index is 29, and by any index outside 0
                // through 28.
                Text("Později")
                return
            }
        }
    }

    /**
     * Each field is built once when the companion initialises, so every use of a name shares one
     * instance. The thirty primary fields take indices 0 to 29 in declaration order.
     */
    companion object {
        @JvmField val saveConnectionButton = ActionButtonContent9(0)
        @JvmField val saveRouteButton = ActionButtonContent9(1)
        @JvmField val cancelButton = ActionButtonContent9(2)
        @JvmField val shareLinkOutlinedButton = ActionButtonContent9(3)
        @JvmField val lazyItemWithLoader = ActionButtonContent9(4)
        @JvmField val savePresentationButton = ActionButtonContent9(5)
        @JvmField val openPriceListButton = ActionButtonContent9(6)
        @JvmField val lazyItemWithDivider = ActionButtonContent9(7)
        @JvmField val cancelTextButtonSixth = ActionButtonContent9(8)
        @JvmField val refreshTextButton = ActionButtonContent9(9)
        @JvmField val refreshListTextButton = ActionButtonContent9(10)
        @JvmField val moveToCartOutlinedButton = ActionButtonContent9(11)
        @JvmField val createRouteOutlinedButton = ActionButtonContent9(12)
        @JvmField val copyOutlinedButton = ActionButtonContent9(13)
        @JvmField val removeButton = ActionButtonContent9(14)
        @JvmField val cancelTextButton = ActionButtonContent9(15)
        @JvmField val cancelTextButtonSecond = ActionButtonContent9(16)
        @JvmField val addExceptionButton = ActionButtonContent9(17)
        @JvmField val moveToCartButton = ActionButtonContent9(18)
        @JvmField val cancelTextButtonThird = ActionButtonContent9(19)
        @JvmField val saveButton = ActionButtonContent9(20)
        @JvmField val editTextButton = ActionButtonContent9(21)
        @JvmField val createRouteOutlinedButtonSecond = ActionButtonContent9(22)
        @JvmField val moveLineToCartButton = ActionButtonContent9(23)
        @JvmField val saveRecurringLineButton = ActionButtonContent9(24)
        @JvmField val saveTripScheduleButton = ActionButtonContent9(25)
        @JvmField val saveCalendarButton = ActionButtonContent9(26)
        @JvmField val addConnectionOutlinedButton = ActionButtonContent9(27)
        @JvmField val cancelTextButtonFourth = ActionButtonContent9(28)
        @JvmField val postponeTextButton = ActionButtonContent9(29)

        // The names StudioFieldKeys reads; no content of theirs is named elsewhere, so each is paired by its content.
        @JvmField val copyButton = copyOutlinedButton
        /**
         * Aliases copy the reference, not the index, so an alias and its target are the same
         * object and compare equal by identity. For example, refreshListOutlinedButton is
         * refreshListTextButton, index 10.
         */
        @JvmField val refreshListOutlinedButton = refreshListTextButton
        @JvmField val saveTravelOrderButton = savePresentationButton
        @JvmField val saveCalendarButtonSecond = saveButton
        /**
         * This alias shares index 9 with refreshTextButton, so it draws that label.
         */
        @JvmField val cancelTextButtonFifth = refreshTextButton
        /**
         * routeButton is the index 8 instance, which draws a text-only label.
         */
        @JvmField val routeButton = cancelTextButtonSixth
        @JvmField val addConnectionOutlinedButtonSecond = addConnectionOutlinedButton
        /**
         * This alias targets index 7, so it draws the centred progress indicator rather than any
         * label or icon.
         */
        @JvmField val saveRecurringLineButtonSecond = lazyItemWithDivider
    }
}
