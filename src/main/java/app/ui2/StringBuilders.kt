package app.ui2

/** The string building of generated toString methods (an R8 outline of it). */
object StringBuilders {
    /** Appends the last field's [value] and the closing [suffix] and returns the text. */
    @JvmStatic
    fun appendLast(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
}
