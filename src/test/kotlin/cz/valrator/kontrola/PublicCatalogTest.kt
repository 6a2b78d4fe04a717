package cz.valrator.kontrola

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import android.content.Intent
import android.net.Uri
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openMailedLink
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForAppCalls
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The public excursion catalogue without sign-in, as the first screen reaches it: Spolky, an
 * organisation's page and its rides ("Jízdy", `GET public/catalog/events/` with the organisation's
 * catalogue filter and the upcoming period), a ride's event detail (`GET public/catalog/events/{slug}/`) and
 * the booking form's price (`POST public/rides/{rideId}/fare-preview/`) and the event's timetable PDF (its `timetable_pdf_url`).
 */
@RunWith(RobolectricTestRunner::class)
class PublicCatalogTest : AppStartTest() {

    private fun openTheOrganizationsRides() {
        rule.waitForIdle()
        rule.onNodeWithText("Spolky").performClick()
        rule.waitForText("Spolek historické železnice Ukázkov")
        rule.onNodeWithText("Spolek historické železnice Ukázkov").performClick()
        // The rides arrive after the page, in the section "Jízdy".
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Parní jízda do Příkladova")) }.isSuccess
        }
    }

    @Test
    fun aRideOfTheOrganizationOpensItsEventDetail() {
        openTheOrganizationsRides()
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        // The event's rides with the seats left (120 less the tickets sold), its flags, the
        // reservation contact and the practical information (the description is an HTML TextView).
        rule.waitForText("Ukázkov – Příkladov · Volná místa")
        // Below the station services and pickups, which stand first after the next departure.
        scrollTo("Pro rodiny · Jízdní kola")
        scrollTo("Rezervace · Spolek historické železnice Ukázkov: jizdy@example.org · +420600900801")
        // The practical information stands below the rides (EventDetailContent2's order).
        scrollTo("Odjezd z 1. nástupiště v Ukázkově.")
        rule.onNodeWithText("Odjezd z 1. nástupiště v Ukázkově.").assertExists()
    }

    @Test
    fun theUpcomingCatalogueLeavesOutDraftAndPastEvents() {
        openTheOrganizationsRides()
        // Sorted by start: the past Easter ride would stand before it, the draft St Nicholas ride
        // after the railcar ride, before the first Saturday trip.
        rule.onNodeWithText("Velikonoční jízda").assertDoesNotExist()
        rule.waitUntil(20_000) {
            runCatching { rule.onNode(hasScrollAction()).performScrollToNode(hasText("Sobotní výlet č. 1")) }.isSuccess
        }
        rule.onNodeWithText("Motoráček po úsecích").assertExists()
        rule.onNodeWithText("Mikulášská jízda").assertDoesNotExist()
    }

    /** Under the event's photos, "Otevřít galerii" (UiActionRunner kind 22, GalleryStateUpdater) opens the public gallery of that event. */
    @Test
    fun theEventsGalleryShowsItsPhotos() {
        openTheOrganizationsRides()
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        scrollTo("Otevřít galerii")
        rule.onNodeWithText("Otevřít galerii").performClick()
        // The gallery route's list shows each photo's tile (its caption): the event's approved photo.
        rule.waitForText("Motorový vůz")
        rule.onNodeWithText("Galerie").assertExists()
    }

    /**
     * A new-event notification's link (`section=public&event_id=…`, as SyncWorker posts it) opens the event's detail:
     * RouteContent's public branch, EventDetailLoader by the event's id; back shows the public home.
     */
    @Test
    fun aNewEventNotificationsLinkOpensTheEventDetail() {
        rule.openMailedLink("https://app.example/?section=public&event_id=e7c1a2b4-6d3f-4e8a-9b0c-1d2e3f4a5b6c")
        rule.waitForText("Ukázkov – Příkladov · Volná místa")
        rule.onAllNodesWithText("Zpět")[0].performClick()
        rule.waitForText("Spolky")
    }

    /** Scrolls whichever list holds [text] to it. */
    private fun scrollTo(text: String) {
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.any { i ->
                runCatching { rule.onAllNodes(hasScrollAction())[i].performScrollToNode(hasText(text)) }.isSuccess
            }
        }
    }

    @Test
    fun aRegularServiceListsItsDatesPageByPage() {
        openTheOrganizationsRides()
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        scrollTo("Víkendový motoráček")
        rule.onNodeWithText("so, ne · ", substring = true).assertExists()
        scrollTo("Termíny")
        rule.onNodeWithText("Termíny").performScrollTo().performClick()
        // Its eight weekends: twelve dates on the first page, the other four on the next; the
        // card's own time range makes one more line with the times.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("· 09:30–10:45", substring = true).fetchSemanticsNodes().size == 13 }
        rule.onNodeWithText("Další termíny").performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("· 09:30–10:45", substring = true).fetchSemanticsNodes().size == 17 }
        rule.onAllNodesWithText("Další termíny").assertCountEquals(0)
    }

    @Test
    fun theBookingFormPricesTheChosenTicketsThroughTheFarePreview() {
        openTheOrganizationsRides()
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        rule.waitForText("Nejbližší odjezd")
        rule.onAllNodesWithText("Rezervovat")[0].performClick()
        rule.waitForText("Celkem 0 ks")
        rule.onNodeWithText("Cena není ověřena").assertExists()
        // Two adults (250 Kč) and a child (120 Kč): the stand-in's price of the event's offers.
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("+")[0].performClick()
        rule.onAllNodesWithText("+")[1].performClick()
        rule.waitForText("Celkem 3 ks")
        rule.waitForText("620 Kč")
    }

    /** "Stáhnout jízdní řád PDF" downloads the event's timetable (publicArtifact) and offers the PDF to share. */
    @Test
    fun theEventsTimetableIsOfferedAsAPdf() {
        openTheOrganizationsRides()
        rule.onNodeWithText("Parní jízda do Příkladova").performClick()
        scrollTo("Stáhnout jízdní řád PDF")
        rule.onNodeWithText("Stáhnout jízdní řád PDF").performClick()
        rule.waitUntil(20_000) { shadowOf(rule.activity.application).peekNextStartedActivity() != null }
        val share = shadowOf(rule.activity.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", share.type)
        assertEquals("jizdni-rad-parni-jizda-do-prikladova.pdf", share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.lastPathSegment)
        val pdf = File(File(rule.activity.cacheDir, "public-timetables"), "jizdni-rad-parni-jizda-do-prikladova.pdf").readText(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.startsWith("%PDF") && "(Jizdni rad: Parn" in pdf)
    }

    /**
     * The ride search's calendar (Můj účet → Hledat jízdy → "Kalendář": the view tabs, SettingsListContent 26,
     * CalendarEventsLoader and RideDayPicker): the first month's first day with rides lists the steam ride (its first
     * ride ran yesterday); the name filter applied in the calendar loads it again, its one day with rides lists the
     * railcar ride, whose "+" opens its segment booking as in the list.
     */
    @Test
    fun theRideSearchsCalendarListsAPickedDaysRidesAndOneOpens() {
        rule.signIn("jana.svobodova@example.org", "Jizdenka-2026")
        rule.waitForText("Můj účet")
        rule.onNodeWithText("Můj účet").performClick()
        scrollTo("Kontaktní údaje")
        rule.waitForAppCalls()
        scrollTo("Hledat jízdy")
        rule.onNodeWithText("Hledat jízdy").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForAppCalls()
        scrollTo("Kalendář")
        rule.onNodeWithText("Kalendář").performSemanticsAction(SemanticsActions.OnClick)
        // A day with rides: its number and its ride's time or count, and it takes a tap (a day without rides does not).
        val rideDay = SemanticsMatcher("a calendar day with rides") { node ->
            val texts = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }
            SemanticsProperties.Disabled !in node.config && texts.size == 2 && texts[0].text.all(Char::isDigit)
        }
        // The calendar stands below the filter form: the list composes it once scrolled to.
        rule.waitUntil(20_000) { runCatching { rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(rideDay) }.isSuccess }
        rule.waitForAppCalls()
        rule.onAllNodes(rideDay)[0].performSemanticsAction(SemanticsActions.OnClick)
        scrollTo("Parní jízda do Příkladova")
        scrollTo("Název linky")
        rule.onNodeWithText("Název linky").performTextInput("Motoráček")
        rule.onNodeWithText("Použít filtr").performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) {
            runCatching { rule.onAllNodes(hasScrollToIndexAction())[0].performScrollToNode(rideDay) }.isSuccess &&
                rule.onAllNodesWithText("Parní jízda do Příkladova").fetchSemanticsNodes().isEmpty() &&
                rule.onAllNodes(rideDay).fetchSemanticsNodes().size == 1
        }
        rule.waitForAppCalls()
        rule.onNode(rideDay).performSemanticsAction(SemanticsActions.OnClick)
        scrollTo("Motoráček po úsecích")
        // The ride's row: its title, start and route, then its button.
        val row = rule.onNodeWithText("Motoráček po úsecích").fetchSemanticsNode()
        val ids = row.parent!!.children.map { it.id }
        rule.onNode(SemanticsMatcher("the ride's button") { it.id == ids[ids.indexOf(row.id) + 3] }).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForText("Nástup") // a ride sold by segments: its segment booking, as from the list
    }
}
