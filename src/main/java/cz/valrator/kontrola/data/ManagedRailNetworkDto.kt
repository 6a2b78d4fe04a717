/*
 * Describes one managed rail network read from JSON, with Gson mapping the snake_case keys for
 * gauge and active dataset.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * source is nested as its own DTO; gaugeMm and activeDatasetId are nullable, and available
 * defaults to false.
 */
data class ManagedRailNetworkDto(
    val id: String,
    val slug: String,
    val name: String,
    @SerializedName("gauge_mm") val gaugeMm: Int? = null,
    val source: ManagedRailNetworkSourceDto,
    @SerializedName("active_dataset_id") val activeDatasetId: String? = null,
    val available: Boolean = false,
)
