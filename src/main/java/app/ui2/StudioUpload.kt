package app.ui2

/**
 * Soubor k nahrání: název, typ média a obsah.
 */
data class StudioUpload(
    val name: String,
    val mediaType: String,
    val bytes: ByteArray,
)
