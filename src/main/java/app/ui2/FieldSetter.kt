package app.ui2

/** The route editor's field setter (FormFieldSetter) under the name ScreenContentLambda17 creates it by. */
internal typealias FieldSetter = FormFieldSetter
