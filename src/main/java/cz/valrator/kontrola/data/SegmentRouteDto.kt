/*
 * Carries a route's schema, fingerprint and visits, and its JSON keys match the property names.
 */
package cz.valrator.kontrola.data

data class SegmentRouteDto(
    val schema: String,
    val fingerprint: String,
    val visits: List<SegmentVisitDto>
)
