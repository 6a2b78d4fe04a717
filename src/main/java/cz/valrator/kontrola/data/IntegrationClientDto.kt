/*
 * Holds one integration client record as Gson reads it from JSON, with the snake_case JSON keys
 * mapped onto Kotlin properties through SerializedName, and nests that client's keys and usage
 * entries as lists of their own DTOs.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Since id, name, createdAt and updatedAt have no defaults, the class has no no-arg constructor,
 * so Gson creates instances without calling the constructor and the default values here apply only
 * when Kotlin code builds the object directly.
 */
data class IntegrationClientDto(
    val id: String,
    @SerializedName("organization_id") val organizationId: String? = null,
    val name: String,
    val description: String = "",
    @SerializedName("external_ref") val externalRef: String = "",
    @SerializedName("requested_scopes") val requestedScopes: List<String> = emptyList(),
    @SerializedName("granted_scopes") val grantedScopes: List<String> = emptyList(),
    @SerializedName("pending_scopes") val pendingScopes: List<String> = emptyList(),
    @SerializedName("allowed_origins") val allowedOrigins: List<String> = emptyList(),
    @SerializedName("allowed_ip_networks") val allowedIpNetworks: List<String> = emptyList(),
    @SerializedName("data_processing_terms_accepted") val dataProcessingTermsAccepted: Boolean = false,
    @SerializedName("is_active") val isActive: Boolean = true,
    @SerializedName("is_suspended") val isSuspended: Boolean = false,
    @SerializedName("suspension_reason") val suspensionReason: String = "",
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("key_count") val keyCount: Int? = null,
    @SerializedName("request_count") val requestCount: Long = 0L,
    @SerializedName("issue_operation_token") val issueOperationToken: String = "",
    val keys: List<IntegrationKeyDto> = emptyList(),
    val usage: List<IntegrationUsageDto> = emptyList(),
)
