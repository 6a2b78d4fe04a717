package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.bookOneAdultTicket
import cz.valrator.kontrola.testing.openPublicSteamTrainEvent
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The public customer's reservations, from the program's start: jana.svobodova@example.org
 * books a ride (as PublicBookingTest does); SubmitReservation then switches to the reservations tab,
 * which lists hers (`GET public/reservations/`), opens a ticket's PDF
 * (`GET public/reservations/{r}/tickets/{t}.pdf`) and cancels one (`POST public/reservations/{r}/cancel/`).
 */
@RunWith(RobolectricTestRunner::class)
class PublicReservationsTest : AppStartTest() {

    private fun bookOneAdultSeat() {
        rule.openPublicSteamTrainEvent(signedIn = true)
        rule.waitForText("Nejbližší odjezd")
        rule.onAllNodesWithText("Rezervovat")[0].performClick()
        rule.bookOneAdultTicket()
        rule.waitForText("Moje rezervace")
    }

    @Test
    fun herReservationsListTheirTicketsAndOpenATicketsPdf() {
        bookOneAdultSeat()
        // Her reservation of the data file (by her e-mail) and the new one; karel.kral's R-1002 is not hers.
        rule.waitForText("R-1001 · Parní jízda do Příkladova · Potvrzená")
        rule.waitForText("1× dospělý · 250.00 Kč")
        assertTrue(rule.onAllNodesWithText("R-1002", substring = true).fetchSemanticsNodes().isEmpty())
        rule.onNodeWithText("Jízdenka K7P2-QX45W").performScrollTo().performClick()
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { application.peekNextStartedActivity() != null }
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val uri = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val pdf = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "customer-downloads/${uri.lastPathSegment}").readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf, pdf.contains("Jizdenka K7P2-QX45W"))
    }

    @Test
    fun sheCancelsTheReservationSheJustMade() {
        bookOneAdultSeat()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Zrušit rezervaci", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // The newest reservation stands first.
        rule.onAllNodesWithText("Zrušit rezervaci", substring = true)[0].performScrollTo().performClick()
        // Asked first (no refund rules set): the dialog, a second root, which waitForText does not read.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Zrušit rezervaci?").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Zrušit rezervaci").performClick()
        rule.waitForText("Rezervace byla zrušena.")
        rule.waitForText("· Parní jízda do Příkladova · Zrušená")
    }
}
