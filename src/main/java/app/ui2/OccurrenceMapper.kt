/*
 * Maps one input to a value using a form-data map captured at construction, with the behaviour
 * chosen by variant. Variant 0 turns an occurrence index into a payload map, or null when the
 * occurrence is deleted or has no start time. Variant 1 writes the encoded form content into a map
 * it is given. Any other variant treats the captured map as route points keyed by id and returns a
 * display name.
 */
package app.ui2

import cz.valrator.kontrola.data.ManagedRoutePointDto

/**
 * Function over a map captured at construction.
 * [variant] 0 maps an occurrence index to its form payload, 1 stores the encoded content,
 * any other value resolves a route point id to its display name.
 */
class OccurrenceMapper(
    @JvmField val formData: Map<*, *>,
    @JvmField val variant: Int,
) : M5.c_2 {
    override fun invoke(input: Any?): Any? {
        when (variant) {
            0 -> {
                // Field keys are prefixed by index. Input 2 gives "occurrences-2", whose start
                // time is read from "occurrences-2-starts_at", and a null input gives the prefix
                // "occurrences-null".
                val key = "occurrences-${input as Int?}"
                val deleteList = formData["$key-DELETE"] as List<*>? ?: emptyList<String>()
                // Any value of "on" or "true" in the DELETE list drops the occurrence. A missing
                // list counts as not deleted.
                if (deleteList.any { it == "on" || it == "true" }) return null
                val startsAt = (formData["$key-starts_at"] as List<*>?)?.firstOrNull() as String? ?: ""
                if (startsAt.isBlank()) return null
                // Every field takes the first element of its list, or an empty string when the
                // list is missing or empty.
                return mapOf(
                    "starts_at" to startsAt,
                    "ends_at" to ((formData["$key-ends_at"] as List<*>?)?.firstOrNull() as String? ?: ""),
                    "route_legs" to StringHelpers.parseRouteMaps(
                        (formData["$key-route_legs"] as List<*>?)?.firstOrNull() as String? ?: "",
                    ).legs,
                    "stops" to StringHelpers.parseStops(key, formData).filter { stop ->
                        val deletedFlags = (stop as Map<*, *>)["DELETE"] as List<*>? ?: emptyList<String>()
                        // Stops flagged for deletion in the same way as occurrences are removed
                        // before their fields are copied.
                        !deletedFlags.any { it == "on" || it == "true" }
                    }.map { stop ->
                        listOf(
                            "location",
                            "arrival_time",
                            "arrival_day_offset",
                            "departure_time",
                            "departure_day_offset",
                            "service_type",
                            "note",
                        ).associateWith { field ->
                            ((stop as Map<*, *>)[field] as List<*>?)?.firstOrNull() as String? ?: ""
                        }
                    },
                )
            }
            1 -> {
                // The caller's map is changed in place, with the key "content" overwritten.
                val target = input as MutableMap<Any?, Any?>
                target["content"] = FormEncoding.encodeContent(formData)
                return Unit
            }
            else -> {
                // A null id gives "Nevybráno". An id missing from the map, such as 7, gives "Bod
                // 7".
                val pointId = input as Long?
                if (pointId != null) {
                    val point = formData[pointId] as ManagedRoutePointDto?
                    return point?.name ?: "Bod $pointId"
                }
                return "Nevybráno"
            }
        }
    }
}
