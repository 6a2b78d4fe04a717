/*
 * Runs creationImageUpload on the IO dispatcher and stores its result in state; any failure other
 * than cancellation stores its message and clears busy.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import cz.valrator.kontrola.data.creationImageUpload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.util.concurrent.CancellationException

internal suspend fun CreationViewModel2.uploadCreation(context: Context, uri: Uri) {
    try {
        val upload = withContext(Dispatchers.IO) { creationImageUpload(context, uri) }
        updateState { it.copy(assetUpload = upload) }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        updateState { it.copy(error = error.localizedMessage, busy = false) }
    }
}
