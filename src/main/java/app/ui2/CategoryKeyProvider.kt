package app.ui2

/** The content type of the list row at an index: the same as [app.ui2.ListContentType], under the name its callers use. */
typealias CategoryKeyProvider = ListContentType
