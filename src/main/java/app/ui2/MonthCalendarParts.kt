package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.time.format.DateTimeFormatter

/*
 * The pieces MonthCalendarCard draws its month with: header colour, month arrows, day cells and
 * the selected day's details.
 */

/** The month header's background (white title on the app's dark blue). */
internal val CalendarHeaderColor = Color(0xFF10283D)

/** The previous-month arrow. */
@Suppress("DEPRECATION")
internal val ChevronLeft: ImageVector get() = Icons.Filled.KeyboardArrowLeft

/** The next-month arrow. */
@Suppress("DEPRECATION")
internal val ChevronRight: ImageVector get() = Icons.Filled.KeyboardArrowRight

/**
 * One cell of the month grid: empty padding for a null [day], else the day of month, bold and
 * tinted when the day has entries, filled when [isSelected]; a tap runs [onClick].
 */
@Composable
internal fun DayCell(day: PublicCatalogCalendarDay?, isSelected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    val hasEntries = day != null && day.entries.isNotEmpty()
    val background = when {
        isSelected -> MaterialTheme.colorScheme.primary
        hasEntries -> MaterialTheme.colorScheme.primaryContainer
        else -> Color.Transparent
    }
    Box(
        modifier.aspectRatio(1f)
            .background(background, RoundedCornerShape(6.dp))
            .then(if (day != null) Modifier.clickable(onClick = onClick) else Modifier),
        contentAlignment = Alignment.Center,
    ) {
        if (day != null) {
            Text(
                day.date.dayOfMonth.toString(),
                color = if (isSelected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurface,
                fontWeight = if (hasEntries) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}

/**
 * The selected day under the grid: its date and how many entries it has, and a button labelled
 * [detailLabel] that hands the day to [onDayAction] (none for a day without entries).
 */
@Composable
internal fun CalendarDayDetails(day: PublicCatalogCalendarDay?, detailLabel: String, onDayAction: (PublicCatalogCalendarDay) -> Unit) {
    if (day == null) return
    Column(Modifier.fillMaxWidth().padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Text(day.date.format(DateTimeFormatter.ofPattern("d. M. yyyy")), fontWeight = FontWeight.SemiBold)
        Text(if (day.entries.isEmpty()) "V tento den není nic naplánováno." else "Počet položek: ${day.entries.size}")
        if (day.entries.isNotEmpty()) {
            Button(onClick = { onDayAction(day) }) { Text(detailLabel) }
        }
    }
}

/** The public catalog's calendar months (ChoiceMenu's CalendarMonthsItem): the [RideDayPicker]. */
@Composable
internal fun CalendarMonthList(
    months: List<PublicCatalogCalendarMonth>,
    selectedId: String,
    onItemClick: (CatalogCalendarEntry) -> Unit,
) = RideDayPicker(months, selectedId, onItemClick)
