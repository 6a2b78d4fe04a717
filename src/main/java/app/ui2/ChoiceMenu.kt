/*
 * Renders menu rows and calendar months in Compose from plain lists and shared MutableState.
 * ChoiceMenu draws one dropdown row per choice, and each row reports its choice and then closes
 * the menu by setting the shared open flag to false. CalendarMonthsItem groups entries by date,
 * lays out each month as Monday-first weeks and passes the months to CalendarMonthList, oldest
 * first unless the mode is ARCHIVE.
 */
package app.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.data.OplAdminChoiceDto
import java.time.YearMonth
import app.ui2.ArchiveFilter as CalendarMode
import app.ui2.CatalogCalendarEntry as CalendarEntry
import app.ui2.PublicCatalogCalendarDay as CalendarDay
import app.ui2.PublicCatalogCalendarMonth as CalendarMonth

class ChoiceMenu(
    val menuTitle: String,
    val onChoiceSelected: (OplAdminChoiceDto?) -> Unit,
    val items: List<OplAdminChoiceDto>,
    private val menuOpen: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.Draw() {
        // A blank title adds no row, so no click can report null.
        if (menuTitle.isNotBlank()) {
            DropdownMenuItem(
                text = { Text(menuTitle) },
                onClick = {
                    onChoiceSelected(null)
                    menuOpen.value = false
                })
        }
        for (item in items) {
            DropdownMenuItem(
                text = { Text(item.label) },
                onClick = {
                    onChoiceSelected(item)
                    menuOpen.value = false
                })
        }
    }
}

class CalendarMonthsItem(
    val entries: List<CalendarEntry>,
    val selectedId: String,
    val onItemClick: (CalendarEntry) -> Unit,
    private val mode: MutableState<CalendarMode>
) {
    @Composable
    fun LazyItemScope.Draw() {
        val entriesByDate = entries.groupBy { it.date }
        // Only months that hold at least one entry appear, and they are sorted in ascending order.
        val months = entries.map { YearMonth.from(it.date) }.distinct().sorted().map { month ->
            // Weeks start on Monday; empty cells pad the first and last week.
            val cells = buildList {
                // A month whose first day is a Sunday (value 7) gets six leading nulls, and a
                // month starting on Monday gets none.
                for (i in 0 until month.atDay(1).dayOfWeek.value - 1) {
                    add(null)
                }
                for (day in 1..month.lengthOfMonth()) {
                    val date = month.atDay(day)
                    add(CalendarDay(date, entriesByDate[date] ?: emptyList<CalendarEntry>()))
                }
                // A 31-day month starting on Sunday has 37 cells at this point and gets five more,
                // filling six weeks.
                while (size % 7 != 0) {
                    add(null)
                }
            }
            CalendarMonth(month, ArrayList(cells.chunked(7)))
        }
        CalendarMonthList(
            if (mode.value == CalendarMode.ARCHIVE) months.reversed() else months,
            selectedId,
            onItemClick
        )
    }
}
