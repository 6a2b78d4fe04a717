package app.ui2

/** An item shown by its name (an enum entry's own name satisfies it). */
interface NamedItem {
    val name: String
}
