/*
 * Holds one organization record as an immutable value, with several properties tagged by b_2
 * annotations carrying snake_case names. Feature flags, locked features and counts have defaults,
 * so a record can be built without them.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Defaults: creativeStudioAiEnabled starts true, fareSystemEnabled false, the three counts 0 and
 * updatedAt null. isActive and isSandbox have no default and must always be given.
 */
data class SystemOrganizationDto(
    val id: String,
    val name: String,
    val slug: String,
    @b_2("legal_name") val legalName: String,
    @b_2("registration_number") val registrationNumber: String,
    @b_2("registered_office") val registeredOffice: String,
    @b_2("contact_email") val contactEmail: String,
    @b_2("contact_phone") val contactPhone: String,
    @b_2("logo_url") val logoUrl: String,
    @b_2("is_active") val isActive: Boolean,
    @b_2("creative_studio_ai_enabled") val creativeStudioAiEnabled: Boolean = true,
    @b_2("fare_system_enabled") val fareSystemEnabled: Boolean = false,
    @b_2("is_sandbox") val isSandbox: Boolean,
    @b_2("sandbox_locked_features") val sandboxLockedFeatures: List<String> = emptyList(),
    @b_2("member_count") val memberCount: Int = 0,
    @b_2("event_count") val eventCount: Int = 0,
    @b_2("vehicle_count") val vehicleCount: Int = 0,
    @b_2("updated_at") val updatedAt: String? = null,
)
