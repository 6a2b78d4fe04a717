package cz.valrator.kontrola

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public routes of the logged-out first screen, without sign-in: each button, the list it
 * loads from the server stand-in (stubs/server/m131-server-data.json) and, where rows open, a row.
 */
@RunWith(RobolectricTestRunner::class)
class PublicRoutesTest : AppStartTest() {

    private fun open(button: String) {
        rule.waitForIdle()
        rule.onNodeWithText(button).performClick()
        rule.waitForIdle()
    }

    @Test
    fun volunteersListThePublishedOpportunities() {
        open("Dobrovolnictví")
        rule.waitForText("Průvodčí na Mikulášské jízdě")
        // The draft one is not published.
        rule.onNodeWithText("Brigáda v depu").assertDoesNotExist()
        rule.onNodeWithText("Průvodčí na Mikulášské jízdě").performClick()
        rule.waitForText("Hledáme průvodčí pro adventní jízdu s Mikulášem.")
    }

    @Test
    fun organizationsListThePublishedOrganizationsAndOpenOne() {
        openOrganization()
    }

    /** Spolky, the organisation's row, its page: the header, then its story (below the rides, so below the fold once they arrive). */
    private fun openOrganization() {
        open("Spolky")
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitForText("Založeno 1994")
        val story = hasText("Spolek obnovuje a provozuje parní a motorové vozy na trati Ukázkov – Příkladov.")
        rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(story) }.isSuccess }
    }

    @Test
    fun fundraisingOpensACampaignFromTheOrganizationsPage() {
        openOrganization()
        // The campaigns are the page's last section ("Sbírky"), below the fold once they arrive.
        rule.waitUntil(10_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Nový kotel pro parní lokomotivu")) }.isSuccess
        }
        // The draft campaign is not public.
        rule.onNodeWithText("Střecha depa").assertDoesNotExist()
        rule.onNodeWithText("Nový kotel pro parní lokomotivu").performClick()
        // The fundraising screen opens the campaign's contribution form (a dialog: looked for in every window).
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Souhlas se zpracováním údajů").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun publicGalleryOpensFromTheOrganizationsPage() {
        openOrganization()
        // The page's parts arrive one by one (the rides above the gallery too): scroll once all are in.
        rule.waitUntil(10_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Parní jízda do Příkladova")) }.isSuccess &&
                runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Otevřít galerii")) }.isSuccess
        }
        rule.onNodeWithText("Otevřít galerii").performClick()
        // A photo's row is its tile (GalleryPhotoContent: its caption), as in the staff gallery.
        rule.waitForText("Motorový vůz")
        // The photo still waiting for approval is not public.
        rule.onNodeWithText("Parní lokomotiva v Příkladově").assertDoesNotExist()
    }

    @Test
    fun organizationsPageDrawsItsVehiclesPhotoPreviewsAndMembers() {
        openOrganization()
        // The fleet row (FleetListItemContent), the gallery's photo preview and the member's card (LazyItemRenderer2).
        listOf(hasText("Parní lokomotiva"), hasContentDescription("Motorový vůz"), hasText("Marie Veselá")).forEach { node ->
            rule.waitUntil(20_000) { runCatching { rule.onNode(hasScrollAction()).performScrollToNode(node) }.isSuccess }
        }
        rule.onNodeWithText("Předsedkyně").assertExists()
    }

    @Test
    fun informationShowsTheNewsAndInformationPages() {
        open("Informace")
        rule.waitForText("Jízdné a slevy")
        rule.onNodeWithText("Kočárky a kola").assertExists()
        // The brand with its contact, and a page's text once its card is tapped.
        rule.onNodeWithText("Kontakt: info@example.org").assertExists()
        rule.onNodeWithText("Jízdné a slevy").performClick()
        rule.waitForText("Děti do 6 let jezdí zdarma.")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Novinky ze železnice"))
    }

    // Without a connection the pages' load (ResetFormCoroutine, LoadPublicContentSuspend) ends in its own message.
    @Test
    fun informationTellsWhenItCannotBeLoaded() {
        rule.waitForIdle()
        AppStartTest.server!!.pause()
        try {
            open("Informace")
            rule.waitForText("Novinky a informace se nepodařilo načíst.")
        } finally {
            AppStartTest.server!!.resume()
        }
    }
}
