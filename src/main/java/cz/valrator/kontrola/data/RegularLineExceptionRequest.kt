/*
 * An exception write body that matches the entry without action_label, where id and dst_fold may
 * be null.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class RegularLineExceptionRequest(
    val id: String? = null,
    @SerializedName("service_date") val serviceDate: String,
    val action: String,
    val reason: String = "",
    @SerializedName("dst_fold") val dstFold: Int? = null,
)
