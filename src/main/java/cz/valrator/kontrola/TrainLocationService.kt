/*
 * Runs a foreground service that shares the device's location for one ride session, driven
 * entirely by start intents. onStartCommand routes each intent: a stop action hands off to
 * stopSharing on the IO scope, an intent without a usable session and ride ID launches a restore
 * job, and a complete intent with fine location permission calls startSharing. startSharing resets
 * all per-session state, bumps the generation counter, posts the ongoing notification and launches
 * the timer and send coroutines. The generation counter, together with stopped, sessionId and
 * rideId, lets isCurrentSession tell background work whether it still belongs to the live session.
 */
package cz.valrator.kontrola

import W3.b_2
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.core.content.ContextCompat
import app.ui2.ActiveTrainLocationStarter
import app.ui2.reconcileSharingCoroutine
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.GoogleApi
import com.google.android.gms.location.LocationCallback
import app.ui2.StopLocationTracking
import app.ui2.TrainLocationRestoreJob
import app.ui2.TrainLocationStopper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Instant

class TrainLocationService : Service() {
    /**
     * SupervisorJob keeps one failed coroutine from cancelling its siblings; onDestroy cancels the
     * whole scope, ending every job launched from it.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    lateinit var locationClient: b_2
    var sessionId: String? = null
    var rideId: Long? = null
    var rideTitle: String = "Jízda"
    @Volatile var stopped: Boolean = false
    @Volatile var started: Boolean = false
    /**
     * Incremented by every startSharing call; coroutines capture the value at launch, so work from
     * an earlier session sees a mismatch after a restart.
     */
    @Volatile var generation: Long = 0
    @Volatile var lastStartId: Int = 0
    @Volatile var lastFixTime: Instant? = null
    @Volatile var lastSendTime: Instant? = null
    @Volatile var pendingRideId: Long? = null
    var sendJob: Job? = null
    var timerJob: Job? = null
    var watchJob: Job? = null
    var locationCallback: LocationCallback? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        // Created once per instance; onDestroy and startSharing pass the stored callback back to
        // this client, so it must exist before either runs.
        locationClient = b_2(this, b_2.j, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS)
        getSystemService(NotificationManager::class.java)?.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "Poloha jedoucího vlaku", NotificationManager.IMPORTANCE_LOW).apply {
                description = "Trvalé upozornění při sdílení polohy konkrétní jízdy"
                setShowBadge(false)
            },
        )
    }

    override fun onDestroy() {
        locationCallback?.let(locationClient::d)
        locationCallback = null
        started = false
        // Clears the shared flow only while it still names this service's session, leaving any
        // other value untouched.
        if (activeSession.value == sessionId) activeSession.value = null
        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        lastStartId = startId
        if (intent?.action == ACTION_STOP) {
            val actionSessionId = intent.getStringExtra(EXTRA_SESSION_ID)
            // A stop with no session in progress is ignored, as is one naming a different session;
            // a stop without a session extra ends whatever session is current.
            val currentSession = sessionId ?: return START_NOT_STICKY
            if (actionSessionId != null && actionSessionId != currentSession) return START_NOT_STICKY
            val currentGeneration = generation
            serviceScope.launch { stopSharing(this@TrainLocationService, currentSession, currentGeneration, startId) }
            return START_NOT_STICKY
        }
        val explicitSessionId = intent?.getStringExtra(EXTRA_SESSION_ID)
        // getLongExtra defaults to -1, so a missing ride ID fails the check below just like a
        // non-positive one; a null intent from a sticky restart gives a null session and -1, and
        // goes to the restore job.
        val explicitRideId = intent?.getLongExtra(EXTRA_RIDE_ID, -1L) ?: -1L
        if (explicitSessionId.isNullOrBlank() || explicitRideId <= 0L) {
            serviceScope.launch { TrainLocationRestoreJob(this@TrainLocationService, startId).run() }
            return START_STICKY
        }
        // Without fine location permission the service never goes foreground; stopSelfResult stops
        // it only if startId is still the most recent start.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            stopSelfResult(startId)
            return START_NOT_STICKY
        }
        // A missing or blank title falls back to the same default that rideTitle starts with.
        startSharing(explicitSessionId, explicitRideId, intent?.getStringExtra(EXTRA_RIDE_TITLE).orEmpty().ifBlank { "Jízda" }, startId)
        return START_STICKY
    }

    fun startSharing(currentSessionId: String, currentRideId: Long, title: String, startId: Int) {
        // Earlier jobs and the callback are torn down before the generation bump, so the
        // coroutines launched below capture the new value.
        sendJob?.cancel(); timerJob?.cancel(); watchJob?.cancel(); locationCallback?.let(locationClient::d); locationCallback = null; generation += 1; val currentGeneration = generation
        // The shared flow is cleared here, and this method itself never publishes the new session.
        sessionId = currentSessionId; rideId = currentRideId; rideTitle = title; stopped = false; started = false; lastFixTime = null; lastSendTime = null; pendingRideId = null; activeSession.value = null
        val notification = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            // app drawable resource for the notification icon
            setSmallIcon(2131165298)
            setContentTitle("Sdílení polohy vlaku")
            setContentText(rideTitle)
            setStyle(NotificationCompat.BigTextStyle().bigText("$rideTitle: přesná poloha se odesílá pro mapu jízdy."))
            setContentIntent(PendingIntent.getActivity(this@TrainLocationService, 0, Intent(this@TrainLocationService, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            // The stop intent carries the current session ID for onStartCommand to compare;
            // FLAG_UPDATE_CURRENT replaces the extra held by an earlier pending intent with the
            // same request code.
            addAction(android.R.drawable.ic_media_pause, "Ukončit sdílení", PendingIntent.getService(this@TrainLocationService, 1, Intent(this@TrainLocationService, TrainLocationService::class.java).setAction(ACTION_STOP).putExtra(EXTRA_SESSION_ID, sessionId), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            setOngoing(true); setOnlyAlertOnce(true); setCategory(NotificationCompat.CATEGORY_SERVICE); setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
        }.build()
        // The location service type is only passed on Q and later; older releases use the overload
        // without a type.
        val serviceType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION else 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) ServiceCompat.startForeground(this, 1314, notification, serviceType)
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ServiceCompat.startForeground(this, 1314, notification, serviceType)
        else startForeground(1314, notification)
        // Both coroutines receive the generation captured above so they can check isCurrentSession
        // before acting.
        timerJob = serviceScope.launch { ActiveTrainLocationStarter(startId, currentGeneration, this@TrainLocationService, currentSessionId).invoke(this) }
        sendJob = serviceScope.launch { reconcileSharingCoroutine(currentGeneration, currentSessionId, currentRideId, startId) }
    }
    companion object {
        private const val CHANNEL_ID = "m131_train_location"
        private const val ACTION_STOP = "cz.valrator.kontrola.location.STOP"
        private const val EXTRA_SESSION_ID = "session_id"
        private const val EXTRA_RIDE_ID = "ride_id"
        private const val EXTRA_RIDE_TITLE = "ride_title"

        /**
         * Lives in the companion, so it is shared across service instances; sessionHolder is its
         * read-only view.
         */
        val activeSession = MutableStateFlow<String?>(null)
        val sessionHolder = activeSession.asStateFlow()

        suspend fun stopSharing(service: TrainLocationService, sessionId: String, rideId: Long, startId: Int) {
            // Continues only if the StopLocationTracking check, run on the main thread, returns
            // true.
            if (!withContext(Dispatchers.Main) { StopLocationTracking(service, sessionId, rideId)() }) return
            try {
                val repository = (service.application as M131Application).repository
                repository.stopTrainLocationSharing(sessionId, "user")
            } finally {
                service.sendLocationOnce(sessionId, rideId, startId)
            }
        }

        suspend fun restartIfActive(startId: Int, rideId: Long, service: TrainLocationService, sessionId: String) {
            if (withContext(Dispatchers.Main) { StopLocationTracking(service, sessionId, rideId)() }) service.sendLocationOnce(sessionId, rideId, startId)
        }
    }

    suspend fun sendLocationOnce(sessionId: String, rideId: Long, startId: Int) {
        // Runs the TrainLocationStopper object as the suspend block on the main dispatcher and
        // suspends until it finishes.
        withContext(Dispatchers.Main, TrainLocationStopper(this@TrainLocationService, rideId, sessionId, startId))
    }

    /**
     * Example: after two startSharing calls generation is 2, so work that captured 1 gets false; a
     * null currentRideId skips the ride comparison.
     */
    fun isCurrentSession(currentGeneration: Long, currentSessionId: String, currentRideId: Long?): Boolean =
        !stopped && generation == currentGeneration && sessionId == currentSessionId && (currentRideId == null || rideId == currentRideId)
}
