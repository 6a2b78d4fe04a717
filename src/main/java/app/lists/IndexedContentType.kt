/*
 * Re-exports app.ui2.IndexedContentType under this package's name for importers here.
 */
package app.lists

typealias IndexedContentType = app.ui2.IndexedContentType
