/*
 * Renders and validates an editable bank profile form and starts saving it.
 * BankProfileScreenStableState holds every form value as a MutableState, together with a coroutine
 * scope, the application, a route, a save callback and result holders. The composables are
 * extensions on that holder, so all of them read and write the same state objects. BankProfileItem
 * wraps BankProfileCard in a Card. The card shows status lines from the stored dto, binds text
 * fields, chips and a checkbox to the states, and computes whether saving is allowed. The save
 * button passes those same state objects to LaunchAction and runs it.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.GrappSettingsDto
import cz.valrator.kontrola.data.RailAtlasDto
import kotlinx.coroutines.CoroutineScope

/**
 * The caller creates every state before composing, and the composables only mutate them. fioToken
 * is the token field that the form edits and validates. fioTokenState, railAtlas and grappSettings
 * are never read here and are only handed to LaunchAction. viewModel is used only as the scope
 * given to LaunchAction.
 */
internal class BankProfileScreenStableState(
    val accountName: MutableState<String>,
    val accountNumber: MutableState<String>,
    val bankCode: MutableState<String>,
    val owner: MutableState<String>,
    val transparentAccountUrl: MutableState<String>,
    val fieldSettlementDate: MutableState<String>,
    val fieldAmount: MutableState<String>,
    val fieldCurrency: MutableState<String>,
    val fieldCounterpartyIban: MutableState<String>,
    val fieldVariableSymbol: MutableState<String>,
    val fieldCounterpartyName: MutableState<String>,
    val fieldCounterpartyAccount: MutableState<String>,
    val fieldMessage: MutableState<String>,
    val fieldDirection: MutableState<String>,
    val viewModel: CoroutineScope,
    val application: M131Application,
    val route: String?,
    val connector: MutableState<String>,
    val fioTokenState: MutableState<String>,
    val onSave: () -> Unit,
    val fioToken: MutableState<String>,
    val removeFioToken: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>,
    val railAtlas: MutableState<RailAtlasDto?>,
    val grappSettings: MutableState<GrappSettingsDto?>,
)

/**
 * A null dto means no stored profile exists yet. The card then shows the unsaved status, and a
 * stored Fio token cannot count toward enabling save.
 */
@Composable
internal fun BankProfileScreenStableState.BankProfileItem(dto: FundraisingBankProfileDto?) {
    Card(modifier = Modifier.fillMaxWidth()) {
        BankProfileCard(dto)
    }
}

/**
 * Reads many states, so Compose recomposes the card whenever any of them changes. That keeps the
 * status text, the token section and the save button's enabled flag current.
 */
