/*
 * Immutable display data for an internal conversation: name, context, initials.
 */
package app.ui2

data class InternalConversationIdentity(
    val name: String,
    val context: String,
    val initials: String,
)
