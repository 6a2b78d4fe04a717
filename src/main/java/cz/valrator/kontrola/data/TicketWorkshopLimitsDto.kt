/*
 * Carries numeric and format limits decoded from JSON by Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class TicketWorkshopLimitsDto(
    @SerializedName("quantity_per_type") val quantityPerType: Int,
    @SerializedName("quantity_per_package") val quantityPerPackage: Int,
    @SerializedName("sheet_columns") val sheetColumns: List<Int> = emptyList(),
    @SerializedName("sheet_page_formats") val sheetPageFormats: List<String>? = null
)
