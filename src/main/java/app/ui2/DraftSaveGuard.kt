/*
 * Throws while draft changes are unsaved; otherwise applies ConfigAction 26 to state, then reviews
 * the poster.
 */
package app.ui2

import app.support.ConfigAction

private suspend fun draftSaveGuard(t: CreationViewModel2, text: String) {
    require(!t.stateView.flow.value.hasDraftChanged) {
        "Nejprve uložte rozepsané změny návrhu."
    }
    t.updateState { ConfigAction(text, 26).invoke(it) as CreationState }
    t.reviewPoster()
}
