package app.ui2

/** The list key and content-type mappers go by this name at their callers; ItemMapper2 dispatches by kind. */
typealias ItemMapper = ItemMapper2
