package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.openRailcarSegmentReport
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse

/**
 * Segment booking: ride 4102 of "Motoráček po úsecích" is sold by segments, so its "Rezervovat" opens the
 * segment booking (SegmentBookingContent over booking.ViewModel): boarding and alighting stops, passengers, the quote
 * (`POST public/rides/{r}/segment-booking/quote/`), a seat held for the leg (`…/holds/`), the contact and consents
 * checked by SegmentBookingSubmitLambda, then confirmed (`POST public/segment-bookings/{id}/`).
 */
@RunWith(RobolectricTestRunner::class)
class PublicSegmentBookingTest : AppStartTest() {

    /** Another buyer's phone: [method] [path] with its owner token; the JSON reply. */
    private fun otherBuyer(method: String, path: String, owner: String, body: String = ""): JsonObject {
        val request = HttpRequest.newBuilder(URI(server!!.baseUrl + path)).header("X-Segment-Owner", owner).header("Content-Type", "application/json")
            .method(method, if (body.isEmpty()) HttpRequest.BodyPublishers.noBody() else HttpRequest.BodyPublishers.ofString(body)).build()
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
    }

    /** Another buyer holds [seats] of the railcar for as many adults from [from] to [to]: its owner token and booking id. */
    private fun otherBuyerHolds(from: String, to: String, vararg seats: String, services: String = ""): Pair<String, String> {
        val owner = otherBuyer("GET", "public/rides/4102/segment-booking/", "").get("owner_token").asString
        val fare = """{"ride_id":4102,"configuration_version":"2026-1","route_fingerprint":"ukazkov-prikladov-1","from_visit_id":"$from","to_visit_id":"$to",""" +
            """"fare_lines":[{"category_id":"adult","quantity":${seats.size}$services}]}"""
        val held = otherBuyer("POST", "public/rides/4102/segment-booking/holds/", owner,
            """{"operation_id":"other-1","fare_payload":$fare,"selection":{"outbound":{"ride_id":4102,"from_visit_id":"$from","to_visit_id":"$to","acceptance_epoch":1,""" +
                """"seats":{"adult":[${seats.joinToString { "\"$it\"" }}]}}}}""")
        check(held.get("state").asString == "held") { held.toString() }
        return owner to held.get("booking_id").asString
    }

    private fun otherBuyerHoldsSeat3(from: String, to: String) = otherBuyerHolds(from, to, "1-3")

    /** Jana opens the railcar event's booking and asks for one adult from [boarding] to Příkladov (with a bike when [bike]): the price of its sections. */
    private fun quoteOneAdultFrom(boarding: String, price: String, bike: Boolean = false) {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Odhlásit se")
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitForAppCalls()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Motoráček po úsecích")) }.isSuccess }
        rule.onNodeWithText("Motoráček po úsecích").performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Rezervovat")) }.isSuccess }
        rule.onAllNodesWithText("Rezervovat")[0].performClick()
        rule.waitForText("Nástup")
        clickWhenEnabled(boarding)
        rule.onNodeWithText("Výstup Příkladov").performClick()
        rule.onAllNodesWithText("+")[0].performClick()
        if (bike) clickWhenEnabled("Jízdní kolo (+40.00 Kč)")
        clickWhenEnabled("Spočítat cenu a načíst místa")
        if (price.isNotEmpty()) rule.waitForText("1× Dospělý · $price Kč")
    }

