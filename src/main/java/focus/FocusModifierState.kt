/*
 * Mutable focus settings that all start off or null: an enabled flag, enter, exit and
 * per-direction ZonesHeader values, and enter and exit callbacks.
 */
package focus

import focuscallbacks.FocusTransitionCallback

class FocusModifierState : FocusSettings {

    override var enabled: Boolean = false
    var enterState: ZonesHeader? = null
    var exitState: ZonesHeader? = null
    var upState: ZonesHeader? = null
    var downState: ZonesHeader? = null
    var leftState: ZonesHeader? = null
    var rightState: ZonesHeader? = null
    var startState: ZonesHeader? = null
    var endState: ZonesHeader? = null

    override var onFocusEnter: FocusTransitionCallback? = null

    override var onFocusExit: FocusTransitionCallback? = null
}
