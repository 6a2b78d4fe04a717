package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Operational documents from the program's start: vedouci opens "Provozní dokumenty", taps an event
 * (its timetable, GET O/managed-events/{e}/timetable.pdf) or a route (its driver briefing,
 * GET O/routes/{id}/driver-briefing.pdf; PdfExportActions 0 and 1) or a ride below its event (its
 * timetable, GET O/operational-documents/events/{e}/rides/{r}/timetable.pdf; PdfExportAction 0); the stand-in builds a
 * small text PDF, which DownloadCustomerFileCoroutine writes, and the app hands it on in a share chooser.
 */
@RunWith(RobolectricTestRunner::class)
class OperationalDocumentsTest : AppStartTest() {

    private fun sharedPdf(row: String, namePrefix: String, substring: Boolean = false): String {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Provozní dokumenty")
        // The routes stand below the organisation's upcoming events: a list that holds the row is scrolled to it.
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasScrollAction()).fetchSemanticsNodes().indices.any { i ->
                runCatching { rule.onAllNodes(hasScrollAction())[i].performScrollToNode(hasText(row, substring)) }.isSuccess
            }
        }
        // A row low in the list is not always reached by a Robolectric touch; its click action is run instead.
        rule.onAllNodesWithText(row, substring).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        rule.waitUntil(10_000) { application.peekNextStartedActivity() != null }
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", share.type)
        @Suppress("DEPRECATION")
        val uri = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val name = uri.lastPathSegment!!
        assertTrue(name, name.startsWith(namePrefix) && name.endsWith(".pdf"))
        val pdf = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "customer-downloads/$name").readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(pdf.startsWith("%PDF-1.4") && pdf.trimEnd().endsWith("%EOF"))
        return pdf
    }

    @Test
    fun anEventsTimetableIsSharedAsAPdf() {
        val pdf = sharedPdf("Parní jízda do Příkladova", "jizdni-rad-")
        assertTrue(pdf, pdf.contains("Jizdni rad: Parní jízda do P?íkladova"))
    }

    @Test
    fun aRoutesDriverBriefingIsSharedAsAPdf() {
        val pdf = sharedPdf("Ukázkov – Příkladov", "podklady-trasy-")
        assertTrue(pdf, pdf.contains("Podklady trasy: Ukázkov ? P?íkladov"))
    }

    @Test
    fun aRidesTimetableIsSharedAsAPdf() {
        val pdf = sharedPdf("Jízdní řád jízdy", "jizdni-rad-e7c1a2b4-4101", substring = true)
        assertTrue(pdf, pdf.contains("Jizdni rad jizdy: Parní jízda do P?íkladova") && pdf.contains("Ukázkov ? P?íkladov"))
    }
}
