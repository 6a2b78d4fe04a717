/*
 * Draws one calendar month as a card: a header that steps between months, a Monday-first weekday
 * row, a grid of day cells, and a details panel that animates in and out. The card keeps no state
 * of its own. Month changes and day taps are written to caller-owned MutableState objects, while
 * monthIndex, month and selectedDay are read from parameters. Each month change also clears the
 * selected key, so a selection never carries over into another month.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.format.DateTimeFormatter
import java.util.Locale

@Composable
internal fun MonthCalendarCard(
    selectedDay: PublicCatalogCalendarDay?,
    monthIndexState: MutableState<Int>,
    monthIndex: Int,
    selectedKeyState: MutableState<String?>,
    month: PublicCatalogCalendarMonth,
    months: List<PublicCatalogCalendarMonth>,
    detailLabel: String,
    onDayAction: (PublicCatalogCalendarDay) -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth().background(CalendarHeaderColor, RectangleShape),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Previous month writes monthIndex - 1. The button is disabled at index 0, so the
                // index cannot go below the first entry of months.
                IconButton(
                    {
                        monthIndexState.value = monthIndex - 1
                        selectedKeyState.value = null
                    },
                    enabled = monthIndex > 0
                ) {
                    Icon(
                        ChevronLeft, null
                    )
                }
                // Pattern LLLL gives the standalone month name in Czech, which starts in
                // lowercase. The next line therefore uppercases only the first character and keeps
                // the rest as it is.
                var title =
                    month.month.atDay(1).format(DateTimeFormatter.ofPattern("LLLL yyyy", Locale.forLanguageTag("cs-CZ")))
                // The isNotEmpty check guards first(), which throws on an empty string.
                if (title.isNotEmpty()) title = title.first().uppercase() + title.substring(1)
                Text(
                    title,
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
                // Next month is enabled only while monthIndex < months.lastIndex. With three
                // months, lastIndex is 2, so the button is disabled at index 2.
                IconButton(
                    {
                        monthIndexState.value = monthIndex + 1
                        selectedKeyState.value = null
                    },
                    enabled = monthIndex < months.lastIndex
                ) { Icon(ChevronRight, null) }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Each of the seven labels gets weight 1f, the same 2 dp spacing and the same 4 dp
                // padding as the week rows below, so every label sits over its day column.
                listOf("Po", "Út", "St", "Čt", "Pá", "So", "Ne").forEach {
                    Text(
                        it, modifier
                        = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
            ) {
                // Each week is read as a list of nullable days. A null entry still gets a DayCell
                // with weight 1f, so later days keep their column.
                month.weeks.forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                        (week as List<PublicCatalogCalendarDay?>).forEach { day ->
                            val isSelected = day?.date?.toString() == selectedKeyState.value
                            DayCell(
                                day,
                                isSelected,
                                {
                                    // Selection is stored as the day's date string, and isSelected
                                    // compares that same string, so both sides must use
                                    // date.toString(). Tapping a null cell changes nothing.
                                    if (day != null) selectedKeyState.value = day.date.toString()
                                },
                                Modifier.weight(1f)
                            )
                        }
                    }
                }
            }
            // Visibility follows the selectedDay parameter rather than selectedKeyState, so the
            // panel opens only once a non-null day is passed in.
            AnimatedVisibility(visible = selectedDay != null) {
                CalendarDayDetails(selectedDay, detailLabel, onDayAction)
            }
        }
    }
}
