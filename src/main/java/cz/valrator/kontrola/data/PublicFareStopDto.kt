/*
 * Holds one fare stop read from JSON and derives the label for choosing it, preferring an explicit
 * display name.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class PublicFareStopDto(
    val id: Long,
    val name: String,
    val position: Int,
    @SerializedName("occurrence_id") val occurrenceId: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("sale_boarding") val saleBoarding: Boolean? = null,
    @SerializedName("sale_alighting") val saleAlighting: Boolean? = null,
) {
    /**
     * Adds the one-based position only when occurrenceId is set; for example, name "Main" at
     * position 2 gives "Main · 3".
     */
    val chooserLabel: String
        get() = displayName
            ?: if (occurrenceId != null) "$name · ${position + 1}" else name
}
