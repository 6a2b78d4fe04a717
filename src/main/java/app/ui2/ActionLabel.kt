package app.ui2

/** An action offered on a button, shown by its label. */
interface ActionLabel {
    val label: String
}
