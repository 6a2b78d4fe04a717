package app.ui2

import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicCatalogRideDto
import java.time.LocalDate

/**
 * Jedna jízda akce v daný den kalendáře veřejného katalogu.
 */
data class CatalogCalendarEntry(
    val date: LocalDate,
    val event: PublicCatalogEventDto,
    val ride: PublicCatalogRideDto,
) {
    /**
     * The label differs from the class name, so log text shows PublicCatalogCalendarEntry.
     */
    override fun toString(): String = "PublicCatalogCalendarEntry(date=$date, event=$event, ride=$ride)"
}
