package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Blocks of the seat plan screens that Java callers reach under SeatPlanKt (only what they call). */
object SeatPlanKt {
    /** A label and its value on one row (see [LabelValueRow]), in the given modifier. */
    @JvmStatic
    fun LabelValueRow(label: String, value: String, modifier: Modifier, composer: Composer, changed: Int) =
        composeIn(composer) { Box(modifier) { LabelValueRow(label, value) } }
}
