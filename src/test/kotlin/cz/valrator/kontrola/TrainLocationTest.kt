package cz.valrator.kontrola

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController

/**
 * The train's position shared by its crew: the manager vedouci opens the current ride in "Kontrola
 * jízdenek"; its card starts the sharing through the disclosure dialog, the server confirms the session
 * (`rides/{id}/location-sharing/`) and TrainLocationService sends the phone's GPS fixes (Robolectric's location
 * shadow plays the GPS, the test plays the system starting the service the app asked for and the background sync).
 */
@RunWith(RobolectricTestRunner::class)
class TrainLocationTest : AppStartTest() {
    private val app get() = ApplicationProvider.getApplicationContext<M131Application>()
    private val services = mutableListOf<ServiceController<TrainLocationService>>()

    @After
    fun stopServices() {
        services.forEach { runCatching { it.destroy() } }
        TrainLocationService.activeSession.value = null
    }

    private fun openRide(login: String, password: String) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        rule.signIn(login, password)
        rule.openOperations()
        rule.openSection("Kontrola jízdenek")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Přesná poloha této jízdy")
    }

    private fun requestSharing() {
        rule.onNodeWithText("Sdílet polohu jízdy").performClick()
        // The disclosure dialog (a second root, which waitForText does not read).
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Sdílení polohy vlaku").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Pokračovat").performClick()
    }

    /** Runs TrainLocationService with [intent] as the system would (a null intent's sticky restart given as one without extras). */
    private fun runService(intent: Intent?): TrainLocationService =
        (if (intent == null) Robolectric.buildService(TrainLocationService::class.java) else Robolectric.buildService(TrainLocationService::class.java, intent))
            .create().startCommand(0, services.size + 1).also { services += it }.get()

    private fun gpsFix(latitude: Double, longitude: Double) {
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // The fix reaches the service's callback on the main looper.
        rule.waitForIdle()
    }

    /** Syncs as the background sync does until the server holds [count] positions of the ride. */
    private fun syncUntilServerHas(count: Int) = rule.waitUntil(20_000) {
        runBlocking { app.repository.syncTrainLocations() }
        server!!.trainLocationShares(RIDE).sumOf { it.samples.size } >= count
    }

    private fun startSharing(): TrainLocationService {
        openRide("vedouci", "Vedouci-2026")
        requestSharing()
        rule.waitUntil(20_000) { shadowOf(app).peekNextStartedService() != null }
        val service = runService(shadowOf(app).nextStartedService)
        rule.waitForText("Sdílení běží a relace je potvrzená serverem.")
        return service
    }

    @Test
    fun theCrewSharesTheTrainsPositionUntilItStops() {
        startSharing()
        gpsFix(50.0755, 14.4378)
        syncUntilServerHas(1)
        val sample = server!!.trainLocationShares(RIDE).single().samples.values.single()
        assertEquals(50.0755, sample.get("latitude").asDouble, 1e-6)
        rule.onNodeWithText("Ukončit").performClick()
        rule.waitForText("Sdílení polohy bylo ukončeno.")
        rule.waitUntil(20_000) { server!!.trainLocationShares(RIDE).single().endedAt != null }
        assertEquals("user", server!!.trainLocationShares(RIDE).single().endReason)
        rule.waitForText("Sdílet polohu jízdy")
    }

    @Test
    fun aSharingSessionIsRestoredWhenTheSystemRestartsTheService() {
        val first = startSharing()
        gpsFix(50.0755, 14.4378)
        syncUntilServerHas(1)
        // The process dies; the card offers to restore the session that is still stored.
        services.removeAt(0).destroy()
        rule.waitForText("Relace je připravená, ale snímání polohy neběží.")
        rule.onNodeWithText("Obnovit sdílení").assertExists()
        // The system restarts the sticky service without its start intent: the stored session runs again.
        val restarted = runService(null)
        rule.waitForText("Sdílení běží a relace je potvrzená serverem.")
        assertEquals(first.sessionId, restarted.sessionId)
        gpsFix(50.0800, 14.4400)
        syncUntilServerHas(2)
        assertEquals(1, server!!.trainLocationShares(RIDE).size)
    }

    /** The card's "Obnovit sdílení" starts the stored session again (the server confirms the session it already has). */
    @Test
    fun theCardRestoresTheStoredSession() {
        val first = startSharing()
        services.removeAt(0).destroy()
        rule.waitForText("Obnovit sdílení")
        rule.onNodeWithText("Obnovit sdílení").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Sdílení polohy vlaku").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Pokračovat").performClick()
        rule.waitUntil(20_000) { shadowOf(app).peekNextStartedService() != null }
        val restarted = runService(shadowOf(app).nextStartedService)
        rule.waitForText("Sdílení běží a relace je potvrzená serverem.")
        assertEquals(first.sessionId, restarted.sessionId)
        assertEquals(1, server!!.trainLocationShares(RIDE).size)
    }

    /** Once the crew shares, the ride's live map (`rides/{id}/map/`) places the train at the shared position, not the timetable's. */
    @Test
    fun theRidesMapShowsTheSharedPosition() {
        startSharing()
        gpsFix(50.0755, 14.4378)
        syncUntilServerHas(1)
        rule.onNodeWithText("Živá mapa jízdy").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Poloha sdílená vlakovou četou")
    }

    /** The sharing notification's "Ukončit sdílení" (its STOP action) ends the session on the server and in the app. */
    @Test
    fun theNotificationsStopActionEndsTheSharing() {
        val service = startSharing()
        val stop = shadowOf(service).lastForegroundNotification.actions.single().actionIntent
        services.single().withIntent(shadowOf(stop).savedIntent).startCommand(0, 2)
        rule.waitForText("Sdílet polohu jízdy")
        rule.waitUntil(20_000) { server!!.trainLocationShares(RIDE).single().endedAt != null }
        assertEquals("user", server!!.trainLocationShares(RIDE).single().endReason)
    }

    // The rules the sharing rests on.

    @Test
    fun anInspectorOutsideTheCrewMayNotShareTheRidesPosition() {
        openRide("kontrolor", "Kontrola-2026")
        requestSharing()
        rule.waitForText("Polohu této jízdy může sdílet jen její pověřená posádka nebo vedení spolku.")
        assertEquals(null, shadowOf(app).peekNextStartedService())
        assertEquals(0, server!!.trainLocationShares(RIDE).size)
    }

    private companion object {
        const val RIDE = 4101L
    }
}
