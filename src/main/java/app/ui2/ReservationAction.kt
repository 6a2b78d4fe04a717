package app.ui2

/** Actions on a managed reservation offered by its menu. */
enum class ReservationAction {
    SEND_WELCOME,
    SEND_TICKETS,
    SEND_CANCELLATION,
    WARN_UNPAID,
    MARK_PAID,
    FORCE_PAID,
    SET_PAYMENT,
    CLEAR_PAYMENT,
    REMOVE_PAYMENT,
    EXTEND_PAYMENT_DEADLINE,
    FORCE_GUARANTEE,
    RESTORE_GUARANTEE,
    CANCEL,
    CONFIRM_REFUND,
    REFUND_COMPLETE,
}
