/*
 * Keeps a mileage-tariff picker's state as Compose state: the last server payload, the selected
 * revision id and the chosen event occurrences. applyTariffState installs a new payload and
 * reconciles the selection and the chosen keys with it. buildTariffRequest reads that same state
 * back to validate the choice and build the JSON body for a set_default or prepare_updates action.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal class MileageTariffSelector {
    @JvmField internal val dataState = mutableStateOf(JsonObject())
    private val selectedRevisionState = mutableStateOf("")
    internal val candidateKeysState = mutableStateOf<Set<String>>(emptySet())

    fun buildTariffRequest(action: String): JsonObject {
        val body = JsonObject()
        if (action !in listOf("set_default", "prepare_updates")) {
            throw IllegalArgumentException("Nepodporovaná volba tarifu.")
        }
        // set_default sends the user's selection, while prepare_updates always works from the
        // workshop's current default.
        val revisionId = if (action == "set_default") getSelectedRevisionId() else getDefaultRevisionId()
        // The published check is skipped only for set_default with a blank selection, which then
        // sends mileage_revision_id as JSON null.
        if (revisionId.isNotBlank() || action != "set_default") {
            val publishedExists = getWorkshop().getJsonList("mileage_revisions").any {
                it.getStringOrDefault("id", "") == revisionId && it.getStringOrDefault("status", "") == "published"
            }
            if (!publishedExists) {
                throw IllegalArgumentException("Vyberte publikovaný kilometrový tarif.")
            }
        }
        body.addProperty("action", action)
        body.add(
            "mileage_revision_id",
            revisionId.takeIf { it.isNotBlank() }?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE
        )
        // Echoes the default from the loaded payload, or null if it is absent. deepCopy keeps the
        // body from sharing elements with dataState.
        body.add(
            "expected_default_revision_id",
            getWorkshop().get("default_mileage_revision_id")?.deepCopy() ?: JsonNull.INSTANCE
        )
        if (action == "prepare_updates") {
            // Only candidates whose event:occurrence key is in the chosen set become targets, kept
            // in payload order.
            val selectedTargets = dataState.value.getJsonList("candidates").filter {
                getCandidateKeys().contains(eventOccurrenceKey(it))
            }
            if (selectedTargets.isEmpty()) {
                throw IllegalArgumentException("Vyberte budoucí akce nebo jejich termíny.")
            }
            body.add(
                "targets",
                JsonArray().apply {
                    selectedTargets.forEach { row ->
                        add(
                            JsonObject().apply {
                                // Each target copies exactly these five fields from its row, and
                                // any absent field is written as JSON null.
                                listOf(
                                    "event_id",
                                    "occurrence_id",
                                    "revision_id",
                                    "expected_edit_version",
                                    "expected_published_revision_id"
                                ).forEach { key ->
                                    add(key, row.get(key)?.deepCopy() ?: JsonNull.INSTANCE)
                                }
                            }
                        )
                    }
                }
            )
        }
        return body
    }

    fun applyTariffState(
        prepare: Boolean,
        value: JsonObject
    ) {
        // The schema check runs before any state is touched, so a rejected payload leaves the
        // previous state in place.
        if (value.getJsonObject("workshop").getStringOrDefault("schema", "") != "M131FareWorkshopV1") {
            throw IllegalArgumentException("Server nepodporuje volbu výchozího tarifu.")
        }
        // These values are read before dataState is replaced, because getDefaultRevisionId still
        // reads the old payload here.
        val currentRevisionId = getSelectedRevisionId()
        val defaultRevisionId = getSelectedRevisionId() == getDefaultRevisionId()
        val candidateKeys = getCandidateKeys()
        dataState.value = value.deepCopy()
        // Example: with r2 selected, r1 as the old default, prepare true, and r2 still published
        // in the new payload, the selection stays r2. Had the selection been r1, it would move to
        // the new default. Without prepare, it always takes the new default.
        selectedRevisionState.value = if (
            prepare &&
            !defaultRevisionId &&
            (
                currentRevisionId.isBlank() ||
                    getWorkshop().getJsonList("mileage_revisions").any {
                        it.getStringOrDefault("id", "") == currentRevisionId &&
                            it.getStringOrDefault("status", "") == "published"
                    }
                )
        ) {
            currentRevisionId
        } else {
            getDefaultRevisionId()
        }
        // Chosen keys survive only in prepare mode, and only if their occurrence is still among
        // the new candidates.
        candidateKeysState.value = if (prepare) {
            candidateKeys.intersect(
                dataState.value.getJsonList("candidates").map(::eventOccurrenceKey).toSet()
            )
        } else {
            emptySet()
        }
    }

    companion object {
        /**
         * Joins event_id and occurrence_id with a colon; for example, e1 and o2 give e1:o2.
         */
        @JvmStatic
        fun eventOccurrenceKey(row: JsonObject): String =
            "${row.getStringOrDefault("event_id", "")}:${row.getStringOrDefault("occurrence_id", "")}"
    }

    fun getSelectedRevisionId(): String = selectedRevisionState.value

    fun setSelectedRevisionId(id: String) {
        selectedRevisionState.value = id
    }

    fun getDefaultRevisionId(): String = getWorkshop().getStringOrDefault("default_mileage_revision_id", "")

    fun getCandidateKeys(): Set<String> = candidateKeysState.value

    fun getWorkshop(): JsonObject = dataState.value.getJsonObject("workshop")

}
