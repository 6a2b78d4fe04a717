package cz.valrator.kontrola.data

import okhttp3.ResponseBody

/**
 * Not a data class, so instances compare by identity and body, a ResponseBody, is not included in equality
 * or copy.
 */
class StudioProjectBundleArtifact(
    val body: ResponseBody,
    val fileName: String,
    val sha256: String,
    val assetCount: Int
)
