/*
 * Describes one field by its label, help text and required flag.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularFareFieldDto(
    val label: String,
    @SerializedName("help_text")
    val helpText: String,
    val required: Boolean,
)
