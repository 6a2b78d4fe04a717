package app.ui2

/** The same list read with its item type. */
typealias ListWrapperItem<T> = List<T>
