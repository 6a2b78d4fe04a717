package app.ui2

/** A choice shown by its text (some slots call it the label). */
interface TextOption {
    val text: String
    val label: String
}
