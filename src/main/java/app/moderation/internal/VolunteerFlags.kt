package app.moderation.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** The server's message (AiSettingsScreens.describeError), else the exception's own, else the given text. */
fun errorMessage(error: Exception, fallback: String): String =
    app.ui2.AiSettingsScreens.describeError(error.message?.takeUnless { it.isBlank() } ?: fallback, error)

/** Sets a busy or loading flag of the volunteer screens. */
fun setFlag(currentRank: MutableState<in Boolean>, value: Boolean) {
    currentRank.value = value
}

/** Reads a flag of the volunteer screens; an unset flag counts as false. */
fun readFlag(state: State<Boolean?>): Boolean = state.value == true
