package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.RideDto
import cz.valrator.kontrola.data.RideNoticeCreateRequest
import cz.valrator.kontrola.data.RideNoticeDto
import cz.valrator.kontrola.data.RideNoticeKindChoiceDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto
import kotlinx.coroutines.launch

/** The notice view of a ride of the "notices" list. */
internal fun RideDto.toNoticeView() = RideNoticeRideView(
    id, eventTitle, organizationId, organizationName, startsAt, routeName, canCreateNotice, hasNoticeHistory,
    noticeOptions, activeNotices,
)

/**
 * One ride's notices (route "notices" after a ride is picked), the resolved ones too: an active one can be
 * ended ("Ukončit", RideNoticeCancelTask); "Nové hlášení" opens the form whose kinds the ride's notice
 * options give (the first-commit RideNoticeFormComposable: kind, text, stop or station, auto-resolve,
 * valid until, platform and delay as the kind needs them), published through PublishRideNoticeAction (the
 * form closes once it is published).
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
    // The first-commit form (RideNoticeFormComposable mode 2) in its states' order: target menu, target,
    // kind, stop, auto-resolve, kind menu, text, stop menu, station, valid until, platform, delay.
    val initial = arrayOf<Any?>(false, ride, kinds.first(), null, false, false, "", false, "", null, "", "")
    val form = remember { initial.map { v0.V_2.of<Any?>(mutableStateOf(it)) } }
    val choice = form[2].value as RideNoticeKindChoiceDto
    val text = form[6].value as String
    RideNoticeFormComposable(
        ride.noticeOptions!!, LocalContext.current, choice, form[0], form[1], arrayListOf(ride), form[2], form[3], form[4],
        form[5], form[6], form[7], form[8], form[9], form[10], form[11],
    ).invoke(v0.n_2.of(currentComposer), 0)
    Row {
        Button(onClick = {
            loading.value = true
            val stop = form[3].value as RideNoticeRailmlStopChoiceDto?
            val request = RideNoticeCreateRequest(
                choice.value, text.trim(), stationName = if (stop == null) (form[8].value as String).trim() else "",
                occurrenceRoute = stop?.occurrenceRoute, railmlStop = stop?.railmlStop, railmlStopPosition = stop?.railmlStopPosition,
                autoResolveOnPassage = stop != null && form[4].value == true,
                platform = if (choice.requiresPlatform) (form[10].value as String).trim() else "",
                delayMinutes = if (choice.requiresDelayMinutes) (form[11].value as String).toIntOrNull() else null,
                validUntil = (form[9].value as java.time.LocalDateTime?)?.toString(),
            )
            scope.launch { PublishRideNoticeAction(application, ride, request, notices, publishing, message, loading).publish() }
        }, enabled = !loading.value && text.isNotBlank()) { Text("Zveřejnit") }
        OutlinedButton(onClick = { publishing.value = false }) { Text("Zrušit") }
    }
}
