package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.pickImageToUpload
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A ticket template's layered layout (job 85, the layout editor) from the program's start: vedouci
 * opens the template's layers (GET O/ticket-workshop/templates/{t}/layout/), moves and adds layers,
 * saves them (PUT …/layout/) and asks for the server's preview (POST …/layout/), through the first-commit
 * scaffold TicketLayoutComposable (variant 3).
 */
@RunWith(RobolectricTestRunner::class)
class TicketLayoutsTest : AppStartTest() {

    private fun openLayers() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Jízdenky")
        rule.waitForText("Šablony")
        rule.onNodeWithText("Šablony").performClick()
        rule.waitForText("Parní jízdenka A6")
        rule.onAllNodesWithText("Otevřít")[0].performClick()
        rule.waitForText("Vrstvy jízdenky")
        rule.onNodeWithText("Vrstvy jízdenky").performClick()
        rule.waitForText("Parní jízdenka A6 · revize 1")
    }

    @Test
    fun aLayerIsMovedAddedSavedAndPreviewed() {
        openLayers()
        rule.waitForText("0. qr · qr")
        // The QR code moves above the event's title.
        rule.onAllNodesWithText("Dopředu")[0].performClick()
        rule.waitForText("0. variable · event_title")
        rule.waitForText("1. qr · qr")
        rule.onNodeWithText("Přidat text").performScrollTo().performClick()
        rule.waitForText("2. text · Nový text")
        rule.waitForText("revize 1 · neuloženo")
        rule.onNodeWithText("Uložit rozložení (nevydává jízdenky)").performScrollTo().performClick()
        rule.waitForText("Rozložení uloženo. Nebyla vydána žádná jízdenka.")
        rule.waitForText("Parní jízdenka A6 · revize 2")
        rule.onNodeWithText("Zobrazit aktuální serverový náhled").performScrollTo().performClick()
        rule.waitForText("Náhled rozložení (")
        // The saved layers come back in their new order.
        rule.onNodeWithText("Načíst uloženou verzi").performScrollTo().performClick()
        rule.waitForText("revize 2")
        val screen = rule.screen()
        assertTrue(screen, screen.indexOf("1. qr · qr") in 0 until screen.indexOf("2. text · Nový text"))
    }

    /**
     * A picked picture with its alternative text and author is uploaded (POST …/layout/images/, the first-commit
     * TicketLayoutMediaUploader) and listed under its file's name; its dialog's "Odstranit" removes it (DELETE …/images/{i}/).
     */
    @Test
    fun aPictureIsUploadedWithItsAuthorAndRemoved() {
        openLayers()
        rule.onNodeWithText("Alternativní text").performScrollTo().performTextInput("Lokomotiva v depu")
        rule.onNodeWithText("Autor fotografie").performScrollTo().performTextInput("Jan Novák")
        rule.pickImageToUpload("lokomotiva")
        rule.waitForText("Soukromý soubor uložen.")
        rule.waitForText("image.img")
        rule.onNodeWithText("Upravit").performScrollTo().performClick()
        rule.onNodeWithText("Odstranit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("image.img").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun theQrLayerCannotBeRemoved() {
        openLayers()
        rule.waitForText("0. qr · qr")
        rule.onAllNodesWithText("Odebrat")[0].performClick()
        rule.waitForText("QR vrstvu nelze odebrat.")
        rule.waitForText("0. qr · qr")
    }
}
