/*
 * Holds ready-made Compose content lambdas typed as RowScope extensions, so they fit the content
 * slot of Material 3 buttons. Each one renders a fixed Czech label, and two of them also draw a
 * leading icon. Every lambda is created once, when the object initializes, and all callers share
 * it; no state or call order is involved. Several entries render identical text under different
 * names, so editing one leaves its twins unchanged.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width as q
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Content lambdas for the labels of various buttons. */
object ButtonLabels3 {
    @JvmField
    val RELOAD_SETTINGS: @Composable RowScope.() -> Unit = { Text(text = "Načíst nastavení znovu") }

    @JvmField
    val SELECT_ALL_FIELDS: @Composable RowScope.() -> Unit = { Text(text = "Všechna pole") }

    @JvmField
    val SAVE_AND_EXIT: @Composable RowScope.() -> Unit = { Text(text = "Uložit a odejít") }

    @JvmField
    val CONTINUE: @Composable RowScope.() -> Unit = { Text(text = "Pokračovat") }

    @JvmField
    val CONFIRM_PRICES: @Composable RowScope.() -> Unit = { Text(text = "Potvrzuji použití cen") }

    @JvmField
    val KEEP_EDITING: @Composable RowScope.() -> Unit = { Text(text = "Ještě upravit") }

    @JvmField
    val SAVE_DRAFT: @Composable RowScope.() -> Unit = { Text(text = "Uložit rozpracované") }

    @JvmField
    val DISCARD_UNSAVED: @Composable RowScope.() -> Unit = { Text(text = "Zahodit neuložené") }

    @JvmField
    val CHECK_AND_APPLY_PRICES: @Composable RowScope.() -> Unit = { Text(text = "Zkontrolovat a použít nové ceny") }

    @JvmField
    val NEXT: @Composable RowScope.() -> Unit = { Text(text = "Další") }

    @JvmField
    val CANCEL: @Composable RowScope.() -> Unit = { Text(text = "Zrušit") }

    @JvmField
    val MOVE_TO_CART: @Composable RowScope.() -> Unit = { Text(text = "Přesunout do koše") }

    @JvmField
    val FIX_PRODUCER_PRICE: @Composable RowScope.() -> Unit = { Text(text = "Opravit ceník v průvodci") }

    /**
     * Shows the same text as CANCEL, CANCEL_3 and CANCEL_4, but each is a separate lambda, so a
     * wording change must be repeated on every one meant to follow it.
     */
    @JvmField
    val CANCEL_2: @Composable RowScope.() -> Unit = { Text(text = "Zrušit") }

    @JvmField
    val REPLACE_POSTER: @Composable RowScope.() -> Unit = { Text(text = "Nahradit plakát") }

    @JvmField
    val CHOOSE_MAIN_PHOTO: @Composable RowScope.() -> Unit = { Text(text = "Vybrat hlavní fotografii") }

    @JvmField
    val SAVE: @Composable RowScope.() -> Unit = { Text(text = "Uložit") }

    @JvmField
    val SAVE_DRAFT_2: @Composable RowScope.() -> Unit = { Text(text = "Uložit rozpracované") }

    @JvmField
    val SAVE_AND_OPEN_ALL: @Composable RowScope.() -> Unit = { Text(text = "Uložit a otevřít všechna pole a termíny") }

    @JvmField
    val BACK: @Composable RowScope.() -> Unit = { Text(text = "Zpět") }

    @JvmField
    val CANCEL_3: @Composable RowScope.() -> Unit = { Text(text = "Zrušit") }

    @JvmField
    val SAVE_2: @Composable RowScope.() -> Unit = { Text(text = "Uložit") }

    @JvmField
    val CLOSE: @Composable RowScope.() -> Unit = { Text(text = "Zavřít") }

    @JvmField
    val PDF: @Composable RowScope.() -> Unit = { Text(text = "PDF") }

    @JvmField
    val REPLACE_INVALID_ROUTES: @Composable RowScope.() -> Unit = {
        Text(text = "Nahradit neplatné údaje aktuálním výběrem tras")
    }

    @JvmField
    val CLOSE_2: @Composable RowScope.() -> Unit = { Text(text = "Zavřít") }

    @JvmField
    val RESTORE_IN_EDITOR: @Composable RowScope.() -> Unit = { Text(text = "Obnovit v editoru") }

    @JvmField
    val CANCEL_4: @Composable RowScope.() -> Unit = { Text(text = "Zrušit") }

    /**
     * The icon's contentDescription is null, so accessibility services skip it and the Text that
     * follows serves as the spoken label. The leading space in that text is the only gap between
     * the icon and the text, because this entry places no Spacer.
     */
    @JvmField
    val CO_ORGANISERS: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Groups,
            contentDescription = null
        )
        Text(text = " Spolupořadatelé")
    }

    /**
     * q is the aliased Modifier.width import, so this Spacer puts a fixed 8 dp horizontal gap
     * between the icon and the label in the row.
     */
    @JvmField
    val OPEN_IN_GRAPHICS_STUDIO: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Filled.Image,
            contentDescription = null
        )
        Spacer(modifier = Modifier.q(8.dp))
        Text(text = "Otevřít v Grafickém studiu")
    }
}
