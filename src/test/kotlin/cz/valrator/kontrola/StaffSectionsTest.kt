/*
 * Drives the staff's sections end to end through the Compose test rule that AppStartTest provides.
 * Most tests go through openAsStaff and then wait for a row that the server's data should put on
 * screen. They also assert that rows the section filters out (closed, draft, past, unapproved or
 * unused) stay absent. A few tests also look behind the UI: the repository's stored notifications,
 * Robolectric's record of the last permission request, or scroll semantics that reach rows a lazy
 * list has not composed yet.
 */
package cz.valrator.kontrola

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/**
 * The staff sections, from the program's start: MainActivity against the server stand-in, sign-in
 * as the staff user vedouci from the first screen, the operations part, a section's tile, and the
 * rows that section loads from the server (stubs/server/m131-server-data.json).
 */
@RunWith(RobolectricTestRunner::class)
class StaffSectionsTest : AppStartTest() {

    /**
     * Signs in as vedouci, whose roles decide which tiles appear, then opens the operations part
     * and taps the tile. The three steps run in this order because each acts on the screen the one
     * before it reached.
     */
    private fun openAsStaff(section: String) {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection(section)
    }

    @Test
    fun dispatcherShowsTheRidesOfTheStaffsOrganization() {
        // Only the ride's presence is checked here, not the absence of rides from other
        // organisations.
        openAsStaff("Dispečink")
        rule.waitForText("Parní jízda do Příkladova")
    }

    @Test
    fun noticesListTheOrganizationsRides() {
        openAsStaff("Hlášení")
        rule.waitForText("Parní jízda do Příkladova")
        // The empty-list text must also be absent, so a ride title shown beside an empty notices
        // list would still fail the test.
        rule.onNodeWithText("Žádná hlášení.").assertDoesNotExist()
    }

    @Test
    fun memberNotificationsShowTheStaffsNotifications() {
        // The notification is found by its body text, not its title.
        openAsStaff("Oznámení")
        rule.waitForText("Vlak odjíždí z 2. koleje.")
    }

    @Test
    fun openingAMemberNotificationMarksItReadAndOpensItsEvent() {
        openAsStaff("Oznámení")
        rule.waitForText("Vlak odjíždí z 2. koleje.")
        // The flag is checked in the app's local store, so the test proves the stored notification
        // changed and not just its look on screen.
        val notifications = (rule.activity.application as M131Application).repository.localMemberNotifications()
        // Each call takes the flow's current emission, so isRead reflects the store whenever
        // waitUntil polls. first { } throws if no notification has that title.
        fun isRead() = runBlocking { notifications.first() }.first { it.title == "Změna nástupiště" }.isRead
        // The notification must start unread, or the wait below would pass without the click doing
        // anything.
        assertFalse(isRead())
        rule.onNodeWithText("Vlak odjíždí z 2. koleje.").performClick()
        // POST me/notifications/{id}/read/ answers with the read notification, which replaces the stored one.
        rule.waitUntil(10_000) { isRead() }
        // The notification's ride belongs to an event: the organisation's events open.
        rule.waitForText("Nová akce")
        // The events screen's text together with the ride shows that the click led to the events
        // and not to the notices.
        rule.waitForText("Parní jízda do Příkladova")
    }

    @Test
    fun aMemberNotificationWithoutAnEventOpensTheRideNotices() {
        // This is the counterpart of the test above: this notification has no event, so the click
        // must end on the notices section instead of the events.
        openAsStaff("Oznámení")
        rule.waitForText("Byli jste přidáni do organizace.")
        rule.onNodeWithText("Byli jste přidáni do organizace.").performClick()
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Hlášení").assertExists()
        // The events screen's text must be absent, so a click that led to the events would fail
        // here.
        rule.onNodeWithText("Nová akce").assertDoesNotExist()
    }

    @Test
    fun governanceListsTheStaffsOrganizations() {
        openAsStaff("Správa spolku")
        rule.waitForText("Spolek historické železnice Ukázkov")
    }

