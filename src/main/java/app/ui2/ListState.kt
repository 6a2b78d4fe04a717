package app.ui2

/** A list entry shown by its label. */
interface ListState<T> {
    val label: String
}
