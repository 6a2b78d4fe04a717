package app.ui2

/** A status message shown as a full-width text item. */
interface MessageState {
    val message: String
}
