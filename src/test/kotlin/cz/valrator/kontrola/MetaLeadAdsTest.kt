/*
 * Drives the Meta section through the Compose test rule from AppStartTest under Robolectric, and
 * each test first opens the section and waits for a listed draft. Every click waits for a shown
 * text first, so each server answer is checked through the screen before the next step. One test
 * follows a draft's status from Koncept to paused to active, one answers the image picker with a
 * temporary PNG, and one edits a draft and reads it back.
 */
package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openPlatformSection
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The platform's Meta lead ads as the superuser spravce: "Správa platformy" → "Meta" lists the
 * drafts (GET system/marketing/meta-ads/); a draft becomes a paused ad and is switched on only with
 * its daily budget acknowledged (POST system/marketing/meta-ads/{id}/actions/); a new draft needs its image.
 */
@RunWith(RobolectricTestRunner::class)
class MetaLeadAdsTest : AppStartTest() {

    @Test
    fun aDraftIsCreatedPausedAndSwitchedOnOnceItsBudgetIsAcknowledged() {
        rule.openPlatformSection("Meta")
        rule.waitForText("Podzimní jízda – kontakty · Koncept")
        // The status after "·" changing from Koncept to Pozastavená v Meta marks the create
        // request's answer.
        rule.onNodeWithText("Vytvořit pozastavenou reklamu").performScrollTo().performClick()
        rule.waitForText("Podzimní jízda – kontakty · Pozastavená v Meta")
        rule.onNodeWithText("Vytvoření pozastavené reklamy v Meta bylo zařazeno.").assertExists()
        // This first press only brings up the budget prompt, and the ad stays paused until the
        // press after the box is ticked.
        rule.onNodeWithText("Zapnout reklamu").performScrollTo().performClick()
        rule.waitForText("Potvrďte denní rozpočet reklamy.")
        // Once the prompt is shown, the acknowledgement is taken as the first toggleable node on
        // screen.
        rule.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        rule.onNodeWithText("Zapnout reklamu").performScrollTo().performClick()
        rule.waitForText("Podzimní jízda – kontakty · Aktivní v Meta")
    }

    /** A new draft is created (POST system/marketing/meta-ads/) only with the image the editor's picker hands back. */
    @Test
    fun aNewDraftIsSavedOnlyWithItsPickedImage() {
        rule.openPlatformSection("Meta")
        rule.waitForText("Podzimní jízda – kontakty · Koncept")
        rule.onNodeWithText("Nový koncept").performScrollTo().performClick()
        rule.onNodeWithText("Název").performScrollTo().performTextInput("Mikulášská jízda")
        // Saving before an image is picked brings up a prompt instead of a new draft.
        rule.onNodeWithText("Uložit koncept").performScrollTo().performClick()
        rule.waitForText("Vyberte obrázek reklamy.")
        rule.onNodeWithText("Vybrat obrázek").performScrollTo().performClick()
        // Robolectric records the picker's start-for-result rather than launching it, and
        // receiveResult answers that same intent with RESULT_OK and a file URI.
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        // A small real image, an 8×6 RGB PNG, is written to a temporary file.
        val image = File.createTempFile("reklama", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) }
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        rule.waitForText("Obrázek vybrán")
        rule.onNodeWithText("Uložit koncept").performScrollTo().performClick()
        rule.waitForText("Mikulášská jízda · Koncept")
        rule.onNodeWithText("Koncept reklamy byl uložen.").assertExists()
    }

    @Test
    fun aDraftIsEditedInTheEditorAndReadBack() {
        rule.openPlatformSection("Meta")
        rule.waitForText("Podzimní jízda parním vlakem")
        rule.onNodeWithText("Upravit").performScrollTo().performClick()
        // The title field is found by its current text and its whole text is replaced.
        rule.onNodeWithText("Podzimní jízda parním vlakem").performScrollTo().performTextReplacement("Vánoční jízda parním vlakem")
        rule.onNodeWithText("Uložit koncept").performScrollTo().performClick()
        rule.waitForText("Koncept reklamy byl uložen.")
        rule.waitForText("Vánoční jízda parním vlakem")
    }
}
