package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAppCalls
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * A campaign's reports from its "Správa" (the report screen CampaignReportContent,
 * in a second window): vedouci files a new report, gives it a document picked from the device and
 * opens it and passes it on for the platform's check; the server stand-in keeps the report.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class FundraisingReportsTest : AppStartTest() {
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun click(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()

    private fun openReports() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Sbírky")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nový kotel pro parní lokomotivu")) }.isSuccess }
        rule.onNode(hasText("Správa") and hasParent(hasAnyChild(hasText("Nový kotel pro parní lokomotivu")))).performScrollTo().performClick()
        waitForNode("Nová zpráva")
        // The reports may still be loading: in one full run a click on "Nová zpráva" before their answer opened no form.
        rule.waitForAppCalls()
    }

    private fun openNewReportForm() {
        openReports()
        click("Nová zpráva")
    }

    @Test
    fun aReportIsFiledGivenADocumentAndPassedOn() {
        openNewReportForm()
        rule.onNodeWithText("Období od").performTextInput("2026-12-01")
        rule.onNodeWithText("Období do").performTextInput("2026-12-31")
        rule.onNodeWithText("Poznámka").performTextInput("Kotel rozebrán, trubky objednány.")
        click("Uložit")
        waitForNode("Průběžná zpráva: Rozpracovaná")
        // The picker the dialog started answers with a PDF file.
        click("Přidat přílohu")
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val pdf = File.createTempFile("vyuctovani", ".pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(pdf)))
        waitForNode("Příloha byla přidána.")
        waitForNode(pdf.name)
        // Opened, the document (GET fundraising/report-documents/{id}/) is the uploaded file, handed to a viewer.
        while (shadowOf(rule.activity).nextStartedActivity != null) Unit
        click(pdf.name)
        rule.waitUntil(20_000) { shadowOf(rule.activity).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_VIEW, shadowOf(rule.activity).nextStartedActivity.action)
        assertEquals("%PDF-1.4\n%%EOF\n", File(rule.activity.cacheDir, "customer-downloads/${pdf.name}").readText())
        // The opener clears the busy flag just after handing the file on; the buttons answer again then.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Předat ke kontrole") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        click("Předat ke kontrole")
        waitForNode("Průběžná zpráva: Odeslaná ke schválení")
        rule.onNodeWithText("Zpráva byla předána superadminovi ke kontrole.").assertExists()
        rule.onNodeWithText("Přidat přílohu").assertDoesNotExist()
    }

    // A period that ends before it starts is refused: the form stays, with the server's reason (non_field_errors)
    // above it, until closed; a draft report is deleted.
    @Test
    fun aReportEndingBeforeItStartsIsRefusedAndADraftIsDeleted() {
        openNewReportForm()
        rule.onNodeWithText("Období od").performTextInput("2026-12-31")
        rule.onNodeWithText("Období do").performTextInput("2026-12-01")
        click("Uložit")
        waitForNode("Konec období musí být po jeho začátku.")
        rule.onNodeWithText("Uložit").assertExists()
        // "Zrušit" answers once the refused save has finished.
        rule.waitForAppCalls()
        rule.onNodeWithText("Zrušit").performClick()
        click("Nová zpráva")
        rule.onNodeWithText("Období od").performTextInput("2026-12-31")
        rule.onNodeWithText("Období do").performTextInput("2027-01-15")
        click("Uložit")
        waitForNode("Průběžná zpráva: Rozpracovaná")
        click("Smazat")
        waitForNode("Koncept zprávy byl smazán.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Průběžná zpráva: Rozpracovaná").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * The report's form is the body (ScreenBodyContent → FundraisingListContent): a line added under
     * "Položky použití" and the received and returned amounts are saved, and shown again when the report is reopened,
     * with the remaining amount the stand-in computed from them (goal 120000 − received 15000).
     */
    @Test
    fun aReportsLinesAndAmountsAreSavedAndShownAgain() {
        openNewReportForm()
        rule.onNodeWithText("Období od").performTextInput("2026-12-01")
        rule.onNodeWithText("Období do").performTextInput("2026-12-31")
        rule.onNodeWithText("Přijaté prostředky").performTextReplacement("15000")
        rule.onNodeWithText("Vrácené prostředky").performTextReplacement("500")
        rule.onNodeWithContentDescription("Přidat položku").performScrollTo().performClick()
        rule.onNodeWithText("Položka").performScrollTo().performTextInput("Kotlové trubky")
        rule.onNodeWithText("Částka").performScrollTo().performTextReplacement("12000")
        click("Uložit")
        waitForNode("Průběžná zpráva: Rozpracovaná")
        // the report card's "Upravit" (the campaign's screen under the dialog has its own)
        rule.onNode(hasText("Upravit") and hasAnyAncestor(hasAnyDescendant(hasText("Průběžná zpráva: Rozpracovaná")))).performScrollTo().performClick()
        waitForNode("Kotlové trubky")
        listOf("12000.00", "15000.00", "500.00", "105000.00").forEach { rule.onNodeWithText(it).assertExists() }
    }

    /**
     * The reports' list is CampaignListContent (option 1): its messages (SettingsListContent 15), its
     * "Nová zpráva" (16) and the campaign's schedule, whose deadline the stand-in takes from the campaign (report_due_at)
     * and which is "chybí" until a report is filed for it; the form offers the deadline for an interim report.
     */
    @Test
    fun aReportFiledForTheScheduledDeadlineIsShownInTheSchedule() {
        openReports()
        waitForNode("2027-04-30 · chybí")
        click("Nová zpráva")
        click("2027-04-30")
        rule.onNodeWithText("Období od").performTextInput("2027-01-01")
        rule.onNodeWithText("Období do").performTextInput("2027-03-31")
        click("Uložit")
        waitForNode("Zpráva byla uložena.")
        waitForNode("2027-04-30 · draft")
    }
}
