package cz.valrator.kontrola

import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The waitlist from the program's start: in Rezervace the manager vedouci opens the event's
 * "Fronta náhradníků" (CapacityQueueContent over CapacityQueueLoader), offers Novotná's
 * entry its places through QueueActionBar and CapacityQueueActionCoroutine (a validity over
 * 168 hours is refused before sending, 48 hours offered through CapacityQueueActionCoroutine2: POST …/waitlist/{entry}/actions/, and mailed) and withdraws Dvořák's (withdrawQueueEntry: POST …/waitlist/).
 */
@RunWith(RobolectricTestRunner::class)
class WaitlistTest : AppStartTest() {

    private fun waitAnywhere(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun openQueue() {
        rule.openReservationEvent()
        rule.waitForText("Fronta náhradníků")
        rule.onNodeWithText("Fronta náhradníků").performScrollTo().performClick()
    }

    @Test
    fun anEntryIsOfferedItsPlacesAndAnotherWithdrawn() {
        openQueue()
        rule.waitForText("Novotná · 2 osob · Čeká")
        rule.onNodeWithTag("queue-offer-q-1").performSemanticsAction(SemanticsActions.OnClick) // in the queue's own scroll, within the event's
        waitAnywhere("Platnost nabídky (hodiny)")
        // The entry's default validity, changed to one the server refuses, then to 48 hours.
        rule.onNodeWithText("24").performScrollTo().performTextClearance()
        rule.onNodeWithTag("queue-action-hours").performScrollTo().performTextInput("200")
        rule.onNodeWithText("Vytvořit nabídku").performScrollTo().performClick()
        waitAnywhere("Platnost nabídky musí být 1 až 168 hodin.")
        rule.onNodeWithText("200").performScrollTo().performTextClearance()
        rule.onNodeWithTag("queue-action-hours").performScrollTo().performTextInput("48")
        rule.onNodeWithText("Vytvořit nabídku").performScrollTo().performClick()
        rule.waitForText("Novotná · 2 osob · Nabídnuto")
        rule.onNodeWithText("Nabídnuto 2 míst").assertExists()
        assertTrue(AppStartTest.server!!.linksSentTo("eva.novotna@example.org").any { it.startsWith("Nabídka míst") })
        rule.onNodeWithTag("queue-withdraw-q-2").performSemanticsAction(SemanticsActions.OnClick) // in the queue's own scroll, within the event's
        waitAnywhere("Odvolat přihlášku Dvořák?")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitForText("Dvořák · 3 osob · Odvoláno")
    }

    /**
     * The offer's notices as chosen in QueueActionContent: not by e-mail, by SMS over the channel picked
     * in its MessageChannelSelector (the entry's canEmail, canSms and messageChannels); the stand-in texts Novotná's
     * phone and mails her nothing.
     */
    @Test
    fun anOfferGoesOutByTheChosenNotices() {
        openQueue()
        rule.waitForText("Novotná · 2 osob · Čeká")
        rule.onNodeWithTag("queue-offer-q-1").performSemanticsAction(SemanticsActions.OnClick)
        waitAnywhere("Oznámit SMS")
        // In the form's own scroll, within the event's.
        rule.onNodeWithTag("queue-action-email").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithTag("queue-action-sms").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNode(hasText("SMS") and isSelectable()).performSemanticsAction(SemanticsActions.OnClick).assertIsSelected()
        rule.onNodeWithText("Vytvořit nabídku").performScrollTo().performClick()
        rule.waitForText("Novotná · 2 osob · Nabídnuto")
        assertTrue(AppStartTest.server!!.smsSentTo("+420600900811").single().startsWith("Nabídka míst"))
        assertTrue(AppStartTest.server!!.linksSentTo("eva.novotna@example.org").none { it.startsWith("Nabídka míst") })
    }

    /**
     * An offer left unanswered (the server unreachable) stays pending: its form offers the same request again
     * (QueueActionBar's "Zopakovat stejný požadavek"), which CapacityQueueActionCoroutine sends unchanged.
     */
    @Test
    fun anUnansweredOfferIsRepeatedAsItWas() {
        openQueue()
        rule.waitForText("Novotná · 2 osob · Čeká")
        rule.onNodeWithTag("queue-offer-q-1").performSemanticsAction(SemanticsActions.OnClick)
        waitAnywhere("Platnost nabídky (hodiny)")
        AppStartTest.server!!.pause()
        rule.onNodeWithText("Vytvořit nabídku").performScrollTo().performClick()
        rule.waitForText("Zopakovat stejný požadavek")
        AppStartTest.server!!.resume()
        rule.onNodeWithText("Zopakovat stejný požadavek").performScrollTo().performClick()
        rule.waitForText("Novotná · 2 osob · Nabídnuto")
    }

    /**
     * An accepted entry's "Otevřít rezervaci" (CapacityQueueContent's callback,
     * OpenQueueReservationAction: openQueueReservation finds R-1002 among the event's reservations)
     * opens that reservation's detail.
     */
    @Test
    fun anAcceptedEntryOpensItsReservation() {
        openQueue()
        rule.waitForText("Král · 1 osob · Přijato")
        rule.onNodeWithTag("queue-reservation-q-3").performSemanticsAction(SemanticsActions.OnClick) // in the queue's own scroll, within the event's
        waitAnywhere("Odeslat jízdenky")
    }
}