    @Test
    fun governanceOpensTheOrganizationsToolsAndBackAgain() {
        openAsStaff("Správa spolku")
        rule.waitForText("Spolek historické železnice Ukázkov")
        // Tapping the organisation opens its tools, which are recognised by the routes tool's
        // title.
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        // The manager's tools, by title; a tool opens its section for the organisation (GovernanceNavigator).
        rule.waitForText("Trasy a jízdní řády")
        // The events tool is opened first and identified by one event of the organisation.
        rule.onNodeWithText("Akce").performClick()
        rule.waitForText("Mikulášská jízda")
        // Back lands in governance again, on the organisation's tools.
        rule.onNodeWithText("Zpět").performClick()
        rule.waitForText("Trasy a jízdní řády")
        // Opening a second tool after Back shows the tools screen still works and is not only
        // drawn.
        rule.onNodeWithText("Trasy a jízdní řády").performClick()
        rule.waitForText("Ukázkov – Příkladov")
    }

    @Test
    fun governanceOffersAnInspectorOnlyTheGallery() {
        // Signs in as kontrolor instead of using openAsStaff, so the tools are offered to an
        // inspector. Only the gallery remains, while the events and routes tools are gone.
        rule.signIn("kontrolor", "Kontrola-2026")
        rule.openOperations()
        rule.openSection("Správa spolku")
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        rule.waitForText("Galerie")
        rule.onNodeWithText("Akce").assertDoesNotExist()
        rule.onNodeWithText("Trasy a jízdní řády").assertDoesNotExist()
    }

