/*
 * Reads text from a content URI on the IO dispatcher and folds it into the CreationViewModel2
 * state through ConfigAction. If reading fails, it stores an ErrorStateReducer result instead.
 * load is an extension, so it needs a view model receiver in scope.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class UriTextLoader(private val context: Context, private val uri: Uri) {

    suspend fun CreationViewModel2.load() {
        try {
            // Reading the content happens off the main thread.
            val text = withContext( Dispatchers.IO ) {
                UriTextReadAction(
                    context,
                    uri,
                    null
                ).invoke(this@withContext, null) as String
            }

            // The text goes to ConfigAction with 20, and the result is cast to CreationState.
            updateState { ConfigAction(text,20).invoke(it) as CreationState }
        } catch (cancellationException: CancellationException) {
            // Cancellation propagates instead of becoming an error state.
            throw cancellationException
        } catch (e: Exception) {
            updateState(ErrorStateReducer(e))
        }
    }
}
