/*
 * Holds ready-made composable lambdas for the content slots of buttons (RowScope receivers) and
 * lazy list items (LazyItemScope receivers), each showing a fixed Czech label, sometimes with a
 * leading icon. Each lambda is built once when the object initializes, so every caller gets the
 * same instance rather than a new lambda per recomposition. The fields share no state and can be
 * used in any order.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** Shared composable contents for buttons and lazy list items. */
object ButtonContent {
    @JvmField
    val SaveShowButton: @Composable RowScope.() -> Unit = {
        Text("Uložit prezentaci")
    }

    @JvmField
    val CopyHtmlButton: @Composable RowScope.() -> Unit = {
        Text("Kopírovat HTML")
    }

    @JvmField
    val PickPhotoButton: @Composable RowScope.() -> Unit = {
        Text("Vybrat a nahrát fotografii")
    }

    @JvmField
    val SaveDraftButton: @Composable RowScope.() -> Unit = {
        Text("Založit")
    }

    @JvmField
    val ShopSettingsButton: @Composable RowScope.() -> Unit = {
        Text("Správa e-shopu")
    }

    @JvmField
    val UseButton: @Composable RowScope.() -> Unit = {
        Text("Použít")
    }

    /**
     * The icon is decorative, so it has a null contentDescription, and the leading space in the
     * text is the only gap between icon and label.
     */
    @JvmField
    val SaveNowButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Save, contentDescription = null)
        Text(" Uložit teď")
    }

    @JvmField
    val DecreaseWidthButton: @Composable RowScope.() -> Unit = {
        Text("\u2212 šířka")
    }

    @JvmField
    val CloseButton: @Composable RowScope.() -> Unit = {
        Text("Zavřít")
    }

    @JvmField
    val RefreshButton: @Composable RowScope.() -> Unit = {
        Text("Obnovit")
    }

    @JvmField
    val IncreaseWidthButton: @Composable RowScope.() -> Unit = {
        Text("+ šířka")
    }

    /**
     * Its LazyItemScope receiver means this goes in a lazy list item block, not a button slot.
     */
    @JvmField
    val SystemBlockNoticeItem: @Composable LazyItemScope.() -> Unit = {
        Text("Tento systémový blok nemá vlastní textová nastavení; obsah dodává server.")
    }

    @JvmField
    val PublishRevisionButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Public, contentDescription = null)
        Text(" Publikovat novou revizi")
    }

    @JvmField
    val AddButton: @Composable RowScope.() -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = null)
        Text(" Přidat")
    }

    /**
     * Shows the same text as RefreshButton and is a separate lambda instance.
     */
    @JvmField
    val RefreshOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Obnovit")
    }

    /**
     * Bold titleLarge text makes this item act as a section heading inside a lazy list.
     */
    @JvmField
    val PublishedRevisionsItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            "Publikované revize",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }

    /**
     * Shows only the minus sign and pairs with PlusButton.
     */
    @JvmField
    val MinusButton: @Composable RowScope.() -> Unit = {
        Text("\u2212")
    }

    @JvmField
    val BackToWebsButton: @Composable RowScope.() -> Unit = {
        Text("← Přehled webů")
    }

    @JvmField
    val CancelButton: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    /**
     * Adds a fixed 28 dp vertical gap between lazy list items and draws nothing.
     */
    @JvmField
    val SpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(28.dp))
    }

    /**
     * Shows the same text as CancelButton.
     */
    @JvmField
    val CancelOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Zrušit")
    }

    @JvmField
    val PlusButton: @Composable RowScope.() -> Unit = {
        Text("+")
    }

    @JvmField
    val RailwaysButton: @Composable RowScope.() -> Unit = {
        Text("Koleje, zastávky a spolky")
    }

    @JvmField
    val RefreshNetworkButton: @Composable RowScope.() -> Unit = {
        Text("Obnovit přehled sítí")
    }

    /**
     * Shows the same text as CloseButton.
     */
    @JvmField
    val CloseOutlinedButton: @Composable RowScope.() -> Unit = {
        Text("Zavřít")
    }

    @JvmField
    val ChangeHistoryButton: @Composable RowScope.() -> Unit = {
        Text("Historie změn a autorů")
    }

    @JvmField
    val PrepareUnactivatedButton: @Composable RowScope.() -> Unit = {
        Text("Připravit verzi bez aktivace")
    }

    @JvmField
    val ConfirmMapButton: @Composable RowScope.() -> Unit = {
        Text("Potvrdit mapu a aktivovat")
    }

    @JvmField
    val AddManualStopButton: @Composable RowScope.() -> Unit = {
        Text("Přidat ruční zastávku")
    }

    @JvmField
    val UpButton: @Composable RowScope.() -> Unit = {
        Text("Nahoru")
    }
}
