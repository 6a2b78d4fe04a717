package app.ui2

/** The pane of the internal conversations screen: its ordinal picks list (0), options (1) or detail (2). */
enum class ConversationPane { LIST, OPTIONS, DETAIL }
