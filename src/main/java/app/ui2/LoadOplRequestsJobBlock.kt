package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

/**
 * [loadOplRequestsJob] as the coroutine block RefreshCoroutine2 launches; the decompiled call
 * passes the (unused) continuation first, then the application and the result, error and loading
 * states.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class LoadOplRequestsJob(
    completion: kotlin.coroutines.Continuation<*>?,
    private val application: M131Application,
    private val requests: MutableState<*>,
    private val errorMessage: MutableState<*>,
    private val loading: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        loadOplRequestsJob(application, requests as MutableState<List<Any?>?>, errorMessage as MutableState<String?>, loading as MutableState<Boolean>)
}
