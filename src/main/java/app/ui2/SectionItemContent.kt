/*
 * Renders one of many small UI pieces, such as button labels, loading indicators, text fields and
 * section headers, chosen by the integer kind and driven by the single state it holds. Instances
 * serve as composable function values, so invoke runs on every recomposition and reads state.value
 * again each time. Each branch casts state.value to the type it expects (String, Boolean, Uri?,
 * AuthMode, a creation state or BankImportFile?). A kind paired with a state of another type
 * throws on the cast. Text-field and click branches build their handlers inside remember, so
 * recomposition reuses the same handler objects.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Calculate
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Upload
import android.net.Uri
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width

// Obsah tlačítek a položek seznamu; kind určuje, která varianta se vykreslí.
class SectionItemContent(
    val kind: Int,
    val state: MutableState<*>,
) : @Composable (Any?) -> Unit {

    /**
     * Kind 25: a full-width text field whose text is the state's String; remember(state) keeps one
     * change handler until a different state object arrives, then builds a new one.
     */
    @Composable
    private fun FirstTextFieldItem() {
        val value = state.value as String
        val onValueChange = remember(state) { TextChangeHandler(17, state) }
        s0.A1_2.a(
            value,
            onValueChange,
            Modifier.fillMaxWidth(1f),
            label = FormSlots.firstFieldLabel
        )
    }

    /**
     * Kind 26: the same field shape as kind 25, with its own handler argument and the second
     * label.
     */
    @Composable
    private fun SecondTextFieldItem() {
        val value = state.value as String
        val onValueChange = remember(state) { TextChangeHandler(18, state) }
        s0.A1_2.a(
            value,
            onValueChange,
            Modifier.fillMaxWidth(1f),
            label = FormSlots.secondFieldLabel
        )
    }

    /**
     * Kind 27: an amount field for received funds; the state must hold a String or the cast
     * throws.
     */
    @Composable
    private fun ReceivedFundsItem() {
        val value = state.value as String
        val onValueChange = remember(state) { TextChangeHandler(19, state) }
        AmountField("Přijaté prostředky", value, onValueChange)
    }

    /**
     * Kind 28: the same amount field, but for returned funds and with its own handler argument.
     */
    @Composable
    private fun ReturnedFundsItem() {
        val value = state.value as String
        val onValueChange = remember(state) { TextChangeHandler(20, state) }
        AmountField("Vrácené prostředky", value, onValueChange)
    }

    /**
     * The scope argument is ignored. Branches that emit several composables, such as icon, spacer
     * and text, add them as siblings into the caller's layout.
     */
    @Composable
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> Text(text = if (state.value as AuthMode == AuthMode.REGISTER) "Mám účet" else "Založit účet")
            1 -> {
                // While the Boolean is true, a 20 by 20 dp spinner takes the icon's place. The
                // spacer and label render in both cases, so the text keeps the same position.
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(20.dp).height(20.dp)
                    )
                } else {
                    Icon(imageVector = Icons.Filled.Calculate, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "Spočítat a uložit protokol")
            }
            2 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(20.dp).height(20.dp)
                    )
                } else {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "Načíst kontrolní návrh z DYPOD")
            }
            3 -> Text(text = if (state.value as Boolean) "Odebrat obrázek" else "Zahodit změny")
            4 -> Text(text = if (state.value as Boolean) "Zavřít výběr" else "Změnit výběr")
            // Kinds 5, 7 and 8 show the same two labels, but each casts to its own state type and
            // reads that type's denied flag.
            5 -> Text(
                text = if ((state.value as CreationFleetState).denied) "Znovu ověřit přístup"
                else "Znovu porovnat na serveru"
            )
            6 -> Text(text = if (state.value as Boolean) "Skrýt návod" else "Český návod pro AI")
            7 -> Text(
                text = if ((state.value as CreationFundraisingState).denied) "Znovu ověřit přístup"
                else "Znovu porovnat na serveru"
            )
            8 -> Text(
                text = if ((state.value as CreationTicketState).denied) "Znovu ověřit přístup"
                else "Znovu porovnat na serveru"
            )
            9 -> Text(text = if (state.value as Boolean) "Skrýt technickou úpravu" else "Upravit celý návrh JSON")
            10 -> {
                // The click handler is remembered per state object and passed on together with the
                // shared button content.
                val onClick = remember(state) { ClickHandler(18, state) }
                s0.Q1.b(
                    onClick,
                    Modifier.fillMaxWidth(1f),
                    content = ListSlots.buttonContent
                )
            }
            11 -> Text(text = if (state.value as Boolean) "Archiv je prázdný." else "Zatím tu není žádný návrh.")
            // A null Uri means no poster has been picked yet, so the label reads "Vybrat plakát"
            // (choose a poster); any Uri switches it to "Změnit plakát" (change the poster).
            12 -> Text(text = if (state.value as Uri? == null) "Vybrat plakát" else "Změnit plakát")
            // Unlike kinds 1, 2, 21 and 22, the spinner here replaces the whole label while
            // loading, and it gets only a height.
            13 ->
                if (state.value as Boolean) {
                    CircularProgressIndicator(modifier = Modifier.height(20.dp))
                } else {
                    Text(text = "Zadat propagaci")
                }
            14 -> Text(text = if (state.value as Uri? == null) "Vybrat novou fotografii" else "Změnit fotografii")
            15 -> Text(text = if (state.value as Boolean) "Upravit" else "Náhled")
            16 -> {
                val cache = AiTextStore.cache
                Text(text = if (state.value as Boolean) "AI připravuje text…" else "Vyplnit text s AI")
            }
            17 -> Text(text = if (state.value as Boolean) "Načítám…" else "Nová trasa")
            18 -> {
                // This remember has no key, so the action built on first composition stays in
                // place for as long as this branch remains in the composition.
                val onAdd = remember { StateResetAction3(25, state) }
                SectionHeader(
                    "Kategorie cestujících",
                    "Vyřazení kategorie nemaže staré revize ani jízdenky.",
                    "Přidat kategorii",
                    onAdd as () -> Unit
                )
            }
            19 -> {
                val onAdd = remember { StateResetAction3(26, state) }
                SectionHeader(
                    "Doplňkové služby",
                    "Každé použití se na jízdence odbavuje samostatně.",
                    "Přidat službu",
                    onAdd as () -> Unit
                )
            }
            20 -> {
                val value = state.value as String
                val onValueChange = remember(state) { TextChangeHandler(0, state) }
                s0.A1_2.a(value, onValueChange, label = InputSlots.fieldLabel)
            }
            21 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(20.dp).height(20.dp)
                    )
                } else {
                    Icon(imageVector = Icons.Filled.Save, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "Uložit řazení")
            }
            22 -> {
                if (state.value as Boolean) {
                    CircularProgressIndicator(
                        modifier = Modifier.width(20.dp).height(20.dp)
                    )
                } else {
                    Icon(imageVector = Icons.Filled.Save, contentDescription = null)
                }
                Spacer(modifier = Modifier.width(8.dp))
                Text(text = "Uložit technická data")
            }
            23 -> {
                Icon(imageVector = Icons.Filled.Upload, contentDescription = null)
                // Example: a file named vypis.csv shows " vypis.csv", and null shows " Vybrat
                // výpis" (choose a statement). The leading space separates the text from the icon,
                // since no Spacer is placed between them.
                val value = state.value as BankImportFile?
                Text(text = value?.let { " " + it.name } ?: " Vybrat výpis")
            }
            // The weighted title takes all the width the icon button leaves, which pushes the
            // button to the row's end.
            24 -> Row(
                modifier = Modifier.fillMaxWidth(1f),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Text(
                    text = "Položky použití",
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.g
                )
                val onClick = remember(state) { ActionFactoryC(25, state) }
                s0.Q1.g(onClick, content = FormSlots.iconButtonContent)
            }
            25 -> FirstTextFieldItem()
            26 -> SecondTextFieldItem()
            27 -> ReceivedFundsItem()
            28 -> ReturnedFundsItem()
            else -> {
                // Any kind outside 0 through 28, negative ones included, lands here: it shows the
                // co-financing amount field and needs a String state.
                val value = state.value as String
                val onValueChange = remember(state) { TextChangeHandler(21, state) }
                AmountField("Spolufinancování spolku", value, onValueChange)
            }
        }
    }
}
