package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * An event's picture, from the program's start: vedouci opens the steam-train
 * event in Akce; "Přidat obrázek" starts the picker, the picked image is uploaded (PATCH …/media/)
 * and the event offers "Odebrat obrázek", which clears it again; the organisation's picture library
 * for its events ("Knihovna obrázků", …/managed-events/content-media/) takes and deletes pictures.
 */
@RunWith(RobolectricTestRunner::class)
class EventMediaTest : AppStartTest() {

    private fun openEvent() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Akce")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Přidat obrázek")
    }

    /** Answers the picker the screen started with a small image file. */
    private fun pickImage() {
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        val image = File.createTempFile("akce", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
    }

    @Test
    fun aPictureIsAddedToTheEventAndRemovedAgain() {
        openEvent()
        rule.onNodeWithText("Odebrat obrázek").assertDoesNotExist()
        rule.onNodeWithText("Přidat obrázek").performClick()
        pickImage()
        rule.waitForText("Obrázky akce Parní jízda do Příkladova byly uloženy.")
        rule.waitForText("Odebrat obrázek")
        rule.onNodeWithText("Odebrat obrázek").performClick()
        rule.waitUntil(10_000) { !rule.screen().contains("Odebrat obrázek") }
    }

    @Test
    fun theLibraryKeepsAPictureWithItsAlternativeTextUntilItIsDeleted() {
        openEvent()
        rule.onNodeWithText("Knihovna obrázků").performClick()
        rule.waitForText("Knihovna je prázdná.")
        // Without an alternative text the server refuses the picture (the action shows the failure's own message).
        rule.onNodeWithText("Nahrát obrázek").performClick()
        pickImage()
        rule.waitForText("HTTP 400")
        rule.onNodeWithText("Knihovna je prázdná.").assertExists()
        rule.onNodeWithText("Popisek").performTextInput("Lokomotiva 423.094")
        rule.onNodeWithText("Alternativní text").performTextInput("Parní lokomotiva na nádraží")
        rule.onNodeWithText("Nahrát obrázek").performClick()
        pickImage()
        rule.waitForText("Lokomotiva 423.094 · Parní lokomotiva na nádraží")
        rule.onNodeWithText("Smazat obrázek").performClick()
        rule.waitForText("Knihovna je prázdná.")
    }
}
