package cz.valrator.kontrola.data

import f6.G_2

/**
 * Not a data class, so instances compare by identity and body, a G_2, is not included in equality
 * or copy.
 */
class StudioProjectBundleArtifact(
    val body: G_2,
    val fileName: String,
    val sha256: String,
    val assetCount: Int
)
