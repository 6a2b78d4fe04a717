package cz.valrator.kontrola

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Lifecycle
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.managerPhoneCall
import cz.valrator.kontrola.testing.openCreationBuilder
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipInputStream

/**
 * The creation builder (route "creation") from the program's start: vedouci opens "Akce" and its
 * "Nová akce", which lists the organisation's drafts (GET organizations/{o}/creation/drafts/?page=1).
 * From a prompt the builder makes a generation task, has it generated, turns it into a draft and
 * applies the draft's event node: the event then stands among the organisation's events.
 */
@RunWith(RobolectricTestRunner::class)
class CreationTest : AppStartTest() {

    @Test
    fun newEventOpensTheBuilderWithTheOrganisationsDraftsAndBackLeadsToTheEvents() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Mikulášská jízda")
        rule.onNodeWithText("Nová akce").performClick()
        rule.waitForText("Tvorba")
        rule.waitForText("Podzimní jízda do Příkladova")
        rule.waitForText("Plakát k Mikulášské jízdě")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Mikulášská jízda")
    }

    private fun openBuilder() = rule.openCreationBuilder()

    private fun submitTask(prompt: String) {
        rule.onNodeWithText("Zadání").performTextInput(prompt)
        rule.onNodeWithText("Uložit zadání").performScrollTo().performClick()
        rule.waitForText("$prompt · prepared")
    }

    @Test
    fun aPromptBecomesATaskThenADraftWhoseAppliedEventJoinsTheEvents() {
        openBuilder()
        submitTask("Jarní jízda parním vlakem, 18. 4. 2027 z Ukázkova")
        rule.onNodeWithText("Vygenerovat návrh").performScrollTo().performClick()
        rule.waitForText("čeká na kontrolu")
        rule.waitForText("\"title\": \"Jarní jízda parním vlakem\"")
        rule.onNodeWithText("Přijmout návrh").performScrollTo().performClick()
        rule.waitForText("Náhled akce: Jarní jízda parním vlakem")
        rule.onNodeWithText("Náhled akce: Jarní jízda parním vlakem").performScrollTo().performClick()
        rule.waitForText("Název: — → Jarní jízda parním vlakem")
        rule.waitForText("Začátek: — → 2027-04-18T09:00")
        rule.onNodeWithText("Použít").performScrollTo().performClick()
        rule.waitForText("Akce odpovídá konceptu.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Jarní jízda parním vlakem")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Jarní jízda parním vlakem")
        rule.waitForText("Mikulášská jízda")
    }

    @Test
    fun anUnchangedPromptSentAgainKeepsOneTaskAndAChangedOneMakesAnother() {
        openBuilder()
        submitTask("Adventní jízda")
        rule.onNodeWithText("Uložit zadání").performScrollTo().performClick()
        rule.waitForIdle()
        rule.waitUntil(20_000) { !rule.screen().contains("ProgressBar") }
        assertEquals(1, rule.onAllNodesWithText("Adventní jízda · prepared").fetchSemanticsNodes().size)
        rule.onNodeWithText("Zadání").performTextInput(" s Mikulášem")
        rule.onNodeWithText("Uložit zadání").performScrollTo().performClick()
        rule.waitForText("Adventní jízda s Mikulášem · prepared")
        assertEquals(1, rule.onAllNodesWithText("Adventní jízda s Mikulášem · prepared").fetchSemanticsNodes().size)
    }

    @Test
    fun aRejectedProposalKeepsThePromptForANewTask() {
        openBuilder()
        submitTask("Silvestrovská jízda")
        rule.onNodeWithText("Vygenerovat návrh").performScrollTo().performClick()
        rule.waitForText("Zadání neuvádí datum, navržen den za 30 dní.")
        rule.onNodeWithText("Odmítnout návrh").performScrollTo().performClick()
        rule.waitForText("AI návrh byl odmítnut. Zdrojové zadání zůstalo zachované.")
        rule.waitForText("Interní Codex · odmítnuto")
        rule.onNodeWithText("Přijmout návrh").assertDoesNotExist()
        rule.onNodeWithText("Nové zadání z tohoto").performScrollTo().performClick()
        rule.waitUntil(20_000) { !rule.screen().contains("Zadání lze stále exportovat") }
        rule.onNodeWithText("Zadání").assertTextContains("Silvestrovská jízda")
    }

    /** A task's export for an external AI (…/tasks/{t}/export/): confirmed as reviewed, its ZIP is saved where the picker says (SwitchingLambda 6). */
    @Test
    fun aReviewedTaskIsExportedAsAZipSavedWhereThePickerSays() {
        openBuilder()
        submitTask("Dětský den na nádraží")
        rule.onNodeWithText("Stáhnout ZIP").performScrollTo().assertIsNotEnabled()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Stáhnout ZIP").performScrollTo().performClick()
        val names = ZipInputStream(savedWhereThePickerSays().inputStream()).use { zip -> generateSequence { zip.nextEntry?.name }.toList() }
        assertEquals(listOf("zadani.json", "schema.json", "navod.md"), names)
    }

    /** The bytes of the file the builder saves once the save picker names a place. */
    private fun savedWhereThePickerSays(): ByteArray {
        rule.waitUntil(20_000) { shadowOf(rule.activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val uri = Uri.parse("content://dokumenty.test/export")
        val saved = ByteArrayOutputStream()
        shadowOf(rule.activity.contentResolver).registerOutputStream(uri, saved)
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        rule.waitForText("Soubor byl uložen.")
        return saved.toByteArray()
    }

    /** The bundle schema that a task's export names (GET …/creation/schema/), saved where the picker says. */
    @Test
    fun theBundleSchemaIsSavedWhereThePickerSays() {
        openBuilder()
        submitTask("Dětský den na nádraží")
        rule.onNodeWithText("Stáhnout schéma").performScrollTo().performClick()
        assertTrue(savedWhereThePickerSays().decodeToString().contains("M131CreationBundleV1"))
    }

    /**
     * A draft's fleet node (GET/POST …/creation/drafts/{d}/fleet/{n}/editor/): its review lists the
     * register's vehicles; applied, the consist it describes stands in the fleet (reviewed again, the
     * node is done and offers no second apply), which its editor target opens in the fleet's consist editor.
     */
    @Test
    fun anAppliedFleetNodeBecomesAConsistThatTheEditorOpens() {
        openBuilder()
        rule.onNodeWithText("Souprava pro Mikulášskou jízdu").performScrollTo().performClick()
        rule.waitForText("Vozidla: Mikulášský motorák")
        rule.onNodeWithText("Vozidla: Mikulášský motorák").performScrollTo().performClick()
        inList("1. M 131.1001 · Motorový vůz")
        inList("Kapacita z evidence: 40 cestujících")
        inList("Převzít novou soupravu").performClick()
        inList("Výběr vozidel byl převzat.")
        inList("Zkontrolovat výběr").performClick()
        inList("Položka už byla převzata.", substring = true)
        rule.onNodeWithText("Převzít novou soupravu").assertDoesNotExist()
        inList("Otevřít v editoru").performClick()
        rule.waitForText("Zpět na přehled")
        rule.onNodeWithText("Zpět na přehled").performScrollTo().performClick()
        rule.waitForText("Vozidla: Mikulášský motorák")
    }

    /**
     * A draft's poster node (GET …/posters/{n}/review/, POST …/transfer/): its review shows the layers
     * and the values bound from the draft's event node; handed over once confirmed, it becomes a studio
     * project, which opens in the studio, and which the review then offers to open again.
     */
    @Test
    fun aConfirmedPosterNodeIsHandedToTheStudioAsAProject() {
        openBuilder()
        rule.onNodeWithText("Plakát k Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Plakát: Plakát Mikulášské jízdy")
        rule.onNodeWithText("Plakát: Plakát Mikulášské jízdy").performScrollTo().performClick()
        rule.waitForText("Vrstvy návrhu")
        rule.waitForText("nadpis · text · úroveň")
        rule.waitForText("Vrstva nadpis · údaj z návrhu")
        rule.waitForText("Mikuláš u motorového vozu")
        rule.onNodeWithText("Předat a otevřít ve Studiu").performScrollTo().assertIsNotEnabled()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Předat a otevřít ve Studiu").performScrollTo().performClick()
        // The project opens in the studio (CreativeStudioScreen on its designId); its back leads to the list, then to the review.
        rule.waitForText("Serverový náhled")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Nový projekt")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Plakát byl převzat do kreativního studia.")
        rule.onNodeWithText("Předat a otevřít ve Studiu").assertDoesNotExist()
        rule.onNodeWithText("Otevřít existující projekt").performScrollTo().performClick()
        rule.waitForText("Serverový náhled")
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("text · termin"))
    }

    /** The builder back in front (ResumeOnceObserver's CreationLoader): a task another phone made meanwhile joins its list. */
    @Test
    fun aTaskMadeOnAnotherPhoneJoinsTheListWhenTheBuilderComesBackToTheFront() {
        openBuilder()
        managerPhoneCall("POST", "organizations/5b0c7f0e-2f7a-4c1e-9d3b-8a6e1f4c2d10/creation/tasks/", """{"client_token":"jiny-telefon","prompt":"Velikonoční jízda"}""")
        rule.onNodeWithText("Velikonoční jízda · prepared").assertDoesNotExist()
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED)
        rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        rule.waitForText("Velikonoční jízda · prepared")
    }

    /**
     * A draft's station node (GET/POST …/creation/drafts/{d}/stations/{n}/): the route page offers the
     * network's points that match its name; the one confirmed becomes the node's station.
     */
    @Test
    fun aStationNodeIsBoundToTheNetworkPointConfirmedInThePicker() {
        openBuilder()
        rule.onNodeWithText("Podzimní jízda do Příkladova").performScrollTo().performClick()
        rule.waitForText("Stanice: Horní Ukázkov")
        rule.onNodeWithText("Stanice: Horní Ukázkov").performScrollTo().performClick()
        rule.waitForText("Přiřazení stanice")
        rule.waitForText("Nalezeno kandidátů: 2")
        rule.onNodeWithText("Stanice zatím není přiřazená.").assertExists()
        rule.onNodeWithText("Vybrat stanici").performClick()
        rule.waitForText("Horní Ukázkov (5.2 km)")
        rule.onNodeWithText("Potvrdit stanici").assertIsNotEnabled()
        rule.onAllNodes(isSelectable())[0].performClick()
        rule.onNodeWithText("Potvrdit stanici").performClick()
        rule.waitForText("Stanice je přiřazená ke skutečné evidenci. Zdrojový návrh se nezměnil.")
        rule.onNodeWithText("Horní Ukázkov (5.2 km)").assertExists()
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Stanice: Horní Ukázkov")
    }

    /**
     * A draft's route node (GET/POST …/creation/drafts/{d}/routes/{n}/editor/), from a network point to
     * the point its station node is bound to: applied once confirmed, it becomes the organisation's
     * route and the review then finds nothing left to change.
     */
    @Test
    fun aConfirmedRouteNodeBecomesTheOrganisationsRoute() {
        openBuilder()
        rule.onNodeWithText("Podzimní jízda do Příkladova").performScrollTo().performClick()
        rule.waitForText("Trasa: Ukázkov – Příkladov")
        rule.onNodeWithText("Trasa: Ukázkov – Příkladov").performScrollTo().performClick()
        rule.waitForText("Trasa z průvodce")
        rule.waitForText("Konec: — → Příkladov")
        rule.onNodeWithText("Dokončit").performClick()
        rule.onNodeWithText("Použít trasu").assertIsNotEnabled()
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Použít trasu").performClick()
        rule.waitForText("Koncept je připravený na serveru. Trasa zatím není dokončená.")
        rule.waitForText("Trasa odpovídá konceptu.")
        rule.onNodeWithText("Dokončit").assertIsNotEnabled()
    }

    /**
     * A draft's event node as its form (GET/POST …/creation/drafts/{d}/events/{n}/form/): an edit is
     * saved into the draft, and the confirmed "Vytvořit akci" makes the event, which joins the events.
     */
    @Test
    fun anEventNodesFormIsSavedIntoTheDraftAndTheConfirmedActionCreatesTheEvent() {
        openBuilder()
        rule.onNodeWithText("Plakát k Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Formulář akce: Mikulášská jízda 2027")
        rule.onNodeWithText("Formulář akce: Mikulášská jízda 2027").performScrollTo().performClick()
        rule.waitForText("Stejný koncept jako na webu")
        rule.waitForText("Zobrazená verze je uložená na serveru.")
        rule.onNodeWithText("Název").performScrollTo().performTextReplacement("Mikulášská jízda s nadílkou")
        rule.waitForText("Máte neuložené změny.")
        rule.onNodeWithText("Uložit koncept").performScrollTo().performClick()
        rule.waitForText("Zobrazená verze je uložená na serveru.")
        rule.onNodeWithText("Vytvořit akci").performScrollTo().performClick()
        rule.waitForText("Potvrzujete dokončení akce a jejích termínů jako neveřejných?")
        rule.onAllNodesWithText("Vytvořit akci").onLast().performScrollTo().performClick()
        rule.waitForText("Akce byla uložena podle zvoleného způsobu dokončení.")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Formulář akce: Mikulášská jízda 2027")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Uložit zadání")
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Mikulášská jízda s nadílkou")
    }

    /**
     * The event form's picture field (…/form/ multipart part "poster"): a picture picked there (SwitchingLambda 2)
     * goes with the saved form; the form then lists it as kept and loads it (…/form/images/poster/).
     */
    @Test
    fun aPicturePickedInTheEventFormIsSavedWithItAndLoadsAgain() {
        openBuilder()
        rule.onNodeWithText("Plakát k Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Formulář akce: Mikulášská jízda 2027")
        rule.onNodeWithText("Formulář akce: Mikulášská jízda 2027").performScrollTo().performClick()
        rule.waitForText("Zobrazená verze je uložená na serveru.")
        rule.onNodeWithText("Zobrazit uložený").assertDoesNotExist()
        rule.onNodeWithText("Vybrat obrázek").performScrollTo().performClick()
        pickFile("plakat.png", byteArrayOf(1, 2, 3))
        rule.waitForText("Vybráno: ")
        rule.onNodeWithText("Uložit koncept").performScrollTo().performClick()
        rule.waitForText("Uložený soubor: ")
        rule.onNodeWithText("Zobrazit uložený").performScrollTo().performClick()
        rule.waitForText("Uložený obrázek: 3 B")
    }

    /** The brief's sources (GET …/creation/catalogue/): an event the search finds among the organisation's, once chosen, stands among the brief's sources. */
    @Test
    fun anEventFoundInTheCatalogueBecomesASourceOfTheBrief() {
        openBuilder()
        rule.onNodeWithText("Hledat podklady").performTextInput("mikuláš")
        rule.onNodeWithText("Hledat").performScrollTo().performClick()
        rule.waitForText("Strana 1")
        rule.onNodeWithText("Velikonoční jízda", substring = true).assertDoesNotExist()
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Mikulášská jízda · ", substring = true).fetchSemanticsNodes().size == 2 }
        submitTask("Adventní jízda")
    }

    /** A draft's bundle edited as JSON (PATCH …/creation/drafts/{d}/): saved as its next revision, the draft then shows the new nodes. */
    @Test
    fun aDraftsBundleEditedAsJsonIsSavedAndShowsItsNodes() {
        openBuilder()
        rule.onNodeWithText("Podzimní jízda do Příkladova").performScrollTo().performClick()
        rule.waitForText("Stanice: Horní Ukázkov")
        rule.onNodeWithText("Návrh (JSON)").performScrollTo().performTextReplacement("""{"nodes":[{"id":"akce-9","kind":"event","title":"Jarní jízda"}]}""")
        rule.onNodeWithText("Uložit návrh").performScrollTo().performClick()
        rule.waitForText("Náhled akce: Jarní jízda")
        rule.onNodeWithText("Stanice: Horní Ukázkov").assertDoesNotExist()
    }

    /** A draft's asset (…/drafts/{d}/assets/, POST …/assets/{a}/): its new credit and picture are saved, the picture loads back (GET …/assets/{a}/). */
    @Test
    fun aDraftsAssetGetsItsCreditAndPictureWhichLoadsBack() {
        openBuilder()
        rule.onNodeWithText("Plakát k Mikulášské jízdě").performScrollTo().performClick()
        rule.waitForText("Plakát: Plakát Mikulášské jízdy")
        rule.onNodeWithText("Přílohy").performScrollTo().performClick()
        rule.waitForText("Mikuláš u motorového vozu · nahráno")
        rule.onNodeWithText("Mikuláš u motorového vozu · nahráno").performClick()
        rule.onNodeWithText("Kredit").performTextReplacement("Foto: Jan Novák")
        rule.onNodeWithText("Vybrat jiný obrázek").performClick()
        pickFile("foto.png", byteArrayOf(4, 5, 6, 7))
        rule.waitForText("Vybráno: ")
        rule.onNodeWithText("Uložit přílohu").performScrollTo().performClick()
        // Saved once the picture is no longer pending and the page is no longer busy.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Vybráno: ", substring = true).fetchSemanticsNodes().isEmpty() && rule.onAllNodes(hasText("Zobrazit obrázek") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Zobrazit obrázek").performScrollTo().performClick()
        rule.waitForText("Uložený obrázek: 4 B")
    }

    /** A bundle file imported (POST …/creation/import/preview/, …/import/): one without nodes is refused in the preview, one with them becomes a draft. */
    @Test
    fun anImportedBundleIsPreviewedAndStoredAsADraft() {
        openBuilder()
        importFile("""{"bundle":{}}""")
        rule.waitForText("Návrh neobsahuje seznam uzlů (nodes).")
        rule.onNodeWithText("Uložit koncept").assertIsNotEnabled()
        importFile("""{"bundle":{"nodes":[{"id":"akce-1","kind":"event","title":"Dýňová jízda"}]}}""")
        rule.onNodeWithText("Uložit koncept").performScrollTo().performClick()
        rule.waitForText("Náhled akce: Dýňová jízda")
    }

    private fun importFile(text: String) {
        rule.onNodeWithText("Importovat JSON").performScrollTo().performClick()
        pickFile("navrh.json", text.toByteArray())
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Náhled importu").fetchSemanticsNodes().isEmpty() && rule.onAllNodesWithText("Zobrazit náhled importu").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Zobrazit náhled importu").performScrollTo().performClick()
        rule.waitForText("Náhled importu")
    }

    /** The file the started picker hands back: [name] holding [bytes]. */
    private fun pickFile(name: String, bytes: ByteArray) {
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val file = File(rule.activity.cacheDir, name).apply { writeBytes(bytes) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    /**
     * A regular-line node's fares ("Ceny z návrhu": GET …/regular-lines/{n}/fares/) after its line is saved: applied only
     * confirmed (toggleFlag, POST), they then stand in the line's price list.
     */
    @Test
    fun aRegularLineNodesConfirmedFaresGoIntoTheLinesPriceList() {
        openBuilder()
        rule.onNodeWithText("Víkendová linka do Příkladova").performScrollTo().performClick()
        val node = "Pravidelná linka: Víkendový motoráček Ukázkov – Příkladov"
        rule.waitForText(node)
        rule.onNodeWithText(node).performScrollTo().performClick()
        rule.waitForText("Spoj Os 101")
        rule.onNodeWithText("Použít linku").performScrollTo().performClick()
        rule.waitForText("Linka je uložená jako neveřejný koncept")
        rule.onNodeWithText("Ceny z návrhu").performScrollTo().performClick()
        rule.waitForText("Dětské v ranním spoji · 40.00 Kč · Spoj Os 101 · Parní jízdenka A6")
        rule.onNodeWithText("Převzít ceny").performScrollTo().performClick()
        rule.waitForText("Nejprve potvrďte částky, šablony a platnost cen pro spoje.")
        rule.onNodeWithText("Částky, šablony a platnost cen pro spoje jsem zkontroloval(a).").performScrollTo().performClick()
        rule.onNodeWithText("Převzít ceny").performScrollTo().performClick()
        rule.waitForText("Ceny byly převzaty. Žádné jízdenky nebyly vydány.")
        rule.waitForText("Obyčejné jízdné · 80.00 Kč · Všechny spoje · Parní jízdenka A6 · převzato")
        rule.onNodeWithText("Otevřít linku").performScrollTo().performClick()
        rule.waitForText("Název nabídky")
        rule.onNodeWithText("Ceník").performClick()
        rule.waitForText("Dětské v ranním spoji · 40.00 Kč")
    }

    /** The node's list below the draft's nodes: brought into view, then scrolled to [text] once it shows. */
    private fun inList(text: String, substring: Boolean = false): SemanticsNodeInteraction {
        val list = rule.onNode(hasScrollToIndexAction())
        rule.waitUntil(20_000) { runCatching { list.performScrollTo().performScrollToNode(hasText(text, substring)) }.isSuccess }
        return rule.onNodeWithText(text, substring)
    }
}
