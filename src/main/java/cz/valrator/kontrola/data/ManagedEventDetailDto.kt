/*
 * Pairs an organization DTO with one event DTO as a single detail value.
 */
package cz.valrator.kontrola.data

data class ManagedEventDetailDto(
    val organization: ManagedEventOrganizationDto,
    val event: ManagedEventDto,
)
