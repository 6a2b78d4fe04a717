package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.confirmTicketConsumption
import cz.valrator.kontrola.testing.scanTicketCode
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import cz.valrator.kontrola.testing.waitForAnswer
import java.time.Instant
import java.util.UUID
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Offline ticket control from the program's start: opening a ride downloads its
 * tickets; with the server out of reach (M131Server.pause) codes are judged from that copy and
 * consumptions queued; opening the ride again sends the queue; a queued consumption of a ticket
 * another phone used meanwhile comes back as a conflict to acknowledge on the ride list.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineTicketsTest : AppStartTest() {

    @After
    fun online() {
        server?.resume()
    }

    private val ride = "Parní jízda do Příkladova"

    /** Signs in as the inspector and opens the current ride (its download) up to the scan modes. */
    private fun openRide() {
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Kontrola jízdenek")
        // The ride list takes a tap once its load has ended.
        rule.waitForAnswer(ride)
        rule.onNodeWithText(ride).performClick()
        // Its download has ended before a test takes the server away.
        rule.waitForAnswer("Odbavení (označení jízdenek)")
    }

    private fun scan(mode: String, code: String) = rule.scanTicketCode(mode, code)

    /** Consumes [code] with the server out of reach: judged from the download, queued. */
    private fun consumeOffline(code: String, type: String) {
        server!!.pause()
        scan("Odbavení (označení jízdenek)", code)
        rule.waitForText("accepted · $type · $code")
        rule.waitForText("Telefon je offline")
        rule.confirmTicketConsumption()
        server!!.resume()
    }

    /** From the scan screen back to the ride list, and the ride opened again (the queue sent, the tickets downloaded). */
    private fun reopenRide() {
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Odbavení (označení jízdenek)")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Vyberte jízdu")
        rule.waitForAnswer(ride)
        rule.onNodeWithText(ride).performClick()
        rule.waitForText("Odbavení (označení jízdenek)")
    }

    @Test
    fun aDownloadedRideIsCheckedOffline() {
        openRide()
        server!!.pause()
        scan("Kontrola jízdenek", "VLAK-23459")
        rule.waitForText("accepted · adult · VLAK-23459")
        rule.waitForText("Telefon je offline")
    }

    @Test
    fun anOfflineConsumptionIsSentWhenTheRideIsOpenedAgain() {
        openRide()
        consumeOffline("PARA-3456J", "child")
        reopenRide()
        // The server has the ticket used now.
        scan("Kontrola jízdenek", "PARA-3456J")
        rule.waitForText("duplicate · child · PARA-3456J")
    }

    @Test
    fun aTicketUsedMeanwhileByAnotherPhoneIsAConflictToAcknowledge() {
        openRide()
        otherPhoneConsumes("ZAST-4567V")
        consumeOffline("ZAST-4567V", "adult")
        reopenRide()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Vyberte jízdu")
        rule.waitForText("Konflikty offline kontrol")
        rule.waitForText("ZAST-4567V")
        rule.onNodeWithText("Potvrdit konflikt").performClick()
        rule.waitForText("Konflikt byl potvrzen.")
        // The list drops it when the stored conflicts' query answers again, after the message.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Konflikty offline kontrol").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aNewReservationsTicketIsCheckedOffline() {
        val booked = otherPhonePost("public/reservations/", null, """{"request_token":"parni-jizda-do-prikladova","ride_id":4101,""" +
            """"quantities":{"2":1},"surname":"Offline","email":"offline@example.org","privacy_consent":true}""")
        val code = booked.getAsJsonArray("tickets")[0].asJsonObject.get("backup_code").asString
        openRide()
        server!!.pause()
        scan("Kontrola jízdenek", code)
        rule.waitForText("accepted · child · $code")
        rule.waitForText("Telefon je offline")
    }

    // The rule the offline control rests on: a ride without a complete downloaded copy is not opened offline.

    /** Offline from the list on: its sync (BackgroundSyncAction, which downloads the rides) fails and says so. */
    @Test
    fun aRideNeverDownloadedStaysClosedWithoutConnection() {
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        server!!.pause()
        rule.openSection("Kontrola jízdenek")
        rule.waitForText("Offline – zobrazuji poslední kompletní stažené kopie.")
        rule.waitForText(ride)
        rule.onNodeWithText(ride).performClick()
        rule.waitForText("Jízdu nelze bezpečně otevřít: úplná offline kopie jízdenek ještě nebyla stažena.")
        rule.onNodeWithText("Odbavení (označení jízdenek)").assertDoesNotExist()
    }

    /** A second inspector's phone, online, consumes [code] on the ride through the server's API. */
    private fun otherPhoneConsumes(code: String) {
        val access = otherPhonePost("auth/login/", null, """{"username":"kontrolor","password":"Kontrola-2026"}""").get("access").asString
        val device = otherPhonePost("devices/register/", access,
            """{"installation_id":"${UUID.randomUUID()}","name":"Druhý telefon","app_version":"2.61.66"}""").get("id").asString
        val result = otherPhonePost("tickets/consume/", access,
            """{"id":"${UUID.randomUUID()}","device_id":"$device","ride_id":4101,"code":"$code","scanned_at":"${Instant.now()}"}""")
        check(result.get("result").asString == "accepted") { result.toString() }
    }
}
