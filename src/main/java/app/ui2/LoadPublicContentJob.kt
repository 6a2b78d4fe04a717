package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicContentDto
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * [LoadPublicContentSuspend] as the launch block the decompiled callers build (their first
 * argument is the continuation slot, null, unused).
 */
class LoadPublicContentSuspend(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val application: M131Application,
    private val contentState: MutableState<PublicContentDto?>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadPublicContentSuspend(application, contentState, errorState, loadingState)
}
