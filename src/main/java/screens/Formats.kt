package screens

/** The number formats of app.ui2 under the name the screens package calls them by. */
typealias Formats = app.ui2.Formats
