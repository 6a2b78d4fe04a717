/*
 * Runs one management command on the remote while a busy flag is held for the whole call. After
 * the command succeeds, it closes the dialog, reloads the displayed inventory through
 * PreviewMapper.executeCommand and posts a success message.
 */
package app.ui2

import cz.valrator.kontrola.data.SegmentAllocationRemote
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/**
 * Odešle správcovský příkaz a obnoví zobrazená data; úspěch ohlásí zprávou, chybu předá k nahlášení.
 */
internal suspend fun managementCommandJob(action: String?, remote: SegmentAllocationRemote, auditMessage: String, name: String, screen: Long, error: MutableState<Boolean>, dialogVisible: MutableState<Boolean>, referenceValue: MutableState<String>, containerCode: MutableState<String>, slot: MutableState<String>, trackId: MutableState<String>, onSuccess: MutableState<String>, message: MutableState<String?>, block: suspend CoroutineScope.() -> Unit) {
    PreviewMapper.setBusy(error, true)
    try {
        // A null action throws NullPointerException here. The generic catch then hands it to
        // reportError together with that null action.
        remote.managementCommand(action!!, auditMessage, name, screen)
        // The dialog closes only after the command itself succeeds. If the reload fails
        // afterwards, the dialog stays closed and the error is still reported.
        dialogVisible.value = false
        PreviewMapper.executeCommand(remote, auditMessage, name, screen, referenceValue, containerCode, slot, trackId, onSuccess)
        message.value = "Operace byla uložena. Zobrazený inventář je aktuální."
    } catch (failure: CancellationException) {
        throw failure
    } catch (error2: Exception) {
        PreviewMapper.reportError(remote, action, block, message, dialogVisible, error2)
    } finally {
        PreviewMapper.setBusy(error, false)
    }
}
