/*
 * Holds one fare service read from JSON by Gson, with snake_case keys bound through
 * SerializedName, and tells whether the service is offered for a given category id.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * An eligibleCategoryIds list that is empty rather than null matches no category in appliesTo.
 */
data class PublicFareServiceDto(
    val id: String,
    @SerializedName("service_id") val serviceId: String,
    val name: String,
    val capacity: Int? = null,
    @SerializedName("allowed_uses") val allowedUses: Int = 1,
    val required: Boolean = false,
    @SerializedName("eligible_category_ids") val eligibleCategoryIds: List<String>? = null,
    val prices: Map<String, String>? = null,
) {
    // With no category list, the service applies to every category.
    fun appliesTo(categoryId: String): Boolean =
        eligibleCategoryIds == null || eligibleCategoryIds.contains(categoryId)
}
