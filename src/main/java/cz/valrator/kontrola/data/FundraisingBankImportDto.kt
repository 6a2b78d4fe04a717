/*
 * Holds one bank statement import batch as read from JSON, mapping snake_case keys onto Kotlin
 * properties through SerializedName annotations.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class FundraisingBankImportDto(
    val id: String,
    @SerializedName("import_format") val importFormat: String,
    @SerializedName("import_format_label") val importFormatLabel: String,
    val status: String,
    @SerializedName("row_count") val rowCount: Int,
    @SerializedName("created_at") val createdAt: String,
)
