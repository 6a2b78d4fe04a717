package app.ui2

/** A dialog's state: the action it was last closed with, null while none. */
data class DialogActionState(val action: DialogAction? = null)
