/*
 * Logs the user out and resets the screen: it stops location sharing in the repository, stops
 * TrainLocationService and clears its active session, logs out of the repository, then resets the
 * other passed-in states. All steps run in order in one try block, so if one throws, the later
 * resets are skipped and only errorMessageState changes.
 */
package app.ui2

import android.content.Intent
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.MainActivity
import cz.valrator.kontrola.TrainLocationService
import app.ui2.MainScreenContent2.Companion.clearNavigationState
import app.ui2.MainScreenContent2.Companion.setBooleanState
import app.ui2.MainScreenContent2.Companion.setBooleanValue

internal suspend fun logoutCoroutine(
    application: M131Application,
    activity: MainActivity,
    userName: MutableState<String?>,
    userEmail: MutableState<String?>,
    routeId: MutableState<String?>,
    routeName: MutableState<String?>,
    stationFrom: MutableState<String?>,
    stationTo: MutableState<String?>,
    departureTime: MutableState<String?>,
    arrivalTime: MutableState<String?>,
    trainNumber: MutableState<String?>,
    delayState: MutableState<String?>,
    speedState: MutableState<String?>,
    stopState: MutableState<Boolean>,
    locationState: MutableState<String?>,
    statusState: MutableState<String?>,
    sharingState: MutableState<String?>,
    pendingState: MutableState<String?>,
    alertState: MutableState<String?>,
    noticeState: MutableState<String?>,
    rideState: MutableState<String?>,
    stationState: MutableState<String?>,
    platformState: MutableState<String?>,
    connectionState: MutableState<String?>,
    vehicleState: MutableState<String?>,
    timetableState: MutableState<String?>,
    routeStopState: MutableState<String?>,
    mapState: MutableState<String?>,
    filterState: MutableState<String?>,
    historyState: MutableState<String?>,
    loggedInState: MutableState<Boolean>,
    sharingActiveState: MutableState<Boolean>,
    errorMessageState: MutableState<String?>
) {
    try {
        val repository = application.repository
        // Sharing is stopped in the repository before the service stops and before
        // repository.logout runs.
        repository.stopActiveTrainLocationSharing("logout")
        // Inside run, this is the activity, so the Intent targets TrainLocationService from the
        // activity's context.
        activity.run {
            stopService(Intent(this, TrainLocationService::class.java))
        }
        // activeSession is reached through the service class, not an instance, so it is reset here
        // after stopService.
        TrainLocationService.activeSession.value = null
        repository.logout()
        userName.value = null
        userEmail.value = null
        clearNavigationState(
            routeId, routeName, stationFrom, stationTo,
            departureTime, arrivalTime, trainNumber
        )
        delayState.value = null
        speedState.value = null
        setBooleanValue(stopState, false)
        locationState.value = null
        statusState.value = null
        sharingState.value = null
        pendingState.value = null
        alertState.value = null
        noticeState.value = null
        rideState.value = null
        stationState.value = null
        platformState.value = null
        connectionState.value = null
        vehicleState.value = null
        timetableState.value = null
        routeStopState.value = null
        mapState.value = null
        filterState.value = null
        historyState.value = null
        // Only set after the earlier resets succeed, so a failure before this line leaves the
        // logged-in flag unchanged.
        loggedInState.value = false
        setBooleanState(sharingActiveState, false)
    } catch (ex: Exception) {
        // ex.message may be null, and then the fixed message is shown; the exception is not
        // rethrown, so the caller returns normally.
        errorMessageState.value = ex.message
            ?: "Odhlášení se nepodařilo bezpečně dokončit."
    }
}
