/*
 * Applies one boolean to a value whose type is chosen by caseIndex: a CreationState, a JSON draft,
 * a mutable map or a RegularFareDraft. Cases 0 and 4 return a changed copy. The JSON and map cases
 * change their argument in place and return Unit.
 */
package app.ui2

import com.google.gson.JsonObject

class DraftTransform(
    private val flag: Boolean,
    private val caseIndex: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            // Both outcomes clear the download and the picker flag; only the notice text depends
            // on flag.
            0 -> (p1 as CreationState).copy(notice = if (flag) "Soubor byl uložen." else "Uložení souboru bylo zrušeno.", download = null, pickerLaunched = false)
            1 -> (p1 as JsonObject).let { draft ->
                if (flag) {
                    // Enabling puts in a fresh optional question with empty text and a
                    // 300-character limit, replacing any question already there.
                    val question = JsonObject().apply { addProperty("text", "") }
                    question.addProperty("max_length", 300)
                    question.addProperty("required", false)
                    draft.add("question", question)
                } else {
                    draft.remove("question")
                }
                Unit
            }
            // Precondition: the draft must already hold a question object, as case 1 adds when
            // flag is true.
            2 -> (p1 as JsonObject).getAsJsonObject("question").addProperty("required", flag)
            3 -> (p1 as MutableMap<String, Any?>).let { map ->
                map["visible"] = flag
            }
            4 -> (p1 as RegularFareDraft).copy(active = flag)
            else -> (p1 as JsonObject).let { root ->
                root.get("guides").asJsonObject.addProperty("snap", flag)
            }
        }
}
