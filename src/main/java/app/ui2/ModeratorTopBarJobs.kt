package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.OplRequestDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** ModeratorTopBarAction's refresh: reloads the OPL requests ("Žádosti a opravy") as loadOplRequestsJob does. */
@Suppress("UNCHECKED_CAST")
internal fun refreshDashboard(
    scope: CoroutineScope,
    loading: MutableState<*>,
    errorMessage: MutableState<*>,
    application: M131Application,
    requests: MutableState<*>,
) {
    (loading as MutableState<Boolean>).value = true
    (errorMessage as MutableState<String?>).value = null
    scope.launch { loadOplRequestsJob(application, requests as MutableState<List<Any?>?>, errorMessage, loading) }
}

/** ModeratorTopBarAction's save: sends [text] on the open request through addOplComment. */
@Suppress("UNCHECKED_CAST")
internal fun saveRequest(
    scope: CoroutineScope,
    text: MutableState<*>,
    saving: MutableState<*>,
    request: MutableState<*>,
    application: M131Application,
    errorMessage: MutableState<*>,
    statusMessage: MutableState<*>,
) {
    (saving as MutableState<Boolean>).value = true
    (errorMessage as MutableState<String?>).value = null
    scope.launch {
        runCatching { application.repository.addOplComment((request.value as OplRequestDto).id, text.value as String) }
            .onSuccess { (request as MutableState<OplRequestDto?>).value = it; (statusMessage as MutableState<String?>).value = "Zpráva byla odeslána." }
            .onFailure { errorMessage.value = it.message ?: "Zprávu se nepodařilo odeslat." }
        saving.value = false
    }
}
