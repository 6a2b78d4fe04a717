/*
 * Draws one fixed piece of UI content chosen by the constructor index: a text label, a pair of
 * spacers, a styled heading, or an icon followed by padded text. Callers invoke it as a
 * three-argument function whose second argument is the Composer and third an integer change mask;
 * the first argument is never read. Before drawing, invoke checks the mask and the composer's
 * skipping flag and may skip the group. The companion object holds one prebuilt instance for each
 * index from 0 through 29.
 */
package app.ui.actions2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import foundation.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Link
import material.Divider
import material.Icon
import material.LocalTypography
import material.Text
import material.TextStyleHolder2
import runtime.Composer

/** Button labels and list-item contents, picked by [index]. */
class ScreenContentLambda(@JvmField val index: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Always returns Unit, whether it skips or draws. All drawing goes through the composer taken
     * from p2, so the render calls must run within that composer's current group.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both casts throw ClassCastException if the caller passes a non-Composer as p2 or a
        // non-Number as p3. No null check is made.
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing to redraw when the inputs are unchanged and the composer may skip.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        // Several indices draw the same label, for example "Zrušit" at 1, 4, 10, 11, 15 and 20.
        // Each still needs its own branch because callers hold a specific instance.
        when(index) {
            0 -> Text.render("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            1 -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            2 -> Text.render("Přijmout místo", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            3 -> Text.render("Do koše", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            4 -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Unlike the other plain labels, this branch is an empty-state message rather than a
            // button label.
            5 -> Text.render("Zatím nemáte žádnou přihlášku.", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // Indices 6 and 7 draw the same 8 dp spacer.
            6 -> Spacer.render(Modifier.height(8.dp), composer)
            7 -> Spacer.render(Modifier.height(8.dp), composer)
            8 -> Text.render("Odhlásit přihlášku", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            9 -> Text.render("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            10 -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            11 -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            12 -> Text.render("Posoudit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            // The headline style is read from the composition-local typography at draw time. The
            // cast fails if that local holds anything other than a TextStyleHolder2.
            13 -> Text.render("Koordinační informace", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).headlineSmall, composer, 6, 0, 65534)
            14 -> {
                // The divider is emitted before the title, so it appears above the "Aktivní
                // zákazy" heading. It is passed no explicit modifier, thickness or color.
                Divider.render(null, 0.0f, 0L, composer, 0, 7)
                Text.render("Aktivní zákazy", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(LocalTypography.local) as TextStyleHolder2).titleLarge, composer, 6, 0, 65534)
            }
            15 -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            16 -> Text.render("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            17 -> Text.render("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            18 -> Text.render("Zavřít", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            19 -> {
                // Each icon branch draws the icon and then the text. The start padding on the text
                // (8 dp here, 6 dp at index 25) supplies the gap between them.
                Icon.render(Icons.Filled.Link, null, null, 0L, composer, 48, 12)
                Text.render("Otevřít soukromý odkaz", Modifier.padding(start = 8.dp), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068)
            }
            20 -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            21 -> {
                Icon.render(Icons.Filled.Add, null, null, 0L, composer, 48, 12)
                Text.render("Nová nabídka", Modifier.padding(start = 8.dp), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068)
            }
            22 -> Text.render("Otevrit chat", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            23 -> Text.render("Rozumím", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            24 -> Text.render("Uložit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            25 -> {
                Icon.render(Icons.Filled.Edit, null, null, 0L, composer, 48, 12)
                Text.render("Upravit", Modifier.padding(start = 6.dp), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068)
            }
            26 -> {
                Icon.render(Icons.Filled.Link, null, null, 0L, composer, 48, 12)
                Text.render("Otevřít související akci", Modifier.padding(start = 8.dp), 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 54, 0, 131068)
            }
            27 -> Text.render("Upravit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            28 -> Text.render("Přihlášky", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
            else -> Text.render("Zrušit", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
        }
        return Unit
    }
    /**
     * Each instance holds only its index, so one shared object per index can be reused by every
     * caller. INSTANCE29 reaches the else branch.
     */
    companion object {
        @JvmField val INSTANCE0 = ScreenContentLambda(0)
        @JvmField val INSTANCE1 = ScreenContentLambda(1)
        @JvmField val INSTANCE2 = ScreenContentLambda(2)
        @JvmField val INSTANCE3 = ScreenContentLambda(3)
        @JvmField val INSTANCE4 = ScreenContentLambda(4)
        @JvmField val INSTANCE5 = ScreenContentLambda(5)
        @JvmField val INSTANCE6 = ScreenContentLambda(6)
        @JvmField val INSTANCE7 = ScreenContentLambda(7)
        @JvmField val INSTANCE8 = ScreenContentLambda(8)
        @JvmField val INSTANCE9 = ScreenContentLambda(9)
        @JvmField val INSTANCE10 = ScreenContentLambda(10)
        @JvmField val INSTANCE11 = ScreenContentLambda(11)
        @JvmField val INSTANCE12 = ScreenContentLambda(12)
        @JvmField val INSTANCE13 = ScreenContentLambda(13)
        @JvmField val INSTANCE14 = ScreenContentLambda(14)
        @JvmField val INSTANCE15 = ScreenContentLambda(15)
        @JvmField val INSTANCE16 = ScreenContentLambda(16)
        @JvmField val INSTANCE17 = ScreenContentLambda(17)
        @JvmField val INSTANCE18 = ScreenContentLambda(18)
        @JvmField val INSTANCE19 = ScreenContentLambda(19)
        @JvmField val INSTANCE20 = ScreenContentLambda(20)
        @JvmField val INSTANCE21 = ScreenContentLambda(21)
        @JvmField val INSTANCE22 = ScreenContentLambda(22)
        @JvmField val INSTANCE23 = ScreenContentLambda(23)
        @JvmField val INSTANCE24 = ScreenContentLambda(24)
        @JvmField val INSTANCE25 = ScreenContentLambda(25)
        @JvmField val INSTANCE26 = ScreenContentLambda(26)
        @JvmField val INSTANCE27 = ScreenContentLambda(27)
        @JvmField val INSTANCE28 = ScreenContentLambda(28)
        @JvmField val INSTANCE29 = ScreenContentLambda(29)
    }
}
