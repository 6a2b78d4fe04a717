package app.ui2

/** Which part of the internal conversations is shown: the inbox list, one conversation, or a new message being written. */
enum class LoadingKind {
    INBOX,
    DETAIL,
    COMPOSE,
}
