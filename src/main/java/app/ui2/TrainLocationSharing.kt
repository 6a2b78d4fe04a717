package app.ui2

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.TrainLocationService
import cz.valrator.kontrola.data.RideEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
 * The ride's position-sharing card (the first-commit card ScreenLambda case 4 draws, with its texts; that file is
 * out of the build and its caller exists nowhere): the session stored for this ride with its status, "Obnovit
 * sdílení" while it is not running on this phone, "Ukončit" (StopTrainSharingJob); without one, the other ride this
 * phone shares and the start button. A start goes through the disclosure dialog (CardTokens' title, text and
 * buttons) and the permission and location checks of ScreenActionTask kind 13 to ShareRideLocationTask.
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
    val active by TrainLocationService.sessionHolder.collectAsState()
    val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {}
    val entity = stored?.takeIf { it.rideId == ride.id }
    val enabled = busy.value != true
    Card {
        Column(Modifier.padding(18.dp)) {
            Text("Přesná poloha této jízdy", style = MaterialTheme.typography.titleMedium)
            Text("Po zapnutí aplikace během jízdy používá přesnou polohu i mimo otevřenou obrazovku. Body ukládá do zabezpečené offline fronty a po připojení je odešle do mapy jízdy.")
            if (entity != null) {
                Text(when {
                    active == entity.id && entity.startSynced -> "Sdílení běží a relace je potvrzená serverem."
                    active == entity.id -> "Sdílení běží; data čekají na připojení."
                    else -> "Relace je připravená, ale snímání polohy neběží."
                })
                if (active != entity.id) Button(StateRefreshAction(3, flow), enabled = enabled) { CardTokens.restoreSharingButtonLambda.e(this, currentComposer, 0) }
                OutlinedButton(onClick = {
                    scope.launch { StopTrainSharingJob(application, entity, context, busy as MutableState<Boolean>, message as MutableState<String?>).run() }
                }, enabled = enabled) { CardTokens.finishButtonLambda.e(this, currentComposer, 0) }
            } else {
                val other = stored
                if (other != null) Text("Telefon právě sdílí jinou jízdu: ${other.rideTitle}.")
                Button(StateRefreshAction(3, flow), enabled = enabled) {
                    Text(if (other != null) "Sdílet tuto jízdu místo ní" else "Sdílet polohu jízdy")
                }
            }
            (message.value as String?)?.let { Text(it) }
            if (locationOffHint.value == true) OutlinedButton(onClick = {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { CardTokens.enableLocationButtonLambda.e(this, currentComposer, 0) }
            if (precisePermissionHint.value == true) OutlinedButton(onClick = {
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }) { CardTokens.openPermissionsButtonLambda.e(this, currentComposer, 0) }
        }
    }
    if (flow.value != TrainLocationState.DISCLOSURE) return
    AlertDialog(
        onDismissRequest = { flow.value = PreviewMapper.reduce(flow.value as TrainLocationState, TrainLocationAction.CANCEL) },
        title = { CardTokens.primaryActionLambda.invoke(currentComposer, 0) },
        text = { CardTokens.secondaryActionLambda.invoke(currentComposer, 0) },
        confirmButton = {
            Button(onClick = {
                // ScreenActionTask kind 13: the flow goes back to IDLE; an approval checks the permissions (the
                // missing ones are asked for, and the user taps again), then whether location can be used.
                val next = PreviewMapper.reduce(flow.value as TrainLocationState, TrainLocationAction.CONTINUE)
                flow.value = TrainLocationState.IDLE
                if (next != TrainLocationState.PERMISSION_APPROVED) return@Button
                precisePermissionHint.value = false
                locationOffHint.value = false
                val missing = buildList {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        add(Manifest.permission.ACCESS_COARSE_LOCATION)
                        add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                    if (Build.VERSION.SDK_INT >= 33 &&
                        ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) add(Manifest.permission.POST_NOTIFICATIONS)
                }
                if (missing.isNotEmpty()) return@Button permissions.launch(missing.toTypedArray())
                when (checkLocationAvailability(context)) {
                    LocationAvailability.AVAILABLE -> scope.launch(block = ShareRideLocationTask(application, ride, context, busy, message))
                    LocationAvailability.PRECISE_DENIED -> {
                        precisePermissionHint.value = true
                        message.value = "Pro sdílení je nutné povolit přesnou polohu v nastavení aplikace."
                    }
                    LocationAvailability.DISABLED -> {
                        locationOffHint.value = true
                        message.value = "Poloha telefonu je vypnutá. Zapněte ji v nastavení polohy a zkuste sdílení znovu."
                    }
                }
            }) { CardTokens.continueButtonLambda.e(this, currentComposer, 0) }
        },
        dismissButton = {
            OutlinedButton(onClick = { flow.value = PreviewMapper.reduce(flow.value as TrainLocationState, TrainLocationAction.CANCEL) }) {
                CardTokens.cancelSecondButtonLambda.e(this, currentComposer, 0)
            }
        },
    )
}
