/*
 * A launchable suspend body for a promotion file share: it keeps the share's values and, when
 * invoked in a coroutine scope, passes them to sharePropagationFile along with the pending and
 * error states that call writes.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The launched body of a promotion file share: runs [sharePropagationFile] with the captured values. */
class SharePropagationFileJob(
    private val kind: String,
    private val application: M131Application,
    private val eventId: String,
    private val fileName: String,
    private val context: Context,
    pendingState: MutableState<*>,
    errorState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Viewed as MutableState<Any?> so sharePropagationFile can write to it; the cast is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private val pendingState = pendingState as MutableState<Any?>
    @Suppress("UNCHECKED_CAST")
    private val errorState = errorState as MutableState<Any?>

    override suspend fun invoke(scope: CoroutineScope) =
        sharePropagationFile(kind, application, eventId, fileName, context, pendingState, errorState)
}
