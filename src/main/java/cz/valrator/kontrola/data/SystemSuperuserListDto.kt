/*
 * Wraps a list of superuser records; results defaults to an empty list.
 */
package cz.valrator.kontrola.data

data class SystemSuperuserListDto(
    val results: List<SystemSuperuserDto> = emptyList(),
)
