package cz.valrator.kontrola

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openReservationEvent
import cz.valrator.kontrola.testing.waitForText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The event's segment report from the program's start: vedouci opens the steam-train
 * event's "Obsazenost úseků" (SegmentEventReportLoader over SegmentManagementRemote:
 * GET …/reservation-events/{e}/segment-report/): both rides with their segments; from the running ride's day
 * on only that one; a date the server can't read is refused with its message.
 */
@RunWith(RobolectricTestRunner::class)
class SegmentReportTest : AppStartTest() {

    @Test
    fun theRidesSegmentsAreReportedForTheChosenDays() {
        rule.openReservationEvent()
        rule.onNodeWithText("Zobrazit obsazenost").performScrollTo().performClick()
        rule.waitForText("Jízd v období: 2")
        // The running ride's four segments: its sold tickets and paid reservations, its unpaid ones.
        rule.waitForText("Lesní → Příkladov: obsazeno 4, čeká na platbu 3, volno 113 (5.8 %)")
        // The running ride started half an hour ago and the other a day before it; the server counts Prague's days.
        val runningRidesDay = ZonedDateTime.now(ZoneId.of("Europe/Prague")).minusMinutes(35).toLocalDate()
        rule.onNodeWithText("Od (RRRR-MM-DD)").performScrollTo().performTextInput(runningRidesDay.toString())
        rule.onNodeWithText("Zobrazit obsazenost").performScrollTo().performClick()
        rule.waitForText("Jízd v období: 1")
    }

    @Test
    fun aDateTheServerCantReadIsRefused() {
        rule.openReservationEvent()
        rule.onNodeWithText("Do (RRRR-MM-DD)").performScrollTo().performTextInput("31. 12.")
        rule.onNodeWithText("Zobrazit obsazenost").performScrollTo().performClick()
        rule.waitForText("Datum musí mít tvar RRRR-MM-DD.")
    }
}
