package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForAnswer
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import android.content.Intent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * On the fundraising screen: "Nastavení" opens the bank screen, whose profile form gets the
 * organisation's account [number]/0800, its owner and its transparent account, and is saved.
 */
internal fun AppStartTest.saveBankAccount(number: String) {
    rule.waitForText("Nastavení")
    rule.onNodeWithText("Nastavení").performClick()
    rule.waitUntil(20_000) { rule.onAllNodesWithText("Číslo účtu").fetchSemanticsNodes().isNotEmpty() }
    rule.onNodeWithText("Číslo účtu").performTextInput(number)
    rule.onNodeWithText("Kód banky").performTextInput("0800")
    rule.onNodeWithText("Majitel účtu").performTextInput("Spolek historické železnice Ukázkov")
    rule.onNodeWithText("Odkaz na průhledný účet").performTextInput("https://ib.example.cz/ucet/$number")
    rule.onNodeWithText("Uložit bankovní profil").performScrollTo().performClick()
}

/** Scrolls the bank screen's list (under its title, in a window of its own) until [text] shows. */
internal fun AppStartTest.scrollToText(text: String) = rule.waitUntil(20_000) {
    val bankList = hasScrollToIndexAction() and hasAnyAncestor(hasAnyDescendant(hasText("Bankovní účet sbírek")))
    runCatching { rule.onNode(bankList).performScrollToNode(hasText(text)) }.isSuccess
}

/**
 * After a save: its notice, then the bank screen closed with "Zavřít", once the fundraising screen has its overview
 * again (the save reloads it; the bank screen opened before that would show the overview without the saved account).
 */
internal fun AppStartTest.closeSavedBankScreen() {
    scrollToText("Bankovní profil byl uložen a případná změna čeká na rozhodnutí superadmina.")
    rule.onNodeWithText("Zavřít").performClick()
    rule.waitUntil(20_000) { rule.onAllNodesWithText("Číslo účtu").fetchSemanticsNodes().isEmpty() }
    rule.waitForAppCalls()
}

/**
 * A visitor's pledge to a campaign, without sign-in: Spolky → the organisation's page → its campaign
 * under "Sbírky" opens the fundraising screen's contribution form; the pledge made on the server
 * stand-in comes back as a payment order (bank transfer, pending until paid). Also an event's
 * support page (its campaigns), from the event's detail.
 */
@RunWith(RobolectricTestRunner::class)
class FundraisingTest : AppStartTest() {

    // The form and the payment order are dialogs (a second window), so the steps look for nodes
    // in every window rather than in one root.
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The organisation's campaign by its card ([press] its title) or its "Podpořit": the fundraising screen with its form. */
    private fun openContributionForm(press: String = "Nový kotel pro parní lokomotivu") {
        rule.waitForAppCalls()
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForAnswer("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText(press)) }.isSuccess
        }
        rule.onNodeWithText(press).performClick()
        waitForNode("Souhlas se zpracováním údajů")
    }

    @Test
    fun aPledgeGivesAPaymentOrderThatCanBeCancelled() {
        openContributionForm()
        rule.onNodeWithText("amount").performTextInput("500")
        rule.onNodeWithText("name").performTextInput("Petr Novák")
        rule.onNodeWithText("email").performTextInput("petr.novak@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Pokračovat").performScrollTo().performClick()
        waitForNode("500 Kč")
        // Its buttons take a tap once the pledge's request has ended.
        rule.waitForAppCalls()
        rule.onNodeWithText("Zrušit platbu").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zrušit platbu").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("500 Kč").assertDoesNotExist()
    }

    // A visitor's campaign from its organisation's "Podpořit": the screen behind the form has no organisation of a
    // member, so no overview (GET organizations/{o}/fundraising/) is asked and no load failure is shown.
    @Test
    fun aCampaignSupportedFromItsOrganisationShowsNoLoadFailure() {
        openContributionForm("Podpořit")
        rule.waitForAppCalls()
        assertTrue(rule.onAllNodesWithText("Načtení se nezdařilo.").fetchSemanticsNodes().isEmpty())
    }

    // The payment order's "Stáhnout platební pokyny PDF" (ActionLambda 5: openFundraisingPaymentPdf) downloads
    // its pdf_url, the instructions the stand-in wrote for this pledge, and hands the file to a PDF viewer.
    @Test
    fun aPledgesPaymentInstructionsOpenAsAPdf() {
        openContributionForm()
        rule.onNodeWithText("amount").performTextInput("700")
        rule.onNodeWithText("email").performTextInput("petr.novak@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Pokračovat").performScrollTo().performClick()
        waitForNode("700 Kč")
        rule.waitForAppCalls()
        rule.onNodeWithText("Stáhnout platební pokyny PDF").performClick()
        rule.waitUntil(20_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        val viewer = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "application/pdf", viewer.action to viewer.type)
        val pdf = File(rule.activity.cacheDir, "customer-downloads").listFiles()!!.single { it.name.startsWith("platba-") }
        assertTrue(pdf.readText(Charsets.ISO_8859_1).contains("Castka: 700"))
    }