    @Test
    fun requestsShowTheOpenInterestRequests() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        // The last permission request is captured before the section opens. The identity check
        // below then fails if no new request was made after this point.
        val asked = Shadows.shadowOf(rule.activity).lastRequestedPermission
        rule.openSection("Poptávky")
        rule.waitForText("Eva Černá")
        // RefreshInterestsCoroutine asks for the notification permission before it refreshes.
        val request = Shadows.shadowOf(rule.activity).lastRequestedPermission
        assertTrue(request !== asked)
        // single() also requires the request to name exactly one permission.
        assertEquals("android.permission.POST_NOTIFICATIONS", request?.requestedPermissions?.single())
        // The closed request is not asked for (include_closed=0).
        rule.onNodeWithText("Jan Horák").assertDoesNotExist()
    }

    @Test
    fun requestsOpenARequestAndMarkItContacted() {
        openAsStaff("Poptávky")
        rule.waitForText("Eva Černá")
        rule.onNodeWithText("Eva Černá").performClick()
        // A new request opens with the status Nová and shows the customer's question.
        rule.waitForText("Stav: Nová")
        rule.onNodeWithText("Máte volná místa pro školní třídu (25 dětí)?").assertExists()
        // Tapping the status button saves the change. Both the confirmation and the new status
        // must appear before the buttons are checked.
        rule.onNodeWithText("Kontaktováno").performClick()
        rule.waitForText("Stav poptávky byl uložen.")
        rule.waitForText("Stav: Kontaktováno")
        // A contacted request can only be closed.
        rule.onNodeWithText("Kontaktováno").assertDoesNotExist()
        rule.onNodeWithText("Uzavřeno").assertExists()
    }

    @Test
    fun eventsShowTheOrganizationsCurrentEvents() {
        openAsStaff("Akce")
        rule.waitForText("Mikulášská jízda")
        // Both current events must be listed, not only the first one waited for.
        rule.onNodeWithText("Parní jízda do Příkladova").assertExists()
    }

    @Test
    fun routesShowTheOrganizationsRoutesInUse() {
        openAsStaff("Trasy")
        rule.waitForText("Ukázkov – Příkladov")
        // The second route must be absent, so only routes in use are listed.
        rule.onNodeWithText("Ukázkov – Vzorová Lhota").assertDoesNotExist()
    }

    @Test
    fun ticketControlOffersTheRidesToCheck() {
        openAsStaff("Kontrola jízdenek")
        rule.waitForText("Parní jízda do Příkladova")
        // The prompt to choose a ride shows that no ride is selected when the section opens.
        rule.onNodeWithText("Vyberte jízdu").assertExists()
    }

    @Test
    fun accountShowsTheSignedInUserAndRoles() {
        openAsStaff("Účet")
        rule.waitForText("Marie Dvořáková")
        // The roles show as one text in this order, and the assertion matches that whole string.
        rule.onNodeWithText("revizor, dispečer, vedoucí").assertExists()
    }

    @Test
    fun reservationsShowTheEventsTakingReservations() {
        openAsStaff("Rezervace")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Žádné rezervace.").assertDoesNotExist()
    }

    @Test
    fun reservationEventsAreSearchedByTheirTitle() {
        openAsStaff("Rezervace")
        rule.waitForText("Parní jízda do Příkladova")
        // Typing filters the events by title. A term that no event title holds empties the list
        // and brings up its empty text.
        rule.onNodeWithText("Hledat rezervaci").performTextInput("vánoční")
        rule.waitForText("Žádné rezervace.")
        rule.onNodeWithText("Parní jízda do Příkladova").assertDoesNotExist()
    }

    @Test
    fun reservationsOpenAnEventsReservationsAndOneReservation() {
        openAsStaff("Rezervace")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        // Opening the event lists both reservations. Opening R-1001 then shows its holder's
        // surname, e-mail and a ticket count of 2.
        rule.waitForText("R-1001")
        rule.onNodeWithText("R-1002").assertExists()
        rule.onNodeWithText("R-1001").performClick()
        rule.waitForText("Svobodová")
        rule.onNodeWithText("jana.svobodova@example.org").assertExists()
        rule.onNodeWithText("Jízdenek: 2").assertExists()
    }

    @Test
    fun ticketProductsShowTheOrganizationsProducts() {
        openAsStaff("Jízdní doklady")
        // Both products of the organisation must be listed: a single ticket and a season pass.
        rule.waitForText("Zpáteční jízdenka Ukázkov – Příkladov")
        rule.onNodeWithText("Sezónní permanentka 2026").assertExists()
    }

    @Test
    fun fleetShowsTheVehiclesOfTheOrganizationsRides() {
        openAsStaff("Vozidla a brzdění")
        rule.waitForText("Motorový vůz")
        // The overview's vehicles are a lazy list (LazyListContent2): the later ones are scrolled to.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Parní lokomotiva"))
    }

    @Test
    fun messagesListTheStaffsConversations() {
        // kontrolor's reply is not read yet, so the tile counts one unread message.
        openAsStaff("Zprávy (1)")
        // The list is scrolled down to the other conversation and back again. performScrollToNode
        // fails when no matching row exists, so both rows are proved to be in the list.
        rule.waitForText("Směna na Mikulášské jízdě")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Klíče od depa"))
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Směna na Mikulášské jízdě"))
        rule.onNodeWithText("Směna na Mikulášské jízdě").performClick()
        // The thread's cards take most of the small screen: its second message lies below the first.
        rule.waitUntil(20_000) {
            runCatching { rule.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Ano, přijdu v 8:00 do depa.")) }.isSuccess
        }
    }

    @Test
    fun operationalDocumentsShowTheOrganizationsCurrentDocuments() {
        openAsStaff("Provozní dokumenty")
        // The reply fills its events, routes and vehicles; the screen shows whichever list it finds first.
        rule.waitUntil(10_000) { rule.screen().let { screen -> listOf("Parní jízda do Příkladova", "Ukázkov – Příkladov", "Motorový vůz").any(screen::contains) } }
        // The route not in use must stay absent, whichever list is showing.
        rule.onNodeWithText("Ukázkov – Vzorová Lhota").assertDoesNotExist()
    }

    @Test
    fun ticketWorkshopShowsTheCurrentEventsTakingReservations() {
        openAsStaff("Jízdenky")
        rule.waitForText("Mikulášská jízda")
        // The other current event must also be listed beside the one waited for.
        rule.onNodeWithText("Parní jízda do Příkladova").assertExists()
        // The past event is left out (period "active").
        rule.onNodeWithText("Velikonoční jízda").assertDoesNotExist()
    }

    @Test
    fun galleryShowsTheOrganizationsApprovedPhotos() {
        openAsStaff("Galerie")
        // The approved photo is recognised by its file name text.
        rule.waitForText("foto-motorovy-vuz")
        // Not approved yet, and not vedouci's own upload (mine=0).
        rule.onNodeWithText("foto-parni-lokomotiva-310").assertDoesNotExist()
    }

    @Test
    fun volunteersShowThePublishedOpportunities() {
        openAsStaff("Dobrovolníci")
        // The published opportunity appears, and the draft one is checked for below.
        rule.waitForText("Průvodčí na Mikulášské jízdě")
        // A draft is not published.
        rule.onNodeWithText("Brigáda v depu").assertDoesNotExist()
    }
}
