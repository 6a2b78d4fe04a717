package app.ui2

import studio.design.PrintProgramDraft

class EditorStateUpdater(
    @JvmField val onUpdate: (PrintProgramDraft) -> Unit,
    @JvmField val state: PrintProgramDraft,
    @JvmField val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * The kind fixed at construction decides both the cast type and the field set, so callers must
     * pass a Boolean for kind 0 and a String otherwise; anything else throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val flag = value as Boolean
                onUpdate(state.copy(useMaxPaperWidth = flag))
            }

            1 -> {
                val text = value as String
                // Text goes through take with a per-field number (160, 360, 180) before being
                // stored; the caller receives a new copy, and state itself is left as is.
                onUpdate(state.copy(copies = text.take(160)))
            }

            2 -> {
                val text = value as String
                onUpdate(state.copy(headerVariableText = text.take(360)))
            }

            else -> {
                val text = value as String
                onUpdate(state.copy(headerText = text.take(180)))
            }
        }
    }
}
