package app.ui2

/** A choice whose key is written into the selection state when it is picked (UiActionRunner's last kind). */
interface ToggleOption {
    val key: Any?
}
