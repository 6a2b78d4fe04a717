package app.ui2

/** A choice shown by its label. */
interface LabeledOption {
    val label: String
}
