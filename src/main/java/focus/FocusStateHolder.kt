/*
 * Stores the last focus state and calls onStateChanged, which must be assigned first, only when a
 * different state arrives.
 */
package focus

import modifier.ModifierNode

class FocusStateHolder : ModifierNode(), HandlerHolder {

    lateinit var onStateChanged: (FareComponentContent) -> Unit

    var focusState: FareComponentContent? = null

    override fun setFocusState(state: FareComponentContent) {
        if (focusState != state) {
            focusState = state
            onStateChanged(state)
        }
    }
}
