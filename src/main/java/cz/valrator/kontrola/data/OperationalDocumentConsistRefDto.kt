/*
 * Describes a consist named in an operational document, with its owning organization.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * isBorrowed defaults to false.
 */
data class OperationalDocumentConsistRefDto(
    val id: String,
    val name: String,
    @b_2("owner_organization_id") val ownerOrganizationId: String,
    @b_2("owner_organization_name") val ownerOrganizationName: String,
    @b_2("is_borrowed") val isBorrowed: Boolean = false,
)
