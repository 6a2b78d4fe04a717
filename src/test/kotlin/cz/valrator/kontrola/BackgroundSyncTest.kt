package cz.valrator.kontrola

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.close
import androidx.work.impl.model.generationalId
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.confirmTicketConsumption
import cz.valrator.kontrola.testing.scanTicketCode
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The background sync: M131Application schedules SyncWorker at its start (the periodic work) and through
 * scheduleSync, the callback it hands to the Repository (an offline scan calls it). Robolectric runs no WorkManager
 * scheduler, so the test starts the enqueued work as WorkManager's test driver does: by its own processor, constraints
 * taken as met. Logged out the worker reads the public event announcements (`public/event-announcements/`) and shows
 * each new event; signed in it also sends the queued scans (`scans/sync/`).
 */
@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest : AppStartTest() {
    private val app get() = ApplicationProvider.getApplicationContext<M131Application>()

    private lateinit var workManager: WorkManagerImpl

    /**
     * WorkManager keeps its instance in a static field, which Robolectric leaves to the application of an earlier
     * test: this application gets its own, as on a phone, and its start's scheduling runs again on it.
     */
    @Before
    fun ownWorkManager() {
        workManager = WorkManagerImpl(app, app.workManagerConfiguration)
        WorkManagerImpl.setDelegate(workManager)
        app.onCreate()
    }

    @After
    fun online() {
        server?.resume()
        WorkManagerImpl.setDelegate(null)
        workManager.close()
    }

    private fun shown(): List<Pair<String?, String?>> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString() }

    private fun announced() = shown().filter { it.first == "Nová akce v Kolejových výpravách" }.map { it.second }

    /** Starts the enqueued work of [uniqueName] and waits until its run has ended. */
    private fun runScheduled(uniqueName: String) {
        val id = workManager.getWorkInfosForUniqueWork(uniqueName).get().single { it.state == WorkInfo.State.ENQUEUED }.id
        // Off the main thread, where WorkManager keeps its database.
        Executors.newSingleThreadExecutor().submit {
            val spec = workManager.workDatabase.workSpecDao().getWorkSpec(id.toString())!!
            workManager.processor.startWork(StartStopToken(spec.generationalId()))
        }.get()
        // The worker is started on the main thread, which the test holds: its queue is run until the work has ended.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idle()
            !workManager.processor.isEnqueued(id.toString())
        }
        rule.waitForIdle()
    }

    @Test
    fun theSyncScheduledAtStartAnnouncesTheCatalogueEvents() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runScheduled("m131-periodic-sync")
        assertEquals(
            setOf("Spolek historické železnice Ukázkov: Velikonoční jízda", "Spolek historické železnice Ukázkov: Parní jízda do Příkladova",
                "Spolek historické železnice Ukázkov: Motoráček po úsecích") +
                (1..11).map { "Spolek historické železnice Ukázkov: Sobotní výlet č. $it" },
            announced().toSet(),
        )
        assertEquals(14L, app.publicEventAnnouncementStore.storedCursor())
    }

    /**
     * A consumption made offline schedules the sync; run once the server is back, it sends the queued scan (the
     * server then has the ticket used) and announces no event a second time.
     */
    @Test
    fun anOfflineScanIsSentByTheScheduledSync() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        runScheduled("m131-periodic-sync")
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Kontrola jízdenek")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Odbavení (označení jízdenek)")
        server!!.pause()
        scan("Odbavení (označení jízdenek)", "PARA-3456J")
        rule.waitForText("Telefon je offline")
        rule.confirmTicketConsumption()
        server!!.resume()
        runScheduled("m131-sync")
        assertEquals(14, announced().size)
        rule.onNodeWithText("Zpět").performClick()
        scan("Kontrola jízdenek", "PARA-3456J")
        rule.waitForText("duplicate · child · PARA-3456J")
    }

    private fun scan(mode: String, code: String) = rule.scanTicketCode(mode, code)

    /**
     * The phone's push token, asked for at the start, is registered by the sync that signing in schedules
     * (push/subscriptions/); logging out unregisters it, which ends the session: the old token is refused.
     */
    @Test
    fun thePushTokenIsRegisteredAndTheLogoutEndsTheSession() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Odhlásit se")
        runScheduled("m131-sync")
        assertEquals(listOf(app.session.fcmToken), server!!.pushTokensOf("jana.svobodova@example.org"))
        val access = app.session.access
        rule.onNodeWithText("Odhlásit se").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Přihlásit se").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, app.session.access)
        assertEquals(emptyList<String>(), server!!.pushTokensOf("jana.svobodova@example.org"))
        val me = java.net.URL(server!!.baseUrl + "public/me/").openConnection() as java.net.HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer $access")
        assertEquals(401, me.responseCode)
    }
}
