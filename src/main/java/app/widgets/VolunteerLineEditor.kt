package app.widgets

import androidx.compose.runtime.Composer
import app.ui2.SeatPlanKt

/** The volunteer line editor's rows (PreviewLambda's last kinds), written from that call. */
object VolunteerLineEditor {
    /** A key of the outbound line and its value, in one row. */
    @JvmStatic
    fun outboundKeyRow(key: String, value: String, composer: Composer, changed: Int) =
        SeatPlanKt.LabelValueRow(key, value, androidx.compose.ui.Modifier, composer, changed)
}
