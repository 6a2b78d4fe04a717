/*
 * Bundles the data one booking's terminal resolution works from: source and terminal-source
 * payloads with their hashes, a summary, offered actions, shifts and attestation lists.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonObject

/**
 * terminalSource and status are kept as raw Gson JsonObject trees rather than typed models.
 */
data class SegmentTerminalResolutionContext(
    val schema: String,
    val organizationId: String,
    val bookingId: String,
    val source: SegmentTerminalResolutionSource,
    val sourceSha256: String,
    val terminalSource: JsonObject,
    val terminalSourceSha256: String,
    val summary: SegmentTerminalResolutionSummary,
    val actions: List<SegmentTerminalResolutionAction>,
    val status: JsonObject,
    val maxAttachmentBytes: Int,
    val shifts: List<SegmentTerminalResolutionShift>,
    val shiftsTruncated: Boolean,
    val attestations: List<SegmentTerminalResolutionAttestation>,
    val zeroAttestations: List<SegmentTerminalResolutionAttestation>,
)
