package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.openGovernanceSetting
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.BaseCursor
import java.io.File
import java.util.zip.ZipFile

/**
 * The creative studio from the program's start: vedouci opens Správa spolku → the organisation →
 * "Kreativní studio" or "Tiskoviny". The app trades the launch token for a studio session (cookie and
 * CSRF token) at the api_base_url the stand-in names on this machine, then works on design projects,
 * print materials (files the stand-in builds, read back here) and DOCX imports.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class CreativeStudioTest : AppStartTest() {

    private fun openTool(tool: String) {
        rule.openGovernanceSetting(tool)
        rule.waitForText("Ukázkov · dispatcher, inspector, manager")
    }

    private fun downloaded(extension: String): File =
        File(rule.activity.cacheDir, "customer-downloads/print").listFiles().orEmpty().single { it.name.endsWith(".$extension") }

    /** Answers the open file picker with [file] as a picked document: its name and size from the resolver, then its bytes. */
    private fun pick(file: File) {
        val activity = shadowOf(rule.activity)
        val request = activity.nextStartedActivityForResult
        val uri = Uri.parse("content://dokumenty.test/${file.name}")
        shadowOf(rule.activity.contentResolver).apply {
            setCursor(uri, PickedFileCursor(file))
            registerInputStreamSupplier(uri) { file.inputStream() }
        }
        activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** What a document provider answers for a picked file: one row of its name and size. */
    private class PickedFileCursor(private val file: File) : BaseCursor() {
        private val columns = listOf("_display_name", "_size")
        override fun getCount() = 1
        override fun moveToFirst() = true
        override fun getColumnIndex(name: String) = columns.indexOf(name)
        override fun getString(index: Int): String = file.name
        override fun getLong(index: Int) = file.length()
        override fun isNull(index: Int) = false
        override fun close() {}
    }

    /** Kreativní studio: a new project "Plakát Mikuláš" in the list (OrganizationListContent). */
    private fun newProject() {
        openTool("Kreativní studio")
        rule.onNodeWithText("Nový projekt").performScrollTo().performClick()
        rule.onNodeWithText("Název projektu").performTextInput("Plakát Mikuláš")
        rule.onNodeWithText("Vytvořit projekt").performScrollTo().performClick()
        rule.waitForText("Plakát Mikuláš · active")
    }

    /** The archive empty at first; a project archived, restored and handed to a published event as its poster, then deleted. */
    @Test
    fun aProjectIsMadeArchivedRestoredAndHandedToAnEventAsItsPoster() {
        newProject()
        rule.onNodeWithText("Archiv").performScrollTo().performClick()
        rule.waitForText("Archiv je prázdný.")
        rule.onNodeWithText("Aktivní").performScrollTo().performClick()
        rule.waitForText("Plakát Mikuláš · active")
        rule.onNodeWithText("Archivovat").performScrollTo().performClick()
        rule.waitForText("Projekt byl přesunut do archivu.")
        rule.onNodeWithText("Archiv").performScrollTo().performClick()
        rule.waitForText("Plakát Mikuláš · archived")
        rule.onNodeWithText("Obnovit").performScrollTo().performClick()
        rule.waitForText("Projekt byl obnoven.")
        rule.onNodeWithText("Aktivní").performScrollTo().performClick()
        rule.waitForText("Plakát Mikuláš · active")
        rule.onNodeWithText("Předat jako plakát").performScrollTo().performClick()
        rule.waitForText("Předat A4 plakát k akci")
        // The organisation's published events only (the studio's published data, loaded by the panel).
        rule.waitForText("Motoráček po úsecích")
        rule.onNodeWithText("Mikulášská jízda", substring = true).assertDoesNotExist()
        rule.onNodeWithText("Motoráček po úsecích", substring = true).performScrollTo().performClick()
        rule.onNodeWithText("Předat plakát").performScrollTo().performClick()
        rule.onNodeWithText("Předat akci").performScrollTo().performClick()
        rule.waitForText("Plakát byl předán k akci „Motoráček po úsecích“.")
        clickWhenEnabled("Smazat")
        rule.waitForText("Projekt byl smazán.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Plakát Mikuláš · active").fetchSemanticsNodes().isEmpty() }
    }

    /** A project bundle picked in the studio's list becomes a new project; a file that is no bundle is refused. */
    @Test
    fun aPickedProjectBundleBecomesANewProject() {
        openTool("Kreativní studio")
        val notBundle = File(rule.activity.cacheDir, "jiny.m131studio").apply { writeText("no zip") }
        rule.onNodeWithText("Import balíčku").performScrollTo().performClick()
        pick(notBundle)
        rule.waitForText("Soubor není projektový balíček.")
        val bundle = File(rule.activity.cacheDir, "vlak.m131studio")
        java.util.zip.ZipOutputStream(bundle.outputStream()).use { zip ->
            zip.putNextEntry(java.util.zip.ZipEntry("project.json")); zip.write("""{"title":"Parní vlak"}""".toByteArray())
            zip.putNextEntry(java.util.zip.ZipEntry("layout.json")); zip.write("""{"format":"a4-300dpi","layers":[]}""".toByteArray())
        }
        rule.onNodeWithText("Import balíčku").performScrollTo().performClick()
        pick(bundle)
        rule.waitForText("Projekt byl načten jako nová samostatná kopie.")
        rule.waitForText("Parní vlak · active")
    }

    /**
     * A project opened from the list in the studio editor (StudioScreen), its server preview rendered: its title layer's
     * text edited, "Uložit revizi" saves it as the next revision (the project opened again shows it),
     * "Export DOCX" and "Export PDF pro tisk" give files of its texts, "Projektový soubor" the project
     * file of its layout, and its print section lists the
     * organisation's published events only; a picked picture chosen becomes an image layer; a layout typed
     * as JSON replaces the design only when it is valid.
     */
    @Test
    fun aProjectIsEditedInTheStudioEditorSavedAsARevisionAndExportedAsDocx() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        // The revision's picture as the studio renders it replaces the preview's placeholder.
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Náhled návrhu").fetchSemanticsNodes().isNotEmpty() }
        clickInEditor("text · title")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Text"))
        rule.onNodeWithText("Text").performTextReplacement("Jízda s čertem")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Uložit revizi"))
        rule.onNodeWithText("Uložit revizi").performClick()
        rule.waitForAppCalls()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Plakát Mikuláš · active")
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        clickInEditor("text · title")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Jízda s čertem"))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Export DOCX"))
        rule.onNodeWithText("Export DOCX").performClick()
        // The export ends (its buttons enabled again) with its notice, after the file is shared.
        rule.waitForText("Editovatelný DOCX je připravený.")
        val docx = studioFile("docx")!!
        val text = ZipFile(docx).use { zip -> zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().decodeToString() }
        assertTrue(text.contains(">Jízda s čertem<"))
        clickInEditor("Export PDF pro tisk")
        rule.waitForText("PDF je připravené.")
        assertTrue(studioFile("pdf")!!.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF-1.4") && it.contains("(Jizda s certem) Tj") })
        clickInEditor("Projektový soubor")
        rule.waitForText("Editovatelný projekt je připraven k uložení nebo sdílení.")
        val bundle = File(rule.activity.cacheDir, "customer-downloads/studio-projects").listFiles().orEmpty().single()
        assertTrue(ZipFile(bundle).use { zip -> zip.getInputStream(zip.getEntry("layout.json")).readBytes().decodeToString().contains("Jízda s čertem") })
        // The print section of an A4 project: the organisation's published events to print.
        clickInEditor("Načíst zveřejněná data")
        rule.waitForText("Motoráček po úsecích")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Motoráček po úsecích"))
        rule.onNodeWithText("Mikulášská jízda").assertDoesNotExist()
        // A picked picture, uploaded as the project's asset, becomes an image layer of the design.
        clickInEditor("Nahrát podklad")
        pick(picture("lokomotiva.png", 40, 30))
        scrollToWhenShown("image · lokomotiva.png")
        // The advanced properties: the layout typed as JSON replaces the design only when it is valid.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pokročilé vlastnosti"))
        rule.onNode(isToggleable() and hasAnySibling(hasText("Pokročilé vlastnosti"))).performClick()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Použít rozvržení"))
        rule.onNodeWithText("Rozvržení (JSON)").performTextReplacement("{")
        rule.onNodeWithText("Použít rozvržení").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        rule.waitForText("Rozvržení není platný JSON")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Použít rozvržení"))
        rule.onNodeWithText("Rozvržení (JSON)").performTextReplacement("""{"format":"a4-300dpi","layers":[{"id":"nadpis","type":"text","text":"Mikuláš"}]}""")
        rule.onNodeWithText("Použít rozvržení").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("text · nadpis"))
        rule.onNodeWithText("image · lokomotiva.png").assertDoesNotExist()
    }

    /** A layout applied without a format ("format": null) shows its layers; the print section, only for the A4 format, stays hidden. */
    @Test
    fun aLayoutWithANullFormatShowsItsLayersWithoutThePrintSection() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Pokročilé vlastnosti"))
        rule.onNode(isToggleable() and hasAnySibling(hasText("Pokročilé vlastnosti"))).performClick()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Použít rozvržení"))
        rule.onNodeWithText("Rozvržení (JSON)").performTextReplacement("""{"format":null,"layers":[{"id":"nadpis","type":"text","text":"Mikuláš"}]}""")
        rule.onNodeWithText("Použít rozvržení").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("text · nadpis"))
        // No item of the whole list holds the print section's button.
        assertTrue(runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Načíst zveřejněná data")) }.isFailure)
    }

    /**
     * An edit of the layout left for a moment is saved by the editor's autosave (1.2 s on) as the project's next revision under
     * the held lock: the notice says it is on the server, and the project left (nothing unsaved for the leave to save) and
     * opened again holds it.
     */
    @Test
    fun anEditLeftForAMomentIsAutosavedAsTheProjectsNextRevision() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.waitForAppCalls()
        clickInEditor("text · title")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Text"))
        rule.onNodeWithText("Text").performTextReplacement("Jízda s čertem")
        rule.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        rule.waitForText("Změny jsou uloženy na serveru.")
        rule.waitForAppCalls()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Plakát Mikuláš · active")
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        clickInEditor("text · title")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Jízda s čertem"))
    }

    /**
     * The AI panel of a project open in the editor (the organisation's studio AI is on in the platform's AI
     * administration): a prompt becomes a ready proposal on the project's latest revision, listed once (the stand-in
     * holds one); "Zahodit" rejects it, and the list loaded again holds it as rejected.
     */
    @Test
    fun anAiProposalIsMadeFromThePromptAndRejected() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Zadání pro AI"))
        rule.onNodeWithText("Zadání pro AI").performTextInput("Jízda s čertem. Větší titulek.")
        clickInEditor("Vytvořit návrh")
        rule.waitForText("ready · ")
        assertEquals(1, rule.onAllNodesWithText("ready · ", substring = true).fetchSemanticsNodes().size)
        clickInEditor("Zahodit")
        rule.waitForText("rejected · ")
        assertTrue(rule.onAllNodesWithText("ready · ", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aPickedPictureBecomesTheProjectsAssetAndAnAiProposalsReference() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        clickInEditor("Nahrát podklad")
        pick(picture("lokomotiva.png", 40, 30))
        scrollToWhenShown("width: 40.0")
        val assetId = rule.onNodeWithText("asset_id: ", substring = true).fetchSemanticsNode().config[SemanticsProperties.Text].single().text.removePrefix("asset_id: ")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("lokomotiva.png"))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Zadání pro AI"))
        rule.onNodeWithText("Zadání pro AI").performTextInput("Jízda s lokomotivou. Větší obrázek.")
        clickInEditor(assetId)
        clickInEditor("Vytvořit návrh")
        rule.waitForText("ready · ")
        assertTrue(rule.onAllNodesWithText("AI návrh se nepodařilo zadat.", substring = true).fetchSemanticsNodes().isEmpty())
    }

    /**
     * A proposal made in the editor (which takes the project's lock when it opens) is opened ("Použít") for review: its title,
     * the server's message, its one layout change and its layers; accepted under the held lock, it is the project's next revision. The
     * project left (its lock released) and opened again (the lock taken anew) holds the proposal's title text.
     */
    @Test
    fun anAiProposalIsOpenedReviewedAndAcceptedAsTheProjectsNextRevision() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.waitForAppCalls()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Zadání pro AI"))
        rule.onNodeWithText("Zadání pro AI").performTextInput("Jízda s čertem. Větší titulek.")
        clickInEditor("Vytvořit návrh")
        rule.waitForText("ready · ")
        clickInEditor("Použít")
        // The review is a dialog (a second root, which waitForText does not read).
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Kontrola AI návrhu").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Titulek podle zadání: Jízda s čertem.").assertExists()
        rule.onNodeWithText("Změny rozvržení: 1 · nové podklady: 0").assertExists()
        rule.onNodeWithText("Vrstvy návrhu").assertExists()
        rule.onNodeWithText("Přijmout návrh").performClick()
        rule.waitForAppCalls()
        rule.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        rule.waitForText("AI návrh byl přijat jako nová serverová revize.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Plakát Mikuláš · active")
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.waitForAppCalls()
        rule.onNodeWithText("Projekt právě upravuje někdo jiný.").assertDoesNotExist()
        clickInEditor("text · title")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Jízda s čertem."))
    }

    /**
     * The editor's lock lapses on the server (it stands five minutes and nothing renewed it): "Uložit revizi" sends a token that
     * is not the held lock's, and the studio refuses the save.
     */
    @Test
    fun aSaveUnderALockTokenThatIsNotTheHeldOneIsRefused() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.waitForAppCalls()
        server!!.passTime(java.time.Duration.ofSeconds(301))
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Uložit revizi"))
        rule.onNodeWithText("Uložit revizi").performClick()
        rule.waitForAppCalls()
        rule.onNode(hasScrollToNodeAction()).performScrollToIndex(0)
        rule.waitForText("Projekt není zamčený pro vaše úpravy. Otevřete jej znovu.")
        rule.onNodeWithText("Revize je uložená.").assertDoesNotExist()
    }

    /**
     * The project's private assets (the asset panel): an SVG and a PDF picked under their kind chips are uploaded
     * as those kinds and listed so; the project left and opened again lists them again (the editor loads its assets when it opens).
     */
    @Test
    fun anSvgAndAPdfAreUploadedAsTheirKinds() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        clickInEditor("SVG")
        clickInEditor("Nahrát podklad")
        pick(File(rule.activity.cacheDir, "znak.svg").apply { writeText("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"/>") })
        scrollToWhenShown("vector · ready")
        clickInEditor("PDF")
        clickInEditor("Nahrát podklad")
        pick(File(rule.activity.cacheDir, "jizdni-rad.pdf").apply { writeText("%PDF-1.4 jízdní řád") })
        scrollToWhenShown("document · ready")
        rule.waitForAppCalls()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Plakát Mikuláš · active")
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        scrollToWhenShown("vector · ready")
        scrollToWhenShown("document · ready")
    }

    /**
     * A font under "Písmo" waits for its rights to be confirmed ("Mám právo toto písmo používat"), then is uploaded; the
     * stand-in normalises it (its family, weight and style read, a WOFF2), so the ready font has its button (AssetClickAction
     * 2), which makes its family the panel's preview text.
     */
    @Test
    fun aFontWithItsRightsConfirmedIsNormalisedAndItsButtonUsed() {
        newProject()
        rule.onNodeWithText("Plakát Mikuláš · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        clickInEditor("Písmo")
        rule.onNodeWithText("Nahrát podklad").assertIsNotEnabled()
        // The rights' checkbox: the toggle beside their text (the list's items have no node of their own, so all its toggles are siblings).
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Mám právo toto písmo používat"))
        val rights = rule.onNodeWithText("Mám právo toto písmo používat").fetchSemanticsNode().boundsInRoot.center.y
        rule.onNode(isToggleable() and SemanticsMatcher("beside the rights' text") { rights in it.boundsInRoot.top..it.boundsInRoot.bottom }).performClick()
        clickInEditor("Nahrát podklad")
        pick(font("mikulas.ttf", "Mikulas Grotesk", 600))
        scrollToWhenShown("font · ready")
        clickInEditor("Mikulas Grotesk: ")
        scrollToWhenShown("Mikulas Grotesk: Mikulas Grotesk")
    }

    /**
     * A print document's page edited by hand in the studio (its page's project saved with another title) shows the
     * manual-edits row; "Obnovit stránky ze šablony", confirmed, rebuilds the pages from the template: the notice, and the
     * document the stand-in gives back has no page edited by hand.
     */
    @Test
    fun aPageEditedByHandIsRestoredFromTheTemplate() {
        openNewPrintDocument()
        rule.onAllNodesWithText("Zpět").onFirst().performClick()
        openSectionOfOrganisation("Kreativní studio")
        rule.waitForText("Mikulášská jízda · front · active")
        rule.onNodeWithText("Mikulášská jízda · front · active").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        clickInEditor("text · title")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Text"))
        rule.onNodeWithText("Text").performTextReplacement("Jízda s čertem")
        clickInEditor("Uložit revizi")
        rule.waitForAppCalls()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Mikulášská jízda · front · active")
        rule.onNodeWithText("Zpět").performClick()
        openSectionOfOrganisation("Tiskoviny")
        rule.waitForText("Mikulášská jízda · a4-poster")
        rule.onNodeWithText("Mikulášská jízda · a4-poster").performScrollTo().performClick()
        rule.waitForText("Ruční úpravy stran: front")
        clickEnabledInEditor("Obnovit stránky ze šablony")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Obnovit stránky ze šablony?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Obnovit stránky").performClick()
        rule.waitForText("Stránky byly obnoveny; předchozí revize zůstaly v historii.")
        rule.waitForAppCalls()
        rule.onNodeWithText("Ruční úpravy stran: front").assertDoesNotExist()
    }

    /** From the organisation's sections (after a tool's "Zpět"), the tool [title], pressed by its click action (a touch is lost while the list still moves). */
    private fun openSectionOfOrganisation(title: String) {
        rule.waitForText("Trasy a jízdní řády")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(title))
        rule.onNodeWithText(title).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Ukázkov · dispatcher, inspector, manager")
    }

    /** The editor's list brought to [text] once it shows (an upload calls the stand-in only after the picked file is read off the main thread). */
    private fun scrollToWhenShown(text: String) =
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text)) }.isSuccess }

    /**
     * A TrueType font [name] in the app's cache, to be picked, with only the tables a font's normalisation reads: `OS/2`
     * (its [weight]) and `name` (its [family], a Windows record).
     */
    private fun font(name: String, family: String, weight: Int) = File(rule.activity.cacheDir, name).apply {
        val text = family.toByteArray(Charsets.UTF_16BE)
        val tables = listOf(
            "OS/2" to java.nio.ByteBuffer.allocate(78).putShort(0).putShort(0).putShort(weight.toShort()).array(),
            "name" to java.nio.ByteBuffer.allocate(18 + text.size).putShort(0).putShort(1).putShort(18)
                .putShort(3).putShort(1).putShort(0x409).putShort(1).putShort(text.size.toShort()).putShort(0).put(text).array(),
        )
        val sfnt = java.nio.ByteBuffer.allocate(44 + tables.sumOf { (it.second.size + 3) / 4 * 4 }).putInt(0x00010000).putShort(2).putShort(32).putShort(1).putShort(0)
        tables.fold(44) { offset, (tag, data) -> sfnt.put(tag.toByteArray()).putInt(0).putInt(offset).putInt(data.size); offset + (data.size + 3) / 4 * 4 }
        tables.forEach { (_, data) -> sfnt.put(data).position((sfnt.position() + 3) / 4 * 4) }
        writeBytes(sfnt.array())
    }

    /** A PNG picture [width] x [height] in the app's cache, to be picked. */
    private fun picture(name: String, width: Int, height: Int) = File(rule.activity.cacheDir, name).apply {
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", this)
    }

    private fun studioFile(extension: String): File? =
        File(rule.activity.cacheDir, "customer-downloads/studio").listFiles().orEmpty().singleOrNull { it.name.endsWith(".$extension") }

    /**
     * Presses the studio's button [text] once it is enabled: under the test rule a load or an action goes on on the HTTP
     * client's thread, so its message shows before it clears the busy flag, and a touch on the still disabled button is lost.
     */
    private fun clickWhenEnabled(text: String) {
        rule.onNodeWithText(text).performScrollTo()
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText(text).assertIsEnabled() }.isSuccess }
        rule.onNodeWithText(text).performClick()
    }

    /** The print editor's list (it scrolls itself) brought to [text], which is then pressed by its click action (a touch can miss a row the list still moves). */
    private fun clickInEditor(text: String) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.onAllNodesWithText(text).onLast().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Tiskoviny: a new print document for the Mikulášská jízda, at its first step (the events it covers). */
    private fun openNewPrintDocument() {
        openTool("Tiskoviny")
        rule.waitForText("Nová tiskovina: Mikulášská jízda")
        rule.onNodeWithText("Nová tiskovina: Mikulášská jízda").performScrollTo().performClick()
        rule.waitForText("Akce všech spolků")
    }

    /** Saves the print editor's step and waits for the next one. */
    private fun nextStep(shows: String) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Uložit a pokračovat"))
        // The step's save ends by clearing the busy flag after it has shown the next step.
        rule.waitUntil(5_000) { runCatching { rule.onNodeWithText("Uložit a pokračovat").assertIsEnabled() }.isSuccess }
        clickInEditor("Uložit a pokračovat")
        rule.waitForText(shows)
        // The save's states are written outside a snapshot: the list may already show the next step over the
        // document before the save while the editor holding the saved one is not yet told to recompose.
        Snapshot.sendApplyNotifications()
        rule.waitForIdle()
    }

    @Test
    fun aPrintDocumentGoesThroughItsStepsToAnA6FlyerExportedAsPdfAndDocxWhichTheStudioImportsAsAProject() {
        openNewPrintDocument()
        nextStep("Formát tiskoviny")
        clickInEditor("Leták A6")
        clickInEditor("Oboustranný")
        nextStep("Titulek v programu")
        // Typed once the step's save has ended (its rows are editable again), so that the save's answer keeps it.
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Titulek v programu").assertIsEnabled() }.isSuccess }
        rule.onNodeWithText("Titulek v programu").performTextInput("Jízda s čertem")
        nextStep("Obrázek z webu spolku")
        nextStep("Mikulášská jízda · a6-flyer · duplex · verze 4")
        val previewed = { listOf("front", "back").all { rule.onAllNodesWithContentDescription("Náhled strany $it").fetchSemanticsNodes().isNotEmpty() } }
        rule.waitUntil(20_000) { previewed() }
        clickInEditor("Export PDF")
        rule.waitForText("Hotový PDF výstup je připravený.")
        // The export's own rows coming and going cancel no load: its notice alone, both pages' previews still shown.
        rule.waitForAppCalls()
        rule.onNodeWithText("The coroutine scope left the composition", substring = true).assertDoesNotExist()
        assertTrue(previewed())
        val pdf = downloaded("pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-1.4"))
        assertEquals(2, Regex("/MediaBox \\[0 0 298 420]").findAll(pdf).count())
        assertTrue(pdf.contains("(Mikulasska jizda) Tj"))
        clickInEditor("Export DOCX")
        rule.waitForText("Hotový DOCX výstup je připravený.")
        val docx = downloaded("docx")
        val text = ZipFile(docx).use { zip -> zip.getInputStream(zip.getEntry("word/document.xml")).readBytes().decodeToString() }
        assertTrue(text.contains(">Mikulášská jízda<") && text.contains(">Jízda s čertem<"))

        clickInEditor("Zpět na tiskoviny")
        rule.waitForText("Mikulášská jízda · a6-flyer")
        rule.onNodeWithText("Zpět").performClick()
        openSectionOfOrganisation("Kreativní studio")
        clickWhenEnabled("Importovat DOCX")
        pick(docx)
        rule.waitForText("odstavců")
        // The original's preview, which the studio renders of the DOCX (docx-imports/{i}/original-preview/).
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Náhled originálu DOCX").fetchSemanticsNodes().isNotEmpty() }
        clickWhenEnabled("Vytvořit projekt z DOCX")
        rule.waitForText("DOCX byl načten jako nový editovatelný projekt.")
        rule.waitForText("Mikulášská jízda · active")
    }

    /**
     * The cover step's image: a blank brief is refused; a brief becomes an image waiting for review (its picture loaded
     * from the studio), rejected, then made again and accepted; a picked picture is uploaded as the image; the export step shows the side's page.
     */
    @Test
    fun aPrintDocumentsImageIsMadeFromABriefAcceptedThenUploadedAndItsPagePreviewed() {
        openNewPrintDocument()
        nextStep("Formát tiskoviny")
        nextStep("Titulek v programu")
        nextStep("Obrázek z webu spolku")
        clickEnabledInEditor("Navrhnout obrázek")
        rule.waitForText("Toto pole nesmí být prázdné.")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Zadání obrázku"))
        rule.onNodeWithText("Zadání obrázku").performTextInput("Parní vlak v zasněžené krajině")
        repeat(2) {
            clickEnabledInEditor("Navrhnout obrázek")
            rule.waitForText("Codex připravuje hlavní obrázek.")
            rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Navržený obrázek").fetchSemanticsNodes().isNotEmpty() }
            if (it == 0) { clickEnabledInEditor("Odmítnout obrázek"); rule.waitForText("Návrh byl odmítnut.") }
        }
        clickEnabledInEditor("Přijmout obrázek")
        rule.waitForText("Vygenerovaný obrázek byl výslovně přijat.")
        assertTrue(rule.onAllNodesWithContentDescription("Navržený obrázek").fetchSemanticsNodes().isEmpty())
        clickEnabledInEditor("Nahrát vlastní obrázek")
        pick(picture("vlak.png", 60, 40))
        rule.waitForText("Vlastní obrázek byl uložen.")
        nextStep("Mikulášská jízda · a4-poster · single · verze 9")
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Náhled strany front").fetchSemanticsNodes().isNotEmpty() }
    }

    /** [clickInEditor] once the button [text] is enabled (the cover step's calls end by clearing the busy flag after their message). */
    private fun clickEnabledInEditor(text: String) {
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(text))
        rule.waitUntil(20_000) { runCatching { rule.onAllNodesWithText(text).onLast().assertIsEnabled() }.isSuccess }
        clickInEditor(text)
    }

    @Test
    fun aFlyerMadeAnA4PosterAgainIsSavedOneSidedAndAlone() {
        openNewPrintDocument()
        nextStep("Formát tiskoviny")
        clickInEditor("Leták A6")
        clickInEditor("Oboustranný")
        clickInEditor("4 stejné letáky na A4")
        nextStep("Titulek v programu")
        clickInEditor("Zpět")
        rule.waitForText("Formát tiskoviny")
        // The sides and imposition chosen for the flyer stay in the form; the poster's save drops them.
        clickInEditor("Jednostranný plakát A4")
        nextStep("Titulek v programu")
        nextStep("Obrázek z webu spolku")
        nextStep("Mikulášská jízda · a4-poster · single · verze 5")
    }

    @Test
    fun theProgramOfAllAssociationsIsMadeAgainWhenTheScopeChanges() {
        openNewPrintDocument()
        clickInEditor("Akce všech spolků")
        nextStep("Formát tiskoviny")
        nextStep("Titulek v programu")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Parní jízda do Příkladova", substring = true))
        nextStep("Obrázek z webu spolku")
        nextStep("Mikulášská jízda · a4-poster · single · verze 5")
    }

    @Test
    fun aFileThatIsNoDocxIsRefusedAndMakesNoProject() {
        val notDocx = File(rule.activity.cacheDir, "plakat.docx").apply { writeText("%PDF-1.4 no Word document") }
        openTool("Kreativní studio")
        clickWhenEnabled("Importovat DOCX")
        pick(notDocx)
        rule.waitForText("Soubor není dokument DOCX.")
        rule.onNodeWithText("Vytvořit projekt z DOCX").assertDoesNotExist()
    }
}
