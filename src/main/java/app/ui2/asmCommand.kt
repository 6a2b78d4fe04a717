package app.ui2

/** Reads a layout block, or one of its layout maps, as the string-keyed map it is. */
object asmCommand {
    @Suppress("UNCHECKED_CAST")
    fun ui(value: Any?): Map<String, Any?> = value as Map<String, Any?>
}
