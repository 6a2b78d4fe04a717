package app.ui2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.RideEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Where the start of a ride's position sharing stands: the card's start button asks for it (StateRefreshAction kind 3),
 * the disclosure dialog then shows, and its "Pokračovat" approves the permission check (ScreenActionTask kind 13,
 * which names the same steps ShareFlowState).
 */
enum class TrainLocationState { IDLE, DISCLOSURE, PERMISSION_APPROVED }

enum class TrainLocationAction { REQUEST_START, CONTINUE, CANCEL }

/** Ordinal 0: location usable; 1: precise location not granted; 2: location switched off (ScreenActionTask kind 13). */
internal enum class LocationAvailability { AVAILABLE, PRECISE_DENIED, DISABLED }

internal fun checkLocationAvailability(context: Context): LocationAvailability = when {
    ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ->
        LocationAvailability.PRECISE_DENIED
    !LocationManagerCompat.isLocationEnabled(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager) -> LocationAvailability.DISABLED
    else -> LocationAvailability.AVAILABLE
}

/**
 * Starts sharing [ride]'s position: the session is begun with the server (Repository.beginTrainLocationSharing), then
 * TrainLocationService runs it in the foreground. [busy] holds true meanwhile; [message] gets the outcome.
 */
internal class ShareRideLocationTask(
    private val application: M131Application,
    private val ride: RideEntity,
    private val context: Context,
    private val busy: MutableState<Any?>,
    private val message: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        busy.value = true
        message.value = null
        try {
            val session = application.repository.beginTrainLocationSharing(ride)
            ContextCompat.startForegroundService(context, Intent(context, TrainLocationService::class.java)
                .putExtra("session_id", session.id).putExtra("ride_id", session.rideId).putExtra("ride_title", session.rideTitle))
            message.value = "Sdílení polohy bylo spuštěno."
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            message.value = error.message ?: "Sdílení polohy se nepodařilo spustit."
        } finally {
            busy.value = false
        }
    }
}

/**
 * The ride's position-sharing card (its caller exists nowhere): the card body ScreenLambda
 * case 4 with the session stored for this ride, the session this phone runs, the other ride it shares and the
 * settings hints; its start and restore buttons (StateRefreshAction) open the disclosure dialog (CardTokens' title,
 * text and buttons), whose "Pokračovat" runs the permission and location checks of ScreenActionTask kind 13, which
 * starts ShareRideLocationTask.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun TrainLocationCard(application: M131Application, ride: RideEntity) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val flow = remember { mutableStateOf<Any?>(TrainLocationState.IDLE) }
    val precisePermissionHint = remember { mutableStateOf<Any?>(false) }
    val locationOffHint = remember { mutableStateOf<Any?>(false) }
    val busy = remember { mutableStateOf<Any?>(false) }
    val message = remember { mutableStateOf<Any?>(null) }
    val stored by remember { application.repository.activeTrainLocationSession() }.collectAsState(null)
    val active = remember { mutableStateOf<Any?>(TrainLocationService.sessionHolder.value) }
    LaunchedEffect(Unit) { TrainLocationService.sessionHolder.collect { active.value = it } }
    val other = remember(stored) { mutableStateOf<Any?>(stored?.takeIf { it.rideId != ride.id }) }
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
    Card {
        ScreenLambda(
            stored?.takeIf { it.rideId == ride.id }, held(flow), context, held(active), scope, application, held(busy), held(message), held(other),
            held(precisePermissionHint), held(locationOffHint),
        ).invoke(this, v0.n_2.of(currentComposer), 0)
    }
    if (flow.value != TrainLocationState.DISCLOSURE) return
    AlertDialog(
        onDismissRequest = { flow.value = PreviewMapper.reduce(flow.value as TrainLocationState, TrainLocationAction.CANCEL) },
        title = { CardTokens.primaryActionLambda.invoke(currentComposer, 0) },
        text = { CardTokens.secondaryActionLambda.invoke(currentComposer, 0) },
        confirmButton = {
            Button(ScreenActionTask(scope, context, application, ride, permissions, flow, precisePermissionHint, locationOffHint, busy, message)) {
                CardTokens.continueButtonLambda.e(this, currentComposer, 0)
            }
        },
        dismissButton = {
            OutlinedButton(onClick = { flow.value = PreviewMapper.reduce(flow.value as TrainLocationState, TrainLocationAction.CANCEL) }) {
                CardTokens.cancelSecondButtonLambda.e(this, currentComposer, 0)
            }
        },
    )
}

private fun held(state: MutableState<Any?>): v0.V_2<Any?> = v0.V_2.of(state)
