package cz.valrator.kontrola

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * A signed-in public customer adds a photo to the organisation's public gallery ("Spolky",
 * the organisation's "Otevřít galerii", the upload dialog), finds it under "Moje fotografie" waiting for approval,
 * edits its caption and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
class PublicGalleryTest : AppStartTest() {
    private fun waitForNode(text: String) {
        rule.waitUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    private fun openPublicGallery() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        openTheOrganisationsGallery()
    }

    private fun openTheOrganisationsGallery() {
        waitForNode("Spolky")
        rule.onNodeWithText("Spolky").performClick()
        waitForNode("Spolek historické železnice Ukázkov")
        // The directory's row, unless the organisation's page is already open.
        val row = hasText("Spolek historické železnice Ukázkov") and hasClickAction()
        if (rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty()) rule.onNode(row).performClick()
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Otevřít galerii")) }.isSuccess }
        rule.onNodeWithText("Otevřít galerii").performClick()
        // The gallery's loads (the organisations for the upload forms, her uploads, the published photos) answered before
        // anything is tapped: their state lands as each answer comes, and a pick meanwhile could leave the video form
        // without the organisations that arrived (it once waited 20 s for them).
        rule.waitForAppCalls()
    }

    /** A visitor browses the organisation's gallery (PublicGalleryLoader): its approved photo, not the one awaiting approval. */
    @Test
    fun aVisitorSeesOnlyTheApprovedPhotos() {
        openTheOrganisationsGallery()
        // The route's list shows each photo's tile (its caption).
        waitForNode("Motorový vůz")
        rule.onAllNodesWithText("Parní lokomotiva v Příkladově").assertCountEquals(0)
    }

