/*
 * Pairs a resolution action's kind with its label text.
 */
package cz.valrator.kontrola.data

data class SegmentTerminalResolutionAction(
    val kind: String,
    val label: String,
)
