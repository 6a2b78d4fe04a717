package app.ui2

/** The catalog filter draft under the name the ride list screen uses. */
typealias GalleryFilterState = PublicCatalogFilterDraft
