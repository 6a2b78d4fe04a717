/*
 * Lays out the fundraising bank profile screen as a padded lazy list whose content block is built
 * by FundraisingBankScreen. The caller owns every field, flag and status as a MutableState and
 * passes them through unchanged, so edits and save results live outside this composable. The
 * content block is built once per key set and handed, with the list's modifier, padding and
 * spacing, to ComposeDropdown.LazyList.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.activity.ActivityLauncher
import app.moderation.internal.ComposeDropdown
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun BankProfileContent(
    padding: PaddingValues,
    callbacks: () -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    profile: FundraisingBankProfileDto?,
    navigator: ActivityLauncher,
    accountNumber: String,
    nameState: MutableState<String>,
    emailState: MutableState<String>,
    phoneState: MutableState<String>,
    addressState: MutableState<String>,
    ibanState: MutableState<String>,
    rateState: MutableState<String>,
    currencyState: MutableState<String>,
    noteState: MutableState<String>,
    statusState: MutableState<String>,
    dateState: MutableState<String>,
    ownerState: MutableState<String>,
    typeState: MutableState<String>,
    limitState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    selectedState: MutableState<Boolean>,
    editingState: MutableState<Boolean>,
    savingState: MutableState<Boolean>,
    errorState: MutableState<String?>,
    loadingState: MutableState<Boolean>,
    successState: MutableState<Boolean>,
    draftState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    confirmState: MutableState<Boolean>,
    dialogState: MutableState<Boolean>,
    resultState: MutableState<String>,
) {
    val modifier = Modifier.padding(padding).fillMaxSize()
    // Content padding of 16 dp on every side, given to the list alongside the 12 dp item spacing.
    val shape = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp)
    val arrangement = Arrangement.spacedBy(12.dp)
    // Keys compare MutableState holders by identity, so typing changes a value without rebuilding
    // this block; it is rebuilt only when the profile, scope, callbacks or another key object is
    // replaced.
    val function = remember(profile, nameState, emailState, phoneState, addressState, ibanState, rateState, currencyState, noteState, statusState, dateState, ownerState, typeState, limitState, enabledState, selectedState, scope, application, accountNumber, editingState, callbacks, navigator) {
        // Arguments follow FundraisingBankScreen's positional order, not this function's, with
        // rateState after selectedState, so a new parameter must be placed to match that
        // signature.
        FundraisingBankScreen(
            callbacks,
            scope,
            application,
            profile,
            navigator,
            accountNumber,
            savingState,
            errorState,
            nameState,
            emailState,
            phoneState,
            addressState,
            ibanState,
            currencyState,
            noteState,
            statusState,
            dateState,
            ownerState,
            typeState,
            limitState,
            enabledState,
            selectedState,
            rateState,
            editingState,
            loadingState,
            successState,
            draftState,
            pendingState,
            confirmState,
            dialogState,
            resultState
        )
    }
    // Nulls and false fill the list's remaining positions.
    ComposeDropdown.LazyList(modifier, null, shape, arrangement, null, null, false, null, function)
}
