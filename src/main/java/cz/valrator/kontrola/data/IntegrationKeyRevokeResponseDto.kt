/*
 * Result of a revoke call: an ok flag plus a key record.
 */
package cz.valrator.kontrola.data

data class IntegrationKeyRevokeResponseDto(
    val ok: Boolean,
    val key: IntegrationKeyDto,
)
