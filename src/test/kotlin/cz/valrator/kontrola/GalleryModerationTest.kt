package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Gallery moderation from the program's start: the superuser spravce (gallery moderator) opens a
 * pending photo from "Moderace galerie" and approves it (POST gallery/moderation/photos/{id}/status/).
 */
@RunWith(RobolectricTestRunner::class)
class GalleryModerationTest : AppStartTest() {

    @Test
    fun anApprovedPhotoLeavesThePendingList() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("foto-parni-lokomotiva-310")
        rule.onNodeWithText("foto-parni-lokomotiva-310").performClick()
        rule.waitForText("Schválit")
        rule.onNodeWithText("Schválit").performScrollTo().performClick()
        rule.waitForText("Médium bylo schváleno.")
        rule.waitForText("Nic ke schválení.")
        rule.onNodeWithText("foto-parni-lokomotiva-310").assertDoesNotExist()
    }

    /** The screen's status filter (showModerationScreen's rows, GalleryModerationLoader): "Schválené" lists the approved photo instead. */
    @Test
    fun theApprovedFilterListsTheApprovedPhotos() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("foto-parni-lokomotiva-310")
        rule.onNodeWithText("Schválené").performScrollTo().performClick()
        rule.waitForText("foto-motorovy-vuz")
        rule.onNodeWithText("foto-parni-lokomotiva-310").assertDoesNotExist()
    }

    /** Job 41's consist assignment: the photo is given one of its organisation's consists, whose vehicles it then carries. */
    @Test
    fun aPhotoIsAssignedToAConsist() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitForText("foto-parni-lokomotiva-310")
        rule.onNodeWithText("foto-parni-lokomotiva-310").performClick()
        rule.waitForText("Parní souprava")
        rule.onNodeWithText("Souprava: bez soupravy").assertExists()
        rule.onNodeWithText("Parní souprava").performScrollTo().performClick()
        rule.onNodeWithText("Uložit soupravu").performScrollTo().performClick()
        // Saved, the moderation list is loaded again; the photo is opened once more.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit soupravu").fetchSemanticsNodes().isEmpty() }
        rule.waitForText("foto-parni-lokomotiva-310")
        rule.onNodeWithText("foto-parni-lokomotiva-310").performClick()
        rule.waitForText("Souprava: Parní souprava")
        rule.onNodeWithText("Vozidla soupravy: Parní lokomotiva, Osobní vůz Ce").assertExists()
    }

    /** A waiting video gets its consist too (the action's video branch, POST gallery/moderation/videos/{id}/consist/). */
    @Test
    fun aVideoIsAssignedToAConsist() {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection("Moderace galerie")
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Souprava").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Souprava")[0].performScrollTo().performClick()
        rule.onNodeWithText("Motorák s přívěsem").performScrollTo().performClick()
        rule.onNodeWithText("Uložit soupravu").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Uložit soupravu").fetchSemanticsNodes().isEmpty() }
        rule.onAllNodesWithText("Souprava")[0].performScrollTo().performClick()
        rule.waitForText("Souprava: Motorák s přívěsem")
        rule.onNodeWithText("Vozidla soupravy: Motorový vůz, Přívěsný vůz Blm").assertExists()
    }

    @Test
    fun aStaffManagerWithoutModerationRightsHasNoModerationSection() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        // The home scrolls to vedouci's own sections, but not to the moderation tile.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Galerie"))
        val scrolled = runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Moderace galerie")) }
        assertTrue(scrolled.isFailure)
    }
}
