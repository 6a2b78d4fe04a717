/*
 * Holds a print-source snapshot's id, version (default 1), checksum and two timestamps, which are
 * kept as unparsed strings.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class StudioPrintSourceSnapshotDto(
    @b_2("id", alternate = ["snapshot_id"]) val id: String = "",
    val version: Int = 1,
    val checksum: String = "",
    @b_2("created_at") val createdAt: String = "",
    @b_2("generated_at") val generatedAt: String = ""
)
