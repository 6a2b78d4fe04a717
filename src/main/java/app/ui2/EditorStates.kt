package app.ui2

import androidx.compose.runtime.State

/** Readers of the site editor's flag states. */
object EditorStates {
    @JvmStatic
    fun isSaving(state: State<*>): Boolean = state.value as Boolean
}
