/*
 * A shift's identifier, operator identifier and opening time, all held as strings.
 */
package cz.valrator.kontrola.data

data class SegmentTerminalResolutionShift(
    val id: String,
    val operatorId: String,
    val openedAt: String,
)
