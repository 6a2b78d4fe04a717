package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openGovernanceSetting
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The actions of Správa spolku's members and integrations, from the program's start: vedouci
 * (manager) removes members, invites new ones, rotates and revokes API keys and saves clients;
 * the server stand-in keeps the result.
 */
@RunWith(RobolectricTestRunner::class)
class GovernanceActionsTest : AppStartTest() {

    private fun click(text: String) {
        rule.onNodeWithText(text).performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun type(label: String, text: String) = rule.onNodeWithText(label).performScrollTo().performTextInput(text)

    /** The lazy list's item holding [text], scrolled to. */
    private fun scrollTo(text: String) =
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText(text)) }.isSuccess }

    /** The member card's (LazyItemContent3) remove button of [member]. */
    private fun remove(member: String) {
        scrollTo(member)
        rule.onNode(hasText("Odebrat členství") and hasAnyAncestor(hasAnyChild(hasText(member)))).performScrollTo().performClick()
    }

    @Test
    fun aRemovedMemberLeavesTheListAndTheLastManagerStays() {
        rule.openGovernanceSetting("Členové")
        remove("Petr Novák")
        rule.waitForText("Členství bylo přesunuto do koše.")
        rule.waitUntil(10_000) { !rule.screen().contains("Petr Novák") }
        // The only manager left can't be removed.
        remove("Marie Dvořáková")
        rule.waitForText("Spolek musí mít alespoň jednoho vedoucího.")
        rule.onNodeWithText("Marie Dvořáková").assertExists()
    }

    @Test
    fun anInvitationIsCreatedMailedAndDeleted() {
        rule.openGovernanceSetting("Členové")
        // The member cards load above the invitations.
        rule.waitForText("Marie Dvořáková")
        scrollTo("Nová pozvánka")
        click("Pozvat jako Revizor: ne")
        click("Nová pozvánka")
        rule.waitForText("Pozvánka byla vytvořena a odkaz zkopírován.")
        scrollTo("Pozvánka (Revizor)")
        // The card's link copied again (POST invitations/{id}/): the stand-in's link of the invitation.
        val clipboard = rule.activity.getSystemService(android.content.ClipboardManager::class.java)!!
        clipboard.clearPrimaryClip()
        click("Kopírovat odkaz")
        rule.waitForText("Odkaz pozvánky zkopírován.")
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.startsWith("https://app.example/?section=invitation&token="))
        click("Poslat e-mailem")
        type("E-mail příjemce", "jan.kral@example.org")
        click("Odeslat pozvánku")
        rule.waitForText("Pozvánka byla odeslána.")
        scrollTo("Pozvánka (Revizor) · jan.kral@example.org")
        click("Zrušit pozvánku")
        rule.waitForText("Pozvánka byla přesunuta do koše.")
        rule.waitUntil(10_000) { !rule.screen().contains("Pozvánka (Revizor)") }
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aRotatedKeyGetsASuccessorAndCantBeRotatedAgain() {
        rule.openGovernanceSetting("Integrace")
        rule.waitForText("Tabule odjezdů v depu · klíčů: 1")
        click("Tabule odjezdů v depu · klíčů: 1")
        rule.waitForText("Rotovat klíč m131_depo0001")
        click("Rotovat klíč m131_depo0001")
        type("Heslo", "Vedouci-2026")
        click("Rotovat")
        rule.waitForText("Nový klíč (zobrazí se jen jednou): m131_")
        rule.waitForText("Tabule odjezdů v depu · klíčů: 2")
        // The old key stays valid for the overlap, but only its successor may be rotated.
        rule.onNodeWithText("Odvolat klíč m131_depo0001").assertExists()
        rule.onNodeWithText("Rotovat klíč m131_depo0001").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aRevokedKeyIsNoLongerValid() {
        rule.openGovernanceSetting("Integrace")
        rule.waitForText("Tabule odjezdů v depu · klíčů: 1")
        click("Tabule odjezdů v depu · klíčů: 1")
        // GET integrations/{client}/ gives its scopes by their labels.
        rule.waitForText("Oprávnění: Čtení akcí · čeká: žádná")
        click("Odvolat klíč m131_depo0001")
        type("Důvod odvolání", "Tabule vyřazena.")
        type("Heslo", "Vedouci-2026")
        click("Odvolat")
        rule.waitForText("Klíč byl odvolán.")
        rule.waitForText("m131_depo0001 · Produkční · neplatný")
        rule.onNodeWithText("Odvolat klíč m131_depo0001").assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    fun aNewClientIsSavedOnlyWithTheCallersPassword() {
        rule.openGovernanceSetting("Integrace")
        rule.waitForText("Rezervační portál Ukázkov · klíčů: 0")
        // The list header's "+" (an icon without a label, after the refresh icon).
        rule.onAllNodes(hasClickAction() and !hasText("", substring = true)).onLast().performClick()
        type("Název", "Kiosek v muzeu")
        click("Čtení akcí: ne")
        click("Souhlas se zpracováním dat: ne")
        type("Heslo", "spatne-heslo")
        click("Uložit integraci")
        rule.waitForText("Heslo není správné.")
        rule.onNodeWithText("Heslo").performScrollTo().performTextReplacement("Vedouci-2026")
        click("Uložit integraci")
        rule.waitForText("Kiosek v muzeu · klíčů: 0")
    }

    @Test
    fun emptyingTheTrashKeepsWhatCantBePurged() {
        rule.openGovernanceSetting("Koš")
        rule.waitForText("Akce: Podzimní jízda")
        click("Vysypat celý spravovatelný koš")
        // The route's purge fails again (it has timetables); the event is gone for good.
        rule.waitForText("Trvale odstraněno 1, selhalo 1, přeskočeno 0.")
        rule.waitUntil(10_000) { !rule.screen().contains("Akce: Podzimní jízda") }
        rule.onNodeWithText("Trasa: Ukázkov – Stará Ves").assertExists()
    }

    @Test
    fun aSiteIsPublishedAndSwitchedOff() {
        rule.openGovernanceSetting("Weby")
        rule.waitForText("ukazkov.spolky.app.example")
        click("ukazkov.spolky.app.example")
        click("Publikovat")
        rule.waitForText("Publikovaná verze 1")
        // The published revision made the draft again (revisions/{r}/restore/), its preview loaded (preview/) and shown in
        // SitePreviewCard: the site's name, the page's visible block (ThemedBlockRenderer), not the hidden one.
        click("Obnovit revizi 1")
        rule.waitForText("Revize obnovena do konceptu · verze 5")
        rule.waitForText("Náhled: Úvodní stránka")
        rule.waitForText("Každou sobotu z Ukázkova do Staré Vsi.")
        listOf("Spolek historické železnice Ukázkov", "TEXT", "Jízdy parním vlakem").forEach { rule.onNodeWithText(it).assertExists() }
        assertTrue(!rule.screen().contains("Rezervovat místo"))
        click("Vypnout")
        rule.waitForText("Web není aktivní")
        // The editor's own "Zpět" (the first is the setting's), above the preview card.
        rule.onAllNodesWithText("Zpět")[1].performScrollTo().performClick()
        rule.waitForText("Web byl vypnut.")
    }

    @Test
    fun aNewSiteOpensSwitchedOff() {
        rule.openGovernanceSetting("Weby")
        rule.waitForText("ukazkov.spolky.app.example")
        click("Nový web")
        // The dialog does not scroll.
        rule.onNodeWithText("Název").performTextInput("muzeum")
        rule.onNodeWithText("Vytvořit").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
        rule.waitForText("muzeum.vlaky.app.example")
        rule.onNodeWithText("Web není aktivní").assertExists()
    }

    @Test
    fun aPhotoUploadedToTheProfileIsListedAndDeleted() {
        rule.openGovernanceSetting("Profil spolku")
        rule.waitForText("spolek@example.org")
        type("Alternativní text", "Parní lokomotiva v depu")
        click("Nahrát fotografii nebo plakát")
        // The picker the editor started answers with an image file.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val image = File.createTempFile("foto", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        rule.waitForText("Soubor nahrán")
        // The profile is loaded again with the photo and its delete button.
        rule.waitForText("Smazat")
        click("Smazat")
        rule.waitForText("Soubor smazán")
        rule.waitUntil(10_000) { !rule.screen().contains("Smazat") }
    }
}
