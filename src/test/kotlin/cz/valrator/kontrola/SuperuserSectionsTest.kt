package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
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
        rule.waitForText("Duplicitní kontrola jízdenky K7P2QX")
        rule.onNodeWithText("Vypršel časový limit obsahu").assertExists()
    }

    @Test
    fun oplAdminShowsTheOplRequests() {
        openAsSuperuser("Správa OPL")
        rule.waitForText("Tisk jízdenek na pokladně")
    }

    @Test
    fun galleryModerationShowsThePendingPhotos() {
        openAsSuperuser("Moderace galerie")
        rule.waitForText("foto-parni-lokomotiva-310")
        // The approved photo is not waiting.
        rule.onNodeWithText("foto-motorovy-vuz").assertDoesNotExist()
    }
}
