package cz.valrator.kontrola.data

import Y4.b_2

/** Request body for writing an organization. */
data class SystemOrganizationWriteRequest(
    val name: String,
    val slug: String,
    @b_2("legal_name") val legalName: String,
    @b_2("registration_number") val registrationNumber: String,
    @b_2("registered_office") val registeredOffice: String,
    @b_2("contact_email") val contactEmail: String,
    @b_2("contact_phone") val contactPhone: String,
    val manager: Long? = null,
    @b_2("creative_studio_ai_enabled") val creativeStudioAiEnabled: Boolean = true,
    @b_2("is_sandbox") val isSandbox: Boolean = false,
    @b_2("sandbox_locked_features") val sandboxLockedFeatures: List<String> = emptyList(),
)
