package app.moderation.internal

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Falls back to the given text when the exception carries no usable message. */
fun errorMessage(error: Exception, fallback: String): String =
    error.message?.takeUnless { it.isBlank() } ?: fallback

/** Sets a busy or loading flag of the volunteer screens. */
fun setFlag(currentRank: MutableState<in Boolean>, value: Boolean) {
    currentRank.value = value
}

/** Reads a flag of the volunteer screens; an unset flag counts as false. */
fun readFlag(state: State<Boolean?>): Boolean = state.value == true
