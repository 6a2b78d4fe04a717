package app.ui2

/** The account menu's entries, in the order of their callbacks; LOGIN is the one shown while signed out. */
enum class ThemeConfig {
    LOGIN,
    ACCOUNT,
    LOGOUT,
}
