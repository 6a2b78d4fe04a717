/*
 * Holds one fare row read by Gson; annotated fields map snake_case JSON keys, while the others use
 * their property names.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class CreationRegularFareRowDto(
    @SerializedName("node_id") val nodeId: String,
    val name: String,
    val price: String,
    val scope: String,
    val template: String,
    val completed: Boolean,
    @SerializedName("source_changed") val sourceChanged: Boolean,
)
