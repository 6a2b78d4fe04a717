/*
 * Wraps the single draft that create, update and action calls return.
 */
package cz.valrator.kontrola.data

data class MetaLeadAdResponseDto(
    val draft: MetaLeadAdDto,
)
