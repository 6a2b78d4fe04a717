/*
 * Gson model of one catalogue page; nextPage maps next_page and may be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationCatalogueDto(
    val kind: String,
    val page: Int,
    @SerializedName("next_page") val nextPage: Int?,
    val results: List<CreationSourceDto>,
)
