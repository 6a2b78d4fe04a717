/*
 * Runs an export once the user has confirmed it. It reads the current task and its preview from
 * the controller's state, asks remote for export bytes using the task id and the preview
 * fingerprint, and then posts an ExportDownloadAction carrying those bytes.
 */
package app.ui2

class ExportTaskCoroutine(val confirmed: Boolean, val exportController: CreationViewModel2) {
    suspend operator fun invoke() {
        // The confirmation check comes first, so an unconfirmed call fails before any state is
        // read or any remote request is made.
        if (!confirmed) throw IllegalArgumentException("Nejprve potvrďte zkontrolovaný obsah exportu.")
        
        val task = exportController.stateView.value.task 
            ?: throw IllegalArgumentException("Required value was null.")
        
        val preview = task.preview 
            ?: throw IllegalArgumentException("Required value was null.")
        
        val fingerprint = preview.fingerprint
        
        val id = task.id
        
        val exportBytes = exportController.remote.exportTask(id, fingerprint)
        
        exportController.updateState(ExportDownloadAction(1, exportBytes))
    }
}
