package app.ui2

/** The creation-state and small value actions go by this name in app.ui2; they are app.support.ConfigAction, which dispatches by kind. */
typealias ConfigAction = app.support.ConfigAction
