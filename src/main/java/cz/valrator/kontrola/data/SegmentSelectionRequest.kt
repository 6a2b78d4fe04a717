/*
 * Holds an outbound leg and an optional returning leg, null by default.
 */
package cz.valrator.kontrola.data

data class SegmentSelectionRequest(
    val outbound: SegmentLegRequest,
    val returning: SegmentLegRequest? = null,
)
