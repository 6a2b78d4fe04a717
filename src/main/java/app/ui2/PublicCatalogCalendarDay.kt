/*
 * Pairs one calendar date with an untyped list of that day's entries.
 */
package app.ui2

import java.time.LocalDate

data class PublicCatalogCalendarDay(val date: LocalDate, val entries: List<*>) {
}
