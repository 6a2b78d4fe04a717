/*
 * Groups the selected filter, period, count and help text with a list of tabs.
 */
package cz.valrator.kontrola.data

data class ManagedEventFilterDto(
    val selected: String,
    val period: String,
    val count: Int,
    val help: String,
    val tabs: List<ManagedEventFilterTabDto>,
)
