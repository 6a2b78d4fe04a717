package app.actions

/** The row click callbacks of app.ui2 under the name this package's screens use. */
typealias ClickHandler = app.ui2.ClickHandler
