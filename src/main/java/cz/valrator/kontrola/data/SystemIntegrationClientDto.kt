/*
 * Holds one integration client record as a data class: its scopes, suspension state, per-minute
 * rate limits, usage counts and nested key entries.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Eight properties (id, kind, kindLabel, name, description, externalRef, isActive, isSuspended)
 * have no default and must always be passed. The rest fall back to null, empty strings, empty
 * lists, zero counts or fixed per-minute rates of 120, 300, 300, 120 and 60. Equality and copy
 * cover all twenty-two properties, including the nested keys list.
 */
data class SystemIntegrationClientDto(
    val id: String,
    @b_2("organization_id") val organizationId: String? = null,
    @b_2("organization_name") val organizationName: String = "",
    val kind: String,
    @b_2("kind_label") val kindLabel: String,
    val name: String,
    val description: String,
    @b_2("external_ref") val externalRef: String,
    @b_2("requested_scopes") val requestedScopes: List<String> = emptyList(),
    @b_2("granted_scopes") val grantedScopes: List<String> = emptyList(),
    @b_2("is_active") val isActive: Boolean,
    @b_2("is_suspended") val isSuspended: Boolean,
    @b_2("suspension_reason") val suspensionReason: String = "",
    @b_2("publishable_rate_per_minute") val publishableRatePerMinute: Int = 120,
    @b_2("publishable_ip_rate_per_minute") val publishableIpRatePerMinute: Int = 300,
    @b_2("secret_read_rate_per_minute") val secretReadRatePerMinute: Int = 300,
    @b_2("secret_write_rate_per_minute") val secretWriteRatePerMinute: Int = 120,
    @b_2("reservation_rate_per_minute") val reservationRatePerMinute: Int = 60,
    @b_2("key_count") val keyCount: Int = 0,
    @b_2("request_count") val requestCount: Int = 0,
    @b_2("issue_operation_token") val issueOperationToken: String = "",
    val keys: List<SystemIntegrationKeyDto> = emptyList(),
)
