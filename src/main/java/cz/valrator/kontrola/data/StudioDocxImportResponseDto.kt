/*
 * Wraps a single import record read from the JSON key "import".
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioDocxImportResponseDto(
    @SerializedName("import")
    val imported: StudioDocxImportDto,
)
