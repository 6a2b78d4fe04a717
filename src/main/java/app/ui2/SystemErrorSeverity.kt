package app.ui2

/** How serious a recorded system error is, from its HTTP status. */
enum class SystemErrorSeverity {
    CRITICAL,
    WARNING,
    NOTICE,
}
