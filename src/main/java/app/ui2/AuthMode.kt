package app.ui2

/**
 * The sign-in form's flows: login, registration, e-mail verification, and the two steps of a
 * password reset (request the link, then set the new password).
 */
enum class AuthMode {
    LOGIN,
    REGISTER,
    VERIFY,
    RESET_REQUEST,
    RESET_CONFIRM,
}
