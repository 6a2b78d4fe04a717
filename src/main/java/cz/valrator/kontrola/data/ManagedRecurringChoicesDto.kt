/*
 * Groups the routes, consists and three person lists offered as choices for recurring entries;
 * Kotlin defaults make each list empty.
 */
package cz.valrator.kontrola.data

data class ManagedRecurringChoicesDto(
    val routes: List<ManagedRecurringRouteChoiceDto> = emptyList(),
    val consists: List<ManagedEventConsistDto> = emptyList(),
    val dispatchers: List<ManagedEventPersonDto> = emptyList(),
    val inspectors: List<ManagedEventPersonDto> = emptyList(),
    val drivers: List<ManagedEventPersonDto> = emptyList()
)
