package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.screen
import org.junit.Assert.assertTrue
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The superuser spravce's platform tools from the program's start: the error log
 * (systemErrorScreen) and OPL triage (OplAdminUi.showScreen).
 */
@RunWith(RobolectricTestRunner::class)
class PlatformToolsTest : AppStartTest() {

    private fun openAsSuperuser(section: String) {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection(section)
    }

    /** Scrolls the list until [text] (or a text holding it) shows (its rows load from the server); false if it never does. */
    private fun scrollTo(text: String, substring: Boolean = false): Boolean = runCatching {
        rule.waitUntil(10_000) { runCatching { rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text, substring)) }.isSuccess }
    }.isSuccess

    /** Waits until the list holds no row with [text] (the old rows stand until a reload answers). */
    private fun waitGone(text: String) = rule.waitUntil(10_000) {
        runCatching { rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText(text)) }.isFailure
    }

    /** Waits for [text] in any window, a dialog's too (the screen's dump takes a single root). */
    private fun waitShown(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        rule.onNodeWithText(text).performClick()
        rule.waitForIdle()
    }

    private fun clickInDialog(text: String) {
        rule.onNode(hasText(text) and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
    }

    @Test
    fun anOpenedErrorIsDeletedAndLeavesTheLog() {
        openAsSuperuser("Systémové chyby")
        assertTrue(scrollTo("Duplicitní kontrola jízdenky K7P2QX"))
        click("Duplicitní kontrola jízdenky K7P2QX")
        rule.waitForText("Detail chyby")
        rule.waitForText("ride_check_code")
        rule.waitForText("Doména: app-1") // the request section (ErrorDetailContent)
        click("Smazat")
        waitShown("Smazat diagnostiku?")
        clickInDialog("Smazat")
        rule.waitForText("Chyba byla smazána.")
        rule.waitForText("Diagnostika")
        // The reloaded log no longer holds the deleted error.
        waitGone("Duplicitní kontrola jízdenky K7P2QX")
    }

    @Test
    fun anOplEntrySetDoneLeavesTheOpenOnes() {
        openAsSuperuser("Správa OPL")
        assertTrue(scrollTo("Tisk jízdenek na pokladně"))
        click("Tisk jízdenek na pokladně")
        rule.waitForText("Upravit zpracování")
        click("Upravit zpracování")
        // The dialog's status field offers the server's statuses.
        clickInDialog("Stav")
        click("Hotovo")
        clickInDialog("Uložit")
        rule.waitForText("Hotovo · Vysoká · Chyba")
        click("Zpět")
        assertTrue(scrollTo("Export jízdního řádu do PDF"))
        waitGone("Tisk jízdenek na pokladně")
        assertTrue(scrollTo("Uzavřené"))
        click("Uzavřené")
        assertTrue(scrollTo("Tisk jízdenek na pokladně"))
    }

    /** An entry's page (AdminEntryListContent): its title, its status, priority and category, its request. */
    @Test
    fun anOplEntrysPageShowsTheEntry() {
        openAsSuperuser("Správa OPL")
        assertTrue(scrollTo("Export jízdního řádu do PDF"))
        click("Export jízdního řádu do PDF")
        rule.waitForText("Řeší se · Běžná · Návrh")
        assertTrue(scrollTo("Chybí tlačítko pro export jízdního řádu."))
    }

    /**
     * A comment on an OPL entry is kept (POST system/opl/{id}/comments/) and shows under the entry's Komunikace with its
     * author, then the entry is deleted (DELETE system/opl/{id}/).
     */
    @Test
    fun anOplEntryTakesACommentAndIsDeleted() {
        openAsSuperuser("Správa OPL")
        assertTrue(scrollTo("Tisk jízdenek na pokladně"))
        click("Tisk jízdenek na pokladně")
        rule.waitForText("Upravit zpracování")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasSetTextAction())
        rule.onNode(hasSetTextAction()).performTextInput("Tiskárnu jsme vyměnili.")
        rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("Odeslat zadavateli"))
        click("Odeslat zadavateli")
        assertTrue(scrollTo("Ondřej Správce", substring = true))
        val access = otherPhonePost("auth/login/", null, """{"username":"spravce","password":"Spravce-2026"}""").get("access").asString
        val detail = java.net.URL(server!!.baseUrl + "system/opl/opl-1/").openConnection().apply { setRequestProperty("Authorization", "Bearer $access") }
            .getInputStream().use { com.google.gson.JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
        assertEquals("Tiskárnu jsme vyměnili.", detail.getAsJsonObject("entry").getAsJsonArray("comments")[0].asJsonObject.get("body").asString)
        click("Smazat")
        waitShown("Smazat záznam?")
        clickInDialog("Smazat")
        assertTrue(scrollTo("Export jízdního řádu do PDF"))
        waitGone("Tisk jízdenek na pokladně")
    }

}
