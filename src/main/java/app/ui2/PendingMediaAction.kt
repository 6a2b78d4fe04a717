/*
 * Holds one media action's kind, id, status and title as plain strings.
 */
package app.ui2

data class PendingMediaAction(
    val kind: String,
    val id: String,
    val status: String,
    val title: String
)
