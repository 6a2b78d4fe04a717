/*
 * Builds one initial Compose state for the event wizard from an optional saved draft, as a
 * no-argument factory whose integer code picks the field. Codes 0 to 17 return a mutableStateOf
 * holding text, a flag, a page index or a list, and a null draft gives empty or default values for
 * them. Any other code parses route legs and needs a non-null draft.
 */
package app.ui2

import androidx.compose.runtime.mutableStateOf
import com.google.gson.Gson

class WizardStateGetter(private val role: EventWizardDraftSeed?, private val isTriggered: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (isTriggered) {
            // Only occurrence keys and the day-mode key go into the JSON, and a null draft
            // serializes to "{}".
            0 -> return mutableStateOf(Gson().toJson(role?.values.orEmpty().filterKeys { it.startsWith("occurrences-") || it=="wizard_day_mode" }))
            1 -> return mutableStateOf(role != null)
            // Holds the first saved pricing entry, or null when it is absent.
            2 -> return mutableStateOf((role?.values?.get("wizard_pricing") as List<*>?)?.firstOrNull() as String?)
            // Maps the saved wizard step to its page index.
            3 -> return mutableStateOf(if (role == null) 0 else when (role.semanticStep ?: role.getFirstValue("_wizard_step_key").takeIf { it.isNotBlank() }) { "content" -> 4; "base" -> 0; "terms" -> 2; "routes" -> 1; "pricing" -> 3; else -> if (role.getFirstValue("_wizard_current_step").toIntOrNull() in listOf(2, 3, 4, 5)) 4 else 0 })
            4 -> return mutableStateOf(role?.getFirstValue("slug").orEmpty())
            5 -> return mutableStateOf(role==null)
            6 -> return mutableStateOf(role?.getFirstValue("summary").orEmpty())
            7 -> return mutableStateOf(role?.getFirstValue("description").orEmpty())
            8 -> return mutableStateOf(role?.getFirstValue("experience_program").orEmpty())
            9 -> return mutableStateOf(role?.getFirstValue("practical_info").orEmpty())
            10 -> return mutableStateOf(role?.getFirstValue("contact_email").orEmpty())
            11 -> return mutableStateOf(role?.getFirstValue("contact_phone").orEmpty())
            12 -> return mutableStateOf(ArrayList(role?.getWizardIds("dispatchers").orEmpty()))
            13 -> return mutableStateOf(role?.getFirstValue("title").orEmpty())
            14 -> return mutableStateOf(ArrayList(role?.getWizardIds("inspectors").orEmpty()))
            15 -> return mutableStateOf(ArrayList(role?.getWizardIds("drivers").orEmpty()))
            // Only legs whose route_id is a String are kept.
            16 -> return mutableStateOf(ArrayList<Any>(role?.routeSeed?.legs?.mapNotNull { it["route_id"] as? String }.orEmpty()))
            17 -> return mutableStateOf(role?.getFirstValue("wizard_route_repeat_ack").orEmpty())
            else -> {
                // Saved legs JSON takes precedence, then the seed's legs for the two listed
                // sources, otherwise an empty array.
                val rawJson = if (role!!.values.containsKey("wizard_route_legs")) role.getFirstValue("wizard_route_legs")
                else if (role.routeSeed?.source in listOf("common_occurrences", "event_default")) Gson().toJson(role.routeSeed?.legs.orEmpty())
                else "[]"
                return parseRouteMaps(rawJson)
            }
        }
    }

}
