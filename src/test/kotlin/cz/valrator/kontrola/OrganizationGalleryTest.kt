package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The organisation's gallery (staff home "Galerie"): vedouci sends a photo picked from the
 * device with its caption and author, it waits for moderation, and its caption is edited.
 */
@RunWith(RobolectricTestRunner::class)
class OrganizationGalleryTest : AppStartTest() {
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Sends a picked photo with caption and author for moderation and opens its caption for editing. */
    private fun sendPhotoAndEditItsCaption() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Galerie")
        waitForNode("Nahrát fotografii")
        // The organisation is known once the button is enabled.
        rule.waitUntil(20_000) { runCatching { rule.onNodeWithText("Nahrát fotografii").assertIsEnabled() }.isSuccess }
        rule.onNodeWithText("Nahrát fotografii").performClick()
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val image = File.createTempFile("vodarna", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        waitForNode("Popisek")
        rule.onNodeWithText("Popisek").performTextInput("Lokomotiva u vodárny")
        rule.onNodeWithText("Autor").performTextInput("Marie Dvořáková")
        rule.onNodeWithText("Pokračovat").performClick()
        rule.onNodeWithText("Odeslat fotografii").performClick()
        waitForNode("Lokomotiva u vodárny · Marie Dvořáková · Čeká na schválení")
        rule.onNodeWithText("Upravit").performClick()
        rule.onNodeWithText("Lokomotiva u vodárny").performTextReplacement("Lokomotiva 310 u vodárny")
    }

    @Test
    fun aPhotoIsSentForModerationAndItsCaptionEdited() {
        sendPhotoAndEditItsCaption()
        rule.onNodeWithText("Uložit").performClick()
        waitForNode("Lokomotiva 310 u vodárny · Marie Dvořáková · Čeká na schválení")
    }

    /** A caption edit that the server does not answer shows its error, and "Uložit" saves it once the server is back. */
    @Test
    fun aFailedCaptionEditIsSavedAgain() {
        sendPhotoAndEditItsCaption()
        AppStartTest.server!!.pause()
        rule.onNodeWithText("Uložit").performClick()
        waitForNode("Změny se nepodařilo uložit.")
        AppStartTest.server!!.resume()
        rule.onNodeWithText("Uložit").performClick()
        waitForNode("Lokomotiva 310 u vodárny · Marie Dvořáková · Čeká na schválení")
    }
}
