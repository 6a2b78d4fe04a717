package app.ui2

/** Which part of the internal conversations is shown: the inbox list or one conversation. */
enum class LoadingKind {
    INBOX,
    DETAIL,
}
