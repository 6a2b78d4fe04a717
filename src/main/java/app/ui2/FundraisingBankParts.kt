@file:Suppress("UNCHECKED_CAST")

package app.ui2

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankMovementDto
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope

/*
 * The fundraising bank screen's parts that exist nowhere else, written from the calls of
 * FundraisingBankScreen.kt, BankProfileContent and FundraisingScreenLambda. Guesses: the labels.
 */

/**
 * The screen's error and notice, at the top of its list. Roles from their writers: the first is the
 * error of a save or an import (LaunchAction's and BankImportAction's), the second their notice.
 */
@Composable
internal fun FundraisingStatusMessages(error: MutableState<String?>, notice: MutableState<String?>) {
    notice.value?.let { Text(it) }
    error.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
}

/**
 * The bank profile: the BankProfileItem with the states it is handed, in the order of
 * BankProfileScreenStableState (the form's fields, the organisation, the connector, the overview the
 * save reloads, the after-save callback, the Fio token and its removal, the busy flag, the error and
 * the notice).
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun FundraisingBankProfileSection(
    profile: FundraisingBankProfileDto?, accountPrefix: MutableState<*>, accountNumber: MutableState<*>, bankCode: MutableState<*>,
    owner: MutableState<*>, transparentAccountUrl: MutableState<*>, csvBookedAt: MutableState<*>, csvAmount: MutableState<*>,
    csvCurrency: MutableState<*>, csvTargetIban: MutableState<*>, csvVariableSymbol: MutableState<*>, csvCounterpartyName: MutableState<*>,
    csvCounterpartyAccount: MutableState<*>, csvMessage: MutableState<*>, csvDirection: MutableState<*>, scope: CoroutineScope,
    application: M131Application, organizationId: String, connector: MutableState<*>, overview: MutableState<*>, onSaved: () -> Unit,
    fioToken: MutableState<*>, removeFioToken: MutableState<*>, busy: MutableState<*>, error: MutableState<*>, notice: MutableState<*>,
) {
    fun <T> s(state: MutableState<*>) = state as MutableState<T>
    BankProfileScreenStableState(
        s(accountPrefix), s(accountNumber), s(bankCode), s(owner), s(transparentAccountUrl), s(csvBookedAt), s(csvAmount), s(csvCurrency),
        s(csvTargetIban), s(csvVariableSymbol), s(csvCounterpartyName), s(csvCounterpartyAccount), s(csvMessage), s(csvDirection),
        scope, application, organizationId, s(connector), s(overview), onSaved, s(fioToken), s(removeFioToken), s(busy), s(error), s(notice),
    ).BankProfileItem(profile)
}

/**
 * The statement import: the BankImportContent's card (kind 1) with the picker, the
 * organisation, the overview an import reloads, the after-import callback, the format, the preview,
 * the busy flag, the picked file, the error and the notice.
 */
@Composable
@Suppress("UNCHECKED_CAST")
internal fun FundraisingBankImportSection(
    launcher: ManagedActivityResultLauncher<String, Uri?>, scope: CoroutineScope, application: M131Application, organizationId: String,
    overview: MutableState<*>, onImported: () -> Unit, format: MutableState<*>, preview: MutableState<*>, busy: MutableState<*>,
    pickedFile: MutableState<*>, error: MutableState<*>, notice: MutableState<*>,
) {
    BankImportContent(
        launcher as ActivityResultLauncher<Any?>, scope, application, organizationId, v0.V_2.of(overview), onImported, v0.V_2.of(format), v0.V_2.of(preview),
        v0.V_2.of(busy), v0.V_2.of(pickedFile), v0.V_2.of(error), v0.V_2.of(notice), 1,
    ).invoke(null, v0.n_2.of(currentComposer), 0)
}

/** The heading of the bank movements that receipts are issued for. */
@Composable
internal fun BankMovementsReceiptHeader() = Text("Bankovní platby", style = MaterialTheme.typography.titleMedium)

/** A bank movement: when, how much, its variable symbol and state, and from whom. [exporting] is handed on and not read. */
@Composable
@Suppress("UNUSED_PARAMETER")
internal fun BankMovementTaxDocumentRow(movement: FundraisingBankMovementDto, exporting: MutableState<Long?>) {
    Column {
        Text("${movement.bookedAt.take(10)} · ${movement.amount} ${movement.currency} · VS ${movement.variableSymbol.ifBlank { "—" }} · ${movement.statusLabel}")
        Text(movement.counterpartyName)
    }
}

/** BankProfileContent's list content: the fundraisingBankScreen with the 31 values it is handed, in its order. */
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

/**
 * FundraisingScreenLambda's top bar (variant 1): the title, 'Zavřít' and 'Obnovit', which loads the
 * organisation's overview again with the busy flag, the overview and the error it is handed.
 */
@Suppress("UNCHECKED_CAST")
internal class FundraisingHeaderLambda(private val onBack: M5.a_2, private vararg val values: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = composeIn(composer as Composer) {
        val busy = values[0] as MutableState<Boolean>
        Column {
            Text("Bankovní účet sbírek", style = MaterialTheme.typography.titleLarge)
            Row {
                TextButton(onClick = { onBack.invoke() }) { Text("Zavřít") }
                TextButton(onClick = {
                    launchAction(values[1] as CoroutineScope, values[2] as M131Application, values[3] as String, busy,
                        values[5] as MutableState<String?>, values[4] as MutableState<OrganizationFundraisingOverviewDto?>)
                }, enabled = !busy.value) { Text("Obnovit") }
            }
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
            v[3] as FundraisingBankProfileDto?, v[4] as app.activity.ActivityLauncher, v[5] as String, s(6), s(7), s(8), s(9), s(10), s(11),
            s(12), s(13), s(14), s(15), s(16), s(17), s(18), s(19), s(20), s(21), s(22), s(23), s(24), s(25), s(26), s(27), s(28), s(29), s(30),
        )
    }
}
