package app.ui2

/** The period filter of the public catalog, under the name the organization page uses. */
typealias CatalogTimeFilter = ArchiveFilter
