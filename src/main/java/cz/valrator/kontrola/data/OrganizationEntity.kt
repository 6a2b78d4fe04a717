/*
 * Mirrors OrganizationDto field for field, with the same defaults, but its properties carry no b_2
 * annotations.
 */
package cz.valrator.kontrola.data

data class OrganizationEntity(
    val id: String,
    val name: String,
    val slug: String,
    val isManager: Boolean,
    val isDispatcher: Boolean,
    val isInspector: Boolean,
    val isDriver: Boolean = false,
    val isTreasurer: Boolean = false,
    val canManageVolunteers: Boolean = false,
    val canEditProfile: Boolean = false,
    val hasActiveMembership: Boolean = true,
)
