/*
 * Adds the rows of a bank settings screen to a lazy list: a message row and a bank profile form,
 * then, once a profile exists, an import section and a list of imported bank movements for issuing
 * receipts. All state lives in MutableState holders owned by the caller, and this function only
 * forwards them to the section composables. statusMessage, errorMessage, overview and refreshToken
 * go to both the profile section and the import section.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Because this is a LazyListScope extension, it must be called inside a lazy list's content block,
 * where each item call becomes one lazily composed row.
 */
internal fun androidx.compose.foundation.lazy.LazyListScope.fundraisingBankScreen(
    onOpenSetup: () -> Unit,
    scope: CoroutineScope,
    application: M131Application,
    profile: FundraisingBankProfileDto?,
    bankExportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    savedIban: String,
    statusMessage: MutableState<String?>,
    errorMessage: MutableState<String?>,
    accountHolder: MutableState<String>,
    iban: MutableState<String>,
    accountNumber: MutableState<String>,
    bankCode: MutableState<String>,
    bic: MutableState<String>,
    bankName: MutableState<String>,
    currency: MutableState<String>,
    importEmail: MutableState<String>,
    apiToken: MutableState<String>,
    apiTokenVisible: MutableState<Boolean>,
    autoImportEnabled: MutableState<Boolean>,
    lastImportAt: MutableState<String?>,
    profileNote: MutableState<String>,
    savingProfile: MutableState<Boolean>,
    loadingOverview: MutableState<Boolean>,
    overview: MutableState<OrganizationFundraisingOverviewDto>,
    selectedOrgId: MutableState<Long?>,
    testingConnection: MutableState<Boolean>,
    refreshToken: MutableState<Int>,
    bankCsv: MutableState<String>,
    uploadBankExport: MutableState<Uri?>,
    importingBankCsv: MutableState<Boolean>,
    exportingDocumentReceiptMovementId: MutableState<Long?>,
) {
    // The message row comes first so that status and error texts stay at the top of the list.
    item { FundraisingStatusMessages(statusMessage, errorMessage) }
    item {
        FundraisingBankProfileSection(
            profile,
            accountHolder,
            iban,
            accountNumber,
            bankCode,
            bic,
            bankName,
            currency,
            importEmail,
            apiToken,
            apiTokenVisible,
            autoImportEnabled,
            lastImportAt,
            profileNote,
            savingProfile,
            scope,
            application,
            savedIban,
            loadingOverview,
            overview,
            onOpenSetup,
            selectedOrgId,
            testingConnection,
            refreshToken,
            statusMessage,
            errorMessage,
        )
    }
    // Import and bank movement sections are shown only when a bank profile exists.
    if (profile != null) {
        // profile is the nullable value passed in at call time, so the import and movement rows
        // appear only after the caller passes a non-null profile.
        item {
            FundraisingBankImportSection(
                bankExportLauncher,
                scope,
                application,
                savedIban,
                overview,
                onOpenSetup,
                bankCsv,
                uploadBankExport,
                refreshToken,
                importingBankCsv,
                statusMessage,
                errorMessage,
            )
        }
        item { BankMovementsReceiptHeader() }
        // With no movements, the header is followed by a placeholder line, and the items call
        // below adds no rows.
        if (overview.value.bankMovements.isEmpty()) {
            item {
                Text("Žádné importované bankovní platby k vystavení dokladů.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
        // Each row's key falls back from id to externalId to amount.toString(). For example, a
        // movement with neither id nor externalId is keyed by the text of its amount.
        items(overview.value.bankMovements, key = { movement -> movement.id ?: movement.externalId ?: movement.amount.toString() }) { movement ->
            BankMovementTaxDocumentRow(movement, exportingDocumentReceiptMovementId)
        }
    }
}
