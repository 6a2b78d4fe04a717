package app.ui2

/**
 * A copy of the fare body's section [name] (PurchaseTrialValidator); an absent section gives an
 * empty object. Being a copy, edits to it leave the body as it is.
 */
fun CategoryState.section(name: String): JsonObject = JsonHelper.objectAt(body(), name).deepCopy()

/** Removes the properties [names] from [json] (absent ones are skipped). */
fun removeProperties(json: JsonObject, vararg names: String) {
    names.forEach { json.remove(it) }
}
