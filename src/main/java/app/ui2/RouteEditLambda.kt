/*
 * Edits one field of one entry in a JSON array of route states and reports the result as text.
 * Every invoke deep-copies currentStateJson, sets the field that branch selects on the object at
 * index, and passes the copy's JSON string to callback. The captured array therefore stays the
 * same from one call to the next.
 */
package app.ui2

import com.google.gson.JsonArray

// region State update lambdas

class StateCheckSting(
    val index: Int,
    val branch: Int,
    val callback: Function1<String, Unit>,
    val currentStateJson: JsonArray
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (branch) {
            0 -> {
                val ids = p1 as List<*>
                val json = currentStateJson.deepCopy()
                json.get(index).asJsonObject
                    .addProperty("route_id", (ids.firstOrNull() as String?) ?: "")
                callback.invoke(json.toString())
            }
            1 -> {
                val label = p1 as String
                val json = currentStateJson.deepCopy()
                json.get(index).asJsonObject.addProperty("label", label)
                callback.invoke(json.toString())
            }
            2 -> {
                val designation = p1 as String
                val json = currentStateJson.deepCopy()
                json.get(index).asJsonObject
                    .addProperty("train_designation", designation)
                callback.invoke(json.toString())
            }
            else -> {
                // Any branch other than 0 to 2 sets is_destination, so the argument must be a
                // Boolean or the cast fails.
                val isDest = p1 as Boolean
                val json = currentStateJson.deepCopy()
                json.get(index).asJsonObject.addProperty("is_destination", isDest)
                callback.invoke(json.toString())
            }
        }
        return Unit
    }
}
