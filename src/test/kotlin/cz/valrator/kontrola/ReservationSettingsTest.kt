package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An event's reservation settings from the program's start: the manager turns on the
 * watch over unpaid reservations of the steam-train event through
 * UpdateReservationExpiryAction (PATCH …/events/{e}/reservations/expiry-policy/); days out of
 * range are refused and nothing is kept. The event takes its own cancellation terms in
 * CancellationTermsSection (savePolicy: PATCH …/events/{e}/reservations/cancellation-policy/, loaded by the
 * CancellationPolicyLoader), a refund over 100 % refused, and follows its organisation's again.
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
        // The server refuses the field (DRF's field error): the app shows its reason and keeps the form.
        rule.waitForText("Zadejte počet dní 1–30.")
        rule.onNodeWithText("Zrušit po upozornění (dny)").performTextClearance()
        rule.onNodeWithText("Zrušit po upozornění (dny)").performTextInput("5")
        rule.onNodeWithText("Uložit nastavení").performScrollTo().performClick()
        rule.waitForText("Nastavení bylo uloženo.")
        rule.waitForText("Od rezervace: upozornění po 3 dnech; zrušení za 5 dní po upozornění.")
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp") // the form lies below the other sections, in its own scroll
    fun theEventTakesItsOwnCancellationTermsAndGivesThemBack() {
        val path = "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/events/e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c/reservations/cancellation-policy/"
        fun click(text: String) = rule.onNodeWithText(text, substring = true).performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        fun save() = rule.onNodeWithText("Uložit").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.openReservationEvent()
        rule.waitForText("Storno podmínky této akce")
        click("Vlastní podmínky této akce")
        rule.waitForText("Přidat pásmo")
        click("Přidat pásmo")
        rule.onNodeWithText("Alespoň dní před akcí").performScrollTo().performTextInput("7")
        rule.onNodeWithText("Vrácení ceny (%)").performScrollTo().performTextInput("150")
        save()
        rule.waitForText("Procento vrácení musí být 0 až 100.")
        rule.onNodeWithText("150").performScrollTo().performTextClearance()
        rule.onNodeWithText("Vrácení ceny (%)").performTextInput("50")
        save()
        rule.waitUntil(20_000) { managerPhoneCall("GET", path).get("mode").asString == "custom" }
        assertEquals("[{\"days\":7,\"percent\":50}]", managerPhoneCall("GET", path).get("rules").toString())
        // The app has taken the answer in and loaded the terms again (the form is away meanwhile): the save button is offered again.
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Uložit").assertIsEnabled() }.isSuccess }
        click("Použít hlavní podmínky spolku")
        save()
        rule.waitUntil(20_000) { managerPhoneCall("GET", path).get("mode").asString == "organization" }
    }

    @Test
    fun theTicketsMailTakesTheEventsOwnSubject() {
        rule.openReservationEvent()
        // The sections above it loaded: it stops moving.
        rule.waitForText("Použít hlavní podmínky spolku")
        rule.onNodeWithText("E-maily rezervací").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        val subject = "Jízdenky k rezervaci {{reservation_code}} – {{event_title}}"
        rule.waitForText(subject)
        rule.onNodeWithText(subject).performScrollTo().performTextClearance()
        rule.onAllNodesWithText("Uložit").onLast().performScrollTo().performClick()
        rule.waitForText("Vyplňte předmět e-mailu „Jízdenky“.")
        rule.onAllNodesWithText("Předmět")[1].performScrollTo().performTextInput("Vaše jízdenky {{reservation_code}}")
        rule.onAllNodesWithText("Uložit").onLast().performScrollTo().performClick()
        rule.waitForText("E-maily rezervací byly uloženy.")
        rule.onNodeWithText("R-1002").performScrollTo().performClick()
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
        // Loaded again: the kept stop is the chosen one (the reload writes its states one at a time: wait for both).
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("Příkladov") and isSelected()).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasText("Poslední zastávka cesty") and isOn()).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
