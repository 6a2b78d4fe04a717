/*
 * Builds the content lambda of a ride notice button row, showing either the chosen RailML stop
 * label or a prefixed valid-until time, and falling back to configured empty labels when nothing
 * is selected.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import cz.valrator.kontrola.data.RideNoticeOptionsDto
import cz.valrator.kontrola.data.RideNoticeRailmlStopChoiceDto
import java.time.LocalDateTime

fun rideNoticeButtonContent(
    kind: Int,  // 0 = RailML stop label, otherwise valid-until label
    options: RideNoticeOptionsDto,
    selection: State<*>,
): @Composable RowScope.() -> Unit = {
    when (kind) {
        0 -> {
            // The untyped selection is cast to the stop choice, so any other value type throws
            // here.
            val value = selection.value as RideNoticeRailmlStopChoiceDto?
            Text(value?.label ?: options.railmlStopEmptyLabel)
        }
        else -> {
            val value = selection.value as LocalDateTime?
            val formatted = value?.format(RideNoticeScreens.dateTimeFormatter) ?: options.validUntilEmptyLabel
            // The text reads validUntilLabel, a colon, then either the time formatted with the
            // shared RideNoticeScreens formatter or validUntilEmptyLabel.
            Text("${options.validUntilLabel}: $formatted")
        }
    }
}
