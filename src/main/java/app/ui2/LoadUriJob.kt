/*
 * Persists a content URI into a download target on the IO dispatcher, then sets the creation flag
 * to true. If anything fails, the error is recorded and the flag is set to false.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadUriJob(
    private val context: Context,
    private val uri: Uri,
    private val target: CreationDownload,
) {
    suspend fun run(t: CreationViewModel2) {
        try {
            withContext(Dispatchers.IO) {
                uri.persistReview(context, target)
            }
            t.update { FlagUpdate(true, 0)(it) as CreationState }
        } catch (error: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a load
            // error.
            throw error
        } catch (error: Exception) {
            t.update(ErrorUpdate(error, 1))
            t.update { FlagUpdate(false, 0)(it) as CreationState }
        }
    }
}
