package cz.valrator.kontrola.data

import f6.G_2

/**
 * Plain class, not data, so instances compare by identity.
 */
internal class StudioPrintArtifact(
    val body: G_2,
    val fileName: String,
    val contentType: String
)
