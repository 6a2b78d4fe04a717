/*
 * Holds one managed route dataset's metadata as an immutable value, covering its RailML version,
 * status, validity and their display labels, import and validity dates, source hash, active flag
 * and an optional rail network.
 */
package cz.valrator.kontrola.data

import Y4.b_2

/**
 * The last five parameters have defaults, so omitting them gives an empty version label, no
 * network, a RailML source and authoritative distances.
 */
data class ManagedRouteDatasetDto(
    val id: String,
    @b_2("railml_version") val railmlVersion: String,
    val status: String,
    @b_2("status_label") val statusLabel: String,
    @b_2("valid_from") val validFrom: String?,
    @b_2("valid_until") val validUntil: String?,
    @b_2("imported_at") val importedAt: String?,
    @b_2("source_sha256") val sourceSha256: String,
    @b_2("is_active") val isActive: Boolean,
    val validity: String,
    @b_2("validity_label") val validityLabel: String,
    @b_2("version_label") val versionLabel: String = "",
    val network: ManagedRailNetworkDto? = null,
    @b_2("source_key") val sourceKey: String = "railml",
    @b_2("source_name") val sourceName: String = "RailML",
    @b_2("source_kind") val sourceKind: String = "railml",
    @b_2("distance_kind") val distanceKind: String = "authoritative",
)
