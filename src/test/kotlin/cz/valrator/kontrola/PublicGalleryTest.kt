package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Job 39: a signed-in public customer adds a photo to the organisation's public gallery ("Spolky",
 * the organisation's "Otevřít galerii"), finds it under "Moje fotografie" waiting for approval,
 * edits its caption and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class PublicGalleryTest : AppStartTest() {
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openPublicGallery() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        waitForNode("Spolky")
        rule.onNodeWithText("Spolky").performClick()
        waitForNode("Spolek historické železnice Ukázkov")
        // The directory's row, unless the organisation's page is already open.
        val row = hasText("Spolek historické železnice Ukázkov") and hasClickAction()
        if (rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty()) rule.onNode(row).performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Otevřít galerii")) }.isSuccess }
        rule.onNodeWithText("Otevřít galerii").performClick()
    }

    private fun pick(file: File) {
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    // The screen's column does not scroll: the buttons below its visible part are clicked by their click action.
    @Test
    fun myPhotoIsAddedEditedAndDeleted() {
        openPublicGallery()
        waitForNode("Přidat fotografii")
        rule.onNodeWithText("Přidat fotografii").performClick()
        pick(File.createTempFile("nadrazi", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) })
        waitForNode("Popisek")
        // The organisations to choose from arrive with the gallery's first answer.
        waitForNode("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.onNodeWithText("Popisek").performTextInput("Nádraží Příkladov")
        rule.onNodeWithText("Autor").performTextInput("Jana Svobodová")
        rule.onNode(isToggleable()).performClick()
        rule.onNodeWithText("Pokračovat").performClick()
        rule.onNodeWithText("Odeslat fotografii").performClick()
        waitForNode("Nádraží Příkladov · Jana Svobodová · Čeká na schválení")
        // Hers are listed newest first (her earlier photo of the steam locomotive below).
        rule.onAllNodesWithText("Upravit")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Nádraží Příkladov").performTextReplacement("Nádraží Příkladov v zimě")
        rule.onNodeWithText("Uložit").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Nádraží Příkladov v zimě · Jana Svobodová · Čeká na schválení")
        rule.onAllNodesWithText("Smazat")[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Nádraží Příkladov v zimě · Jana Svobodová · Čeká na schválení").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Parní lokomotiva v Příkladově · Jana Svobodová · Čeká na schválení").assertExists()
    }

    /** A picked video (its name and size read from the file) is confirmed, sent and listed as hers, waiting for approval. */
    @Test
    fun myVideoIsUploaded() {
        openPublicGallery()
        waitForNode("Přidat video")
        rule.onNodeWithText("Přidat video").performSemanticsAction(SemanticsActions.OnClick)
        pick(File.createTempFile("jizda", ".mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) })
        waitForNode("Popisek videa")
        waitForNode("Spolek historické železnice Ukázkov")
        rule.onAllNodesWithText("Spolek historické železnice Ukázkov").onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Popisek videa").performTextInput("Jízda do depa")
        rule.onNodeWithText("Autor videa").performTextInput("Jana Svobodová")
        rule.onNode(isToggleable()).performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Pokračovat").performSemanticsAction(SemanticsActions.OnClick)
        rule.onNodeWithText("Odeslat video").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Video: Jízda do depa · Jana Svobodová · Čeká na schválení")
    }
}
