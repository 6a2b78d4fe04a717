package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileSaveRequest
import cz.valrator.kontrola.data.GrappSettingsDto
import cz.valrator.kontrola.data.RailAtlasDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Saves the organization's bank profile from the form states in [scope]. On success the token
 * fields are cleared and [onSave] runs; the outcome text goes to [messageState].
 */
internal fun saveBankProfile(
    scope: CoroutineScope,
    isSaving: MutableState<Boolean>,
    railAtlas: MutableState<RailAtlasDto?>,
    application: M131Application,
    organizationId: String?,
    accountName: MutableState<String>,
    accountNumber: MutableState<String>,
    bankCode: MutableState<String>,
    owner: MutableState<String>,
    transparentAccountUrl: MutableState<String>,
    connector: MutableState<String>,
    fioToken: MutableState<String>,
    removeFioToken: MutableState<Boolean>,
    fieldSettlementDate: MutableState<String>,
    fieldAmount: MutableState<String>,
    fieldCurrency: MutableState<String>,
    fieldCounterpartyIban: MutableState<String>,
    fieldVariableSymbol: MutableState<String>,
    fieldCounterpartyName: MutableState<String>,
    fieldCounterpartyAccount: MutableState<String>,
    fieldMessage: MutableState<String>,
    fieldDirection: MutableState<String>,
    onSave: () -> Unit,
    grappSettings: MutableState<GrappSettingsDto?>,
    messageState: MutableState<String>,
) {
    if (organizationId == null) return
    isSaving.value = true
    scope.launch {
        runCatching {
            application.repository.saveFundraisingBankProfile(
                organizationId,
                FundraisingBankProfileSaveRequest(
                    // The form's first account field is the account prefix (the part before the dash).
                    accountPrefix = accountName.value.trim(),
                    accountNumber = accountNumber.value.trim(),
                    bankCode = bankCode.value.trim(),
                    accountOwner = owner.value.trim(),
                    transparentAccountUrl = transparentAccountUrl.value.trim(),
                    connector = connector.value,
                    fioToken = if (connector.value == "fio") fioToken.value.trim() else "",
                    clearFioToken = removeFioToken.value,
                    csvBookedAtColumn = fieldSettlementDate.value.trim(),
                    csvAmountColumn = fieldAmount.value.trim(),
                    csvCurrencyColumn = fieldCurrency.value.trim(),
                    csvTargetIbanColumn = fieldCounterpartyIban.value.trim(),
                    csvVariableSymbolColumn = fieldVariableSymbol.value.trim(),
                    csvCounterpartyNameColumn = fieldCounterpartyName.value.trim(),
                    csvCounterpartyAccountColumn = fieldCounterpartyAccount.value.trim(),
                    csvMessageColumn = fieldMessage.value.trim(),
                    csvDirectionColumn = fieldDirection.value.trim(),
                )
            )
        }.onSuccess {
            fioToken.value = ""
            removeFioToken.value = false
            messageState.value = "Bankovní profil byl uložen a případná změna čeká na rozhodnutí superadmina."
            onSave()
        }.onFailure { messageState.value = failureMessage("Bankovní profil se nepodařilo uložit.", it) }
        isSaving.value = false
    }
}
