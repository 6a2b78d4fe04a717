/*
 * UI tests of a ride's seat plan under Robolectric, each starting from the app's start against the
 * test server that AppStartTest provides. openSeatPlan leads every UI path to the n-th ride's
 * "Místenky" while the plan is still inactive. The first two tests activate it through the screen.
 * The third first changes server state from another phone through plain HTTP posts (login,
 * activation, a public reservation, a newly published layout), and only then checks the
 * reassignment in the UI.
 */
package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ride's seat plan from the program's start: vedouci opens Rezervace → an event → a ride's
 * "Místenky" (GET O/rides/{ride}/seat-plan/) and activates it (POST …/seat-plan/ with SeatPlanActionRequest, action "activate"),
 * or saves a plan's reassignment (action "reassign", SeatPlanReassignRequest).
 */
@RunWith(RobolectricTestRunner::class)
class SeatPlanTest : AppStartTest() {

    /** The event's rides by start: 4100 (only a locomotive) first, then 4101 (a railcar with 48 seats). */
    private fun openSeatPlan(index: Int) {
        rule.openReservationEvent()
        rule.waitForText("Místenky · ")
        // The labels carry each ride's start after "Místenky · ", so they are matched by
        // substring, and [index] picks them in the order of the list.
        rule.onAllNodesWithText("Místenky · ", substring = true)[index].performScrollTo().performClick()
        // The wait only ends on an inactive plan, so this helper fits only rides whose plan has
        // not been activated yet.
        rule.waitForText("Místenky nejsou aktivní.")
    }

    @Test
    fun activatingTheSeatPlanShowsTheConsistsFreeSeats() {
        openSeatPlan(1)
        rule.onNodeWithText("Aktivovat místenky").performClick()
        rule.waitForText("Místenky byly aktivovány. Počet míst: 48.")
        // Loaded again: the three reserved tickets hold seats.
        rule.waitForText("Parní souprava · revize 1")
        // 45 = 48 seats minus the three seats held by reserved tickets.
        rule.waitForText("Volná místa: 45 / 48")
        rule.onNodeWithText("Aktivovat místenky").assertDoesNotExist()
    }

    @Test
    fun aConsistWithoutSeatsCannotBeActivated() {
        openSeatPlan(0)
        rule.onNodeWithText("Aktivovat místenky").performClick()
        rule.waitForText("Souprava nemá žádná místa k rezervaci.")
        rule.onNodeWithText("Místenky nejsou aktivní.").assertExists()
    }

    @Test
    fun aLayoutPublishedSinceActivationMovesTheHeldSeat() {
        val organization = "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/"
        // The token from the login's "access" field authorizes the manager's calls; the login and
        // the public reservation are sent with null instead.
        val access = otherPhonePost("auth/login/", null, """{"username":"vedouci","password":"Vedouci-2026"}""").get("access").asString
        otherPhonePost(organization + "rides/4101/seat-plan/", access, """{"action":"activate"}""")
        // One passenger of category "1" holds seat key "2-48", seat 48 of the railcar.
        otherPhonePost("public/reservations/", null, """{"request_token":"parni-jizda-do-prikladova","ride_id":4101,""" +
            """"quantities":{"1":1},"seat_keys":["2-48"],"surname":"Král","email":"karel.kral@example.org","privacy_consent":true}""")
        // The railcar's layout of 40 seats published: its seat 48 is gone.
        val cells = (0 until 40).joinToString(",") { """{"row":${it / 4},"column":${it % 4},"kind":"seat","label":"${it + 1}"}""" }
        val layouts = organization + "fleet/vehicles/veh-2/seat-layouts/"
        // The cells fill the grid row by row: index i lands at row i / 4, column i % 4, so i = 5
        // is row 1, column 1, labelled "6". Ten rows of four take all 40 cells.
        val layout = otherPhonePost(layouts, access, """{"name":"Čtyřicet míst","rows":10,"columns":4,"cells":[$cells]}""")
            .getAsJsonObject("layout").get("id").asString
        otherPhonePost("$layouts$layout/publish/", access, "{}")
        rule.openReservationEvent()
        rule.waitForText("Místenky · ")
        // The plan is opened directly because it is already active, and the inactive message
        // openSeatPlan waits for would never appear.
        rule.onAllNodesWithText("Místenky · ", substring = true)[1].performScrollTo().performClick()
        rule.waitForText("Král · cestující 1: 48 → 2-1")
        rule.onNodeWithText("Uložit přesazení").performClick()
        rule.waitForText("Místa byla přesazena.")
        rule.waitForText("Parní souprava · revize 2")
        // 36 = 40 seats minus the four held: the three reserved tickets and Král's moved seat.
        rule.waitForText("Volná místa: 36 / 40")
        rule.onNodeWithText("Uložit přesazení").assertDoesNotExist()
    }
}
