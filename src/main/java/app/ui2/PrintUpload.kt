/*
 * Holds an upload's name, media type and raw bytes together.
 */
package app.ui2

data class PrintUpload(
    val name: String,
    val mediaType: String,
    val bytes: ByteArray
)
