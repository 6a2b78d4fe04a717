package app.ui2

import java.io.File

/**
 * Pairs a display name with the file to upload.
 */
private data class StudioProjectBundleUpload(val name: String, val file: File)
