/*
 * Organization record; externalId is tagged b_2 "external_id", capabilities default to a new
 * instance.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioIdentityOrganizationDto(
    val id: String,
    @b_2("external_id") val externalId: String,
    val slug: String,
    val name: String,
    val capabilities: StudioIdentityCapabilitiesDto = StudioIdentityCapabilitiesDto()
)
