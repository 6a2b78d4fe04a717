/*
 * Acts as the four-string confirm callback of the measurement import dialog. It clears the
 * dialog's Uri state, then builds a MeasurementImportRequest from the application, context, chosen
 * file and the host, start, end and acquired strings. That request is handed to
 * ScreenHelpers.launchWithMessage with the loading, success, failure and result state holders, so
 * the running state and outcome come back through those holders.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

internal class MeasurementImportAction(
    private val dialogState: MutableState<Uri?>,
    private val application: M131Application,
    private val context: Context,
    private val fileUri: Uri?,
    private val scope: CoroutineScope,
    private val loading: MutableState<Boolean>,
    private val successState: MutableState<String?>,
    private val failureState: MutableState<String?>,
    private val resultState: MutableIntState,
) : (String, String, String, String) -> Unit {
    override fun invoke(
        host: String,
        start: String,
        end: String,
        acquired: String,
    ) {
        // The dialog state is cleared before the import is launched, so it reads null even if the
        // import later fails.
        dialogState.value = null
        // The request is only constructed here and runs later, when launchWithMessage executes it
        // in the given scope.
        val request = MeasurementImportRequest(application, context, fileUri, host, start, end, acquired)
        // Loading, success, failure and result states are handed to launchWithMessage together with
        // the Czech success message.
        @Suppress("UNCHECKED_CAST")
        ScreenHelpers.launchWithMessage(
            scope,
            loading as MutableState<Any?>,
            successState as MutableState<Any?>,
            failureState as MutableState<Any?>,
            resultState,
            "Měření bylo importováno.",
            request,
        )
    }
}