    /** Clicks the button [text] once it takes clicks (the screen shows a server's answer a moment before its busy flag drops). */
    private fun clickWhenEnabled(text: String) {
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText(text).performScrollTo().assertIsEnabled() }.isSuccess }
        rule.onNodeWithText(text).performClick()
    }

    private fun holdSeat3() {
        clickWhenEnabled("Motorový vůz 3")
        clickWhenEnabled("Držet vybraná místa na 10 minut")
    }

    @Test
    fun aSeatIsHeldForTheChosenLegAndConfirmedOnceTheConsentsAreGiven() {
        // Two sections at 30 Kč and the bike's 40 Kč.
        quoteOneAdultFrom("Vzorová Lhota", "100.00", bike = true)
        holdSeat3()
        rule.waitForText("Místa jsou držena do")
        rule.waitForText("Tam: 3")
        rule.onNodeWithText("Příjmení / skupina").performScrollTo().performTextReplacement("Svobodová")
        rule.onNodeWithText("Telefon").performScrollTo().performTextReplacement("+420700300400")
        // The submit lambda's own check: without the consents nothing is sent.
        clickWhenEnabled("Dokončit rezervaci")
        rule.waitForText("Doplňte příjmení, platný e-mail, telefon a povinné souhlasy.")
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení rezervace.").performScrollTo().performClick()
        rule.onNodeWithText("Souhlasím se storno podmínkami.").performScrollTo().performClick()
        clickWhenEnabled("Dokončit rezervaci")
        rule.waitForText("je potvrzena.")
        rule.onNodeWithText("Hotovo").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Rezervace R-", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /** "Uvolnit místa a odejít" gives a held seat back (the booking released on the server): another buyer then holds it on the same leg. */
    @Test
    fun aReleasedHoldFreesItsSeat() {
        quoteOneAdultFrom("Vzorová Lhota", "60.00")
        holdSeat3()
        rule.waitForText("Místa jsou držena do")
        clickWhenEnabled("Uvolnit místa a odejít")
        rule.waitForText("Nejbližší odjezd")
        otherBuyerHoldsSeat3("vzorova-lhota", "prikladov")
    }

    /**
     * Segment waitlist: with every seat of the leg held, the quote offers no seats but the queue
     * (SegmentAllocationCard); "Zařadit celý požadavek do fronty" opens the join form (its context from
     * `GET public/rides/{r}/segment-waitlist/`) and the request is queued (`POST …/segment-waitlist/`).
     */
    @Test
    fun aLegWithoutFreeSeatsTakesTheRequestIntoItsQueue() {
        janaQueuesOnAFullLeg()
    }

    /** Every seat of Jana's leg held, she queues one adult from Vzorová Lhota; the first holder (its owner and booking) returned. */
    private fun janaQueuesOnAFullLeg(): Pair<String, String> {
        val first = otherBuyerHolds("ukazkov", "prikladov", "1-1", "1-2", "1-3", "1-4", "1-5", "1-6")
        otherBuyerHolds("lesni", "prikladov", "1-7", "1-8")
        quoteOneAdultFrom("Vzorová Lhota", "60.00")
        rule.onNodeWithText("Pro celý konkrétní požadavek nyní není dostupná kapacita.").performScrollTo()
        rule.onNodeWithText("Zařadit celý požadavek do fronty").performScrollTo().performClick()
        rule.waitForText("Požadavek čeká ve frontě")
        contactAndConsents()
        clickWhenEnabled("Zařadit celý požadavek do fronty")
        rule.waitForText("Požadavek je ve frontě.")
        return first
    }

    /** Jana's surname and phone, the consents to the processing and the cancellation conditions. */
    private fun contactAndConsents() {
        rule.onNodeWithText("Příjmení / skupina").performScrollTo().performTextReplacement("Svobodová")
        rule.onNodeWithText("Telefon").performScrollTo().performTextReplacement("+420700300400")
        rule.onNodeWithText("Souhlasím se zpracováním údajů pro vyřízení rezervace.").performScrollTo().performClick()
        rule.onNodeWithText("Souhlasím se storno podmínkami.").performScrollTo().performClick()
    }

    /** The [holder] releases its seats, so the queued request gets them as an offer: the link mailed to Jana. */
    private fun offerLinkOnceSeatsAreFreed(holder: Pair<String, String>): String {
        otherBuyer("POST", "public/segment-bookings/${holder.second}/", holder.first, """{"operation_id":"other-release","action":"release"}""")
        return server!!.linksSentTo("jana.svobodova@example.org").last().lines().last()
    }

    /**
     * Segment waitlist offer: a released hold frees the leg, the queued request gets its seats as an offer
     * mailed as a link; the link opens the offer (`GET public/segment-waitlist-offers/{token}/`,
     * SegmentOfferJob) and "Přijmout nabídku" confirms it as a reservation (AcceptSegmentTask, `POST` of the same path).
     */
    @Test
    fun aQueuedRequestAcceptsTheMailedOfferOfFreedSeats() {
        rule.openMailedLink(offerLinkOnceSeatsAreFreed(janaQueuesOnAFullLeg()))
        rule.waitForText("Nabídka platí do")
        rule.waitForText("1× Dospělý · 60.00 Kč")
        contactAndConsents()
        clickWhenEnabled("Přijmout nabídku")
        rule.waitForText("je potvrzena.")
    }

    /** An offer already accepted on another phone is refused: its link shows it no longer valid, and a second acceptance is refused as used. */
    @Test
    fun aUsedOfferIsRefused() {
        val link = offerLinkOnceSeatsAreFreed(janaQueuesOnAFullLeg())
        val path = "public/segment-waitlist-offers/${link.substringAfter("segment_offer_token=")}/"
        val owner = otherBuyer("GET", "$path?capabilities=segment_seat_reservations_v1", "").get("owner_token").asString
        fun accept(operation: String) = otherBuyer("POST", path, owner, """{"operation_id":"$operation","reservation":{"surname":"Svobodová",""" +
            """"email":"jana.svobodova@example.org","phone":"+420700300400","privacy_consent":true,"cancellation_consent":true,"conditions_version":"2026-1"}}""")
        check(accept("first").get("state").asString == "confirmed")
        check(accept("second").get("code").asString == "offer_used")
        rule.openMailedLink(link)
        rule.waitForText("Nabídka už neplatí.")
        rule.onNodeWithText("Přijmout nabídku").assertDoesNotExist()
    }

    /** An offer whose time runs out while it is open: its acceptance is refused with the server's reason (410 offer_expired). */
    @Test
    fun anOfferAcceptedTooLateIsRefused() {
        rule.openMailedLink(offerLinkOnceSeatsAreFreed(janaQueuesOnAFullLeg()))
        rule.waitForText("Nabídka platí do")
        contactAndConsents()
        server!!.passTime(java.time.Duration.ofMinutes(61))
        clickWhenEnabled("Přijmout nabídku")
        rule.waitForText("Nabídka vypršela.")
    }

    /** The bike service takes one passenger: held by another buyer, it is refused in the quote with the server's reason. */
    @Test
    fun aServiceWithoutCapacityIsRefused() {
        otherBuyerHolds("ukazkov", "vzorova-lhota", "1-1", services = ""","service_ids":["kolo"]""")
        quoteOneAdultFrom("Lesní", "", bike = true)
        rule.waitForText("Služba Jízdní kolo už není k dispozici.")
    }

    /**
     * A seat another buyer holds is taken only on the legs that overlap: free from Vzorová Lhota when held up to it,
     * refused when the other buyer holds it on the chosen leg after the quote (the server's conflict shown, nothing held).
     */
    @Test
    fun aSeatHeldOnAnOverlappingLegIsRefused() {
        otherBuyerHoldsSeat3("ukazkov", "vzorova-lhota")
        quoteOneAdultFrom("Vzorová Lhota", "60.00")
        rule.onNodeWithText("Motorový vůz 3").performScrollTo().assertIsEnabled()
        otherBuyerHoldsSeat3("lesni", "prikladov")
        holdSeat3()
        rule.waitForText("Místo 3 ve voze Motorový vůz už na tomto úseku někdo drží.")
        rule.onNodeWithText("Místa jsou držena do", substring = true).assertDoesNotExist()
        clickWhenEnabled("Spočítat cenu a načíst místa")
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Motorový vůz 3").assertIsNotEnabled() }.isSuccess }
    }

    /** The event's segment report counts a held seat only on the sections of its leg: Ukázkov to Vzorová Lhota. */
    @Test
    fun theSegmentReportCountsAHeldSeatOnlyOnItsLeg() {
        otherBuyerHoldsSeat3("ukazkov", "vzorova-lhota")
        rule.openRailcarSegmentReport()
        rule.waitForText("Ukázkov zastávka → Vzorová Lhota: obsazeno 0, čeká na platbu 0, volno 7 (12.5 %)")
        rule.waitForText("Vzorová Lhota → Lesní: obsazeno 0, čeká na platbu 0, volno 8 (0.0 %)")
    }
}
