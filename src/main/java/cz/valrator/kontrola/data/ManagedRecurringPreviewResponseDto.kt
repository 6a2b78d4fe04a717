/*
 * Wraps a preview together with the regular service id and its revision number.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRecurringPreviewResponseDto(
    @SerializedName("regular_service_id")
    val regularServiceId: String,
    val revision: Int,
    val preview: ManagedRecurringPreviewDto,
)
