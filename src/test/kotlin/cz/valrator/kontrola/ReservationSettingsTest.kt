package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * An event's reservation settings from the program's start (job 69): the manager turns on the
 * watch over unpaid reservations of the steam-train event through the first-commit
 * UpdateReservationExpiryAction (PATCH …/events/{e}/reservations/expiry-policy/); days out of
 * range are refused and nothing is kept. The event takes its own cancellation terms (PATCH
 * …/events/{e}/reservations/cancellation-policy/, loaded by the first-commit CancellationPolicyLoader)
 * and follows its organisation's again.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationSettingsTest : AppStartTest() {

    @Test
    fun theUnpaidWatchIsTurnedOnWithDaysInRange() {
        rule.openReservationEvent()
        rule.waitForText("Pro tuto akci je vypnuté.")
        rule.onNodeWithText("Změnit v nastavení").performScrollTo().performClick()
        rule.onNodeWithText("Hlídat neuhrazené rezervace").performScrollTo().performClick()
        rule.onNodeWithText("Zrušit po upozornění (dny)").performTextClearance()
        rule.onNodeWithText("Zrušit po upozornění (dny)").performTextInput("40")
        rule.onNodeWithText("Uložit nastavení").performScrollTo().performClick()
        // The server refuses the field (DRF's field error): the app shows its own message and keeps the form.
        rule.waitForText("Hlídání nezaplacených rezervací se nepodařilo uložit.")
        rule.onNodeWithText("Zrušit po upozornění (dny)").performTextClearance()
        rule.onNodeWithText("Zrušit po upozornění (dny)").performTextInput("5")
        rule.onNodeWithText("Uložit nastavení").performScrollTo().performClick()
        rule.waitForText("Nastavení bylo uloženo.")
        rule.waitForText("Od rezervace: upozornění po 3 dnech; zrušení za 5 dní po upozornění.")
    }

    @Test
    fun theEventTakesItsOwnCancellationTermsAndGivesThemBack() {
        rule.openReservationEvent()
        rule.waitForText("Storno podmínky akce")
        rule.waitForText("Podle podmínek spolku")
        rule.onNodeWithText("Dní před odjezdem").performTextInput("7")
        rule.onNodeWithText("Vrácení %").performTextInput("150")
        rule.onNodeWithText("Přidat pravidlo akce").performScrollTo().performClick()
        rule.waitForText("Storno podmínky se nepodařilo uložit.")
        rule.onNodeWithText("Vrácení %").performTextClearance()
        rule.onNodeWithText("Vrácení %").performTextInput("50")
        rule.onNodeWithText("Přidat pravidlo akce").performScrollTo().performClick()
        rule.waitForText("Vlastní podmínky akce")
        rule.waitForText("7 dní před odjezdem: vrácení 50 %")
        rule.onNodeWithText("Podle podmínek spolku").performScrollTo().performClick()
        rule.waitUntil(20_000) { !rule.screen().contains("7 dní před odjezdem") }
    }

    @Test
    fun theTicketsMailTakesTheEventsOwnSubject() {
        rule.openReservationEvent()
        // The sections above it loaded: it stops moving.
        rule.waitForText("Podle podmínek spolku")
        rule.onNodeWithText("E-maily rezervací").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val subject = "Jízdenky k rezervaci {{reservation_code}} – {{event_title}}"
        rule.waitForText(subject)
        rule.onNodeWithText(subject).performScrollTo().performTextClearance()
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitForText("Vyplňte předmět e-mailu „Jízdenky“.")
        rule.onAllNodesWithText("Předmět")[1].performScrollTo().performTextInput("Vaše jízdenky {{reservation_code}}")
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        rule.waitForText("E-maily rezervací byly uloženy.")
        rule.onNodeWithText("R-1002").performClick()
        rule.waitForText("Odeslat jízdenky")
        rule.onNodeWithText("Odeslat jízdenky").performScrollTo().performClick()
        rule.waitForText("Jízdenky byly odeslány na karel.kral@example.org.")
        val mails = AppStartTest.server!!.linksSentTo("karel.kral@example.org")
        assertTrue(mails.toString(), mails.any { it.startsWith("Vaše jízdenky R-1002\n") })
    }

    @Test
    fun theReservationsTakeADestinationStop() {
        rule.openReservationEvent()
        rule.waitForText("Poslední zastávka cesty")
        rule.onNodeWithText("Příkladov").performSemanticsAction(SemanticsActions.OnClick) // in the stops' own sideways scroll
        rule.onNodeWithText("Poslední zastávka cesty").performScrollTo().performClick()
        rule.onNodeWithText("Uložit cílovou zastávku").performScrollTo().performClick()
        rule.waitForText("Cílová zastávka byla uložena.")
        // Loaded again: the kept stop is the chosen one.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Příkladov") and isSelected()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Poslední zastávka cesty") and isOn()).assertExists()
    }
}
