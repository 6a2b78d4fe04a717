/*
 * A holiday given by its date, name and kind, all plain strings.
 */
package cz.valrator.kontrola.data

data class ManagedRecurringHolidayDto(
    val date: String,
    val name: String,
    val kind: String,
)
