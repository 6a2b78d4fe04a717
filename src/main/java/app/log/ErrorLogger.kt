package app.log

import n6.Logger

/**
 * Forwards messages to the shared [Logger].
 */
internal object ErrorLogger {

    /**
     * Passes the message on to [Logger] with its default options.
     *
     * @param message The text to be logged.
     */
    fun logError(message: String) {
        // Logger's default options apply; no level or tag is passed.
        Logger.log(message)
    }
}
