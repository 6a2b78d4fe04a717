package app.ui2

/** Lazy-list content type of the event list rows, under the name the event list uses. */
typealias EventContentType = IndexedContentType
