package app.ui2

/** The route editor's point setter (RawValueHandler kind 2: the chosen point id as a JSON integer) under the name ScreenContentLambda17 creates it by. */
internal typealias NamedFieldSetter = RawValueHandler
