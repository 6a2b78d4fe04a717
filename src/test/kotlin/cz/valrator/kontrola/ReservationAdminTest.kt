package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Reservation administration from the program's start: the manager vedouci opens an event's
 * reservation in Rezervace and records its payment (POST …/reservations/{id}/payment/).
 */
@RunWith(RobolectricTestRunner::class)
class ReservationAdminTest : AppStartTest() {

    @Test
    fun recordingAPaymentMarksTheReservationPaid() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Rezervace")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("R-1001")
        rule.onNodeWithText("R-1001").performClick()
        rule.waitForText("Potvrzeno")
        rule.onNodeWithText("Zaplaceno").performClick()
        rule.waitForText("Platba byla zaznamenána.")
        rule.onNodeWithText("Uhrazeno").assertExists()
        // A paid reservation is not offered the payment again (can_mark_paid is false).
        rule.onNodeWithText("Zaplaceno").assertDoesNotExist()
    }
}
