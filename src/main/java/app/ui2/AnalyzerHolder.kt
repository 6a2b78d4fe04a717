package app.ui2

/** Shared between the frames of one scan: set once a QR code was handed on, so later frames skip it. */
class AnalyzerHolder {
    @Volatile
    var handled: Boolean = false
}
