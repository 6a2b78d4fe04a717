/*
 * Runs the stored StateAction once per invocation, with a CaseBlock that bundles the given
 * ZoomScope and the controller.
 */
package camera.zoom

import blocks.CaseBlock

class ZoomStateCoroutine {
    suspend operator fun invoke(value: ZoomScope) {
        action(CaseBlock(18, value, controller))
    }

    private val action: StateAction
    private val controller: ZoomStateController

    constructor(coroutineAction: StateAction, authStateChangeSupervisor: ZoomStateController) {
        action = coroutineAction
        controller = authStateChangeSupervisor
    }
}
