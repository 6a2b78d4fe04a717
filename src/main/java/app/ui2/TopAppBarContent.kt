/*
 * Renders one IconButton whose click runs a SubmitFormCoroutine. The coroutine is built from the
 * scope, the repository, the user id and nine states, each wrapped through v0.V_2.of.
 */
package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope

/** Akční tlačítko horní lišty; povolené jen při splnění stavu i předaného příznaku. */
@Composable
internal fun RowScope.TopAppBarContent(store: CoroutineScope, title: CreativeStudioRepository, userId: String, id: Boolean, kind: MutableState<Boolean>, nickname: MutableState<Any?>, scope_name: MutableState<Any?>, code: MutableState<Any?>, message: MutableState<Any?>, submittedRequest: MutableState<Any?>, requestInFlight: MutableState<Any?>, warning: MutableState<Any?>, onSubmitSuccess: MutableState<Any?>) {
    // Enabled only when the kind state reads true and the id argument is also true.
    val request_1 = AiSettingsScreens.getBooleanValue(kind) && id
    // remember is keyed on store, title and userId only. States passed on a later recomposition
    // are used only once one of those keys changes.
    val authToken = remember(store, title, userId) { SubmitFormCoroutine(store, title, userId, v0.V_2.of<Any?>(nickname), v0.V_2.of<Any?>(scope_name), v0.V_2.of<Any?>(code), v0.V_2.of<Any?>(message), v0.V_2.of<Any?>(submittedRequest), v0.V_2.of<Any?>(kind), v0.V_2.of<Any?>(requestInFlight), v0.V_2.of<Any?>(warning), v0.V_2.of<Any?>(onSubmitSuccess)) }
    IconButton(onClick = authToken::invoke, enabled = request_1, content = TopAppBarLambdas.actionContent)
}
