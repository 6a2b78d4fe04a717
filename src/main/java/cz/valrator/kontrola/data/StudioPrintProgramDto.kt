/*
 * Gson-decoded print program: its items plus a public URL, read from either JSON key.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPrintProgramDto(
    val items: List<StudioPrintProgramItemDto> = emptyList(),
    @SerializedName(value = "public_program_url", alternate = ["public_url"])
    val publicProgramUrl: String = ""
)
