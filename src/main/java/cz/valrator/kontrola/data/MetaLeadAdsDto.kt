/*
 * Holds the drafts returned by list, and is empty by default.
 */
package cz.valrator.kontrola.data

data class MetaLeadAdsDto(
    val drafts: List<MetaLeadAdDto> = emptyList(),
)
