package lists

/** The key of the list row at an index: the same as [app.ui2.ListKeyLambda], under the name its callers use. */
typealias ListCountSpec = app.ui2.ListKeyLambda
