/*
 * Holds ready-made composable lambdas that fill UI slots with fixed Czech text or simple layout
 * elements. The RowScope lambdas match the content slot of Material3 buttons and show one label
 * each. The LazyItemScope lambdas are meant for lazy-list items: a divider, a spacer, bold section
 * headers and an error notice. Because they are vals in an object, each is created once, and every
 * access returns the same instance.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Obsahy tlačítek (popisky) a položek lazy seznamu (oddělovač, mezera, nadpisy, upozornění).
 */
internal object TemplateActionLambdas {
    /**
     * Each RowScope lambda draws only a Text, so the button that receives it sets the colour,
     * padding and click handling.
     */
    val showImageBeforeConfirm: @Composable RowScope.() -> Unit = { Text("Zobrazit obrázek před potvrzením") }
    val discardChanges: @Composable RowScope.() -> Unit = { Text("Zahodit změny") }
    val saveLayout: @Composable RowScope.() -> Unit = { Text("Uložit rozložení (nevydává jízdenky)") }
    /**
     * fillMaxWidth makes the divider span the whole width of the list item, whatever the length of
     * the neighbouring content.
     */
    val fullWidthDivider: @Composable LazyItemScope.() -> Unit = { Divider(Modifier.fillMaxWidth()) }
    /**
     * The colour comes from the current MaterialTheme error colour, so the notice follows the
     * theme rather than a fixed value.
     */
    val newerTemplateOnServer: @Composable LazyItemScope.() -> Unit = { Text(
        text = "Na serveru je novější šablona. Rozepsané změny zůstaly zachované; uložit je přes novou verzi nelze.",
        color = MaterialTheme.colorScheme.error) }
    val confirmBaseChange: @Composable RowScope.() -> Unit = { Text("Potvrdit změnu podkladu") }
    val pickPrivateImage: @Composable RowScope.() -> Unit = { Text("Vybrat soukromý obrázek") }
    val forward: @Composable RowScope.() -> Unit = { Text("Dopředu") }
    val loadSavedVersion: @Composable RowScope.() -> Unit = { Text("Načíst uloženou verzi") }
    val backward: @Composable RowScope.() -> Unit = { Text("Dozadu") }
    /**
     * The spacer has a fixed height of 24.dp and no width, so it only adds vertical space between
     * list items.
     */
    val verticalSpacer: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(24.dp)) }
    val loadPrivateImage: @Composable RowScope.() -> Unit = { Text("Načíst soukromý obrázek") }
    val useAsBase: @Composable RowScope.() -> Unit = { Text("Použít jako podklad") }
    val continueEditing: @Composable RowScope.() -> Unit = { Text("Pokračovat v úpravách") }
    val saveDraft: @Composable RowScope.() -> Unit = { Text("Uložit koncept") }
    /**
     * back, backLabel and backCaption are separate instances that render the same text.
     */
    val back: @Composable RowScope.() -> Unit = { Text("Zpět") }
    val zip: @Composable RowScope.() -> Unit = { Text("ZIP") }
    val issue: @Composable RowScope.() -> Unit = { Text("Vydat") }
    /**
     * The bold weight sets this header apart from the regular-weight items around it;
     * directionHeader uses the same style.
     */
    val generalTemplateHeader: @Composable LazyItemScope.() -> Unit = { Text("Obecná šablona", fontWeight = FontWeight.Bold) }
    val load: @Composable RowScope.() -> Unit = { Text("Načíst") }
    val checkIn: @Composable RowScope.() -> Unit = { Text("Odbavit") }
    val backLabel: @Composable RowScope.() -> Unit = { Text("Zpět") }
    val newRevision: @Composable RowScope.() -> Unit = { Text("Nová revize") }
    val newProduct: @Composable RowScope.() -> Unit = { Text("Nový produkt") }
    val refund: @Composable RowScope.() -> Unit = { Text("Vrátit") }
    val publish: @Composable RowScope.() -> Unit = { Text("Publikovat") }
    val backCaption: @Composable RowScope.() -> Unit = { Text("Zpět") }
    val addEntitlement: @Composable RowScope.() -> Unit = { Text("Přidat nárok") }
    val directionHeader: @Composable LazyItemScope.() -> Unit = { Text("Směr", fontWeight = FontWeight.Bold) }
    val issueTickets: @Composable RowScope.() -> Unit = { Text("Vydat jízdenky") }
}
