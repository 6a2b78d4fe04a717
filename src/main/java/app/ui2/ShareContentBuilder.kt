package app.ui2

import androidx.compose.runtime.MutableState

/** Reads the preview mode flags of the ticket/mail preview (each a Boolean state). */
object ShareContentBuilder {
    /** True while the rendered HTML view is chosen. */
    fun hasLooseBackMotion(state: MutableState<Any?>): Boolean = state.value as Boolean

    /** True while the source editor is chosen. */
    fun hasTwoPaneScaffold(state: MutableState<Any?>): Boolean = state.value as Boolean
}
