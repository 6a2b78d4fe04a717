/*
 * Holds a managed route's technical summary as Gson reads it from JSON, with each property bound
 * to its snake_case key through @SerializedName.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

/**
 * Every metric is nullable, so a key missing from the JSON leaves that property null rather than
 * zero, and a zero value stays distinct from an absent one. severityCounts is the only non-null
 * type here, but Gson fills properties by reflection and can leave it null when its key is absent.
 */
data class ManagedRouteTechnicalSummaryDto(
    @SerializedName("distance_m") val distanceM: Int?,
    @SerializedName("loaded_distance_m") val loadedDistanceM: Int?,
    @SerializedName("segment_count") val segmentCount: Int?,
    @SerializedName("loaded_segment_count") val loadedSegmentCount: Int?,
    @SerializedName("technical_coverage_percent") val technicalCoveragePercent: Double?,
    @SerializedName("incomplete_segment_count") val incompleteSegmentCount: Int?,
    @SerializedName("d3_section_count") val d3SectionCount: Int?,
    @SerializedName("d3_distance_m") val d3DistanceM: Int?,
    @SerializedName("infrastructure_min_kmh") val infrastructureMinKmh: Int?,
    @SerializedName("infrastructure_max_kmh") val infrastructureMaxKmh: Int?,
    @SerializedName("max_climb_permille") val maxClimbPermille: Double?,
    @SerializedName("gradient_complete") val gradientComplete: Boolean?,
    @SerializedName("missing_gradient_segment_count") val missingGradientSegmentCount: Int?,
    @SerializedName("unverified_zero_gradient_segment_count") val unverifiedZeroGradientSegmentCount: Int?,
    @SerializedName("max_signalled_braking_distance_m") val maxSignalledBrakingDistanceM: Int?,
    @SerializedName("attention_count") val attentionCount: Int?,
    @SerializedName("severity_counts") val severityCounts: ManagedRouteSeverityCountsDto,
)
