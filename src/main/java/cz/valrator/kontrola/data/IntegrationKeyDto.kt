/*
 * Describes one integration key with its validity window, revocation and rotation state.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * Times are kept as plain strings. Last use, revocation time, successor id and overlap end default
 * to null when omitted. revocationReason and rotateOperationToken default to non-null values.
 */
data class IntegrationKeyDto(
    val id: String,
    val kind: String,
    @b_2("kind_label") val kindLabel: String,
    val prefix: String,
    @b_2("expires_at") val expiresAt: String,
    @b_2("effective_valid_until") val effectiveValidUntil: String,
    @b_2("last_used_at") val lastUsedAt: String? = null,
    @b_2("revoked_at") val revokedAt: String? = null,
    @b_2("revocation_reason") val revocationReason: String = "",
    @b_2("superseded_by_id") val supersededById: String? = null,
    @b_2("overlap_until") val overlapUntil: String? = null,
    @b_2("currently_valid") val currentlyValid: Boolean,
    @b_2("rotate_operation_token") val rotateOperationToken: String = ""
)
