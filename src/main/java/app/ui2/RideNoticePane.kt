package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideDto
import cz.valrator.kontrola.data.RideNoticeCreateRequest
import cz.valrator.kontrola.data.RideNoticeDto
import kotlinx.coroutines.launch

/** The notice view of a ride of the "notices" list. */
internal fun RideDto.toNoticeView() = RideNoticeRideView(
    id, eventTitle, organizationId, organizationName, startsAt, routeName, canCreateNotice, hasNoticeHistory,
    noticeOptions, activeNotices,
)

/**
 * One ride's notices (route "notices" after a ride is picked), the resolved ones too: an active one can be
 * ended ("Ukončit", RideNoticeCancelTask); "Nové hlášení" opens the form whose kinds the ride's notice
 * options give, published through PublishRideNoticeAction (the form closes once it is published).
 */
@Composable
internal fun RideNoticePane(application: M131Application, ride: RideNoticeRideView) {
    val scope = rememberCoroutineScope()
    val notices = remember { mutableStateOf(mapOf(ride.id to ride.cachedActiveNotices.filterIsInstance<RideNoticeDto>())) }
    val message = remember { mutableStateOf<String?>(null) }
    val publishing = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val resolving = remember { mutableStateOf<Long?>(null) }
    LaunchedEffect(ride.id) {
        runCatching { application.repository.rideNotices(ride.id, true) }
            .onSuccess { notices.value = notices.value + (ride.id to it) }
            .onFailure { message.value = "Hlášení se nepodařilo načíst." }
    }
    message.value?.let { Text(it) }
    notices.value[ride.id].orEmpty().forEach { notice ->
        Text("${notice.kindLabel}: ${notice.message}" + (notice.delayMinutes?.let { " (+$it min)" } ?: ""))
        if (!notice.isActive) Text("Ukončeno: ${notice.resolvedByName.orEmpty()}")
        else if (ride.canCreateNotice) OutlinedButton(onClick = {
            resolving.value = ride.id
            scope.launch { RideNoticeCancelTask(application, notice, ride, notices, message, resolving).run() }
        }, enabled = resolving.value == null) { Text("Ukončit") }
    }
    val kinds = ride.noticeOptions?.kindChoices.orEmpty()
    if (!ride.canCreateNotice || kinds.isEmpty()) return
    if (!publishing.value) {
        Button(onClick = { publishing.value = true }) { Text("Nové hlášení") }
        return
    }
    var kind by remember { mutableStateOf(kinds.first().value) }
    var text by remember { mutableStateOf("") }
    var platform by remember { mutableStateOf("") }
    var delay by remember { mutableStateOf("") }
    val choice = kinds.first { it.value == kind }
    ConversationFields.SelectField("Druh", kind, kinds.map { SelectOption(it.value, it.label) }, !loading.value) { kind = it }
    OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text("Text hlášení") })
    if (choice.requiresPlatform) OutlinedTextField(platform, { platform = it }, label = { Text("Nástupiště") })
    if (choice.requiresDelayMinutes) OutlinedTextField(delay, { delay = it }, label = { Text("Zpoždění (min)") })
    Row {
        Button(onClick = {
            loading.value = true
            val request = RideNoticeCreateRequest(kind, text.trim(), platform = platform.trim(), delayMinutes = delay.toIntOrNull())
            scope.launch { PublishRideNoticeAction(application, ride, request, notices, publishing, message, loading).publish() }
        }, enabled = !loading.value && text.isNotBlank()) { Text("Zveřejnit") }
        OutlinedButton(onClick = { publishing.value = false }) { Text("Zrušit") }
    }
}
