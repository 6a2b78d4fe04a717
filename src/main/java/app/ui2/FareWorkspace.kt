/*
 * Holds the editable state of an event fare workspace as Compose MutableState holders over Gson
 * JSON trees: the server payload accepted by load(), the locally edited body, and the review,
 * save, error and occurrence-selection state around them. Edits go through update(),
 * setCategoryEnabled(), applyRouteRates() or applyMileage(). Each writes a fresh copy of the body,
 * marks it dirty, clears the stored review and save result, and passes a copy to the body
 * listener. buildRequest() packs the body with the draft revision and the selected occurrences for
 * the server, and handleError() turns a failed call into a message, a per-field error map and a
 * conflict flag. StateSaver serializes the state to one JSON string, and restore() rebuilds it.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import app.moderation.internal.JsonParser
import com.google.gson.JsonPrimitive
import retrofit2.HttpException

class FareWorkspace {
    /**
     * Last payload accepted by load(). Other methods read its draft, occurrences, categories,
     * stats and permissions from here, and no method in this class edits it in place.
     */
    val dataState: MutableState<JsonObject> = mutableStateOf(JsonObject())
    /**
     * Edited copy whose "rules" object feeds rules() and categoryIds(). Every edit replaces it
     * with a new object instead of mutating it, so copies handed out earlier stay unchanged.
     */
    val bodyState: MutableState<JsonObject> = mutableStateOf(JsonObject())
    /**
     * Stored from outside through setReview and cleared by every edit, load and restore, so
     * publishing is refused after any change until a new review is stored.
     */
    val reviewState: MutableState<JsonObject?> = mutableStateOf(null)
    val previewState: MutableState<JsonObject?> = mutableStateOf(null)
    val saveResultState: MutableState<JsonObject?> = mutableStateOf(null)
    val trialUiState: MutableState<JsonObject> = mutableStateOf(JsonObject())
    /**
     * When non-null, load() takes it as the trial occurrence instead of choosing one.
     */
    val occurrenceIdState: MutableState<Long?> = mutableStateOf(null)
    val trialOccurrenceIdState: MutableState<Long?> = mutableStateOf(null)
    /**
     * Sent as overwrite_manual in every request built by buildRequest.
     */
    val overwriteManualState: MutableState<Boolean> = mutableStateOf(false)
    val dirtyState: MutableState<Boolean> = mutableStateOf(false)
    val busyState: MutableState<Boolean> = mutableStateOf(false)
    val errorMessageState: MutableState<String?> = mutableStateOf(null)
    /**
     * Maps a dotted rules path, such as "rates.adult", to a message; handleError fills it and
     * update drops one key per edit.
     */
    val fieldErrorsState: MutableState<Map<String, String>> = mutableStateOf(emptyMap())
    /**
     * True only after handleError saw an HTTP 409.
     */
    val conflictState: MutableState<Boolean> = mutableStateOf(false)
    val statusMessageState: MutableState<String?> = mutableStateOf(null)
    val refreshAvailable: MutableState<Boolean> = mutableStateOf(false)
    val pendingUiState: MutableState<JsonObject> = mutableStateOf(JsonObject())
    /**
     * Category id to a full copy of the body taken when that category was disabled;
     * setCategoryEnabled reads it back on re-enable. Insertion order carries into the saved JSON.
     * Cleared when load sees another event and on restore.
     */
    val removedCategories = LinkedHashMap<String, JsonObject>()
    /**
     * Gets a deep copy of the body after update and setCategoryEnabled; installed through
     * setOnBodyChanged.
     */
    var bodyListener: ((JsonObject) -> Unit)? = null
    /**
     * Gets a deep copy of pendingUi after updatePendingUi.
     */
    var pendingUiListener: ((JsonObject) -> Unit)? = null

    /**
     * Writes value at path into a copy of the body and commits it; every body edit in this class
     * ends here except the direct write inside setCategoryEnabled.
     */
    fun update(path: List<String>, value: JsonElement) {
        val copy = body().deepCopy()
        JsonHelper.setAtPath(copy, path, value)
        bodyState.value = copy
        // A change invalidates the last review and save result, so both are cleared as the dirty
        // flag is set.
        setDirty(true)
        setReview(null)
        setSaveResult(null)
        // Example: path ["rules","rates","adult"] removes the key "rates.adult"; a path not
        // starting with "rules" is joined whole.
        val errors = fieldErrorsState.value
        // field errors are keyed by the path below "rules"
        fieldErrorsState.value = errors - path.dropWhile { it == "rules" }.joinToString(".")
        // The listener gets its own copy, taken after the state write, so it cannot alter the
        // stored body.
        bodyListener?.invoke(body().deepCopy())
    }

    /**
     * Packs the body copy, the chosen occurrence, the draft's id and edit_version (as
     * expected_edit_version), the overwrite flag and the trial occurrence; absent optional ids are
     * left out.
     */
    fun buildRequest(action: String): JsonObject {
        val request = JsonObject()
        request.addProperty("action", action)
        request.add("body", body().deepCopy())
        val occurrence = occurrenceId()
        if (occurrence != null) {
            request.addProperty("occurrence_id", occurrence)
        }
        // A draft exists only when the last loaded payload carried one; its id and edit_version
        // are copied as they stand.
        val draft = data().get("draft") as? JsonObject
        if (draft != null) {
            val revision = draft.asJsonObject
            request.add("revision_id", revision.get("id").deepCopy())
            request.add("expected_edit_version", revision.get("edit_version").deepCopy())
        }
        request.addProperty("overwrite_manual", overwriteManualState.value)
        val trialOccurrence = trialOccurrenceId()
        if (trialOccurrence != null) {
            request.addProperty("trial_occurrence_id", trialOccurrence)
        }
        // Only "publish" has preconditions: a stored review whose publication_errors list is
        // empty. Its review_token, or an empty string if absent, goes into the request. Any other
        // action returns unchecked.
        if (action == "publish") {
            // Both failures are thrown as IllegalArgumentException before anything is sent.
            val review = reviewState.value
                ?: throw IllegalArgumentException("Nejprve zkontrolujte rozepsan\u00e9 ceny.")
            if (JsonHelper.objectsAt(review, "publication_errors").isNotEmpty()) {
                throw IllegalArgumentException("Nejprve opravte chyby uveden\u00e9 p\u0159i kontrole.")
            }
            request.addProperty("review_token", JsonHelper.stringAt(review, "review_token", ""))
            return request
        }
        return request
    }

    /**
     * Copies rates from the route object returned by RouteRevisions.find into each category still
     * priced by the route, then switches the rules to a custom mileage source. A category is
     * skipped when category_pricing marks it "custom" or "free", or free_category_ids lists it.
     */
    fun applyRouteRates() {
        val nextRules = rules().deepCopy()
        val route = RouteRevisions.find(data(), nextRules)
        if (route != null) {
            for (categoryId in categoryIds()) {
                val pricing = JsonHelper.stringAt(JsonHelper.objectAt(nextRules, "category_pricing"), categoryId, "")
                if (pricing != "custom" && pricing != "free" &&
                    !JsonHelper.stringsAt(nextRules, "free_category_ids").contains(categoryId)
                ) {
                    // rate_sources lets one category take another's route values; without an entry
                    // it uses its own id. Example: rate_sources {"child":"adult"} makes child copy
                    // the route's "adult" rate, rounding step and distance curve.
                    val sourceId = JsonHelper.stringAt(JsonHelper.objectAt(nextRules, "rate_sources"), categoryId, categoryId)
                    val rate = JsonHelper.objectsAt(route, "rates").firstOrNull {
                        JsonHelper.stringAt(it, "category_id", "") == sourceId
                    }
                    if (rate != null) {
                        val rateValues = JsonObject()
                        rateValues.add("price_per_km", rate.get("price_per_km").deepCopy())
                        rateValues.add("minimum_fare", rate.get("minimum_fare").deepCopy())
                        JsonHelper.setAtPath(nextRules, listOf("rates", categoryId), rateValues)
                        // Route rounding is written as upward, with the route's step.
                        val rounding = JsonObject().apply { addProperty("mode", "up") }
                        rounding.add("step", rate.get("rounding_step").deepCopy())
                        JsonHelper.setAtPath(nextRules, listOf("category_rounding", categoryId), rounding)
                        val curve = JsonHelper.objectAt(route, "distance_rules").get(sourceId)
                        if (curve != null) {
                            JsonHelper.setAtPath(nextRules, listOf("pricing_curves", categoryId), curve.deepCopy())
                        }
                        // Marked custom so a later run leaves this category's copied values alone.
                        JsonHelper.setAtPath(nextRules, listOf("category_pricing", categoryId), JsonPrimitive("custom"))
                    }
                }
            }
        }
        // Runs even when no route was found, so the mileage link is dropped in either case.
        JsonHelper.removeKeys(nextRules, "mileage_revision_id", "inherit_mileage_rounding", "route_revision_id")
        nextRules.addProperty("mileage_source", "custom")
        // One update for the whole rule set gives one dirty mark and one listener call.
        update(listOf("rules"), nextRules)
    }

    fun handleError(e: Exception) {
        // The conflict flag is set on every call, so a non-409 failure clears an earlier conflict.
        conflictState.value = (e as? HttpException)?.code() == 409
        // Yields null for a non-HTTP exception, a missing error body, or a body that does not
        // parse as a JSON object, since runCatching turns the parse failure into null.
        val details = runCatching {
            (e as? HttpException)?.response()?.errorBody()?.string()?.let { JsonParser.parseString(it).asJsonObject }
        }.getOrNull()
        // A non-blank server message wins; otherwise ErrorMessages.describe(e) supplies the text.
        val message = if (details != null) {
            JsonHelper.stringAt(details, "message", "").takeUnless { it.isBlank() } ?: ErrorMessages.describe(e)
        } else {
            ErrorMessages.describe(e)
        }
        errorMessageState.value = message
        // Each entry of "errors" becomes one message: arrays joined by spaces, so ["too
        // low","required"] gives "too low required"; primitives as their string; objects and nulls
        // get fixed text. Without details the map becomes empty, clearing older field errors.
        val errors = details?.let { json ->
            JsonHelper.objectAt(json, "errors").entrySet().associate { (key, value) ->
                key to when (value) {
                    is JsonArray -> value.asJsonArray.joinToString(" ") { it.asString }
                    is JsonPrimitive -> value.asString
                    else -> "Zkontrolujte tuto polo\u017eku."
                }
            }
        }
        fieldErrorsState.value = errors ?: emptyMap()
    }

    fun body(): JsonObject = bodyState.value

    fun isBusy(): Boolean = busyState.value

    /** The loaded workspace's figures: stats.count, how many fare categories it prices. */
    fun detail(): FareWorkspaceDetail = FareWorkspaceDetail(FareWorkspaceStats(JsonHelper.objectAt(data(), "stats").get("count")?.asInt ?: 0))

    /** What the server lets the signed-in user do with the loaded workspace, by permission name. */
    fun permissions(): FareWorkspacePermissions = FareWorkspacePermissions(JsonHelper.objectAt(data(), "permissions"))

    fun data(): JsonObject = dataState.value

    fun isDirty(): Boolean = dirtyState.value

    fun occurrenceId(): Long? = occurrenceIdState.value

    fun pendingUi(): JsonObject = pendingUiState.value

    fun rules(): JsonObject = JsonHelper.objectAt(body(), "rules")

    fun categoryIds(): List<String> = JsonHelper.stringsAt(rules(), "category_ids")

    fun trialOccurrenceId(): Long? = trialOccurrenceIdState.value

    /**
     * Refuses any payload whose schema differs from the one expected string, before any state
     * changes. keepLocalBody true keeps the edited body and leaves the workspace dirty; false
     * takes the server's body and marks it clean. Review, preview, save result, errors and
     * conflict flag reset either way.
     */
    fun load(keepLocalBody: Boolean, value: JsonObject) {
        if (JsonHelper.stringAt(value, "schema", "") != "M131EventFareWorkspaceV1") {
            throw IllegalArgumentException("Aktualizujte aplikaci: server vr\u00e1til nepodporovan\u00fd pracovn\u00ed cen\u00edk.")
        }
        // Same event only when the occurrence_id elements are equal and event ids match; on the
        // first load data is empty, so a payload with an occurrence_id counts as a different
        // event.
        val sameEvent = data().get("occurrence_id") == value.get("occurrence_id") &&
            JsonHelper.stringAt(JsonHelper.objectAt(data(), "event"), "id", "") ==
            JsonHelper.stringAt(JsonHelper.objectAt(value, "event"), "id", "")
        dataState.value = value.deepCopy()
        // Category snapshots and trial UI belong to one event and are dropped when it changes.
        if (!sameEvent) {
            removedCategories.clear()
            trialUiState.value = JsonObject()
        }
        if (!keepLocalBody) {
            bodyState.value = JsonHelper.objectAt(value, "body").deepCopy()
        }
        setDirty(keepLocalBody)
        setReview(null)
        previewState.value = null
        setSaveResult(null)
        errorMessageState.value = null
        fieldErrorsState.value = emptyMap()
        conflictState.value = false
        // Eligible trial occurrences need matches_directions true and no true term_exception or
        // archived flag; missing flags count as false.
        val occurrenceIds = JsonHelper.objectsAt(value, "occurrences").filter { occurrence ->
            occurrence.get("matches_directions")?.asBoolean == true &&
                occurrence.get("term_exception")?.asBoolean != true &&
                occurrence.get("archived")?.asBoolean != true
        }.map { it.get("id").asLong }
        // A chosen occurrence wins. Otherwise the current trial stays if the event is the same and
        // it is still eligible, else the first eligible id or null. Example: eligible [7, 9],
        // trial 9 stays 9; trial 4 becomes 7.
        var selected = occurrenceId()
        if (selected == null) {
            val trial = trialOccurrenceId()
            selected = if (trial != null && sameEvent && occurrenceIds.contains(trial)) trial else occurrenceIds.firstOrNull()
        }
        // Trial UI state belongs to the previously tried occurrence and is cleared when the
        // selection changes.
        if (selected != trialOccurrenceId()) {
            trialUiState.value = JsonObject()
        }
        trialOccurrenceIdState.value = selected
    }

    /**
     * Swaps the category with the one offset places away. Example: [a,b,c] with
     * moveCategory(1,"a") gives [b,a,c], and offset 2 gives [c,b,a]. An unknown id or out-of-range
     * target changes nothing.
     */
    fun moveCategory(offset: Int, id: String) {
        val ids = categoryIds().toMutableList()
        val index = ids.indexOf(id)
        val target = offset + index
        if (index >= 0 && target >= 0 && target < ids.size) {
            ids[index] = ids[target]
            ids[target] = id
            update(listOf("rules", "category_ids"), JsonHelper.stringArray(ids))
        }
    }

    /**
     * Same pattern as update but for pendingUi: stores value as a string primitive, marks dirty
     * and clears review and save result, leaving body and field errors untouched. The value comes
     * before the path.
     */
    fun updatePendingUi(value: String, path: List<String>) {
        val copy = pendingUi().deepCopy()
        JsonHelper.setAtPath(copy, path, JsonPrimitive(value))
        pendingUiState.value = copy
        setDirty(true)
        setReview(null)
        setSaveResult(null)
        pendingUiListener?.invoke(pendingUi().deepCopy())
    }

    /**
     * Reads the object StateSaver writes. Review, preview and save result are not saved, so they
     * are cleared, and busy is reset to false.
     */
    fun restore(saved: JsonObject) {
        dataState.value = JsonHelper.objectAt(saved, "data").deepCopy()
        bodyState.value = JsonHelper.objectAt(saved, "body").deepCopy()
        setDirty(saved.get("dirty")?.asBoolean == true)
        // Null ids were saved as JSON null, which is not a JsonPrimitive, so they come back as
        // null.
        occurrenceIdState.value = (saved.get("occurrence") as? JsonPrimitive)?.asLong
        trialOccurrenceIdState.value = (saved.get("trial_occurrence") as? JsonPrimitive)?.asLong
        overwriteManualState.value = saved.get("overwrite_manual")?.asBoolean == true
        trialUiState.value = JsonHelper.objectAt(saved, "trial_ui").deepCopy()
        pendingUiState.value = JsonHelper.objectAt(saved, "pending_ui").deepCopy()
        removedCategories.clear()
        for ((key, value) in JsonHelper.objectAt(saved, "removed_categories").entrySet()) {
            // Each snapshot is copied so the restored workspace owns it.
            removedCategories[key] = value.asJsonObject.deepCopy()
        }
        setReview(null)
        previewState.value = null
        setSaveResult(null)
        setBusy(false)
    }

    /**
     * Turns a category off or on across every per-category part of the body. Off takes a snapshot
     * and strips the id; on re-adds the id and copies back whatever the snapshot held. The body is
     * written directly, and the listener is called once.
     */
    fun setCategoryEnabled(id: String, enabled: Boolean) {
        // The id moves to the end on enable. Example: [a,b,c] enabling b gives [a,c,b]; disabling
        // b gives [a,c].
        val nextIds = categoryIds().filter { it != id } + if (enabled) listOf(id) else emptyList()
        val nextBody = body().deepCopy()
        val categoryFields = listOf(
            "category_settings", "rates", "fixed_prices", "pricing_curves",
            "rate_sources", "category_rounding", "category_pricing", "ticket_type_mappings"
        )
        // a removed category keeps a snapshot of the body so it can be restored later
        if (!enabled) {
            // Taken from body(), before any stripping, so it still holds the category's values.
            // Each disable replaces the snapshot; re-enabling keeps it.
            removedCategories[id] = body().deepCopy()
        }
        // Null when the category was never disabled; enabling then restores only the id and
        // default settings.
        val removed = removedCategories[id]
        val nextRules = JsonHelper.objectAt(nextBody, "rules")
        for (field in categoryFields) {
            val values = JsonHelper.objectAt(nextRules, field)
            if (!enabled) {
                values.remove(id)
            } else if (removed != null) {
                val saved = JsonHelper.objectAt(JsonHelper.objectAt(removed, "rules"), field).get(id)
                if (saved != null) {
                    values.add(id, saved.deepCopy())
                }
            }
            // Written back only when the field existed or now has entries, so an absent field is
            // not added as an empty object.
            if (nextRules.has(field) || values.size() > 0) {
                nextRules.add(field, values)
            }
        }
        // The empty key stands for the top-level rules; each object-valued direction_rules entry
        // is another scope with the same fields, matched by key in the snapshot.
        val directionScopes = listOf("" to nextRules) +
            JsonHelper.objectAt(nextRules, "direction_rules").entrySet()
                .filter { it.value is JsonObject }
                .map { it.key to it.value.asJsonObject }
        for ((directionKey, scope) in directionScopes) {
            val removedScope = if (directionKey.isEmpty()) {
                removed?.let { JsonHelper.objectAt(it, "rules") }
            } else {
                removed?.let {
                    JsonHelper.objectAt(JsonHelper.objectAt(JsonHelper.objectAt(it, "rules"), "direction_rules"), directionKey)
                }
            }
            for (field in listOf("rates", "fixed_prices", "pricing_curves", "category_rounding")) {
                val values = JsonHelper.objectAt(scope, field)
                if (!enabled) {
                    values.remove(id)
                } else if (removedScope != null) {
                    val saved = JsonHelper.objectAt(removedScope, field).get(id)
                    if (saved != null) {
                        values.add(id, saved.deepCopy())
                    }
                }
                if (scope.has(field) || values.size() > 0) {
                    scope.add(field, values)
                }
            }
            // These maps use compound keys; every key whose first part by keyPart(0) equals the id
            // is removed or restored.
            for (field in listOf("adjacent_prices", "matrix_prices")) {
                val values = JsonHelper.objectAt(scope, field)
                if (!enabled) {
                    values.keySet().filter { JsonHelper.keyPart(0, it) == id }.forEach { values.remove(it) }
                } else if (removedScope != null) {
                    JsonHelper.objectAt(removedScope, field).entrySet()
                        .filter { JsonHelper.keyPart(0, it.key) == id }
                        .forEach { values.add(it.key, it.value.deepCopy()) }
                }
                if (scope.has(field) || values.size() > 0) {
                    scope.add(field, values)
                }
            }
        }
        // Rewritten only when present; the id returns, at the end, only if the snapshot listed it.
        if (nextRules.has("free_category_ids")) {
            val kept = JsonHelper.stringsAt(nextRules, "free_category_ids").filter { it != id }
            val restoredIds = if (enabled) {
                val removedFree = removed?.let { JsonHelper.stringsAt(JsonHelper.objectAt(it, "rules"), "free_category_ids") }
                if ((removedFree ?: emptyList()).contains(id)) listOf(id) else emptyList()
            } else {
                emptyList()
            }
            nextRules.add("free_category_ids", JsonHelper.stringArray(kept + restoredIds))
        }
        // Each seat rule's allowed_categories and exceptions follow the same rules, with the
        // snapshot's seat rule found by the same key.
        for ((seatKey, seatValue) in JsonHelper.objectAt(nextRules, "seat_rules").entrySet()) {
            val seatRule = seatValue.asJsonObject
            val removedSeatRule = removed?.let {
                JsonHelper.objectAt(JsonHelper.objectAt(JsonHelper.objectAt(it, "rules"), "seat_rules"), seatKey)
            }
            if (seatRule.has("allowed_categories")) {
                val kept = JsonHelper.stringsAt(seatRule, "allowed_categories").filter { it != id }
                val restoredIds = if (enabled) {
                    val removedAllowed = removedSeatRule?.let { JsonHelper.stringsAt(it, "allowed_categories") }
                    if ((removedAllowed ?: emptyList()).contains(id)) listOf(id) else emptyList()
                } else {
                    emptyList()
                }
                seatRule.add("allowed_categories", JsonHelper.stringArray(kept + restoredIds))
            }
            val exceptions = JsonHelper.objectAt(seatRule, "exceptions")
            if (!enabled) {
                exceptions.remove(id)
            } else if (removedSeatRule != null) {
                val saved = JsonHelper.objectAt(removedSeatRule, "exceptions").get(id)
                if (saved != null) {
                    exceptions.add(id, saved.deepCopy())
                }
            }
            if (seatRule.has("exceptions")) {
                seatRule.add("exceptions", exceptions)
            }
        }
        for (service in JsonHelper.objectsAt(nextBody, "services")) {
            val prices = JsonHelper.objectAt(service, "prices")
            if (!enabled) {
                prices.remove(id)
            } else if (removed != null) {
                // Services are matched to the snapshot by service_id, not by position.
                val removedService = JsonHelper.objectsAt(removed, "services").firstOrNull {
                    JsonHelper.stringAt(it, "service_id", "") == JsonHelper.stringAt(service, "service_id", "")
                }
                if (removedService != null) {
                    val saved = JsonHelper.objectAt(removedService, "prices").get(id)
                    if (saved != null) {
                        prices.add(id, saved.deepCopy())
                    }
                }
            }
            if (service.has("prices")) {
                service.add("prices", prices)
            }
        }
        val printing = JsonHelper.objectAt(nextBody, "printing")
        if (!enabled) {
            printing.remove(id)
        } else if (removed != null) {
            val saved = JsonHelper.objectAt(removed, "printing").get(id)
            if (saved != null) {
                printing.add(id, saved.deepCopy())
            }
        }
        if (nextBody.has("printing")) {
            nextBody.add("printing", printing)
        }
        // Change entries use compound keys like adjacent_prices, matched on their first part.
        val changes = JsonHelper.objectAt(nextBody, "changes")
        if (!enabled) {
            changes.keySet().filter { JsonHelper.keyPart(0, it) == id }.forEach { changes.remove(it) }
        } else if (removed != null) {
            JsonHelper.objectAt(removed, "changes").entrySet()
                .filter { JsonHelper.keyPart(0, it.key) == id }
                .forEach { changes.add(it.key, it.value.deepCopy()) }
        }
        if (nextBody.has("changes")) {
            nextBody.add("changes", changes)
        }
        nextRules.add("category_ids", JsonHelper.stringArray(nextIds))
        nextBody.add("rules", nextRules)
        // This direct write skips update, so field errors are not trimmed here.
        bodyState.value = nextBody
        setDirty(true)
        setReview(null)
        setSaveResult(null)
        // A newly enabled category without settings gets defaults: name and description from
        // data's categories (empty if not found) and requires_seat true. That goes through update,
        // which already calls the listener, hence the early return.
        if (enabled && !JsonHelper.objectAt(rules(), "category_settings").has(id)) {
            val category = JsonHelper.objectsAt(data(), "categories").firstOrNull {
                JsonHelper.stringAt(it, "id", "") == id
            }
            val settings = JsonObject()
            settings.addProperty("name", category?.let { JsonHelper.stringAt(it, "name", "") } ?: "")
            settings.addProperty("description", category?.let { JsonHelper.stringAt(it, "description", "") } ?: "")
            settings.addProperty("requires_seat", true)
            update(listOf("rules", "category_settings", id), settings)
            return
        }
        bodyListener?.invoke(body().deepCopy())
    }

    fun setBusy(value: Boolean) {
        busyState.value = value
    }

    fun setDirty(value: Boolean) {
        dirtyState.value = value
    }

    fun setOnBodyChanged(listener: ((JsonObject) -> Unit)?) {
        bodyListener = listener
    }

    fun setReview(value: JsonObject?) {
        reviewState.value = value
    }

    fun setSaveResult(value: JsonObject?) {
        saveResultState.value = value
    }

    fun updateString(value: String, path: List<String>) {
        update(path, JsonPrimitive(value))
    }

    /** Applies the confirmed pending tariff change, held as (source, revision id). */
    fun setMileageSource(source: String, revisionId: String) = applyMileage(revisionId, source)

    /**
     * Links the rules to a mileage tariff: sets source, revision id (JSON null when null),
     * inherited rounding, mileage prefill and per_direction mode, drops direction_rules and
     * legacy_warnings, then commits with one update. applyRouteRates removes the same link keys.
     */
    fun applyMileage(revisionId: String?, source: String) {
        val nextRules = rules().deepCopy()
        nextRules.addProperty("mileage_source", source)
        nextRules.add("mileage_revision_id", if (revisionId != null) JsonPrimitive(revisionId) else JsonNull.INSTANCE)
        nextRules.addProperty("inherit_mileage_rounding", true)
        nextRules.addProperty("prefill", "mileage")
        nextRules.addProperty("journey_price_mode", "per_direction")
        JsonHelper.removeKeys(nextRules, "direction_rules", "legacy_warnings")
        update(listOf("rules"), nextRules)
    }

    companion object {
        // persists the workspace as a JSON string in the form read back by restore()
        val StateSaver: Saver<FareWorkspace, String> = Saver(
            save = { workspace ->
                JsonObject().apply {
                    // Data and body are added as they are; toString serializes them at once, so
                    // later edits never reach the saved string.
                    add("data", workspace.dataState.value)
                    add("body", workspace.bodyState.value)
                    addProperty("dirty", workspace.dirtyState.value)
                    // Gson writes a null Long as JSON null, which restore reads back as null.
                    addProperty("occurrence", workspace.occurrenceIdState.value)
                    addProperty("trial_occurrence", workspace.trialOccurrenceIdState.value)
                    addProperty("overwrite_manual", workspace.overwriteManualState.value)
                    add("trial_ui", workspace.trialUiState.value)
                    add("pending_ui", workspace.pendingUiState.value)
                    add("removed_categories", JsonObject().apply {
                        // Snapshots are written in the map's insertion order.
                        workspace.removedCategories.forEach { (key, value) -> add(key, value) }
                    })
                }.toString()
            },
            restore = { saved ->
                FareWorkspace().apply { restore(JsonParser.parseString(saved).asJsonObject) }
            }
        )
    }
}
