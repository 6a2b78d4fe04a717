/*
 * Immutable value holding a map selection's key, slug, title, organizers and untyped departures.
 */
package app.ui2

data class NativeMapSelection(
    val key: String,
    val slug: String,
    val title: String,
    val organizers: String,
    val departures: List<Any?>,
)
