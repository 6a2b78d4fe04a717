/*
 * Moves a regular line to the trash through the repository and reports the outcome through the
 * shared Compose states. On success it closes the delete dialog, clears the selected line, sets a
 * success message and reloads the lines with RegularLineEditor.loadLines, passing the same states.
 * On failure only the message state gets a formatted error. Busy is cleared once the success or
 * failure branch has run.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

/**
 * Moves the regular line to the trash and reloads the lines on success.
 */
internal suspend fun CoroutineScope.deleteRegularLineCoroutine(
    app: M131Application,
    lineOrganization: OrganizationEntity,
    line: RegularLineDetailDto,
    showDeleteDialog: MutableState<Boolean>,
    selectedLine: MutableState<RegularLineDetailDto?>,
    successMessage: MutableState<String?>,
    organization: OrganizationEntity,
    coroutineScope: CoroutineScope,
    detailNonce: MutableState<Int>,
    message: MutableState<String?>,
    organizationId: String?,
    lineId: String,
    nonce: MutableState<Boolean>,
    selectedLineId: MutableState<String?>,
    loading: MutableState<Boolean>,
    busy: MutableState<Boolean>,
) {
    runCatching {
        // A null edit token is sent as an empty string rather than as null.
        app.repository.regularLines.deleteLine(lineOrganization.id, line.id, line.editToken.orEmpty())
    }.onSuccess {
        showDeleteDialog.value = false
        // The selection is cleared before the reload so that the deleted line is no longer shown
        // as selected.
        selectedLine.value = null
        successMessage.value = "Linka byla přesunutá do koše."
        RegularLineEditor.loadLines(
            organization,
            coroutineScope,
            detailNonce,
            message,
            app,
            organizationId,
            lineId,
            nonce,
            selectedLineId,
            loading,
            selectedLine,
            successMessage,
        )
    }.onFailure { error ->
        message.value = RegularLineEditor.formatError("Linku se nepodařilo odstranit.", error)
    }
    busy.value = false
}
