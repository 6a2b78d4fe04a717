/*
 * Pairs an attestation's name with its label text for terminal resolution.
 */
package cz.valrator.kontrola.data

data class SegmentTerminalResolutionAttestation(
    val name: String,
    val label: String,
)
