/*
 * Holds the payload for saving an integration client, including its scope, origin and IP network
 * lists.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * No field has a default, so every value, including the current password and the terms flag, must
 * be supplied.
 */
data class IntegrationClientSaveRequest(
    val name: String,
    val description: String,
    @b_2("external_ref") val externalRef: String,
    @b_2("requested_scopes") val requestedScopes: List<String>,
    @b_2("allowed_origins") val allowedOrigins: List<String>,
    @b_2("allowed_ip_networks") val allowedIpNetworks: List<String>,
    @b_2("accept_data_processing_terms") val acceptDataProcessingTerms: Boolean,
    @b_2("is_active") val isActive: Boolean,
    @b_2("current_password") val currentPassword: String
)
