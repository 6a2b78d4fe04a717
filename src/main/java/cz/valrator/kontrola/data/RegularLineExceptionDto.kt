/*
 * An exception entry for one service_date, with an action code and its label, an optional reason
 * and a nullable dst_fold.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularLineExceptionDto(
    val id: String,
    @SerializedName("service_date") val serviceDate: String,
    val action: String,
    @SerializedName("action_label") val actionLabel: String,
    val reason: String = "",
    @SerializedName("dst_fold") val dstFold: Int? = null,
)
