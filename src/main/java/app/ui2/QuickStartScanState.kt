package app.ui2

/** State of the quick-start QR scan: [code] is the text read, [frame] the picture it was read from, [error] why reading failed. */
data class QuickStartScanState(
    val code: String? = null,
    val error: String? = null,
    val frame: android.graphics.Bitmap? = null,
)
