/*
 * Records one exception to a recurring entry on a service date, with its action, optional label
 * and reason, and a nullable dstFold.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRecurringExceptionDto(
    val id: Int,
    @SerializedName("service_date")
    val serviceDate: String,
    val action: String,
    @SerializedName("action_label")
    val actionLabel: String = "",
    val reason: String = "",
    @SerializedName("dst_fold")
    val dstFold: Int? = null
)
