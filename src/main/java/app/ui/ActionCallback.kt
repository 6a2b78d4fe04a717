package app.ui

/** A callback run on a user action, with no arguments and no result. */
typealias ActionCallback = () -> Unit
