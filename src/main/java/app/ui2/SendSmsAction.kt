package app.ui2

import cz.valrator.kontrola.M131Application

/**
 * Hands the SMS action to the repository unchanged (Repository.systemSmsAction's action, test phone
 * and ping, in its order); phone and ping may be null.
 */
private suspend fun sendSmsAction(
    application: M131Application,
    action: String,
    phone: String?,
    ping: String?
): X4.i {
    return application.repository.systemSmsAction(
        action,
        phone = phone,
        ping = ping
    )
}