@Composable
internal fun BankProfileScreenStableState.BankProfileCard(dto: FundraisingBankProfileDto?) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Default.AccountBalance, contentDescription = null, tint = AccentColor)
            Spacer(Modifier.width(8.dp))
            Text("Bankovní profil", style = MaterialTheme.typography.titleMedium)
        }
        // The verified check comes first and only matches a non-null dto, so null falls to the
        // second branch. Only a verified profile gets SuccessColor; the unsaved and pending states
        // both use AccentColor.
        Text(
            when {
                dto?.isVerified == true -> "Účet je ověřený superadminem."
                dto == null -> "Profil ještě není uložený."
                else -> "Účet čeká na ověření superadminem."
            },
            color = if (dto?.isVerified == true) SuccessColor else AccentColor
        )
        // A null dto or a false flag both show the "off" text, because the check compares against
        // true.
        Text(
            if (dto?.directSupportActive == true) {
                "Přímé příspěvky jsou zapnuté."
            } else {
                "Přímé příspěvky jsou vypnuté; rozhoduje superadmin."
            }
        )
        OutlinedTextField(
            value = accountName.value,
            onValueChange = { accountName.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Název účtu") }
        )
        // The number keyboard is only a hint and does not filter what is typed. canSave requires 1
        // to 10 digits: "123456" passes, while "12345678901" (11 digits) or "12-34" keep save
        // disabled.
        OutlinedTextField(
            value = accountNumber.value,
            onValueChange = { accountNumber.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Číslo účtu") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        // canSave requires exactly four digits. For example, "0800" passes, but "800" or "08000"
        // does not.
        OutlinedTextField(
            value = bankCode.value,
            onValueChange = { bankCode.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Kód banky") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        )
        OutlinedTextField(
            value = owner.value,
            onValueChange = { owner.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Majitel účtu") }
        )
        OutlinedTextField(
            value = transparentAccountUrl.value,
            onValueChange = { transparentAccountUrl.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Odkaz na průhledný účet") }
        )
        Text("Párování plateb", fontWeight = FontWeight.SemiBold)
        // connector is set only by these chips. If it holds any other string, such as an empty
        // initial value, no chip is selected and canSave stays false.
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            FilterChip(
                selected = connector.value == "manual",
                onClick = { connector.value = "manual" },
                label = { Text("Ruční potvrzování") }
            )
            FilterChip(
                selected = connector.value == "fio",
                onClick = { connector.value = "fio" },
                label = { Text("Automaticky přes Fio banku") }
            )
        }
        // The token controls are hidden under the manual connector, but fioToken and
        // removeFioToken keep their values and are still passed to LaunchAction. As a worked case,
        // take a dto with hasFioToken true, a blank token field and the remove box unchecked: save
        // is allowed. Checking the box disables save until a new token is typed.
        if (connector.value == "fio") {
            // The label changes when the dto reports a stored token, because typing here then
            // replaces that token rather than adding a first one.
            OutlinedTextField(
                value = fioToken.value,
                onValueChange = { fioToken.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(if (dto?.hasFioToken == true) "Nový Fio token" else "Fio token") }
            )
            // Only matters while the field is blank. canSave accepts a typed token regardless of
            // this box.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Checkbox(
                    checked = removeFioToken.value,
                    onCheckedChange = { removeFioToken.value = it }
                )
                Text("Odstranit uložený Fio token")
            }
        }
        // None of the CSV column-name fields take part in canSave. Leaving all of them blank does
        // not block saving.
        Text("Volitelné přesné názvy sloupců CSV", fontWeight = FontWeight.SemiBold)
        CsvColumnField("Datum zaúčtování", fieldSettlementDate.value) { fieldSettlementDate.value = it }
        CsvColumnField("Částka", fieldAmount.value) { fieldAmount.value = it }
        CsvColumnField("Měna", fieldCurrency.value) { fieldCurrency.value = it }
        CsvColumnField("Cílový IBAN", fieldCounterpartyIban.value) { fieldCounterpartyIban.value = it }
        CsvColumnField("Variabilní symbol", fieldVariableSymbol.value) { fieldVariableSymbol.value = it }
        CsvColumnField("Název protistrany", fieldCounterpartyName.value) { fieldCounterpartyName.value = it }
        CsvColumnField("Účet protistrany", fieldCounterpartyAccount.value) { fieldCounterpartyAccount.value = it }
        CsvColumnField("Zpráva", fieldMessage.value) { fieldMessage.value = it }
        CsvColumnField("Směr", fieldDirection.value) { fieldDirection.value = it }
        // The Fio connector needs a new token unless a stored one is kept.
        val canSave = !isSaving.value &&
            Regex("\\d{1,10}").matches(accountNumber.value) &&
            Regex("\\d{4}").matches(bankCode.value) &&
            owner.value.isNotBlank() &&
            transparentAccountUrl.value.trim().startsWith("https://") &&
            connector.value in setOf("manual", "fio") &&
            (connector.value != "fio" || fioToken.value.isNotBlank() ||
                (dto != null && dto.hasFioToken && !removeFioToken.value))
        // Every field state is passed by reference rather than by value, so LaunchAction reads
        // what is current when the button is pressed and can write back to isSaving, railAtlas,
        // grappSettings and fioTokenState.
        Button(
            onClick = {
                LaunchAction(
                    viewModel, v0.V_2.of<Boolean>(isSaving), v0.V_2.of<Any?>(railAtlas), application, route,
                    v0.V_2.of<String>(accountName), v0.V_2.of<String>(accountNumber), v0.V_2.of<String>(bankCode),
                    v0.V_2.of<String>(owner), v0.V_2.of<String>(transparentAccountUrl),
                    v0.V_2.of<String>(connector), v0.V_2.of<String>(fioToken), v0.V_2.of<Boolean>(removeFioToken),
                    v0.V_2.of<String>(fieldSettlementDate), v0.V_2.of<String>(fieldAmount), v0.V_2.of<String>(fieldCurrency),
                    v0.V_2.of<String>(fieldCounterpartyIban), v0.V_2.of<String>(fieldVariableSymbol), v0.V_2.of<String>(fieldCounterpartyName),
                    v0.V_2.of<String>(fieldCounterpartyAccount), v0.V_2.of<String>(fieldMessage), v0.V_2.of<String>(fieldDirection),
                    M5.a_2 { onSave(); y5.p_2.a }, v0.V_2.of<Any?>(grappSettings), v0.V_2.of<Any?>(fioTokenState)
                ).a()
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = canSave
        ) {
            // The button is disabled while isSaving.value is true, so a press cannot start another
            // save while that flag stays set.
            Text("Uložit bankovní profil")
        }
    }
}
