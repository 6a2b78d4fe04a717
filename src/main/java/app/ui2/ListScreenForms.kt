package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.StudioProjectDto
import kotlinx.coroutines.CoroutineScope

/*
 * The list bodies StudioScreenContent2 builds under the name ListScreenContent, in the two forms
 * it calls (the first-commit ListScreenContent class has other constructors, which nothing calls).
 * Written from those calls; plain: what they pass is shown, a pick is written to the state.
 */

/** Kind 0's body: [subtitle] over [first], [subtitle2] over [second]; a pick is stored in [selectedState]. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ListScreenContent(
    scope: CoroutineScope, context: Context, application: M131Application, subtitle: String, subtitle2: String,
    first: List<*>, second: List<*>, searchState: MutableState<*>, selectedState: MutableState<*>,
    filterState: MutableState<*>, sortState: MutableState<*>, refreshState: MutableState<*>, pageState: MutableState<*>,
): LazyListScope.() -> Unit = {
    for ((title, entries) in listOf(subtitle to first, subtitle2 to second)) {
        item { Text(title) }
        items(entries) { entry ->
            TextButton(onClick = { (selectedState as MutableState<Any?>).value = entry }) {
                Text((entry as? StudioProjectDto)?.title ?: entry.toString())
            }
        }
    }
}

/**
 * Kind 1's body, the ticket layout's image library (TicketLayoutComposable variant 3): the layout's
 * images, each opened in the media dialog ([mediaDialogState]) or the preview ([previewState]),
 * an upload through [launcher], and the error held in [errorState].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal fun ListScreenContent(
    context: Context, launcher: ActivityLauncher, viewModel: TicketLayoutViewModel, session: TicketLayoutViewModel2,
    expanded: MutableState<*>, errorState: MutableState<*>, statusState: MutableState<*>, eventState: MutableState<*>,
    filterState: MutableState<*>, detailState: MutableState<*>, pickedState: MutableState<*>,
    mediaDialogState: MutableState<*>, previewState: MutableState<*>,
): LazyListScope.() -> Unit = {
    item {
        val state = session.uiState.collectAsState().value
        (errorState.value ?: state.error)?.let { Text(it.toString()) }
        OutlinedButton(onClick = { launcher.launch("image/*") }, enabled = state.editable) { Text("Nahrát obrázek") }
        for (media in state.document?.media.orEmpty()) {
            Row {
                Text(media.caption.ifBlank { media.id })
                TextButton(onClick = { (mediaDialogState as MutableState<Any?>).value = media }) { Text("Upravit") }
                TextButton(onClick = { (previewState as MutableState<Any?>).value = media }) { Text("Náhled") }
            }
        }
    }
}
