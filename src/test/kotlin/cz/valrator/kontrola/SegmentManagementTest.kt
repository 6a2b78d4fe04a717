package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.google.gson.JsonParser
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openRailcarSegmentReport
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * A ride's segment bookings from the program's start (job 68, management): in the railcar event's segment report,
 * the ride's "Rezervace úseků" (the first-commit SegmentDetailLoader and SegmentRideReportLoader over
 * SegmentManagementRemote: GET …/reservation-events/{e}/rides/{r}/segment-report/) lists its live segment bookings
 * and its stops' boarding and alighting; a section keeps the bookings that ride it.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentManagementTest : AppStartTest() {

    /** A buyer's phone holds seat [seat] of ride 4102 for one adult from [from] to [to] (the public segment booking). */
    private fun buyerHolds(from: String, to: String, seat: String) {
        fun send(method: String, path: String, owner: String, body: String?) = JsonParser.parseString(HttpClient.newHttpClient().send(
            HttpRequest.newBuilder(URI(server!!.baseUrl + path)).header("X-Segment-Owner", owner).header("Content-Type", "application/json")
                .method(method, body?.let { HttpRequest.BodyPublishers.ofString(it) } ?: HttpRequest.BodyPublishers.noBody()).build(),
            HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
        val owner = send("GET", "public/rides/4102/segment-booking/", "", null).get("owner_token").asString
        val leg = """"ride_id":4102,"from_visit_id":"$from","to_visit_id":"$to""""
        val held = send("POST", "public/rides/4102/segment-booking/holds/", owner, """{"operation_id":"$seat","fare_payload":{$leg,""" +
            """"configuration_version":"2026-1","route_fingerprint":"ukazkov-prikladov-1","fare_lines":[{"category_id":"adult","quantity":1}]},""" +
            """"selection":{"outbound":{$leg,"acceptance_epoch":1,"seats":{"adult":["$seat"]}}}}""")
        check(held.get("state").asString == "held") { held.toString() }
    }

    @Test
    fun aRidesSegmentBookingsAreListedBySection() {
        buyerHolds("ukazkov", "vzorova-lhota", "1-3")
        buyerHolds("lesni", "prikladov", "1-5")
        rule.openRailcarSegmentReport()
        rule.waitForText("Rezervace úseků")
        rule.onNodeWithText("Rezervace úseků").performScrollTo().performClick()
        rule.waitForText("Ukázkov → Vzorová Lhota · drženo · 1 os., s místem 1")
        rule.waitForText("Lesní → Příkladov · drženo · 1 os., s místem 1")
        rule.waitForText("Vzorová Lhota: nastupuje 0, vystupuje 1, projíždí 0")
        rule.waitForText("Ukázkov zastávka: nastupuje 0, vystupuje 0, projíždí 1")
        // The section Ukázkov zastávka → Vzorová Lhota: the first buyer rides it, the second doesn't.
        rule.onNodeWithText("Jen Ukázkov zastávka → Vzorová Lhota").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Lesní → Příkladov · drženo", substring = true).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Ukázkov → Vzorová Lhota · drženo · 1 os., s místem 1").assertExists()
        rule.onNodeWithText("Jen Vzorová Lhota → Lesní").performScrollTo().performClick()
        rule.waitForText("Žádné rezervace úseků.")
        rule.onNodeWithText("Všechny úseky").performScrollTo().performClick()
        rule.waitForText("Lesní → Příkladov · drženo · 1 os., s místem 1")
    }

    /** A ride sold whole (the steam train's) has no segment bookings to manage: the server's refusal is shown. */
    @Test
    fun aRideNotSoldBySegmentsIsRefused() {
        rule.openReservationEvent()
        rule.onNodeWithText("Zobrazit obsazenost").performScrollTo().performClick()
        rule.waitForText("Rezervace úseků")
        rule.onAllNodesWithText("Rezervace úseků")[0].performScrollTo().performClick()
        rule.waitForText("Jízda se neprodává po úsecích.")
    }
}
