package app.ui.actions2

/** A callback handed the list item it was pressed for (VolunteerApplicationItem's row actions). */
typealias ValueCallback2<T> = (T) -> Unit
