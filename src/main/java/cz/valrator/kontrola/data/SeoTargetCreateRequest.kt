/*
 * Request body for creating a target; @SerializedName gives Gson its snake_case keys.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Only scope and label must be supplied; the other fields default to empty strings or no
 * organization.
 */
data class SeoTargetCreateRequest(
    val scope: String,
    val label: String,
    val hostname: String = "",
    @SerializedName("page_type") val pageType: String = "",
    val path: String = "",
    @SerializedName("organization_id") val organizationId: String? = null,
)
