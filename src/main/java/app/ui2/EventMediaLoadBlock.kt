package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedEventContentDto
import kotlinx.coroutines.CoroutineScope

/**
 * [EventMediaLoader] as the coroutine block EventMediaLaunchCoroutine launches, with the arguments
 * in the order the decompiled call passes them (the continuation first, unused).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class EventMediaLoadBlock(
    completion: kotlin.coroutines.Continuation<*>?,
    private val application: M131Application,
    private val eventId: String,
    private val errorState: MutableState<*>,
    private val mediaState: MutableState<*>,
    private val loadingState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        EventMediaLoader(
            application, eventId, mediaState as MutableState<List<ManagedEventContentDto>>,
            errorState as MutableState<String?>, loadingState as MutableState<Boolean>,
        ).load()
}
