/*
 * Holds an id with its label; as a data class, two choices are equal only when both fields match.
 */
package app.ui2

internal data class MessagingChoice(
    val id: String,
    val label: String,
)
