/*
 * Describes one fare with its train, template, active flag and revision, mapping snake_case JSON
 * keys through SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularFareDto(
    val id: String,
    val name: String,
    val price: String,
    @SerializedName("train_service_id")
    val trainServiceId: String?,
    @SerializedName("train_label")
    val trainLabel: String,
    @SerializedName("template_id")
    val templateId: Long,
    @SerializedName("template_name")
    val templateName: String,
    @SerializedName("is_active")
    val isActive: Boolean,
    val revision: Long,
)
