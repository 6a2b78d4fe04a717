/*
 * Renders one of many small Compose fragments, chosen by caseIndex, all driven by a single untyped
 * MutableState that each branch casts to the type it expects. The caller fixes caseIndex and state
 * at construction, then calls invoke; only case 28 reads the invoke argument, which it needs as a
 * RowScope receiver. Most branches show a Czech label picked from the state's value, while the
 * button, text-field and navigation branches write back into that same state. A state holding the
 * wrong type for its branch fails with a ClassCastException during composition.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.moderation.internal.ComposeDropdown
import cz.valrator.kontrola.data.IntegrationListDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSiteDto
import cz.valrator.kontrola.data.VehicleDto
import androidx.compose.material.icons.filled.Download

/**
 * The state's runtime type must match the branch: String for 0, Uri? for 1, 2 and 21, VehicleDto?
 * for 6, Boolean for most toggle labels, and BookingTab for 28.
 */
class MainScreenContent(val caseIndex: Int, val state: MutableState<Any?>) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(p1: Any?):Unit = when(caseIndex) {
        0->{val state = state
            // Every keystroke is written straight back into state, so the field and the state stay
            // the same value; a null value here throws on the cast.
            OutlinedTextField((state.value as String), { state.value= it}, Modifier.fillMaxWidth(), label = FormLabels.multilineFieldLabel, minLines = 5)}
        1->{val state = state
            Icon((SaveStrings.icon()), null)
            Text((if ((state.value as Uri?) == null) "Vybrat plakát / fotografii" else "Plakát vybrán"))}
        2->{val state = state
            Text((if ((state.value as Uri?) == null) "Vybrat osvědčení PDF" else "Osvědčení vybráno"))}
        3->{val state = state
            // Shows the first label only when the helper reads the state as exactly 1; any other
            // value gives the second.
            Text((if (FundraisingScreensKt.toIntValue((state)) == 1) "Zrušit" else "Zpět"))}
        4->{val state = state
            Text((if (FareComposables.unwrapBoolean((state))) "Ukládám…" else "Uložit přiřazení"))}
        5->{val state = state
            // While the flag reads true, an 18 dp spinner takes the place of the label rather than
            // sitting beside it.
            if (FareComposables.readBooleanState2(state)) CircularProgressIndicator(
                modifier = Modifier.size(18.dp)
            ) else Text("Uložit")}
        6->{val state = state
            // A vehicle with registration "1AB 2345" and name "Bus" shows "1AB 2345 · Bus"; a null
            // vehicle falls back to the fixed gallery label.
            Text((( (state.value as VehicleDto?))?.let { "${it.registrationNumber} · ${it.name}" }) ?: "Obecná galerie spolku")}
        7->{val state = state
            // remember has no key, so the click lambda is built once; it still holds the state
            // object and flips whatever boolean the helper reads at click time.
            Button(remember { {state.value=!(MembershipScreens.readBiometricEnabled((state)))} }, Modifier.fillMaxWidth(), content = MembershipLabels.actionButtonLabel)}
        8->{val state = state
            Text((if ((state.value as Boolean)) "Skrýt nápovědu" else "Kdo co smí?"))}
        9->{val state = state
            Text((if (MembershipScreens.readBoolean((state))) "Zařazuji…" else "Odeslat"))}
        10->{val state = state
            Text((if ((state.value as Boolean)) "Skrýt nápovědu" else "Co smí?"))}
        11->{val state = state
            Text("Dostupná oprávnění", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // A null DTO or null scope list becomes an empty loop, leaving only the heading.
            for (scope in (( (state.value as IntegrationListDto?))?.scopeDefinitions).orEmpty()) {
                Text("${scope.label}: ${scope.description}")
            }}
        12->{val state = state
            // A list of 3 items shows "(3/4)"; the 4 is only text, and nothing here stops a larger
            // list.
            Text(("Prilozit obrazky (${(state.value as List<*>).size}/4)"))}
        13->{val state = state
            Text((if ((state.value as Boolean)) "Zkusit potvrdit přečtení" else "Zkusit načíst znovu"))}
        14->{val state = state
            Text((if ((state.value as Boolean)) "Příchozí a odeslané zprávy" else "Původní konverzace a ruční přiřazení"))}
        15->{val state = state
            Icon((Icons.Filled.Map), null)
            Spacer(Modifier.width(8.dp))
            Text((if ((state.value as Boolean)) "Skrýt živou mapu" else "Živá mapa jízdy"))}
        16->{val state = state
            OutlinedButton(
                { state.value=!((state.value as Boolean))},
                Modifier.fillMaxWidth(),
                content = { MainScreenContent(15, state)(this) }
            )}
        17->{val state = state
            // Only the second element of the Pair is shown, and it must be a String.
            Text(((state.value as Pair<*, *> ).second as String))}
        18->{val state = state
            Text((( (state.value as OrganizationEntity?))?.name ?: "Bez vazby na konkrétní spolek"))}
        19->{val state = state
            Text((if ((state.value as Boolean)) "Skrýt vzhled webu" else "Barvy a vzhled webu"))}
        20->{val state = state
            // The state must be a non-null site DTO; the label offers the opposite of the current
            // activation request.
            Text((if ((state.value as OrganizationSiteDto).activationRequested) "Vypnout" else "Aktivovat"))}
        21->{val state = state
            Text((if ((state.value as Uri?) == null) "Vybrat nové logo" else "Logo vybráno · změnit"))}
        22->{val state = state
            Text((if ((state.value as Boolean)) "Načítám hlasy…" else "Obnovit hlasy"))}
        23->{val state = state
            Text((if ((state.value as Boolean)) "Ukládám / načítám…" else "Uložit hlasový klíč a načíst hlasy"))}
        24->{val state = state
            ComposeDropdown(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                content = remember { ScreenContentLambda6(11, state) }
            )}
        25->{val state = state
            Text((if ((state.value as Boolean)) "Načítám…" else "Zobrazit soukromý podklad"))}
        26->{val state = state
            // As in case 7, the action is remembered without a key; the button content comes from
            // a table entry cast to RowScope content.
            Button(remember { StateAction(15, state) }::invoke, Modifier.fillMaxWidth(), content = PrimaryPropertyTable.primaryKey24 as @Composable RowScope.() -> Unit)}
        27->{
            renderItem()
        }
        28->{val p1 = p1
            // Needs p1 to be a RowScope, as supplied by a row-based container; any other argument
            // throws on the cast.
            renderNavigationBar(p1)
        }
        else->{val state = state
            // Every index outside 0 to 28 lands here and expects a Boolean: true shows a spinner,
            // false the download icon, with the same label either way.
            if ((state.value as Boolean)) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp))
            } else Icon(Icons.Filled.Download, null)
            Spacer(Modifier.width(8.dp))
            Text("Stáhnout jízdní řád PDF")}
    }
    @Composable private fun renderItem() {
        // Keyed on state, so a new state object gets a fresh click action, unlike the unkeyed
        // cases above.
        IconButton(
            onClick = remember(state) { StateAction(18, state) }::invoke,
            content = StateContent(17, state)
        )
    }
    /**
     * Each item is selected when state equals its tab and selects that tab on click, so at most
     * one of the five items shows as selected at a time.
     */
    @Composable private fun renderNavigationBar(p1: Any?): Unit {
        with(p1 as RowScope) {
            NavigationBarItem(
                selected = (state.value as BookingTab) == BookingTab.RIDES,
                onClick = { state.value = BookingTab.RIDES },
                icon = PrimaryPropertyTable.primaryKey11 as @Composable () -> Unit,
                label = PrimaryPropertyTable.primaryKey12 as @Composable () -> Unit
            )
            NavigationBarItem(
                selected = (state.value as BookingTab) == BookingTab.GALLERY,
                onClick = { state.value = BookingTab.GALLERY },
                icon = PrimaryPropertyTable.primaryKey13 as @Composable () -> Unit,
                label = PrimaryPropertyTable.primaryKey14 as @Composable () -> Unit
            )
            NavigationBarItem(
                selected = (state.value as BookingTab) == BookingTab.RESERVATIONS,
                onClick = { state.value = BookingTab.RESERVATIONS },
                icon = PrimaryPropertyTable.primaryKey15 as @Composable () -> Unit,
                label = PrimaryPropertyTable.primaryKey16 as @Composable () -> Unit
            )
            NavigationBarItem(
                selected = (state.value as BookingTab) == BookingTab.REQUESTS,
                onClick = { state.value = BookingTab.REQUESTS },
                icon = PrimaryPropertyTable.primaryKey17 as @Composable () -> Unit,
                label = PrimaryPropertyTable.primaryKey18 as @Composable () -> Unit
            )
            NavigationBarItem(
                selected = (state.value as BookingTab) == BookingTab.PROFILE,
                onClick = { state.value = BookingTab.PROFILE },
                icon = PrimaryPropertyTable.primaryKey19 as @Composable () -> Unit,
                label = PrimaryPropertyTable.primaryKey20 as @Composable () -> Unit
            )
        }
    }
}
