package cz.valrator.kontrola

import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openRailcarSegmentReport
import cz.valrator.kontrola.testing.segmentBuyerHold
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride's seat blocks from the program's start: in the railcar event's segment report,
 * "Blokace a úseková fronta · <start>" (ReservationRideContent's label; SegmentAllocationAction over SegmentAllocationRemote: GET …/events/{e}/rides/{r}/segment-allocations/)
 * shows the ride's free seats; "Blokovat vybraná místa" (BlockSeatsRequest) blocks the picked seat for the
 * whole route, so that a buyer can't hold it; the block is SegmentCardContent, whose "Výslovně uvolnit blokaci"
 * (with its reason, SegmentActionCallback) frees it again.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentSeatBlocksTest : AppStartTest() {

    /** The ride's seat blocks opened, once they show [loaded]. */
    private fun openSeatBlocks(loaded: String = "Žádné blokace.") {
        rule.openRailcarSegmentReport()
        rule.waitForText("Blokace a úseková fronta · ")
        rule.onNodeWithText("Blokace a úseková fronta · ", substring = true).performScrollTo().performClick()
        rule.waitForText(loaded)
    }

    @Test
    fun aBlockedSeatIsRefusedToBuyersUntilItIsReleased() {
        openSeatBlocks()
        rule.onNodeWithText("Motorový vůz 2").performScrollTo().performClick()
        rule.onNodeWithText("Důvod").performScrollTo().performTextInput("Průvodce skupiny")
        rule.onNodeWithText("Blokovat vybraná místa").performScrollTo().performClick()
        rule.waitForText("Místa 1-2")
        rule.onNodeWithText("Ukázkov → Příkladov", substring = true).assertExists()
        rule.onAllNodesWithText("Průvodce skupiny").assertCountEquals(2) // the reason field and the block's reason line
        rule.onNodeWithText("· Aktivní", substring = true).assertExists()
        assertEquals("seat_conflict", segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "lesni", "1-2").get("code")?.asString)

        rule.onNodeWithText("Výslovně uvolnit blokaci").performScrollTo().performClick()
        rule.onAllNodesWithText("Důvod").onLast().performTextInput("Skupina nepřijede")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uvolněno", substring = true).fetchSemanticsNodes().isNotEmpty() }
        assertEquals("held", segmentBuyerHold(server!!.baseUrl, "vzorova-lhota", "lesni", "1-2").get("state")?.asString)
    }

    /** A seat that a buyer holds on part of the route is not offered for a block of the whole route. */
    @Test
    fun aSeatHeldOnALegIsNotOfferedForABlock() {
        assertEquals("held", segmentBuyerHold(server!!.baseUrl, "lesni", "prikladov", "1-4").get("state")?.asString)
        openSeatBlocks()
        rule.onNodeWithText("Motorový vůz 3").assertExists()
        rule.onNodeWithText("Motorový vůz 4").assertDoesNotExist()
    }

    /** A seat a buyer takes while the manager's view is open is refused with the server's reason, and nothing is blocked. */
    @Test
    fun aSeatTakenSinceTheViewWasLoadedIsRefused() {
        openSeatBlocks()
        rule.onNodeWithText("Motorový vůz 7").performScrollTo().performClick()
        assertEquals("held", segmentBuyerHold(server!!.baseUrl, "ukazkov", "vzorova-lhota", "1-7").get("state")?.asString)
        rule.onNodeWithText("Důvod").performScrollTo().performTextInput("Invalidní vozík")
        rule.onNodeWithText("Blokovat vybraná místa").performScrollTo().performClick()
        rule.waitForText("Některé místo už je obsazené nebo blokované.")
        rule.onNodeWithText("Žádné blokace.").assertExists()
    }

    /**
     * The queue's allocation: with every seat blocked a buyer's request for the whole route is queued; its card
     * (SegmentCardContent, kind 1) "Přidělit místa" runs AllocateSegmentTask (the ride
     * looked up by its segment code, GET segment-allocations/{code}/, then the `allocate` command): refused while the
     * seats are blocked, then, the block released, the request gets the seats as an offer mailed to the buyer.
     */
    @Test
    fun aQueuedRequestIsAllocatedTheSeatsOnceFree() {
        queueOnABlockedRide()
        openSeatBlocks("Svobodová · čeká")
        rule.onNodeWithText("Přidělit místa").performScrollTo().performClick()
        rule.waitForText("Na úseku žádosti není dost volných míst.")

        rule.onNodeWithText("Výslovně uvolnit blokaci").performScrollTo().performClick()
        rule.onAllNodesWithText("Důvod").onLast().performTextInput("Výluka zrušena")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uvolněno", substring = true).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Přidělit místa").performScrollTo().performClick()
        rule.waitForText("Místa byla přidělena, nabídka odešla e-mailem.")
        rule.waitForText("Svobodová · nabídnuto")
        assertTrue(server!!.linksSentTo("jana.svobodova@example.org").last().contains("segment_offer_token="))
    }

    /**
     * The whole queue at once: "Přidělit místa celé frontě" stages one `allocate` of the waiting requests
     * (SegmentAllocationTask) that managementCommandJob sends: refused while the seats are blocked, then
     * saved, the context loaded again, the request offered.
     */
    @Test
    fun theWholeQueueIsAllocatedByOneCommand() {
        val block = queueOnABlockedRide()
        openSeatBlocks("Svobodová · čeká")
        rule.onNodeWithText("Přidělit místa celé frontě").performScrollTo().performClick()
        rule.waitForText("Na úseku žádosti není dost volných míst.")
        managerPhoneCall("POST", ALLOCATIONS, """{"operation_id":"release-all","action":"release_block","reason":"Výluka zrušena","block_ids":["$block"]}""")
        rule.onNodeWithText("Přidělit místa celé frontě").performScrollTo().performClick()
        rule.waitForText("Operace byla uložena. Zobrazený inventář je aktuální.")
        rule.waitForText("Svobodová · nabídnuto")
    }

    /**
     * The queue card's own offer (OfferSubmitAction, `offer`): it holds the seats 1 to 168 hours, so "0"
     * leaves "Nabídnout celou skupinu a obě cesty" disabled; with 24 the freed seats are offered and the link mailed.
     */
    @Test
    fun aManagersOfferHoldsTheFreedSeatsForTheHoursGiven() {
        val block = queueOnABlockedRide()
        managerPhoneCall("POST", ALLOCATIONS, """{"operation_id":"release-all","action":"release_block","reason":"Výluka zrušena","block_ids":["$block"]}""")
        openSeatBlocks("Svobodová · čeká")
        val hours = rule.onNode(hasText("Lhůta přijetí a úhrady v hodinách") and hasSetTextAction())
        hours.performScrollTo().performTextReplacement("0")
        rule.onNodeWithText("Nabídnout celou skupinu a obě cesty").performScrollTo().assertIsNotEnabled()
        hours.performTextReplacement("24")
        rule.onNodeWithText("Nabídnout celou skupinu a obě cesty").performScrollTo().performClick()
        rule.waitForText("Svobodová · nabídnuto")
        assertTrue(server!!.linksSentTo("jana.svobodova@example.org").last().contains("segment_offer_token="))
    }

    /** "Vyřadit žádost a nepřijatou nabídku" with its reason (SegmentActionCallback kind 1, `withdraw`): the request leaves the queue. */
    @Test
    fun aWithdrawnRequestLeavesTheQueue() {
        queueOnABlockedRide()
        openSeatBlocks("Svobodová · čeká")
        rule.onNodeWithText("Vyřadit žádost a nepřijatou nabídku").performScrollTo().performClick()
        rule.onAllNodesWithText("Důvod").onLast().performTextInput("Duplicitní žádost")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Svobodová · čeká").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Fronta").assertDoesNotExist()
    }

    /** Every seat of ride 4102 blocked by the manager's phone, then a buyer's request for the whole route queued; the block's id. */
    private fun queueOnABlockedRide(): String {
        val seats = (1..8).joinToString(",") { "\"1-$it\"" }
        val block = managerPhoneCall("POST", ALLOCATIONS, """{"operation_id":"block-all","action":"block","reason":"Výluka","plans":[{"from_visit_id":"ukazkov",""" +
            """"to_visit_id":"prikladov","seat_keys":[$seats],"acceptance_epoch":1}]}""").get("block_id").asString
        val leg = """"ride_id":4102,"from_visit_id":"ukazkov","to_visit_id":"prikladov""""
        buyerQueues("""{"operation_id":"queue-1","fare_payload":{$leg,"configuration_version":"2026-1","route_fingerprint":"ukazkov-prikladov-1",""" +
            """"fare_lines":[{"category_id":"adult","quantity":1}]},"reservation":{"surname":"Svobodová","email":"jana.svobodova@example.org",""" +
            """"phone":"+420700300400","privacy_consent":true,"cancellation_consent":true,"conditions_version":"2026-1"}}""")
        return block
    }

    /** A buyer's phone queues the request [body] for ride 4102 (`POST public/rides/4102/segment-waitlist/`). */
    private fun buyerQueues(body: String) {
        val client = java.net.http.HttpClient.newHttpClient()
        fun send(method: String, owner: String, body: String?) = com.google.gson.JsonParser.parseString(client.send(
            java.net.http.HttpRequest.newBuilder(java.net.URI(server!!.baseUrl + "public/rides/4102/segment-waitlist/")).header("X-Segment-Owner", owner)
                .header("Content-Type", "application/json")
                .method(method, body?.let { java.net.http.HttpRequest.BodyPublishers.ofString(it) } ?: java.net.http.HttpRequest.BodyPublishers.noBody()).build(),
            java.net.http.HttpResponse.BodyHandlers.ofString()).body()).asJsonObject
        val queued = send("POST", send("GET", "", null).get("owner_token").asString, body)
        check(queued.get("status")?.asString == "waiting") { queued.toString() }
    }

    private companion object {
        /** The railcar ride's seat blocks and allocations (the manager's phone). */
        const val ALLOCATIONS = "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/events/b6c8d0e2-3f4a-4b5c-9d6e-7f8a9b0c1d2e/rides/4102/segment-allocations/"
    }
}
