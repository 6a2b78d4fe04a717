package app.ui2

import android.graphics.Bitmap

/**
 * The image an AI proposal generated, as shown for review: the asset, what it is for, its size
 * and a decoded preview when one could be made.
 */
data class StudioGeneratedImageReview(
    val assetId: String,
    val kind: String,
    val intendedUse: String,
    val altText: String,
    val width: Int,
    val height: Int,
    val preview: Bitmap?,
)
