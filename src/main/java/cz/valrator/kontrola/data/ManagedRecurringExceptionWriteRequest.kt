/*
 * Request body for writing one exception: a service date, an action, an optional reason and an
 * optional DST fold.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRecurringExceptionWriteRequest(
    @SerializedName("service_date")
    val serviceDate: String,
    val action: String,
    val reason: String = "",
    @SerializedName("dst_fold")
    val dstFold: Int? = null,
)
