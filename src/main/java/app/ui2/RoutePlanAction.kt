/*
 * Packs three route-form click actions into one () -> Unit, with the constructor used deciding
 * which: it sets kind, and invoke branches on kind. Each constructor fills only the fields its
 * branch reads and leaves the rest null, so the !! reads in each branch rely on that pairing. Kind
 * 0 rewrites the form values through onValuesChange, kind 1 edits stops and clears the plan
 * states, and kind 2 starts fetchKapoSuggestions in the given scope, which writes the suggestion
 * states and releases loading.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import cz.valrator.kontrola.data.CreationFormGroupDto
import cz.valrator.kontrola.data.CreationFormRowDto
import cz.valrator.kontrola.data.RoutePlanningRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// kind 0 adds a form row, kind 1 puts a picked suggestion into a stop, kind 2 asks for KAPO suggestions
class RoutePlanAction : () -> Unit {
    private val kind: Int
    private val index: Int
    /**
     * Holds the mode for kind 0, the picked suggestion text for kind 1 and the search query for
     * kind 2.
     */
    private val text: String
    private var error: MutableState<String?>? = null
    private var newRow: MutableState<CreationFormRowDto?>? = null
    private var rows: ArrayList<CreationFormRowDto>? = null
    private var group: CreationFormGroupDto? = null
    private var values: Map<String, List<String>>? = null
    private var legs: List<*>? = null
    private var onValuesChange: ((Map<String, List<String>>) -> Unit)? = null
    private var stops: MutableState<List<String>>? = null
    private var plan: MutableState<*>? = null
    private var legsState: MutableState<*>? = null
    private var occurrences: MutableState<*>? = null
    private var summary: MutableState<*>? = null
    private var suggestionTarget: MutableState<in Nothing?>? = null
    private var suggestions: MutableState<in List<Nothing>>? = null
    private var scope: CoroutineScope? = null
    private var loading: MutableState<Boolean>? = null
    private var repository: RoutePlanningRepository? = null
    private var capacity: String? = null

    /**
     * Kind 1: replaces the stop at index with text.
     */
    constructor(
        index: Int,
        text: String,
        stops: MutableState<List<String>>,
        plan: MutableState<*>,
        legsState: MutableState<*>,
        occurrences: MutableState<*>,
        summary: MutableState<*>,
        suggestionTarget: MutableState<in Nothing?>,
        suggestions: MutableState<in List<Nothing>>
    ) {
        kind = 1
        this.index = index
        this.text = text
        this.stops = stops
        this.plan = plan
        this.legsState = legsState
        this.occurrences = occurrences
        this.summary = summary
        this.suggestionTarget = suggestionTarget
        this.suggestions = suggestions
    }

    /**
     * Kind 2: capacity is later passed to kapoSuggestions as the route id.
     */
    constructor(
        query: String,
        scope: CoroutineScope,
        error: MutableState<String?>,
        loading: MutableState<Boolean>,
        repository: RoutePlanningRepository,
        capacity: String,
        index: Int,
        suggestionTarget: MutableState<in Nothing?>,
        suggestions: MutableState<in List<Nothing>>
    ) {
        kind = 2
        this.text = query
        this.scope = scope
        this.error = error
        this.loading = loading
        this.repository = repository
        this.capacity = capacity
        this.index = index
        this.suggestionTarget = suggestionTarget
        this.suggestions = suggestions
    }

    /**
     * Kind 0: index names the new row and sets the form count to index + 1.
     */
    constructor(
        mode: String,
        rows: ArrayList<CreationFormRowDto>,
        group: CreationFormGroupDto,
        index: Int,
        values: Map<String, List<String>>,
        legs: List<*>,
        onValuesChange: (Map<String, List<String>>) -> Unit,
        error: MutableState<String?>,
        newRow: MutableState<CreationFormRowDto?>
    ) {
        kind = 0
        this.text = mode
        this.rows = rows
        this.group = group
        this.index = index
        this.values = values
        this.legs = legs
        this.onValuesChange = onValuesChange
        this.error = error
        this.newRow = newRow
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                // With a blank mode, the error is shown if any row lacks a DELETE value of on or
                // true, and a row with no DELETE key also counts. For example, a single row whose
                // DELETE list is ["on"] counts as deleted and gives no error. The row is added
                // either way.
                val blank = text.isBlank()
                val values = values!!
                error!!.value = if (
                    blank && rows!!.any { row ->
                        (values[row.prefix + "-DELETE"] ?: emptyList()).none { it == "on" || it == "true" }
                    }
                ) {
                    "Pro více termínů zvolte Jeden den nebo Více dnů. Rozepsaný koncept můžete uložit i před doplněním."
                } else {
                    null
                }
                val group = group!!
                // With group prefix p and index 2, the new row's keys start with p-2.
                val newPrefix = group.prefix + "-" + index
                val emptyPrefix = group.empty.prefix
                // an unanswered repeat acknowledgement is not copied from the template
                val copied = group.emptyValues
                    .filterNot { (key, value) ->
                        key == "$emptyPrefix-wizard_route_repeat_ack" && value.all { it.isBlank() }
                    }
                    .mapKeys { (key, _) ->
                        if (key.startsWith(emptyPrefix)) newPrefix + key.removePrefix(emptyPrefix) else key
                    }
                // Later maps win on equal keys, so copied template values replace existing ones
                // and TOTAL_FORMS becomes index + 1, for example "3" for index 2. The legs are
                // stored as Gson JSON under the new row.
                val updated = values + copied + mapOf(
                    group.prefix + "-TOTAL_FORMS" to listOf((index + 1).toString()),
                    newPrefix + "-route_legs" to listOf(Gson().toJson(legs))
                )
                onValuesChange!!.invoke(updated)
                // newRow is built from the empty template under the new prefix only after the
                // values already hold that row's keys.
                newRow!!.value = rowUnderPrefix(group.empty, emptyPrefix, newPrefix)
            }
            1 -> {
                val stops = stops!!
                // A fresh copy is assigned so the state gets a new list instead of an in-place
                // change it could not detect; an index past the end throws.
                val next = stops.value.toMutableList()
                next[index] = text
                stops.value = next
                // A changed stop makes any earlier plan, legs, occurrences and summary stale, so
                // they are reset.
                clearRoutePlan(plan!!, legsState!!, occurrences!!, summary!!)
                // Clearing the target and the list ends the current suggestion selection.
                suggestionTarget!!.value = null
                suggestions!!.value = emptyList()
            }
            else -> {
                val query = text
                val error = error!!
                // The check uses the trimmed length, so " a " is rejected without a request, while
                // the query is sent untrimmed.
                if (query.trim().length < 2) {
                    error.value = "Pro návrhy KAPO zadejte alespoň dva znaky."
                } else {
                    val loading = loading!!
                    // loading is raised and any old error cleared before the launch;
                    // fetchKapoSuggestions releases loading when done.
                    loading.value = true
                    error.value = null
                    val suggestionTarget = suggestionTarget!!
                    val suggestions = suggestions!!
                    val repository = repository!!
                    // Values are read into locals before launch so the coroutine captures non-null
                    // references.
                    val capacity = capacity!!
                    val index = index
                    scope!!.launch {
                        fetchKapoSuggestions(
                            repository,
                            capacity,
                            query,
                            index,
                            suggestionTarget,
                            suggestions,
                            error,
                            loading
                        )
                    }
                }
            }
        }
    }
}

