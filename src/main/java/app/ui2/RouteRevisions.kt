package app.ui2

import com.google.gson.JsonObject

object RouteRevisions {
    /** The route revision of data's "route_revisions" whose id the rules name, or null. */
    fun find(data: JsonObject, rules: JsonObject): JsonObject? {
        val id = JsonHelper.stringAt(rules, "route_revision_id", "")
        if (id.isEmpty()) return null
        return JsonHelper.objectsAt(data, "route_revisions").firstOrNull { JsonHelper.stringAt(it, "id", "") == id }
    }
}
