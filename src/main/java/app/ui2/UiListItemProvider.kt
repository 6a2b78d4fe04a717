package app.ui2

/** Maps one list element to the value a lazy list asks for (its key or content type). */
typealias UiListItemProvider = (Any?) -> Any?