    // The form's own rule: less than 50 Kč is not sent.
    @Test
    fun lessThanFiftyCrownsCannotBeSent() {
        openContributionForm()
        rule.onNodeWithText("amount").performTextInput("30")
        rule.onNodeWithText("email").performTextInput("petr.novak@example.org")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNode(isToggleable()).assertIsOn()
        rule.onNodeWithText("Pokračovat").assertIsNotEnabled()
    }

    // An event's support page. The event's "Aktuální sbírky" (shown once its fundraising
    // support has arrived) opens the fundraising screen's event tab: its public campaigns (the
    // draft one it names left out) with their goals; a campaign opens its contribution form.
    @Test
    fun anEventsSupportPageListsItsCampaigns() {
        rule.waitForIdle()
        rule.openPublicSteamTrainEvent(signedIn = false)
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Aktuální sbírky")) }.isSuccess
        }
        rule.onNodeWithText("Aktuální sbírky").performSemanticsAction(SemanticsActions.OnClick)
        // Raised so far of the goal (the confirmed amount: another test of this class may have confirmed a pledge).
        rule.waitForText(" / 120000 Kč")
        rule.onNodeWithText("Nový kotel pro parní lokomotivu").assertExists()
        rule.onNodeWithText("Střecha depa").assertDoesNotExist()
        rule.onNodeWithText("Nový kotel pro parní lokomotivu").performClick()
        waitForNode("Souhlas se zpracováním údajů")
    }

    // The staff home's "Sbírky" opens the organisation's campaigns (the draft one too, unlike
    // the public pages); the draft goes for review with "Zveřejnit" and the legal dialog's "Potvrdit"
    // (AdminPanelLambda 3 → SubmitFundraisingCampaign), whose notice tells it went to the superadmin.
    @Test
    fun aManagerSendsTheDraftCampaignForReview() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Střecha depa")) }.isSuccess }
        rule.onNode(hasText("Zveřejnit") and hasParent(hasAnyChild(hasText("Střecha depa")))).performScrollTo().performClick()
        waitForNode("Právní dokumenty")
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Právní dokumenty").fetchSemanticsNodes().isEmpty() }
        waitForNode("Sbírka byla odeslána superadminovi ke kontrole.")
    }

    // Reconciliation by hand: a pledge waiting for its money is confirmed as received; then
    // only a refund is offered for it.
    @Test
    fun aTreasurerConfirmsAPledgeAsReceived() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("1000 Kč")) }.isSuccess }
        val detail = hasText("Detail") and hasParent(hasAnyChild(hasText("1000 Kč")))
        rule.onNode(detail).performClick()
        waitForNode("Potvrdit přijetí")
        // The offered actions in the server's order: cancel, confirm.
        rule.onAllNodes(isToggleable())[1].performClick()
        rule.onNodeWithText("Potvrdit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Potvrdit přijetí").fetchSemanticsNodes().isEmpty() }
        // The payments reloaded (a detail opened before shows the payment as it was).
        rule.waitForAppCalls()
        rule.onNode(detail).performScrollTo().performClick()
        waitForNode("Evidovat vrácení")
        rule.onNodeWithText("Potvrdit přijetí").assertDoesNotExist()
    }

    // The bank profile: "Nastavení" opens the bank screen (FundraisingScreenLambda), whose
    // BankProfileCard saves the organisation's account through LaunchAction (refused with the
    // server's message while the number fails the banks' check) and shows it when opened again.
    @Test
    fun aTreasurerSavesTheBankAccount() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        saveBankAccount("2000145398")
        scrollToText("Číslo účtu není platné.")
        // The form takes the new number and the save once the refused save has ended.
        rule.waitForAppCalls()
        rule.onNodeWithText("2000145398").performTextReplacement("2000145399")
        rule.onNodeWithText("Uložit bankovní profil").performScrollTo().performClick()
        closeSavedBankScreen()
        rule.waitForText("Nastavení")
        rule.onNodeWithText("Nastavení").performClick()
        waitForNode("2000145399")
    }

    // A campaign's "Správa" lists its reports for those who handle the money.
    @Test
    fun aCampaignsManagementListsItsReports() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nový kotel pro parní lokomotivu")) }.isSuccess }
        rule.onNode(hasText("Správa") and hasParent(hasAnyChild(hasText("Nový kotel pro parní lokomotivu")))).performScrollTo().performClick()
        waitForNode("Průběžná zpráva: Schválená")
    }
}
