/*
 * Asks for regeneration at an expected version, with an optional scope.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPrintRegenerateRequest(
    @SerializedName("expected_version")
    val expectedVersion: Int,
    val scope: String? = null
)
