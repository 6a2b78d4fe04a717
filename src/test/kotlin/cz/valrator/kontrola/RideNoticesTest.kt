package cz.valrator.kontrola

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.openSection
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Ride notices from the program's start: vedouci (the organization's manager) picks a ride in Hlášení,
 * publishes a delay (`POST rides/{id}/notices/`) and ends it (`POST ride-notices/{id}/resolve/`); the
 * ride's notices, the ended one too, come from `GET rides/{id}/notices/?include_resolved=1`.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class RideNoticesTest : AppStartTest() {

    /** vedouci opens a new notice of the seed's active ride (it comes first, its past ride of the same event below). */
    private fun openNoticeForm() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.openSection("Hlášení")
        rule.waitForText("Parní jízda do Příkladova")
        rule.onAllNodesWithText("Parní jízda do Příkladova")[0].performClick()
        // The ride card (ItemContentLambda2, RideNoticeViews with RideNoticeCard): its "Hlášení" opens the form.
        rule.waitForText("Ukončená hlášení")
        rule.onNodeWithText("Hlášení").performClick()
    }

    @Test
    fun aDelayIsPublishedAndEnded() {
        openNoticeForm()
        rule.onNodeWithText("Text hlášení").performTextInput("Odjezd se zpozdí.")
        rule.onNodeWithText("Zpoždění (min)").performTextInput("15")
        rule.onNodeWithText("Zveřejnit").performClick()
        rule.waitForText("Mimořádnost byla zveřejněna cestujícím.")
        rule.waitForText("Zpoždění: 15 min")
        // RideNoticeCard: the notice's author, and its manual end.
        rule.waitForText("Zadal ")
        rule.onNodeWithText("Ukončit ručně").performScrollTo().performClick()
        rule.waitForText("Mimořádnost byla ukončena.")
        rule.onNodeWithText("Zpoždění: 15 min").assertDoesNotExist()
        // The ended notices are listed instead of the active ones.
        rule.onNodeWithText("Ukončená hlášení").performClick()
        rule.waitForText("Zpoždění: 15 min")
        rule.waitForText("Ukončeno ručně · ")
    }

    /** The form's kind menu: a platform change asks for the platform and not the delay. */
    @Test
    fun aPlatformChangeChosenFromTheKindMenuAsksForThePlatform() {
        openNoticeForm()
        rule.onNodeWithText("Zpoždění").performClick()
        rule.onNodeWithText("Změna nástupiště").performClick()
        rule.onNodeWithText("Zpoždění (min)").assertDoesNotExist()
        // The stop and valid-until buttons' labels (rideNoticeButtonContent): nothing picked yet.
        rule.onNodeWithText("Bez zastávky").assertExists()
        rule.onNodeWithText("Platí do: Do ukončení").assertExists()
        rule.onNodeWithText("Text hlášení").performTextInput("Vlak odjede z druhé koleje.")
        rule.onNodeWithText("Nástupiště").performTextInput("2")
        rule.onNodeWithText("Zveřejnit").performClick()
        rule.waitForText("Mimořádnost byla zveřejněna cestujícím.")
        rule.waitForText("Nástupiště / kolej: 2")
    }

    /** The valid-until pick (PickerLauncher kind 2): nothing set yet, the date and then the time open two hours from now; the pick is shown on the button. */
    @Test
    fun aValidUntilIsPickedFromTwoHoursAhead() {
        openNoticeForm()
        val start = LocalDateTime.now().plusHours(2)
        rule.onNodeWithText("Platí do: Do ukončení").performClick()
        val date = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertEquals(start.dayOfMonth, date.datePicker.dayOfMonth)
        date.onClick(date, DialogInterface.BUTTON_POSITIVE)
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(start.hour, shadowOf(time).hourOfDay)
        time.onClick(time, DialogInterface.BUTTON_POSITIVE)
        val picked = start.withMinute(shadowOf(time).minute)
        rule.waitForText("Platí do: " + picked.format(DateTimeFormatter.ofPattern("d. M. yyyy HH:mm")))
    }
}
