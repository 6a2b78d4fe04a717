package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isPopup
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.sharedFleetOrTicketPdf
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ticket workshop's print templates from the program's start: vedouci opens a template
 * in the template editor (TicketWorkshopLazyContent), saves it (PATCH O/ticket-workshop/templates/{t}/),
 * removes one (POST …/deactivate/) and downloads a test preview (GET …/preview.pdf).
 */
@RunWith(RobolectricTestRunner::class)
class TicketTemplatesTest : AppStartTest() {

    private fun openTemplates() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Jízdenky")
        rule.waitForText("Šablony")
        rule.onNodeWithText("Šablony").performClick()
    }

    private fun openTemplate(row: String) {
        openTemplates()
        cardButton(row, "Otevřít").performClick()
        rule.waitForText("Šablona tiskového výstupu")
    }

    /** The button [label] of the template card titled [row] in the workshop's list (LazyListContent2 kind 2), scrolled to. */
    private fun cardButton(row: String, label: String): SemanticsNodeInteraction {
        listed(row)
        return rule.onNode(hasText(label) and hasAnySibling(hasText(row)))
    }

    @Test
    fun aTemplateIsRenamedAndSavedInTheEditor() {
        openTemplate("Parní jízdenka A6 · A6 · výchozí")
        editorItem("Název šablony").performTextClearance()
        rule.onNodeWithText("Název šablony").performTextInput("Parní jízdenka malá")
        editorItem("Uložit šablonu").performClick()
        rule.waitForText("Šablona byla uložena.")
        cardButton("Parní jízdenka malá · A6 · výchozí", "Otevřít").assertExists()
    }

    /** A template switched to single use stays so, with its print data, when no regular service is chosen. */
    @Test
    fun aSingleUseTemplateStaysSingleUseWithNoRegularService() {
        openTemplate("Parní jízdenka A6 · A6 · výchozí")
        val reuse = isToggleable() and hasAnySibling(hasText("Používat tuto šablonu pro více akcí"))
        editorItem("Používat tuto šablonu pro více akcí")
        rule.onNode(reuse).performClick()
        editorItem("Pravidelný spoj · všechny termíny").performClick()
        rule.onNode(hasText("Bez omezení na pravidelný spoj") and hasAnyAncestor(isPopup())).performClick()
        editorItem("Používat tuto šablonu pro více akcí")
        rule.onNode(reuse).assertIsOff()
        editorItem("Tisková data").assertExists()
    }

    @Test
    fun aNewTemplateIsCreatedWithItsPickedBackground() {
        openTemplates()
        rule.onNodeWithText("Nový návrh").performClick()
        rule.waitForText("Šablona tiskového výstupu")
        editorItem("Název šablony").performTextInput("Vánoční jízdenka")
        // The reach items follow the editor's blocks: a template for every event is reusable.
        editorItem("Používat tuto šablonu pro více akcí").assertExists()
        // The picker the gallery started answers with an image file; a new template needs it (POST O/ticket-workshop/templates/).
        editorItem("Vybrat obrázek pozadí").performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val image = File.createTempFile("pozadi", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        editorItem("Uložit šablonu").performClick()
        rule.waitForText("Šablona byla vytvořena.")
        cardButton("Vánoční jízdenka · A6", "Otevřít").assertExists()
    }

    /**
     * "Návrh jízdenky" of an opened template opens the creative studio for it (SettingsActionHandler kind 2): the
     * design project the studio prepares for the template (ticket-templates/prepare/) opens in the editor, and
     * stands in the studio's list under the template's name; back returns to the workshop.
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun anOpenedTemplatesDesignOpensInTheStudio() {
        openTemplate("Zkušební šablona A4 · A4")
        rule.onNodeWithText("Návrh jízdenky").performClick()
        rule.waitForText("Serverový náhled")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("text · name"))
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Zkušební šablona A4 · active")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Šablony")
    }

    /**
     * The studio's printer card hands the template's design to the ticket printer: "Použít v tiskárně jízdenek"
     * (enabled once the editor holds the lock), confirmed by "Předat šablonu" (POST revisions/{r}/ticket-template-handoff/),
     * returns to the workshop, and the template's layers are now the design's (its text layer, the layout's revision 2).
     */
    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun anOpenedTemplatesDesignIsHandedToTheTicketPrinter() {
        openTemplate("Zkušební šablona A4 · A4")
        rule.onNodeWithText("Návrh jízdenky").performClick()
        rule.waitForText("Serverový náhled")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Použít v tiskárně jízdenek"))
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Použít v tiskárně jízdenek").assertIsEnabled() }.isSuccess }
        rule.onNodeWithText("Použít v tiskárně jízdenek").performClick()
        // The confirmation is a dialog (a second root, which the screen's text doesn't read).
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Použít šablonu v tiskárně jízdenek?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Předat šablonu").performClick()
        rule.waitForText("Šablony")
        rule.onNodeWithText("Šablony").performClick()
        cardButton("Zkušební šablona A4 · A4", "Otevřít").performClick()
        rule.waitForText("Vrstvy jízdenky")
        rule.onNodeWithText("Vrstvy jízdenky").performClick()
        rule.waitForText("Zkušební šablona A4 · revize 2")
        rule.waitForText("0. text · Zkušební šablona A4")
    }

    @Test
    fun theDefaultTemplateStaysAndAnotherIsRemoved() {
        openTemplate("Parní jízdenka A6 · A6 · výchozí")
        editorItem("Odebrat šablonu").performClick()
        editorItem("Potvrdit").performClick()
        rule.waitForText("Výchozí šablonu nelze odebrat; nejdřív nastavte jinou.")
        editorItem("Zavřít šablonu").performClick()
        cardButton(ROWS[1], "Otevřít").performClick()
        rule.waitForText("Šablona tiskového výstupu")
        // The test template cannot be the default, so it offers no "Nastavit jako výchozí".
        rule.onNodeWithText("Nastavit jako výchozí").assertDoesNotExist()
        editorItem("Odebrat šablonu").performClick()
        editorItem("Potvrdit").performClick()
        rule.waitForText("Šablona byla odebrána; zneplatněno 0 jízdenek.")
        rule.onNodeWithText("Zkušební šablona A4 · A4").assertDoesNotExist()
    }

    /** A template's card in the workshop's list retires it (POST …/deactivate/); the default template's card is refused. */
    @Test
    fun aTemplateIsRemovedFromItsCardInTheList() {
        openTemplates()
        cardButton(ROWS[0], "Odebrat").performClick()
        rule.waitForText("Výchozí šablonu nelze odebrat; nejdřív nastavte jinou.")
        cardButton(ROWS[1], "Odebrat").performClick()
        rule.waitForText("Šablona byla odebrána; zneplatněno 0 jízdenek.")
        listed("Návrhů: 1")
    }

    @Test
    fun aTemplatesTestPreviewIsShared() {
        openTemplate("Zkušební šablona A4 · A4")
        val pdf = rule.sharedFleetOrTicketPdf("testovaci-nahled-") {
            editorItem("Testovací náhled PDF").performClick()
            editorItem("Potvrdit").performClick()
        }
        assertTrue(pdf, pdf.contains("NEPLATNY TESTOVACI NAHLED") && pdf.contains("Sablona: Zku"))
    }

    /** The A4 test sheet (SettingsActionHandler 6): three columns on its side, laid out by the stand-in (…/preview.pdf?sheet=a4). */
    @Test
    fun aTemplatesA4TestSheetIsSharedInTheColumnsAndOrientationPicked() {
        openTemplate("Zkušební šablona A4 · A4")
        rule.onNodeWithText("Zkušební tisk A4").performClick()
        // The dialog is a second root, which waitForText's screen does not read.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Počet sloupců").fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("3") and hasAnyAncestor(isDialog())).performClick()
        rule.onNodeWithText("Na šířku").performClick()
        val pdf = rule.sharedFleetOrTicketPdf("zkusebni-a4-") { rule.onNodeWithText("Stáhnout PDF").performClick() }
        assertTrue(pdf, pdf.contains("/MediaBox [0 0 842 595]") && pdf.contains("Na sirku: 3 x 2 neplatnych jizdenek") && pdf.contains("Neplatna jizdenka 6"))
    }

    /** Waits until the workshop's lazy list holds [text], scrolled to. */
    private fun listed(text: String) =
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }

    /** The editor's item holding [text], scrolled to in its lazy list. */
    private fun editorItem(text: String): SemanticsNodeInteraction {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        return rule.onNodeWithText(text)
    }

    private companion object {
        val ROWS = listOf("Parní jízdenka A6 · A6 · výchozí", "Zkušební šablona A4 · A4")
    }
}
