package app.ui2

/** The action a dialog is closed with. */
enum class DialogAction {
    CANCEL,
}
