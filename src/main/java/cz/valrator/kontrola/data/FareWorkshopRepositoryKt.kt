@file:JvmName("FareWorkshopRepositoryKt")

package cz.valrator.kontrola.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Serializes via toString, so the body is only valid JSON if X4.i renders itself as JSON.
 */
fun eventFareTableBody(request: X4.i): RequestBody =
    request.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
