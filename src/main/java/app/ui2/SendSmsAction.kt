package app.ui2

import com.google.gson.JsonObject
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
): JsonObject {
    return application.repository.systemSmsAction(
        action,
        phone = phone,
        ping = ping
    )
}
