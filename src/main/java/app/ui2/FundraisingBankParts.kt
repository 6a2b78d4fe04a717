@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankImportResponseDto
import cz.valrator.kontrola.data.FundraisingBankMovementDto
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The fundraising bank screen's parts that exist nowhere else, written from the first-commit calls of
 * FundraisingBankScreen.kt, BankProfileContent and FundraisingScreenLambda. Guesses: the labels.
 */

/** The screen's notice and error, at the top of its list. */
@Composable
internal fun FundraisingStatusMessages(status: MutableState<String?>, error: MutableState<String?>) {
    status.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/**
 * The bank profile: the saved account or that none is set, the form's values as they stand, the time
 * of the last import; 'Nastavení' opens the setup. The other states are handed on and not read.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun FundraisingBankProfileSection(
    profile: FundraisingBankProfileDto?, accountHolder: MutableState<String>, iban: MutableState<String>,
    accountNumber: MutableState<String>, bankCode: MutableState<String>, bic: MutableState<String>, bankName: MutableState<String>,
    currency: MutableState<String>, importEmail: MutableState<String>, apiToken: MutableState<String>,
    apiTokenVisible: MutableState<Boolean>, autoImportEnabled: MutableState<Boolean>, lastImportAt: MutableState<String?>,
    profileNote: MutableState<String>, savingProfile: MutableState<Boolean>, scope: CoroutineScope, application: M131Application,
    savedIban: String, loadingOverview: MutableState<Boolean>, overview: MutableState<OrganizationFundraisingOverviewDto>,
    onOpenSetup: () -> Unit, selectedOrgId: MutableState<Long?>, testingConnection: MutableState<Boolean>,
    refreshToken: MutableState<Int>, statusMessage: MutableState<String?>, errorMessage: MutableState<String?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Bankovní účet", style = MaterialTheme.typography.titleMedium)
        Text(profile?.let { "${it.displayAccount} (${it.accountOwner})" } ?: "Bankovní účet není nastaven.")
        listOf(accountHolder, iban, accountNumber, bankCode, bic, bankName, currency, importEmail, profileNote)
            .map { it.value }.filter { it.isNotBlank() }.forEach { Text(it) }
        if (apiToken.value.isNotBlank()) Text(if (apiTokenVisible.value) apiToken.value else "••••••")
        Text(if (autoImportEnabled.value) "Automatický import zapnut" else "Automatický import vypnut")
        lastImportAt.value?.let { Text("Poslední import: $it") }
        TextButton(onClick = onOpenSetup, enabled = !savingProfile.value) { Text("Nastavení") }
    }
}

/**
 * The statement import: 'Vybrat výpis' picks a file (the launcher puts its address in [uploadBankExport]);
 * 'Importovat výpis' reads it and sends it as a CSV statement through runBankStatementImport, whose
 * committed import loads the overview again and moves the refresh token on.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun FundraisingBankImportSection(
    launcher: ManagedActivityResultLauncher<String, Uri?>, scope: CoroutineScope, application: M131Application, savedIban: String,
    overview: MutableState<OrganizationFundraisingOverviewDto>, onOpenSetup: () -> Unit, bankCsv: MutableState<String>,
    uploadBankExport: MutableState<Uri?>, refreshToken: MutableState<Int>, importing: MutableState<Boolean>,
    status: MutableState<String?>, error: MutableState<String?>,
) {
    val format = remember { mutableStateOf<String?>("csv") }
    val result = remember { mutableStateOf<FundraisingBankImportResponseDto?>(null) }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text("Import výpisu", style = MaterialTheme.typography.titleMedium)
        Text("Účet: $savedIban")
        uploadBankExport.value?.let { Text(it.lastPathSegment ?: it.toString()) }
        TextButton(onClick = { launcher.launch("text/*") }, enabled = !importing.value) { Text("Vybrat výpis") }
        val uri = uploadBankExport.value
        Button(onClick = {
            if (uri != null) {
                importing.value = true
                error.value = null
                scope.launch {
                    val bytes = runCatching { application.contentResolver.openInputStream(uri)?.use { it.readBytes() } }.getOrNull()
                    if (bytes == null) {
                        error.value = "Výpis se nepodařilo přečíst."
                        importing.value = false
                    } else {
                        val file = BankImportFile(uri.lastPathSegment ?: "vypis.csv", "text/csv", bytes)
                        runBankStatementImport(application, overview.value.organization.id, file, true, format, { refreshToken.value += 1 },
                            result, status, scope, importing, overview, error)
                    }
                }
            }
        }, enabled = uri != null && !importing.value) { Text("Importovat výpis") }
    }
}

/** The heading of the bank movements that receipts are issued for. */
@Composable
internal fun BankMovementsReceiptHeader() = Text("Bankovní platby", style = MaterialTheme.typography.titleMedium)

/** A bank movement: when, how much, from whom, its variable symbol and state. [exporting] is handed on and not read. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun BankMovementTaxDocumentRow(movement: FundraisingBankMovementDto, exporting: MutableState<Long?>) {
    Column {
        Text("${movement.bookedAt}: ${movement.amount} ${movement.currency}")
        Text("${movement.counterpartyName} · VS ${movement.variableSymbol} · ${movement.statusLabel}")
    }
}

/** BankProfileContent's list content: the first-commit fundraisingBankScreen with the 31 values it is handed, in its order. */
internal class FundraisingBankScreen(private vararg val values: Any?) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val v = values
        fun <T> s(i: Int) = v[i] as MutableState<T>
        scope.fundraisingBankScreen(
            v[0] as () -> Unit, v[1] as CoroutineScope, v[2] as M131Application, v[3] as FundraisingBankProfileDto?,
            v[4] as ManagedActivityResultLauncher<String, Uri?>, v[5] as String, s(6), s(7), s(8), s(9), s(10), s(11), s(12), s(13),
            s(14), s(15), s(16), s(17), s(18), s(19), s(20), s(21), s(22), s(23), s(24), s(25), s(26), s(27), s(28), s(29), s(30),
        )
    }
}

/** FundraisingScreenLambda's top bar (variant 1): the bank account's title and 'Zpět'. The other values are handed on and not read. */
internal class FundraisingHeaderLambda(private val onBack: M5.a_2, private vararg val values: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer as Composer) {
        Column {
            Text("Bankovní účet sbírek", style = MaterialTheme.typography.titleLarge)
            TextButton(onClick = { onBack.invoke() }) { Text("Zpět") }
        }
    }
}

/** FundraisingScreenLambda's body: BankProfileContent in the scaffold's padding, with the 31 values in the order it takes them. */
internal class FundraisingContentLambda(private vararg val values: Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? = composeIn(composer as Composer) {
        val v = values
        fun <T> s(i: Int) = v[i] as MutableState<T>
        BankProfileContent(
            padding as PaddingValues, { (v[0] as M5.a_2).invoke() }, v[1] as CoroutineScope, v[2] as M131Application,
            v[3] as FundraisingBankProfileDto, v[4] as app.activity.ActivityLauncher, v[5] as String, s(6), s(7), s(8), s(9), s(10), s(11),
            s(12), s(13), s(14), s(15), s(16), s(17), s(18), s(19), s(20), s(21), s(22), s(23), s(24), s(25), s(26), s(27), s(28), s(29), s(30),
        )
    }
}
