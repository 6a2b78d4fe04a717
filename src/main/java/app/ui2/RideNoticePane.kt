package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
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
 * One ride's notices (route "notices" after a ride is picked): the ride card (ItemContentLambda2's
 * notices mode: RideNoticeViews' rows, the active ones or, with "Ukončená hlášení", the ended ones; "Ukončit"
 * through NoticeAction and RideNoticeCancelTask); its "Hlášení" opens the form whose kinds the ride's notice
 * options give (the RideNoticeFormComposable: kind, text, stop or station, auto-resolve, valid
 * until, platform and delay as the kind needs them), published through PublishRideNoticeAction (the form
 * closes once it is published).
 */
@Composable
internal fun RideNoticePane(application: M131Application, ride: RideNoticeRideView) {
    val scope = rememberCoroutineScope()
    // The ride's loaded notices by ride (none until the server answers: the card then shows the cached active ones).
    val notices = remember { mutableStateOf(emptyMap<Long, List<RideNoticeDto>>()) }
    val message = remember { mutableStateOf<String?>(null) }
    val formRide = remember { mutableStateOf<Any?>(null) }
    val showEnded = remember { mutableStateOf(false) }
    val publishing = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val ending = remember { mutableStateOf<String?>(null) }
    LaunchedEffect(ride.id) {
        runCatching { application.repository.rideNotices(ride.id, true) }
            .onSuccess { notices.value = notices.value + (ride.id to it) }
            .onFailure { message.value = "Hlášení se nepodařilo načíst." }
    }
    // The card's "Hlášení" (ItemStateAction 23) opens and closes the form; a published notice closes it.
    LaunchedEffect(formRide.value) { publishing.value = formRide.value == ride.id }
    LaunchedEffect(publishing.value) { if (!publishing.value) formRide.value = null }
    message.value?.let { Text(it) }
    FilterChip(showEnded.value, { showEnded.value = !showEnded.value }, { Text("Ukončená hlášení") })
    LazyColumn(Modifier.heightIn(max = 360.dp)) {
        item { ItemContentLambda2(arrayListOf(ride), formRide, notices, showEnded, scope, application, ending, message)(this, 0, currentComposer, 0) }
    }
    val kinds = ride.noticeOptions?.kindChoices.orEmpty()
    if (!ride.canCreateNotice || kinds.isEmpty() || !publishing.value) return
    // The form (RideNoticeFormComposable mode 2) in its states' order: target menu, target,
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
        OutlinedButton(onClick = { formRide.value = null }) { Text("Zrušit") }
    }
}
