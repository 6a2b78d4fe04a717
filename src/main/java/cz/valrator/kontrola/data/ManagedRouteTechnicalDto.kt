/*
 * Carries one technical route report as Gson reads it from JSON, mapping snake_case keys onto
 * camelCase properties; attention items and segments fall back to empty lists when given no value.
 */
package cz.valrator.kontrola.data

import com.google.gson.annotations.SerializedName

data class ManagedRouteTechnicalDto(
    @SerializedName("generated_at")
    val generatedAt: String,
    @SerializedName("analysis_hash")
    val analysisHash: String,
    val summary: ManagedRouteTechnicalSummaryDto,
    val source: ManagedRouteTechnicalSourceDto,
    @SerializedName("attention_items")
    val attentionItems: List<ManagedRouteAttentionDto> = emptyList(),
    val segments: List<ManagedRouteSegmentDto> = emptyList(),
    val notice: String,
    @SerializedName("d3_notice")
    val d3Notice: String
)
