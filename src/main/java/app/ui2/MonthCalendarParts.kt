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

/**
 * The public catalog's calendar months (ChoiceMenu's CalendarMonthsItem): one month at a time in a
 * [MonthCalendarCard] with arrows between [months]; the picked day's rides follow as rows (event
 * title and start), the one of the event [selectedId] (its slug) in bold. A tap on a ride, or the
 * day's "Otevřít akci" on its first ride, hands the entry to [onItemClick]; elapsed rides without an
 * archive do not open (as the catalog list's rows).
 */
@Composable
internal fun CalendarMonthList(
    months: List<PublicCatalogCalendarMonth>,
    selectedId: String,
    onItemClick: (CatalogCalendarEntry) -> Unit,
) {
    if (months.isEmpty()) {
        Text("V kalendáři nejsou žádné jízdy.")
        return
    }
    val monthIndexState = androidx.compose.runtime.saveable.rememberSaveable(months.size) { androidx.compose.runtime.mutableStateOf(0) }
    val selectedKeyState = androidx.compose.runtime.saveable.rememberSaveable { androidx.compose.runtime.mutableStateOf<String?>(null) }
    val monthIndex = monthIndexState.value.coerceIn(0, months.lastIndex)
    val month = months[monthIndex]
    val selectedDay = month.weeks.flatMap { it as List<*> }.filterIsInstance<PublicCatalogCalendarDay>()
        .firstOrNull { it.date.toString() == selectedKeyState.value }
    fun opens(entry: CatalogCalendarEntry) = !(entry.ride.isElapsed && !entry.ride.archiveAvailable)
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        MonthCalendarCard(selectedDay, monthIndexState, monthIndex, selectedKeyState, month, months, "Otevřít akci") { day ->
            day.entries.filterIsInstance<CatalogCalendarEntry>().firstOrNull(::opens)?.let(onItemClick)
        }
        selectedDay?.entries?.filterIsInstance<CatalogCalendarEntry>()?.forEach { entry ->
            Text(
                "${entry.event.title} · ${entry.ride.startsAt.take(16).substringAfter('T')}",
                modifier = Modifier.fillMaxWidth()
                    .then(if (opens(entry)) Modifier.clickable { onItemClick(entry) } else Modifier)
                    .padding(vertical = 6.dp),
                fontWeight = if (entry.event.slug == selectedId) FontWeight.Bold else FontWeight.Normal,
            )
        }
    }
}
