/*
 * Drives the app from sign-in to an event's reservations, taps the XLSX export, then checks what
 * was handed on. Robolectric records the share chooser; its inner intent carries the spreadsheet
 * MIME type and a stream URI. That URI's last path segment names the workbook in the cache's
 * customer-downloads folder, whose first sheet must list every reservation.
 */
package cz.valrator.kontrola

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import java.io.File
import java.util.zip.ZipFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Exporting an event's reservations from the program's start: vedouci opens the event in Rezervace
 * and taps "Export XLSX" (GET RE/reservations.xlsx); the workbook is saved and offered in a share chooser.
 */
@RunWith(RobolectricTestRunner::class)
class ReservationExportTest : AppStartTest() {

    @Test
    fun anEventsReservationsAreSharedAsAWorkbook() {
        rule.openReservationEvent()
        rule.waitForText("R-1001")
        rule.onNodeWithText("Export XLSX").performScrollTo().performClick()
        rule.waitForText("Seznam rezervací je připraven ke sdílení.")
        val application = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Takes the oldest recorded activity start and consumes it, so the chooser must be the
        // first activity started during the test.
        val chooser = application.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The untyped getParcelableExtra is deprecated from API 33; the warning is silenced.
        @Suppress("DEPRECATION")
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", share.type)
        @Suppress("DEPRECATION")
        val name = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment!!
        assertTrue(name, name.startsWith("rezervace-") && name.endsWith(".xlsx"))
        // Assumes the URI's last segment equals the file's name on disk.
        val file = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "customer-downloads/$name")
        // The names are searched in sheet1.xml itself, so this passes only if cell text is written
        // inline there rather than in a shared-strings part.
        val sheet = ZipFile(file).use { zip -> zip.getInputStream(zip.getEntry("xl/worksheets/sheet1.xml")).readBytes().toString(Charsets.UTF_8) }
        // Both rides' reservations, one row each.
        listOf("R-0999", "R-1001", "R-1002", "Svobodová", "Horák").forEach { assertTrue(sheet, sheet.contains(it)) }
    }
}
