/*
 * Loads KAPO point suggestions for a start and end point into Compose state, or stores an error
 * message when the load fails. The busy flag is cleared afterwards in both cases.
 */
package app.ui2

import cz.valrator.kontrola.data.RoutePlanningRepository
import androidx.compose.runtime.MutableState

suspend fun loadKapoSuggestions(
    repository: RoutePlanningRepository,
    startPoint: String,
    endPoint: String,
    pointCount: Int,
    suggestions: MutableState<List<String>>,
    suggestionPointCount: MutableState<Int>,
    error: MutableState<String?>,
    busy: MutableState<Boolean>,
) {
    runCatching {
        repository.kapoSuggestions(
            startPoint,
            endPoint,
        )
    }.onSuccess { loaded ->
        suggestions.value = loaded.value
        // This is set only on success, so it records the point count that the current suggestions
        // list was loaded for.
        suggestionPointCount.value = pointCount
    }.onFailure { failure ->
        error.value =
            ErrorMessages.extractErrorMessage(
                failure as Exception,
                "Návrhy bodů KAPO se nepodařilo načíst.",
                null,
            )
    }
	busy.value =
		false
}
