package app.ui2

/** The catalog period (coming events or the archive) under the name the catalog lists use. */
typealias StudioDraft = ArchiveFilter
