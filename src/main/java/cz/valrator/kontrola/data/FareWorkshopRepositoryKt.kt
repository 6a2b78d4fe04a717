@file:JvmName("FareWorkshopRepositoryKt")

package cz.valrator.kontrola.data

import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Serializes via toString, so the body is only valid JSON if JsonObject renders itself as JSON.
 */
fun eventFareTableBody(request: JsonObject): RequestBody =
    request.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
