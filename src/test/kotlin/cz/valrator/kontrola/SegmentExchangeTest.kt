package cz.valrator.kontrola

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openEventReservation
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.segmentBuyerHold
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForText
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The exchange of a booked segment from the program's start: a buyer books seat 1 of the railcar ride
 * 4102 from Ukázkov to Vzorová Lhota; the manager opens the reservation in Rezervace, "Vyměnit balíček jízdenek" (the
 * SegmentActionScreen mode 0 over GET O/reservation-events/{e}/segment-exchanges/{booking}/) quotes the
 * journey on to Příkladov (SegmentExchangeQuoter), keeps the seat and prepares the exchange; its top-up and its completion
 * are confirmed with SegmentExchangeScreen (SegmentExchangeAction, CashReceiptSubmitter), each only with
 * the manager's verification for exactly that operation.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentExchangeTest : AppStartTest() {

    /** A buyer's phone holds [seat] from [from] to [to] and confirms it as a reservation: its id. */
    private fun bookedSegment(from: String, to: String, seat: String): String {
        val owner = "buyer-$seat"
        val hold = segmentBuyerHold(server!!.baseUrl, from, to, seat, owner)
        val body = """{"operation_id":"confirm-$seat","action":"confirm","expected_version":1,"reservation":{"surname":"Nováková",""" +
            """"email":"eva.novakova@example.org","phone":"+420600111222","privacy_consent":true,"cancellation_consent":true,"conditions_version":"2026-1"}}"""
        val answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(server!!.baseUrl + "public/segment-bookings/${hold.get("booking_id").asString}/"))
            .header("X-Segment-Owner", owner).header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
            HttpResponse.BodyHandlers.ofString()).body()
        return JsonParser.parseString(answer).asJsonObject.get("reservation_id").asString
    }

    private fun waitForNode(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Picks [action] of the exchange, gives [reason] and confirms it. */
    private fun confirmOperation(action: String, reason: String = "Na žádost cestující") {
        rule.onNodeWithText(action).performScrollTo().performClick()
        rule.onNodeWithText("Důvod výměny nebo peněžní operace").performScrollTo().performTextInput(reason)
        rule.onNodeWithText("Potvrdit operaci").performScrollTo().performClick()
    }

    /** [confirmOperation] with the manager's verification (one-time [code]). */
    private fun confirmVerified(action: String, code: String) {
        confirmOperation(action)
        waitForNode("Ověření správce")
        rule.onNodeWithText("Heslo správce").performTextInput("Vedouci-2026")
        rule.onNodeWithText("Jednorázový kód").performTextInput(code)
        rule.onNodeWithText("Ověřit").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ověření správce").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Potvrdit operaci").performScrollTo().performClick()
    }

    /** The manager opens [reservation] in Rezervace and its exchange ("Vyměnit balíček jízdenek"). */
    private fun openExchange(reservation: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Rezervace")
        rule.waitForText("Motoráček po úsecích")
        rule.waitForAppCalls()
        rule.onNodeWithText("Motoráček po úsecích").performClick()
        rule.openEventReservation(reservation)
        rule.waitForText("Vyměnit balíček jízdenek")
        rule.onNodeWithText("Vyměnit balíček jízdenek").performScrollTo().performClick()
    }

    /** From Ukázkov to [end]: the quote ([price]), the passenger's seat ([seat]) and the exchange prepared with [reason]. */
    private fun prepareExchange(end: SemanticsNodeInteraction, price: String, seat: String, reason: String) {
        rule.onNodeWithText("Ukázkov").performScrollTo().performClick()
        end.performScrollTo().performClick()
        rule.onNodeWithText("Spočítat cenu").performScrollTo().performClick()
        rule.waitForText("Nová cena: $price")
        // The seat chips scroll sideways in the scrolling panel; the chip's click itself (the buyer's own seat stays free for the exchange).
        rule.onNodeWithText(seat).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Dospělý: místa 1 z 1")
        rule.onNodeWithText("Důvod výměny nebo peněžní operace").performScrollTo().performTextInput(reason)
        rule.onNodeWithText("Připravit výměnu").performScrollTo().performClick()
    }

    /** A buyer's Ukázkov -> Vzorová Lhota [seat] (vehicle 1) prepared for exchange on to Příkladov, keeping the seat. */
    private fun prepareLongerJourney(seat: String) {
        openExchange(bookedSegment("ukazkov", "vzorova-lhota", seat))
        rule.waitForText("Rezervace úseku: Ukázkov → Vzorová Lhota · 60 Kč")
        prepareExchange(rule.onNodeWithText("Příkladov"), "120 Kč", "Motorový vůz ${seat.substringAfter('-')}", "Cestující jede až do Příkladova")
        rule.waitForText("Výměna: Připravená")
    }

    @Test
    fun aLongerJourneyIsExchangedWithItsTopUpTakenInCash() {
        prepareLongerJourney("1-1")
        rule.waitForText("Doplatek 60 Kč")

        confirmVerified("Převzít doplatek v hotovosti", "271828")
        rule.waitForText("Doplatek 60 Kč (přijat)")
        confirmVerified("Dokončit výměnu", "314159")
        rule.waitForText("Výměna: Dokončená")
        // The seat is now the reservation's as far as Příkladov.
        assertEquals("seat_conflict", segmentBuyerHold(server!!.baseUrl, "lesni", "prikladov", "1-1").get("code")?.asString)
    }

    @Test
    fun aShorterJourneyIsExchangedAndItsRefundPaidInCash() {
        val reservation = bookedSegment("ukazkov", "prikladov", "1-2")
        openExchange(reservation)
        rule.waitForText("Rezervace úseku: Ukázkov → Příkladov · 120 Kč")

        // The stop stands in both rows: the second is the journey's end.
        prepareExchange(rule.onAllNodesWithText("Vzorová Lhota")[1], "60 Kč", "Motorový vůz 2", "Cestující vystoupí dřív")
        rule.waitForText("Vratka 60 Kč")

        // No top-up: the exchange is finalized at once and waits for its refund, which is paid only with its own verification.
        confirmVerified("Dokončit výměnu", "161803")
        rule.waitForText("Výměna: Čeká na vratku")
        confirmVerified("Vyplatit vratku v hotovosti", "141421")
        rule.waitForText("Vratka 60 Kč (vyplacena)")
        rule.waitForText("Výměna: Dokončená")
        // The part of the journey given back (Vzorová Lhota → Příkladov) is free again.
        assertEquals(null, segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "prikladov", "1-2").get("code")?.asString)
    }

    @Test
    fun anAbortedExchangeNeedsNoVerificationAndFreesItsReplacementSeats() {
        prepareLongerJourney("1-3")

        // No money moves on an abort: it is confirmed without the manager's verification.
        confirmOperation("Zrušit výměnu", "Cestující si to rozmyslel")
        rule.waitForText("Výměna: Zrušená")
        // The replacement's extra leg (Vzorová Lhota → Příkladov) is free again.
        assertEquals(null, segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "prikladov", "1-3").get("code")?.asString)
    }
}
