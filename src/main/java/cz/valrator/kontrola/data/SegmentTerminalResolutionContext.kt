package cz.valrator.kontrola.data

/**
 * Both source and terminal source carry their own SHA-256 strings. The shift list may be cut
 * short, and shiftsTruncated says so. Attestations and zero attestations are kept apart.
 */
data class SegmentTerminalResolutionContext(
    val schema: String,
    val organizationId: String,
    val bookingId: String,
    val source: SegmentTerminalResolutionSource,
    val sourceSha256: String,
    val terminalSource: X4.i,
    val terminalSourceSha256: String,
    val summary: SegmentTerminalResolutionSummary,
    val actions: List<SegmentTerminalResolutionAction>,
    val status: X4.i,
    val maxAttachmentBytes: Int,
    val shifts: List<SegmentTerminalResolutionShift>,
    val shiftsTruncated: Boolean,
    val attestations: List<SegmentTerminalResolutionAttestation>,
    val zeroAttestations: List<SegmentTerminalResolutionAttestation>,
)
