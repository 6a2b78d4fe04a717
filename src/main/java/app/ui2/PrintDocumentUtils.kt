package app.ui2

import cz.valrator.kontrola.data.StudioPrintImageOptionDto

/** The print settings a print document accepts, as the studio repository checks them. */
object PrintDocumentUtils {
    val PRINT_FORMATS: List<String> = listOf("a4-poster", "a6-flyer")

    val DUPLEX_MODES: List<String> = listOf("single", "duplex")

    val IMPOSITIONS: List<String> = listOf("none", "four-up-a4")

    /** The image kind an image option stands for: its mode, a photo when it has none. */
    fun imageKind(option: StudioPrintImageOptionDto): String = option.mode.ifBlank { "photo" }
}
