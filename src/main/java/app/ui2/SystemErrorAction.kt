package app.ui2

/** An action on a system error waiting for the user's confirmation in the diagnostics screen. */
sealed interface SystemErrorAction
