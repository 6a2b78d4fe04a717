package app.ui2

/** The catalog period (upcoming or archive) under the name the ride list screen uses. */
typealias GalleryListMode = ArchiveFilter
