/*
 * JSON shape for a regular service's exceptions: the service id, a count and the exception
 * entries.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRecurringExceptionListDto(
    @SerializedName("regular_service_id")
    val regularServiceId: String,
    val count: Int,
    val results: List<ManagedRecurringExceptionDto> = emptyList(),
)
