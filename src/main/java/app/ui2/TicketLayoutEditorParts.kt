package app.ui2

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import v0.V_2

/**
 * The ticket layout editor ("Vrstvy jízdenky") for one template, plain: the first-commit scaffold
 * (TicketLayoutComposable variant 3 with its body StudioScreenContent2/ListScreenContent) stays
 * out, so this runs the first-commit pieces it would: the view model that TicketLayoutLambda
 * kind 1 builds, the first load EmptyStateCheck starts, the layer edits of StringCallbackAction
 * (Dozadu 21, Dopředu 22, remove) and ActionDispatcher 17 (a new layer, EditorAction), the saved
 * version (ActionLauncher 0), the save (ActionLauncher 1, TicketLayoutSaver) and the server preview
 * (TicketLayoutPreviewCoroutine). Guess: which of them the editor offers, and the words not in
 * the first commit's labels.
 */
@Composable
internal fun TicketLayoutEditor(application: M131Application, organizationId: String, templateId: Long, onBack: () -> Unit) {
    val viewModel = remember(organizationId, templateId) {
        TicketLayoutLambda(application, organizationId, templateId).invoke(null) as TicketLayoutViewModel
    }
    val session = viewModel.layoutRepository
    val state = session.uiState.collectAsState().value
    val selected = remember(templateId) { mutableStateOf<Any?>(null) }
    LaunchedEffect(viewModel) { EmptyStateCheck(viewModel, V_2.of<TicketLayoutState>(mutableStateOf(session.uiState.value)), null).invokeSuspend(Unit) }
    // The layer edits arrive as functions of the layout JSON; a refused one (the QR layer) is shown as the error.
    val edit = remember(viewModel) {
        object : M5.c_2 {
            override fun invoke(p1: Any?): Any? {
                try {
                    @Suppress("UNCHECKED_CAST")
                    session.updateLayout { (p1 as (Any?) -> Any?)(this) }
                } catch (refused: IllegalArgumentException) {
                    viewModel.setState { it.copy(error = refused.message) }
                }
                return Unit
            }
        }
    }
    Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("Zpět") }
            Text("Vrstvy jízdenky", fontWeight = FontWeight.Bold)
        }
        val document = state.document
        if (document != null) Text("${document.name} · revize ${document.revision}${if (state.dirty) " · neuloženo" else ""}")
        if (document != null && !document.canWrite) Text(document.readOnlyReason)
        state.error?.let { Text(it, color = Color(0xFFB3261E)) }
        state.notice?.let { Text(it) }
        val layout = state.layout
        if (layout != null) BottomSheetDialog.layerList(layout).sortedBy { it.get("z")?.asInt ?: 0 }.forEach { layer ->
            val id = layer.get("id").asString
            val what = layer.get("text")?.asString ?: layer.get("variable")?.asString ?: id
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("${layer.get("z")?.asInt ?: 0}. ${layer.get("type")?.asString} · $what", Modifier.weight(1f))
                TextButton(enabled = state.editable, onClick = { StringCallbackAction(edit, id, 21).a() }) { Text("Dozadu") }
                TextButton(enabled = state.editable, onClick = { StringCallbackAction(edit, id, 22).a() }) { Text("Dopředu") }
                TextButton(enabled = state.editable, onClick = { StringCallbackAction(edit, id, 23).a() }) { Text("Odebrat") }
            }
        }
        Row {
            listOf("text" to "Přidat text", "variable" to "Přidat proměnnou").forEach { (kind, label) ->
                OutlinedButton(enabled = state.editable, onClick = { ActionDispatcher(17, session, selected)(kind) }) { Text(label) }
            }
        }
        Button(enabled = state.editable && state.dirty, onClick = { ActionLauncher(viewModel, 1).a() }) { Text("Uložit rozložení (nevydává jízdenky)") }
        Row {
            OutlinedButton(enabled = !state.busy, onClick = { ActionLauncher(viewModel, 0).a() }) { Text("Načíst uloženou verzi") }
            OutlinedButton(enabled = !state.busy && state.layout != null, onClick = {
                viewModel.launchLoad { runGuarded { TicketLayoutPreviewCoroutine(this).run() } }
            }) { Text("Náhled ze serveru") }
        }
        state.privateImage?.let { png ->
            Text("Náhled rozložení (${png.size} B): ${document?.previewNotice.orEmpty()}")
            BitmapFactory.decodeByteArray(png, 0, png.size)?.let { Image(it.asImageBitmap(), "Náhled rozložení") }
        }
    }
}
