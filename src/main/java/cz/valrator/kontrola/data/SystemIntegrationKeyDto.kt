/*
 * Holds one integration key record: id, kind and kind label, prefix, a validity flag, and nullable
 * expiry, last-use and revocation timestamps kept as strings. The revocation reason and rotate
 * operation token default to empty strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemIntegrationKeyDto(
    val id: String,
    val kind: String,
    @b_2("kind_label") val kindLabel: String,
    val prefix: String,
    @b_2("expires_at") val expiresAt: String? = null,
    @b_2("last_used_at") val lastUsedAt: String? = null,
    @b_2("revoked_at") val revokedAt: String? = null,
    @b_2("revocation_reason") val revocationReason: String = "",
    @b_2("currently_valid") val currentlyValid: Boolean,
    @b_2("rotate_operation_token") val rotateOperationToken: String = "",
)
