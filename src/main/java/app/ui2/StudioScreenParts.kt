package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ManagedRouteEditorDto
import kotlinx.coroutines.CoroutineScope

/**
 * The route editor's body (StudioScreenContent4 tag 1, under ScreenContentLambda10 mode 0's bar, whose
 * reload is LoadTask 1 with the same first three states: loading, error, the loaded editor). Shows the
 * progress, the error and the loaded editor's message with its points; the other states are handed in
 * and kept (their roles are given nowhere).
 */
@Suppress("UNUSED_PARAMETER")
class AdminContentLambda(
    scope: CoroutineScope,
    application: M131Application,
    routeId: String,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val editor: MutableState<*>,
    d4: MutableState<*>, d5: MutableState<*>, d6: MutableState<*>, d7: MutableState<*>, d8: MutableState<*>,
    extra: MutableState<*>,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = composeIn(composer) {
        Column(Modifier.padding(padding)) {
            if (loading.value == true) CircularProgressIndicator()
            (error.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            (editor.value as ManagedRouteEditorDto?)?.let { loaded ->
                Text(loaded.message)
                loaded.points.forEach { Text(it.name) }
            }
        }
    }
}
