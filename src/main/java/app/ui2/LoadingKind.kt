package app.ui2

/**
 * Which part of the internal conversations is shown: the inbox list, a new message being written, or one conversation
 * (the conversation body ScreenSlotLambda picks them by ordinal in this order).
 */
enum class LoadingKind {
    INBOX,
    COMPOSE,
    DETAIL,
}
