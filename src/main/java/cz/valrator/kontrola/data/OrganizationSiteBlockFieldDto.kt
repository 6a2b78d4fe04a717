/*
 * Describes one block field: key, label and type, optional length and item limits (null when
 * absent), and its list of choices.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class OrganizationSiteBlockFieldDto(
    val key: String,
    val label: String,
    val type: String,
    @SerializedName("max_length") val maxLength: Int? = null,
    @SerializedName("max_items") val maxItems: Int? = null,
    val choices: List<OrganizationSiteEditorChoiceDto> = emptyList(),
)
