package app.artifact

import java.io.File

/** A downloaded file kept in the app cache, with the MIME type it is shared under. */
data class Artifact(
    val file: File,
    val mimeType: String,
)
