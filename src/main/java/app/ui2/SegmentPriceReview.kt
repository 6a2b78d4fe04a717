package app.ui2

import com.google.gson.JsonObject

data class SegmentPriceReview(
    val command: JsonObject,
    val result: JsonObject
) {
    /** Page number from the result, 1 when missing or not a number. */
    fun page(): Int {
        // A missing or non-numeric "page" value yields null, which falls back to 1.
        val value: Int? = CommandParams.stringParam(result, "page", "").toIntOrNull()
        return value ?: 1
    }
}
