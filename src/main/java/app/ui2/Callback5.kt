package app.ui2

/** A six-argument callback as the gallery photo editor hands its fields on. */
typealias Callback5 = (Any?, Any?, Any?, Any?, Any?, Any?) -> Any
