/*
 * Runs one of two background actions through launchSave, sharing the same scope, holders and
 * v0.a0_2. Kind 0 treats the argument as an action name for SystemActionRunner; any other kind
 * treats it as a SystemTrashItemDto to restore.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.SystemTrashItemDto
import kotlinx.coroutines.CoroutineScope

class TrashActionHandler(
    val kind: Int,
    val scope: CoroutineScope,
    val app: M131Application,
    val messageState: v0.V_2<Any?>,
    val loadingState: v0.V_2<Any?>,
    val successState: v0.V_2<Any?>,
    val progressState: v0.a0_2
) : M5.c_2 {
    override fun invoke(value: Any?): Any {
        if (kind == 0) {
            val action = value as String
            // SystemActionRunner is built only when the lambda runs, whereas
            // RestoreTrashItemCoroutine below is built during invoke.
            launchSave(
                scope,
                messageState,
                loadingState,
                successState,
                progressState,
                "Operace GRAPP byla dokon\u010dena.",
                { SystemActionRunner(app, action).run() }
            )
        } else {
            val item = value as SystemTrashItemDto
            launchSave(
                scope,
                messageState,
                loadingState,
                successState,
                progressState,
                "Polo\u017eka byla obnovena.",
                RestoreTrashItemCoroutine(app, item)
            )
        }
        return Unit
    }
}
