package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Blocks of the seat plan screens that Java callers reach under SeatPlanKt (only what they call). */
object SeatPlanKt {
    /** One seat (SeatBoxInvoker; see [SeatBox]). */
    @JvmStatic
    fun seatBox(modifier: ui.ElementModifier, row: Int, column: Int, label: String, timestamp: Long, composer: Composer, changed: Int) =
        composeIn(composer) { SeatBox(modifier, row, column, label) }

    /** The seat plan's composite text of [tone] seats (ScreenLambda4 kind 0). */
    @JvmStatic
    fun S_seat_plan_composite(tone: Int, changed: Int, modifier: Modifier, report: String, composer: Composer) =
        composeIn(composer) { Box(modifier) { androidx.compose.material3.Text("$report ($tone)") } }

    /** A label and its value on one row (see [LabelValueRow]), in the given modifier. */
    @JvmStatic
    fun LabelValueRow(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { Box(modifier) { LabelValueRow(label, value) } }
}
