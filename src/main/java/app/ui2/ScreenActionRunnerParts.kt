package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

/**
 * The screen request that ScreenActionRunner launches: [request] runs (the screen's own call, handed in
 * with the event and token it belongs to), then [result] names the entry after its seven fields, or a
 * failure's text lands in [message]; [loading] is cleared either way. Guess: the fields are the entry's
 * title, description, tags, time, place, category and visibility, shown as the result line.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun runScreenAction(
    app: M131Application, eventId: String, request: () -> Unit, token: String,
    title: MutableState<String>, description: MutableState<String>, tags: MutableState<String>,
    takenAt: MutableState<String>, location: MutableState<String>, category: MutableState<String>,
    visibility: MutableState<String>, message: MutableState<String?>, result: MutableState<String?>,
    loading: MutableState<Boolean>,
) {
    runCatching { request() }
        .onSuccess {
            result.value = listOf(title, description, tags, takenAt, location, category, visibility)
                .map { it.value.trim() }.filter { it.isNotEmpty() }.joinToString(" · ")
        }
        .onFailure { message.value = errorMessage(it) }
    loading.value = false
}
