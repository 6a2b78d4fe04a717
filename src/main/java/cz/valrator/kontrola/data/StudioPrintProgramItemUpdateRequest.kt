/*
 * Describes one item sent back to the server; its keys source_id and order match alternates the
 * item DTO reads.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class StudioPrintProgramItemUpdateRequest(
    @SerializedName("source_id")
    val id: String,
    val selected: Boolean,
    @SerializedName("order")
    val position: Int,
    val title: String,
    val description: String,
    @SerializedName("group_id")
    val groupId: String? = null,
    @SerializedName("group_title")
    val groupTitle: String = ""
)
