/*
 * Gson maps the reply's message and deleted_count into this immutable result.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class SystemErrorDeleteResponseDto(
    val message: String,
    @SerializedName("deleted_count") val deletedCount: Int
)
