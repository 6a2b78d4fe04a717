/*
 * Supplies a top bar's action button as a RowScope composable, reached through the Function3
 * invoke that casts scope and composer. Kind 0 shows a button that runs a LoadTask and is enabled
 * while enabledState is false. Any other kind runs a FormResetAction and is enabled while
 * mediaState is false.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope

internal class TopBarActions(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val application: M131Application,
    private val eventId: String,
    private val enabledState: MutableState<Boolean>,
    private val mediaState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Unit> {
    /** ScreenContentLambda10 hands it to a top bar as its actions' content (scope, composer, changed). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) { (scope as RowScope).invoke() }

    @Composable
    operator fun RowScope.invoke() {
        if (kind == 0) {
            IconButton(
                onClick = remember(scope, application, eventId) {
                    LoadTask(1, scope, application, eventId, v0.V_2.of<Any?>(enabledState), v0.V_2.of<Any?>(mediaState), v0.V_2.of<Any?>(loadingState))
                }.let { task -> { task.invoke() } },
                enabled = !enabledState.value,
                content = ButtonStyle.icon,
            )
        } else {
            IconButton(
                onClick = remember(scope, application, eventId, enabledState) {
                    FormResetAction(scope, application, eventId, mediaState.typed(), enabledState.typed(), loadingState.typed())
                },
                enabled = !mediaState.value,
                content = CardKeys.icon,
            )
        }
    }
}
