/*
 * Wraps a list of layout media items with an ok flag.
 */
package cz.valrator.kontrola.data

data class TicketLayoutImagesDto(
    val ok: Boolean, val items: List<TicketLayoutMediaDto>
)
