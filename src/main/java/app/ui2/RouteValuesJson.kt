package app.ui2

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/** The string at key, or "" when it is missing or JSON null. */
internal fun JsonObject.getStringOrEmpty(key: String): String =
    get(key)?.takeUnless(JsonElement::isJsonNull)?.asString ?: ""

/** The number at key as a Long, or null when it is missing or JSON null. */
internal fun JsonObject.getLongOrNull(key: String): Long? =
    get(key)?.takeUnless(JsonElement::isJsonNull)?.asLong

/** The array of ids at key, or null when it is missing or not an array. */
internal fun JsonObject.getListOrNull(key: String): List<Long>? =
    get(key)?.takeIf(JsonElement::isJsonArray)?.asJsonArray?.map { it.asLong }

/**
 * A route can be built once both its start and end point are chosen; waypoints, stops and
 * required segments only refine it.
 */
internal fun hasRouteSelection(
    startPointId: Long?,
    endPointId: Long?,
    waypointIds: List<Long>,
    stopPointIds: List<Long>,
    requiredSegmentIds: List<Long>,
): Boolean = startPointId != null && endPointId != null