    /**
     * In Můj účet → Galerie, Jana opens Petr's photo; its "Nahlásit" (PhotoDetailContent, W2.ActionLambda 21)
     * reports it with a reason (ActionContinuation2 11, ReportContentJob) and then blocks its author (ActionContinuation2 12,
     * blockUserAction): his photo leaves her gallery, and the account's profile tab lists him.
     */
    @Test
    fun aPhotoIsReportedAndItsAuthorBlockedFromMyAccountsGallery() {
        openMyAccountsGallery()
        fun reportIt() {
            rule.onNode(hasText("Motorový vůz") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
            waitForNode("Nahlásit")
            rule.onNodeWithText("Nahlásit").performSemanticsAction(SemanticsActions.OnClick)
            waitForNode("Nahlásit uživatele")
        }
        reportIt()
        rule.onNodeWithText("Důvod").performTextInput("Nevhodný obsah")
        rule.onNodeWithText("Odeslat hlášení").performClick()
        waitForNode("Obsah byl nahlášen.")
        assertEquals(listOf("gallery_photo foto-motorovy-vuz: Nevhodný obsah"), AppStartTest.server!!.safetyReports())
        reportIt()
        rule.onNodeWithText("Zablokovat autora").performClick()
        waitForNode("Zablokovat autora?")
        rule.onNodeWithText("Zablokovat").performClick()
        waitForNode("Uživatel Petr Novák byl zablokován.")
        waitForNode("Žádné fotografie.")
        rule.onNodeWithText("Zpět").performClick()
        waitForNode("Petr Novák")
        rule.onNodeWithText("Odblokovat").assertExists()
    }

    /** Jana's Můj účet → Galerie, its photo listed. */
    private fun openMyAccountsGallery() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        waitForNode("Můj účet")
        rule.onNodeWithText("Můj účet").performClick()
        waitForNode("Galerie")
        rule.onNode(hasText("Galerie") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Motorový vůz")
        rule.waitForAppCalls()
    }

    /**
     * Petr's video in Jana's gallery (GalleryVideoItem): played (ResultCallbackAction 8), its
     * detail's "Nahlásit" (W2.ActionLambda 20) reports it; its tile's "Další možnosti" (DialogActionLambda2 25) → "Zablokovat
     * autora" (ResultCallbackAction 9) blocks its author, and his photo and video leave her gallery.
     */
    @Test
    fun aVideoIsReportedAndItsAuthorBlocked() {
        openMyAccountsGallery()
        waitForNode("Jízda motorovým vozem")
        rule.onNodeWithText("Přehrát").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Nahlásit")
        rule.onNodeWithText("Nahlásit").performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Nahlásit uživatele")
        rule.onNodeWithText("Důvod").performTextInput("Nevhodné video")
        rule.onNodeWithText("Odeslat hlášení").performClick()
        waitForNode("Obsah byl nahlášen.")
        assertEquals(listOf("gallery_video video-motorovy-vuz: Nevhodné video"), AppStartTest.server!!.safetyReports())
        rule.onNodeWithContentDescription("Další možnosti").performClick()
        waitForNode("Zablokovat autora")
        rule.onNodeWithText("Zablokovat autora").performClick()
        waitForNode("Zablokovat autora?")
        rule.onNodeWithText("Zablokovat").performClick()
        waitForNode("Uživatel Petr Novák byl zablokován.")
        waitForNode("Žádné fotografie.")
    }

    /**
     * Petr (kontrolor) opens his own photo from a gallery link; its detail (GalleryComposables.showPhotoMenu,
     * restarted by GalleryPhotoMenuContent) offers "Smazat" (his `can_delete`), which moves it to the trash.
     */
    @Test
    fun hisOwnPhotoIsDeletedFromItsDetail() {
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openMailedLink("https://app.example/?section=public-gallery&gallery_event_id=e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c")
        waitForNode("Motorový vůz")
        rule.waitForAppCalls()
        rule.onNode(hasText("Motorový vůz") and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Autor: Petr Novák")
        // The detail's, below "Moje fotografie" (whose rows, his photo and video, have their own).
        rule.onAllNodesWithText("Smazat").onLast().performSemanticsAction(SemanticsActions.OnClick)
        waitForNode("Fotografie byla přesunuta do koše na 30 dnů.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Motorový vůz").fetchSemanticsNodes().isEmpty() }
    }

    /** A gallery link opens the public gallery filtered to the link's event (MainScreenContent2.applyEntryState). */
    @Test
    fun aGalleryLinkShowsThePhotosOfItsEvent() {
        // The railcar event has no photo, the steam-train event the approved one.
        rule.openMailedLink("https://app.example/?section=public-gallery&gallery_event_id=b6c8d0e2-3f4a-4b5c-9d6e-7f8a9b0c1d2e")
        waitForNode("Žádné fotografie.")
        rule.openMailedLink("https://app.example/?section=public-gallery&gallery_event_id=e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c")
        waitForNode("Motorový vůz")
    }

    private fun pick(file: File) {
        val picker = shadowOf(rule.activity).nextStartedActivityForResult
        shadowOf(rule.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun myPhotoIsAddedEditedAndDeleted() {
        openPublicGallery()
        waitForNode("Přidat fotografii")
        rule.onNodeWithText("Přidat fotografii").performClick()
        // The upload dialog: its picker button, then the form below the photo's preview.
        rule.onNodeWithText("Vybrat z galerie").performClick()
        pick(File.createTempFile("nadrazi", ".png").apply { ImageIO.write(BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", this) })
        waitForNode("Popisek")
        // The organisations to choose from arrive with the gallery's first answer.
        waitForNode("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.onNodeWithText("Popisek").performTextInput("Nádraží Příkladov")
        rule.onNodeWithText("Autor").performTextInput("Jana Svobodová")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Pokračovat").performClick()
        // From the summary back to the form (the workflow's EDIT), the caption completed, checked again.
        rule.onNodeWithText("Upravit údaje").performClick()
        rule.onNodeWithText("Popisek").performTextReplacement("Nádraží Příkladov v létě")
        rule.onNodeWithText("Pokračovat").performClick()
        rule.onNodeWithText("Nádraží Příkladov v létě · Jana Svobodová").assertExists()
        rule.onNodeWithText("Odeslat fotografii").performClick()
        waitForNode("Fotografie byla odeslána ke schválení.")
        waitForNode("Nádraží Příkladov v létě · Jana Svobodová · Čeká na schválení")
        // Hers are listed newest first (her earlier photo of the steam locomotive below).
        editAndDelete(0, "", "Nádraží Příkladov v létě", "Nádraží Příkladov v zimě")
        rule.onNodeWithText("Parní lokomotiva v Příkladově · Jana Svobodová · Čeká na schválení").assertExists()
    }

    /** A photo taken with the camera (once its permission is granted) stands in the dialog's preview; without an organisation it is not sent on. */
    @Test
    fun aPhotoTakenWithTheCameraNeedsAnOrganisation() {
        shadowOf(rule.activity.application).grantPermissions(android.Manifest.permission.CAMERA)
        openPublicGallery()
        waitForNode("Přidat fotografii")
        rule.onNodeWithText("Přidat fotografii").performClick()
        rule.onNodeWithText("Vyfotit").performClick()
        val capture = shadowOf(rule.activity).nextStartedActivityForResult
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        shadowOf(rule.activity).receiveResult(capture.intent, Activity.RESULT_OK, Intent())
        rule.waitUntil(20_000) { rule.onAllNodesWithContentDescription("Náhled fotografie").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Pokračovat").performClick()
        rule.onNodeWithText("Vyberte spolek.").performScrollTo().assertExists()
        rule.onNodeWithText("Odeslat fotografii").assertDoesNotExist()
    }

    /** Her upload at [index] in "Moje fotografie" gets the caption [edited] instead of [caption], then is deleted. */
    private fun editAndDelete(index: Int, prefix: String, caption: String, edited: String) {
        rule.onAllNodesWithText("Upravit")[index].performScrollTo().performClick()
        rule.onNodeWithText(caption).performTextReplacement(edited)
        rule.onNodeWithText("Uložit").performScrollTo().performClick()
        val line = "$prefix$edited · Jana Svobodová · Čeká na schválení"
        waitForNode(line)
        rule.onAllNodesWithText("Smazat")[index].performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText(line).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText(if (prefix.isEmpty()) "Fotografie byla přesunuta do koše na 30 dnů." else "Video bylo přesunuto do koše na 30 dnů.").assertExists()
    }

    /** A picked video (its name and size read from the file) is confirmed, sent, listed as hers waiting for approval, edited and deleted; a failed one is processed again. */
    @Test
    fun myVideoIsAddedEditedAndDeleted() {
        openPublicGallery()
        waitForNode("Přidat video")
        rule.onNodeWithText("Přidat video").performScrollTo().performClick()
        pick(File.createTempFile("jizda", ".mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) })
        waitForNode("Popisek videa")
        waitForNode("Spolek historické železnice Ukázkov")
        rule.onAllNodesWithText("Spolek historické železnice Ukázkov").onLast().performScrollTo().performClick()
        rule.onNodeWithText("Popisek videa").performTextInput("Jízda do depa")
        rule.onNodeWithText("Autor videa").performTextInput("Jana Svobodová")
        rule.onNode(isToggleable()).performScrollTo().performClick()
        rule.onNodeWithText("Pokračovat").performScrollTo().performClick()
        rule.onNodeWithText("Odeslat video").performScrollTo().performClick()
        waitForNode("Video bylo uloženo a zpracovává se. Potom počká na schválení.")
        waitForNode("Video: Jízda do depa · Jana Svobodová · Čeká na schválení")
        // Her photos come first (the steam locomotive), then her videos, newest first.
        editAndDelete(1, "Video: ", "Jízda do depa", "Jízda do depa v noci")
        rule.onNodeWithText("Video: Parní jízda do Příkladova · Jana Svobodová · Čeká na schválení").assertExists()
        // Her video whose processing failed is the only one to process again.
        rule.onNodeWithText("Zpracovat znovu").performScrollTo().performClick()
        waitForNode("Video bylo znovu zařazeno ke zpracování.")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zpracovat znovu").fetchSemanticsNodes().isEmpty() }
    }
}