/** Drops the computed route plan: no plan and summary, no legs and occurrences. */
@Suppress("UNCHECKED_CAST")
private fun clearRoutePlan(plan: MutableState<*>, legs: MutableState<*>, occurrences: MutableState<*>, summary: MutableState<*>) {
    (plan as MutableState<Any?>).value = null
    (legs as MutableState<Any?>).value = emptyList<Any?>()
    (occurrences as MutableState<Any?>).value = emptyList<Any?>()
    (summary as MutableState<Any?>).value = null
}

/**
 * Asks for KAPO points matching [query] on the route [routeId]: the found names go to
 * [suggestions] and the stop [index] they are for to [suggestionTarget]; a failure's text goes to
 * [error], and [loading] is released either way.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun fetchKapoSuggestions(
    repository: RoutePlanningRepository,
    routeId: String,
    query: String,
    index: Int,
    suggestionTarget: MutableState<*>,
    suggestions: MutableState<*>,
    error: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    // Suggestions are written before the target index; if kapoSuggestions throws, neither is
    // changed.
    try {
        (suggestions as MutableState<Any?>).value = repository.kapoSuggestions(routeId, query).value
        (suggestionTarget as MutableState<Any?>).value = index
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        // Cancellation is rethrown rather than shown as an error; the finally block still clears
        // loading.
        throw e
    } catch (e: Exception) {
        error.value = ErrorMessages.describe("Návrhy bodů KAPO se nepodařilo načíst.", e)
    } finally {
        loading.value = false
    }
}
