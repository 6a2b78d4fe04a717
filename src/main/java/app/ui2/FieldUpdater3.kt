/*
 * Turns one edited value into a write on the shared CategoryState, with the target path and JSON
 * shape picked by caseId and the map key or list entry given by entityId. Most cases write a
 * single value through updateString or commit. Cases 6 to 9 write a field of the service entries
 * through replaceServiceEntries. Case 12 and the fallback branch instead read an id list from
 * getRules, rebuild it and commit the whole array.
 */
package app.ui2

import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.ui2.AiSettingsScreens.toJsonArray
import app.ui2.JsonHelper.stringsAt as readList

/** Writes an edited value into the form at the path chosen by [caseId] for the entity [entityId]. */
class FieldUpdater3(
    val formStore: CategoryState,
    val entityId: String,
    val caseId: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Each branch casts value to the type its editor sends, so a mismatched caseId and value
        // type throws ClassCastException; any caseId above 13 falls through to the seat-category
        // branch.
        when (caseId) {
            0 -> formStore.updateString(value as String, listOf("rules", "category_pricing", entityId))
            1 -> formStore.updateString(value as String, listOf("rules", "rate_sources", entityId))
            2 -> {
                val number = (value as String).toLongOrNull()
                // Text that is not a whole number, such as "12a", commits null, while "42" commits
                // the primitive 42.
                formStore.commit(listOf("rules", "ticket_type_mappings", entityId), number?.let({ n -> JsonPrimitive(n) }))
            }
            3 -> {
                val included = value as Boolean
                // Turning inclusion on seeds the entry as {"use_default": true}, and turning it
                // off commits null for the whole entry.
                formStore.commit(listOf("printing", entityId), if (included) JsonObject().apply { addProperty("use_default", true) } else null)
            }
            4 -> {
                val useDefault = value as Boolean
                formStore.commit(listOf("printing", entityId, "use_default"), JsonPrimitive(useDefault))
            }
            5 -> {
                val number = (value as String).toLongOrNull()
                // Unparsable text commits JsonNull here rather than null, unlike case 2.
                formStore.commit(listOf("printing", entityId, "template_id"), number?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE)
            }
            6 -> replaceServiceEntries(formStore, entityId, listOf("name"), JsonPrimitive(value as String))
            7 -> replaceServiceEntries(formStore, entityId, listOf("required"), JsonPrimitive(value as Boolean))
            8 -> {
                val text: String = value as String
                // Blank capacity becomes JsonNull, and other text is kept as a string primitive
                // without being parsed.
                replaceServiceEntries(formStore, entityId, listOf("capacity"), if (text.isBlank()) JsonNull.INSTANCE else JsonPrimitive(text))
            }
            9 -> replaceServiceEntries(formStore, entityId, listOf("allowed_uses"), JsonPrimitive(value as String))
            10 -> formStore.updateString(value as String, listOf("rules", "category_pricing", entityId))
            11 -> formStore.updateString(value as String, listOf("rules", "rate_sources", entityId))
            12 -> {
                val excluded = value as Boolean
                val path = listOf("rules", "excluded_direction_ids")
                val currentIds = readList(formStore.getRules(), "excluded_direction_ids")
                // Removing entityId first keeps the id from appearing twice when it is added back
                // below.
                val collection = ArrayList<Any?>()
                val iterator = currentIds.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as String) != entityId) {
                        collection.add(next)
                    }
                }

                // With ["a","b"] and entityId "a", false gives ["b","a"] and true gives ["b"].
                formStore.commit(path, toJsonArray(collection + (if (excluded) emptyList() else listOf(entityId))))
            }
            13 -> {
                val selectedQuestionId = value as String
                // A blank selection clears the entity's whole direction rule rather than just its
                // prefill.
                if (selectedQuestionId.isBlank()) {
                    formStore.commit(listOf("rules", "direction_rules", entityId), null)
                } else {
                    formStore.updateString(selectedQuestionId, listOf("rules", "direction_rules", entityId, "prefill"))
                }
            }
            else -> {
                val included = value as Boolean
                val path = listOf("rules", "seat_category_ids")
                val currentIds = readList(formStore.getRules(), "seat_category_ids")
                val collection = ArrayList<Any?>()
                val iterator = currentIds.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if ((next as String) != entityId) {
                        collection.add(next)
                    }
                }

                // Here true appends the id and false leaves it out.
                formStore.commit(path, toJsonArray(collection + (if (included) listOf(entityId) else emptyList())))
            }
        }
    }
}
