package app.ui2

import cz.valrator.kontrola.M131Application

/**
 * Hands the SMS request to the repository unchanged; phone, template and body may all be null.
 */
private suspend fun sendSmsAction(
    application: M131Application,
    toPhone: String?,
    templateId: String?,
    body: String?
): Result<*> {
    return application.repository.systemSmsAction(
        toPhone,
        templateId = templateId,
        body = body
    )
}
