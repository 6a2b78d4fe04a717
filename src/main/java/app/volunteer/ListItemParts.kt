package app.volunteer

/** The key of a list row at an index: the same as [app.ui2.ListKeyLambda], under the name the organisation's lists use. */
typealias ListItemKeyLambda = app.ui2.ListKeyLambda

/** The content type of a list row at an index: the same as [app.ui2.ListContentType]. */
typealias ListItemContentTypeLambda = app.ui2.ListContentType
