/*
 * Builds column content that summarizes a recurring-ride preview, or shows a placeholder note when
 * no preview has been loaded. A second builder wraps PreviewSection so it can be used as a lazy
 * list item.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.ManagedRecurringPreviewDto

/**
 * Summary of a recurring preview: ride count and date range, the first 12 schedules,
 * the skipped holidays and the per-date errors.
 */
internal fun recurringSectionContent(
    value: ManagedRecurringPreviewDto?
): @Composable ColumnScope.() -> Unit = {
    if (value == null) {
        Text(
            text = "Náhled zatím nebyl načten.",
            color = ReservationManagementScreen.mutedTextColor
        )
    } else {
        // Missing first or last dates print as empty text. For example, a count of 5 with no dates
        // gives "5 jízd · –".
        Text(
            text = value.count.toString() + " jízd · " + (value.firstDate ?: "") + "–" + (value.lastDate ?: ""),
            fontWeight = FontWeight.Bold
        )
        // At most 12 schedule rows are shown. With 15 schedules, rows 1–12 appear here and the
        // line below reports the remaining 3.
        for (schedule in value.schedules.take(12)) {
            Text(text = "• " + schedule.date + ": " + schedule.startsAt + " – " + schedule.endsAt)
        }
        if (value.schedules.size > 12) {
            Text(
                text = "… a dalších " + (value.schedules.size - 12) + " jízd",
                color = ReservationManagementScreen.mutedTextColor
            )
        }
        // Holiday names are listed only when the count is positive, even if excludedHolidays is
        // non-empty.
        if (value.excludedHolidayCount > 0) {
            Text(
                text = "Vynecháno " + value.excludedHolidayCount + " svátečních dnů",
                color = BookingScreenUtils.noticeColor
            )
            for (holiday in value.excludedHolidays) {
                Text(text = "• " + holiday.date + ": " + holiday.name)
            }
        }
        // Errors come last, in the error color, with no limit on how many are shown.
        for (error in value.errors) {
            Text(
                text = "• " + error.date + ": " + error.message,
                color = BookingScreenUtils.errorColor
            )
        }
    }
}

/** List item showing the preview section. */
internal fun recurringPreviewItem(
    value: ManagedRecurringPreviewDto
): @Composable LazyItemScope.() -> Unit = {
    PreviewSection(value)
}
