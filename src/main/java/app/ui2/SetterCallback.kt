package app.ui2

/** Stores the value it is called with into its state: the same as [app.ui2.TextChangeHandler], under the name its callers use. */
typealias SetterCallback = TextChangeHandler
