/*
 * Registers a device and retries once with a new installation id when the server rejects the
 * current id with a 400 saying another account owns it. The error body is matched against a fixed
 * message, and any failure while reading or parsing it counts as no conflict. onRegistered
 * receives the installation id that was finally accepted and the device id from the server's
 * response.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import retrofit2.HttpException

private const val DEVICE_OWNERSHIP_CONFLICT = "Toto zařízení je přiřazené jinému účtu."

// True when the server rejected the installation id only because another account owns it.
private fun HttpException.isDeviceOwnershipConflict(): Boolean =
    code() == 400 && runCatching {
        // Only bodies of at most 16 KiB are read, and from a clone of the buffered bytes, so the
        // original error body is left unconsumed.
        val errors = response()?.errorBody()?.source()?.buffer
            ?.takeIf { it.size <= 16 * 1024L }
            ?.clone()
            ?.readUtf8()
            ?: return@runCatching false
        val body = JsonParser.parseString(errors).asJsonObject
        // If any key other than installation_id is present, the error is not treated as an
        // ownership conflict.
        if (body.keySet() != setOf("installation_id")) return@runCatching false
        val installation = body.get("installation_id")
        when {
            installation is JsonPrimitive && installation.isString ->
                installation.asString == DEVICE_OWNERSHIP_CONFLICT

            // A list counts only when it holds exactly one message.
            installation is JsonArray && installation.size() == 1 ->
                installation[0].asString == DEVICE_OWNERSHIP_CONFLICT

            else -> false
        }
    }.getOrDefault(false)

// On an ownership conflict, retries once with a new installation id, but only when nothing is waiting to be uploaded.
suspend fun registerDeviceWithOwnershipRecovery(
    request: DeviceRequest,
    hasPendingUploads: Boolean = false,
    register: suspend (DeviceRequest) -> DeviceResponse,
    installationIdProvider: () -> String,
    onRegistered: (installationId: String, serverDeviceId: String) -> Unit,
) {
    var activeRequest = request
    val response = try {
        register(activeRequest)
    } catch (error: HttpException) {
        if (!error.isDeviceOwnershipConflict()) throw error
        // Changing the id while scans or uploads are still pending would leave them under the old
        // id, so the retry is refused with an IllegalStateException.
        if (
            activeRequest.pendingScanCount != 0 ||
            activeRequest.pendingLegacyScanCount != 0 ||
            hasPendingUploads
        ) {
            throw IllegalStateException(
                "V zařízení zůstávají neodeslaná odbavení nebo polohy. Nejprve je odešlete z původního účtu.",
            )
        }
        activeRequest = activeRequest.copy(installationId = installationIdProvider())
        // If this second attempt fails, the error propagates and no further retry is made.
        register(activeRequest)
    }
    onRegistered(activeRequest.installationId, response.id)
}
