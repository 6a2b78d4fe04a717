package app.ui2

/**
 * The workspace's request for [name] (PurchaseTrialValidator's "trial": [FareWorkspace.buildRequest]),
 * built anew at each call, so that a request built before a call can be compared with one built after
 * it, as PricePreviewSubmitLambda compares its "preview".
 */
fun CategoryState.section(name: String): JsonObject = buildRequest(name)

/** Removes the properties [names] from [json] (absent ones are skipped). */
fun removeProperties(json: JsonObject, vararg names: String) {
    names.forEach { json.remove(it) }
}
