package app.ui2

/** An open internal conversation with its messages, as the detail endpoint returns it. */
typealias ConversationThread = cz.valrator.kontrola.data.InternalConversationDetailDto
