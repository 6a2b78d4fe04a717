package app.ui2

/** A list of items as IndexAccessor receives it. */
typealias ListWrapper = List<*>
