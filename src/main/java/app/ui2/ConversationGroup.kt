package app.ui2

/** A group of internal conversations with one counterpart, under the name the message lists use. */
typealias ConversationGroup = InternalConversationGroup
