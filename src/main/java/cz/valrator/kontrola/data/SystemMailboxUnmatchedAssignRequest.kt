/*
 * Carries an optional conversation id and target, both null unless supplied.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class SystemMailboxUnmatchedAssignRequest(
    @b_2("conversation_id")
    val conversationId: String? = null,
    val target: String? = null,
)
