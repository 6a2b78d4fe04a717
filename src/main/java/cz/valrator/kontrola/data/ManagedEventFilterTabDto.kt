/*
 * One filter tab with id, label, count and url, listed by ManagedEventFilterDto.
 */
package cz.valrator.kontrola.data

data class ManagedEventFilterTabDto(
    val id: String,
    val label: String,
    val count: Int,
    val url: String,
)
