/*
 * Holds ready-made composable lambdas for the stop, trainset and vehicle screens, so those screens
 * pass stored values instead of writing the same UI inline. Values typed as RowScope receivers go
 * into a button's content slot. Values typed as LazyItemScope receivers are passed as items of a
 * lazy list. No member holds state or takes parameters, so each one always draws the same text,
 * icon or spacer, and callers may use them in any order.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.icons.AddIcon
import app.icons.NewCalculationIcon
import app.icons.TrashIcon

/** Button contents and list items shared by the stop, trainset and vehicle screens. */
object TrainsetSetupContent {
    @JvmField
    val saveStopSettingsLabel: @Composable RowScope.() -> Unit = {
        Text("Uložit nastavení zastávky")
    }

    @JvmField
    val loadStopsLabel: @Composable RowScope.() -> Unit = {
        Text("Načíst zastávky")
    }

    @JvmField
    val endStandaloneSaleLabel: @Composable RowScope.() -> Unit = {
        Text("Ukončit tento samostatný prodej")
    }

    @JvmField
    val loadStopsAndPricesLabel: @Composable RowScope.() -> Unit = {
        Text("Načíst zastávky a platné ceny")
    }

    /**
     * Icon, 8 dp gap, then text, the same layout used by addVehicleButton, buildTrainsetButton and
     * both trash buttons. The icon's contentDescription is null because the Text next to it
     * already names the action.
     */
    @JvmField
    val newCalculationButton: @Composable RowScope.() -> Unit = {
        Icon(NewCalculationIcon.icon(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Nový výpočet")
    }

    /**
     * Lists that show this prompt cannot continue until a trainset exists.
     */
    @JvmField
    val prepareTrainsetFirstText: @Composable LazyItemScope.() -> Unit = {
        FleetScreens.sectionTitle("Nejdříve je potřeba připravit soupravu.")
    }

    @JvmField
    val addVehicleButton: @Composable RowScope.() -> Unit = {
        Icon(AddIcon.icon(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Přidat vozidlo")
    }

    /**
     * moveToTrashButtonLabel draws the same text. Because they are separate fields, one can be
     * changed without affecting screens that use the other.
     */
    @JvmField
    val moveToTrashLabel: @Composable RowScope.() -> Unit = {
        Text("Přesunout do koše")
    }

    @JvmField
    val noActiveSetText: @Composable LazyItemScope.() -> Unit = {
        FleetScreens.sectionTitle("Spolek zatím nemá aktivní soupravu.")
    }

    /**
     * The fixed 180 dp height keeps the loading row from collapsing to the spinner's own size. The
     * centred alignment keeps the spinner in the middle of the list's width.
     */
    @JvmField
    val loadingIndicatorColumn: @Composable LazyItemScope.() -> Unit = {
        Box(
            Modifier
                .fillMaxWidth()
                .height(180.dp),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator()
        }
    }

    @JvmField
    val buildTrainsetButton: @Composable RowScope.() -> Unit = {
        Icon(AddIcon.icon(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Sestavit soupravu")
    }

    @JvmField
    val recentProtocolsHeader: @Composable LazyItemScope.() -> Unit = {
        Text("Poslední protokoly", style = MaterialTheme.typography.titleLarge)
    }

    /**
     * backButtonLabel shows the same "Zpět" text. Edit the field that the intended screen actually
     * references.
     */
    @JvmField
    val backLabel: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    @JvmField
    val noActiveVehiclesText: @Composable LazyItemScope.() -> Unit = {
        FleetScreens.sectionTitle("Spolek zatím nemá aktivní vozidla.")
    }

    @JvmField
    val moveToTrashButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Přesunout do koše")
    }

    /**
     * Gives the first list item a 24 dp top gap. bottomSpacerItem and sectionSpacerItem have the
     * same height but are separate values.
     */
    @JvmField
    val topSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    @JvmField
    val backButtonLabel: @Composable RowScope.() -> Unit = {
        Text("Zpět")
    }

    @JvmField
    val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    /**
     * Form section headers come from FormSections.sectionHeader, while the empty-state messages
     * above use FleetScreens.sectionTitle. Changing either helper changes every item built on it.
     */
    @JvmField
    val weightAndPassengersHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Hmotnost a cestující")
    }

    @JvmField
    val vehicleOrderHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Pořadí vozidel")
    }

    @JvmField
    val brakeHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Brzda")
    }

    @JvmField
    val sectionSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }

    @JvmField
    val dimensionsAndSpeedHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Rozměry a rychlost")
    }

    /**
     * Trash buttons use TrashIcon where add buttons use AddIcon, keeping the same icon, gap and
     * text order.
     */
    @JvmField
    val moveTrainsetToTrashButton: @Composable RowScope.() -> Unit = {
        Icon(TrashIcon.icon(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Přesunout soupravu do koše")
    }

    @JvmField
    val powerSystemsHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Napájecí soustavy")
    }

    @JvmField
    val moveVehicleToTrashButton: @Composable RowScope.() -> Unit = {
        Icon(TrashIcon.icon(), contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Přesunout vozidlo do koše")
    }

    @JvmField
    val otherVehiclesHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Další vozidla")
    }

    @JvmField
    val equipmentAndSourceHeader: @Composable LazyItemScope.() -> Unit = {
        FormSections.sectionHeader("Vybavení a zdroj")
    }

    @JvmField
    val editSeatPlansLabel: @Composable RowScope.() -> Unit = {
        Text("Upravit plánky sedadel")
    }

    /**
     * The hint uses FleetScreens.highlightColor rather than a theme colour, so the colour follows
     * that helper.
     */
    @JvmField
    val selectActiveVehicleHint: @Composable LazyItemScope.() -> Unit = {
        Text("Vyberte alespoň jedno aktivní vozidlo.", color = FleetScreens.highlightColor)
    }
}
