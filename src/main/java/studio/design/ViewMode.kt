package studio.design

/**
 * The panels of the print document editor, in the order the editor branches on: page text, print
 * settings, program, cover and export.
 */
enum class ViewMode(val label: String) {
    CONTENT("Obsah"),
    PRINT("Tisk"),
    PROGRAM("Program"),
    COVER("Obálka"),
    EXPORT("Export"),
    ;

    companion object {
        /** The cover step under the name the step buttons use (PrintDocumentItem2). */
        val IMAGE = COVER

        /** The export step under the name the step buttons use. */
        val REVIEW = EXPORT
    }
}
