package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import cz.valrator.kontrola.testing.screen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The dispatcher console from the program's start: vedouci (dispatcher and manager) opens "Dispečink",
 * opens the terminal booking TB-4103-01 whose card payment the terminal left unconfirmed
 * (stubs/server/m131-server-data.json, segment_terminal_bookings) and records a money decision, which the server
 * takes only with the manager's verification of exactly that decision.
 */
@RunWith(RobolectricTestRunner::class)
class DispatcherTest : AppStartTest() {

    /** Signs in as vedouci and opens [booking] in the console. */
    private fun openBooking(booking: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Dispečink")
        rule.waitForText("Rezervace z terminálu")
        rule.onNodeWithText("Rezervace z terminálu").performTextInput(booking)
        rule.onNodeWithText("Otevřít rezervaci").performClick()
    }

    /** Opens the booking and prepares its zero completion up to the confirmation. */
    private fun decideZeroCompletion() {
        openBooking("TB-4103-01")
        rule.waitForText("Celkem 240.00 Kč · Platba z terminálu nepotvrzena")
        rule.onNodeWithText("Uzavřít bez peněz").performScrollTo().performClick()
        rule.waitForText("Peníze nebyly převzaty ani vráceny")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Důvod").performScrollTo().performTextInput("Cestující nezaplatil a vystoupil")
        rule.onNodeWithText("Pokračovat").performScrollTo().performClick()
        rule.waitForText("Tlačítko zaznamená skutečnost z podkladu")
        rule.onNodeWithText("Potvrdit").performScrollTo().performClick()
        waitForNode("Ověření správce")
    }

    /** A text also in a dialog (its own window, which the screen's one root does not show). */
    private fun waitForNode(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun verify(password: String) {
        rule.onNodeWithText("Heslo správce").performTextInput(password)
        rule.onNodeWithText("Jednorázový kód").performTextInput("482913")
        rule.onNodeWithText("Ověřit").performClick()
    }

    @Test
    fun aTerminalBookingIsClosedWithTheManagersVerification() {
        decideZeroCompletion()
        verify("Vedouci-2026")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ověření správce").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Potvrdit").performScrollTo().performClick()
        rule.waitForText("Doložená skutečnost byla uložena")
        rule.waitForText("Celkem 240.00 Kč · Uzavřeno")
        rule.onNodeWithText("Uzavřít bez peněz").assertDoesNotExist()
    }

    /** A paid booking is fulfilled (its original tickets issued) with no money decision and so no verification. */
    @Test
    fun aPaidBookingsTicketsAreIssuedWithoutVerification() {
        openBooking("TB-4103-02")
        rule.waitForText("Celkem 120.00 Kč · Zaplaceno, jízdenky nevydány · účtenka U-2026-0412")
        rule.onNodeWithText("Vydat původní jízdenky").performScrollTo().performClick()
        rule.waitForText("Obnovit pouze původní místa a vydat původní jízdenky?")
        rule.onNodeWithText("Potvrdit").performScrollTo().performClick()
        rule.waitForText("Původní garance byla obnovena a původní jízdenky vydány.")
        rule.waitForText("Celkem 120.00 Kč · Jízdenky vydány")
    }

    /**
     * A payment received after all: the attestations, the original shift, the receipt and the document (picked from the
     * phone) go with the decision, verified by the manager; the booking is then paid and its tickets can be issued.
     */
    @Test
    fun aReceivedPaymentIsRecordedWithItsDocument() {
        openBooking("TB-4103-01")
        rule.waitForText("Celkem 240.00 Kč · Platba z terminálu nepotvrzena")
        rule.onNodeWithText("Platba přijata").performScrollTo().performClick()
        rule.waitForText("Doklad odpovídá původnímu prodeji")
        rule.onAllNodes(isToggleable()).apply { get(0).performScrollTo().performClick(); get(1).performScrollTo().performClick() }
        rule.onNodeWithText("Směna pokladni-2", substring = true).performScrollTo().performClick()
        listOf("Přijato (čas)" to "2026-05-01T10:15:00+02:00", "Obchodní den účtenky" to "2026-05-01", "Pořadí účtenky" to "12",
            "Číslo dokladu" to "D-77", "Důvod" to "Platba dorazila na účet").forEach { (field, value) ->
            rule.onNodeWithText(field).performScrollTo().performTextInput(value)
        }
        rule.onNodeWithText("Přiložit doklad").performScrollTo().performClick()
        val document = Uri.parse("content://doklady.test/vypis.pdf")
        shadowOf(rule.activity.contentResolver).registerInputStreamSupplier(document) { "%PDF-1.4 výpis".toByteArray().inputStream() }
        shadowOf(rule.activity).receiveResult(shadowOf(rule.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(document))
        rule.waitForText("Doklad přiložen")
        rule.onNodeWithText("Pokračovat").performScrollTo().performClick()
        rule.waitForText("Tlačítko zaznamená skutečnost z podkladu")
        rule.onNodeWithText("Potvrdit").performScrollTo().performClick()
        waitForNode("Ověření správce")
        verify("Vedouci-2026")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ověření správce").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Potvrdit").performScrollTo().performClick()
        rule.waitForText("Celkem 240.00 Kč · Zaplaceno, jízdenky nevydány")
        rule.onNodeWithText("Vydat původní jízdenky").assertExists()
    }

    // The rules the console rests on: a booking opens only once the server has it; the manager's own password verifies a decision.

    @Test
    fun anUnknownBookingIsNotOpened() {
        openBooking("TB-0000-00")
        rule.waitForText("Nenalezeno.")
        rule.onNodeWithText("Rezervace z terminálu TB-0000-00").assertDoesNotExist()
    }

    @Test
    fun aWrongPasswordLeavesTheDecisionUnverified() {
        decideZeroCompletion()
        verify("Spatne-heslo")
        waitForNode("Ověření nebylo potvrzeno (denied).")
        rule.onNodeWithText("Celkem 240.00 Kč · Platba z terminálu nepotvrzena").assertExists()
    }
}
