/*
 * Serves as a two-argument callback for a regular line's trains, choosing by kind: 0 copies a
 * train against an expected version, and any other kind saves a train from a request. Both read
 * the organization and the selected line first. They then hand the repository call to
 * RegularLineEditor.clearAndRun, together with the saving, pending, error, success and line states
 * and Czech success and failure texts.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineTrainRequest
import kotlinx.coroutines.CoroutineScope

class LineSaveAction(

    private val application: M131Application,

    private val organization: OrganizationEntity?,

    private val selectedLine: MutableState<RegularLineDetailDto?>,

    private val savingFlag: MutableState<Boolean>,

    private val pendingFlag: MutableState<Boolean>,

    private val errorMessage: MutableState<String?>,

    private val successMessage: MutableState<String?>,

    private val scope: CoroutineScope,

    private val kind: Int

) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val trainId = p1 as String
                // Arguments must match the kind: here the second is an Int version, in the other
                // branch a RegularLineTrainRequest, and a mismatch throws ClassCastException.
                val expectedVersion = p2 as Int
                // With no organization or no selected line the method returns before clearAndRun,
                // leaving every passed state unchanged.
                val currentOrganization = organization ?: return
                val currentLine = selectedLine.value ?: return
                RegularLineEditor.clearAndRun(
                    scope = scope,
                    saving = savingFlag,
                    pending = pendingFlag,
                    error = errorMessage,
                    success = successMessage,
                    selectedLine = selectedLine,
                    savedMessage = "Kopie spoje je připravená.",
                    failedMessage = "Spoj se nepodařilo zkopírovat."
                ) {
                    // The lambda uses the organization and line read above, so later changes to
                    // selectedLine don't affect it; a missing edit token goes out as an empty
                    // string.
                    application.repository.regularLines.copyTrain(
                        currentOrganization.id,
                        currentLine.id,
                        trainId,
                        currentLine.editToken.orEmpty(),
                        expectedVersion
                    )
                }
            }
            else -> {
                val trainId = p1 as String
                val request = p2 as RegularLineTrainRequest
                val currentOrganization = organization ?: return
                val currentLine = selectedLine.value ?: return
                RegularLineEditor.clearAndRun(
                    scope = scope,
                    saving = savingFlag,
                    pending = pendingFlag,
                    error = errorMessage,
                    success = successMessage,
                    selectedLine = selectedLine,
                    savedMessage = "Spoj je uložený.",
                    failedMessage = "Spoj se nepodařilo uložit."
                ) {
                    // Unlike the copy call, no expected version is passed here, only the request
                    // and the edit token.
                    application.repository.regularLines.updateTrain(
                        currentOrganization.id,
                        currentLine.id,
                        trainId,
                        request,
                        currentLine.editToken.orEmpty()
                    )
                }
            }
        }
    }
}
