package cz.valrator.kontrola

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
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
 * A ticket template's layered layout (the layout editor) from the program's start: vedouci
 * opens the template's layers (GET O/ticket-workshop/templates/{t}/layout/), moves and adds layers,
 * saves them (PUT …/layout/) and asks for the server's preview (POST …/layout/), through the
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
        rule.waitForText("Návrhů: ")
        // The first template's card in the workshop's list (LazyListContent2 kind 2).
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Parní jízdenka A6 · A6 · výchozí"))
        rule.onNode(hasText("Otevřít") and hasAnySibling(hasText("Parní jízdenka A6 · A6 · výchozí"))).performClick()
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

    /** The server's preview is of the layers as they were drawn: a later move takes it away. */
    @Test
    fun aPreviewGoesWhenALayerMoves() {
        openLayers()
        rule.waitForText("0. qr · qr")
        rule.onNodeWithText("Zobrazit aktuální serverový náhled").performScrollTo().performClick()
        rule.waitForText("Náhled rozložení (")
        rule.onAllNodesWithText("Dopředu")[0].performScrollTo().performClick()
        rule.waitForText("1. qr · qr")
        rule.waitUntil(20_000) { !rule.screen().contains("Náhled rozložení (") }
    }

    /** A picture with its alternative text and author uploaded (POST …/layout/images/, TicketLayoutMediaUploader). */
    private fun uploadPicture() {
        openLayers()
        rule.onNodeWithText("Alternativní text").performScrollTo().performTextInput("Lokomotiva v depu")
        rule.onNodeWithText("Autor fotografie").performScrollTo().performTextInput("Jan Novák")
        rule.pickImageToUpload("lokomotiva")
        rule.waitForText("Soukromý soubor uložen.")
        rule.waitForText("image.img")
    }

    /** The uploaded picture is listed under its file's name; its preview's "Odstranit" removes it (DELETE …/images/{i}/). */
    @Test
    fun aPictureIsUploadedWithItsAuthorAndRemoved() {
        uploadPicture()
        rule.onNodeWithText("Náhled").performScrollTo().performClick()
        rule.onNodeWithText("Odstranit").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("image.img").fetchSemanticsNodes().isEmpty() }
    }

    /**
     * The picture's dialog makes it the layout's private background (TicketLayoutLoader2 kind 0,
     * PrivateBackgroundUpdate: POST …/layout/background/ with the current revision); the layout's revision counts up.
     */
    @Test
    fun anUploadedPictureBecomesTheBackground() {
        uploadPicture()
        rule.onNodeWithText("Upravit").performScrollTo().performClick()
        rule.onNodeWithText("Použít jako podklad").performClick()
        rule.waitForText("Soukromý podklad změněn.")
        rule.waitForText("Parní jízdenka A6 · revize 2")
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
