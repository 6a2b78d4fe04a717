package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The superuser-only sections, from the program's start: sign-in as the superuser spravce (is_admin,
 * gallery moderator, no memberships) from the first screen, the operations part, the section's
 * tile, and the rows it loads from the server stand-in (stubs/server/m131-server-data.json).
 */
@RunWith(RobolectricTestRunner::class)
class SuperuserSectionsTest : AppStartTest() {

    private fun openAsSuperuser(section: String) {
        rule.signIn("spravce", "Spravce-2026")
        rule.openOperations()
        rule.openSection(section)
    }

    @Test
    fun platformAdminListsThePlatformsOrganizations() {
        openAsSuperuser("Správa platformy")
        rule.waitForText("Spolek historické železnice Ukázkov")
    }

    @Test
    fun systemErrorsShowTheErrorLog() {
        openAsSuperuser("Systémové chyby")
        // The log's rows sit below its filters: the list is scrolled to them.
        rule.waitUntil(10_000) { runCatching { rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Duplicitní kontrola jízdenky K7P2QX")) }.isSuccess }
        // The log opens on the unread errors: the one already read is left out.
        rule.onNodeWithText("Vypršel časový limit obsahu").assertDoesNotExist()
        // The read filter's chip (SystemErrorListContent's filter row) lists the read ones.
        rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Přečtené"))
        rule.onNodeWithText("Přečtené").performClick()
        rule.waitUntil(10_000) { runCatching { rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Vypršel časový limit obsahu")) }.isSuccess }
    }

    @Test
    fun oplAdminShowsTheOplRequests() {
        openAsSuperuser("Správa OPL")
        rule.waitUntil(10_000) { runCatching { rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("Tisk jízdenek na pokladně")) }.isSuccess }
    }

    @Test
    fun galleryModerationShowsThePendingPhotos() {
        openAsSuperuser("Moderace galerie")
        rule.waitForText("Parní lokomotiva v Příkladově")
        // The approved photo is not waiting.
        rule.onNodeWithText("Motorový vůz").assertDoesNotExist()
    }
}
