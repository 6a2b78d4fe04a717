/*
 * Holds one rail data source's metadata as immutable strings, compared by value because it is a
 * data class.
 */
package app.ui2

data class NativeMapRailDataSource(val id: String, val provider: String, val format: String, val sourceUrl: String, val validFrom: String, val validUntil: String, val networkName: String, val versionLabel: String, val distanceKind: String, val attribution: String)
