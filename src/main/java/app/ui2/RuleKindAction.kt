/*
 * Two callbacks that edit pricing-rule JSON. RuleKindAction writes the chosen kind into the rule
 * and into rules.prefill. For kinds other than "fixed", and only under the listed rule kinds, it
 * replaces service and question with a directions target that lists the category's direction ids.
 * PriceValueAction stores the typed string at prices/priceKey of the rule.
 */
package app.ui2

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import helpers.RememberHelpers

internal class RuleKindAction(
    private val value: String,
    private val ruleKind: String,
    private val source: CategoryState
) : (JsonObject) -> Unit {
    override fun invoke(current: JsonObject) {
        current.addProperty("kind", value)
        current.getJsonObject("rules").addProperty("prefill", value)
        // For example, value "fixed" keeps service and question, and so does any value whose
        // ruleKind is not in the list.
        if (value != "fixed" && ruleKind in listOf("event_service", "whole_event", "per_ticket")) {
            val target = RememberHelpers.jsonObjectOf("kind", "directions")
            target.add(
                "direction_ids",
                toJsonArray(source.getData().getJsonList("directions").map {
                    it.getStringOrDefault("id", "")
                })
            )
            current.add("target", target)
            current.remove("service")
            current.remove("question")
        }
    }
}

internal class PriceValueAction(
    private val priceKey: String,
    private val source: CategoryState,
    private val ruleKey: String
) : (String) -> Unit {
    override fun invoke(input: String) {
        RuleEditor.setValueAt(source, ruleKey, listOf("prices", priceKey), JsonPrimitive(input))
    }
}
