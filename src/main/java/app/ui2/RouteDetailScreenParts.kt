package app.ui2

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Names that RouteDetailScreen calls and that exist nowhere else, written from its calls.

/**
 * A form field's change (RouteDetailScreen kind 0): the new value into [state]; [kind] names the field. Kind 2 is a ready
 * font's use (AssetClickAction 2 hands it the asset): its family becomes the preview text, the string the panel reads back.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class StateLambdas(private val kind: Int, private val state: MutableState<*>) : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        (state as MutableState<Any?>).value = if (kind == 2) (value as cz.valrator.kontrola.data.StudioAssetDto).normalized?.fontFamily else value
        return Unit
    }
}

/** The form's upload button (RouteDetailScreen kind 0): the picker opened through [launcher], for a file of any of the panel's kinds. */
@Suppress("UNUSED_PARAMETER")
class LauncherLambdas(private val launcher: ActivityResultLauncher<Any?>, kind: Int) : M5.a_2 {
    override fun a(): Any = launcher.launch("*/*")
}

/**
 * One of the project's assets chosen in the form (RouteDetailScreen kind 0, the studio editor's): it becomes an image
 * layer of the layout in [first] (appendAssetImageLayer, as an upload places it), whose JSON text in [second] follows,
 * and the project is unsaved ([third]).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
operator fun ChoiceLambdas.invoke(first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, kind: Int): M5.c_2 = object : M5.c_2 {
    override fun invoke(value: Any?): Any? {
        val asset = value as cz.valrator.kontrola.data.StudioAssetDto
        val layout = ((first.value as? com.google.gson.JsonObject) ?: com.google.gson.JsonObject())
            .appendAssetImageLayer(asset, asset.normalized?.width ?: 1, asset.normalized?.height ?: 1)
        (first as MutableState<Any?>).value = layout
        (second as MutableState<Any?>).value = layout.toString()
        (third as MutableState<Any?>).value = true
        return Unit
    }
}

/**
 * The form of RouteDetailScreen kind 0, the asset panel (PanelLambda variant 0, "Soukromé podklady"): [text] is
 * the chosen kind (its chips, [onTextChange]), [toggled] the font's rights confirmed ([onToggledChange]), [onLaunch] its
 * upload, [items] the project's assets, [onChoice] a ready picture's use, [onSecondTextChange] a ready font's, [secondText]
 * the font's preview text; open while [editable] (the studio editor hands its editable flag in the slot RouteDetailScreen calls busy).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AiSettingsScreens.managedRouteForm(
    items: List<*>,
    text: String,
    onTextChange: Function1<*, *>,
    toggled: Boolean,
    onToggledChange: Function1<*, *>,
    secondText: String,
    editable: Boolean,
    onLaunch: () -> Unit,
    onChoice: Function1<*, *>,
    onSecondTextChange: Function1<*, *>,
    composer: Composer,
    changed: Int,
) = composeIn(composer) {
    PanelLambda(text, editable, toggled, onLaunch as M5.a_2, items, onTextChange as M5.c_2, onToggledChange as M5.c_2, onChoice as M5.c_2,
        onSecondTextChange as M5.c_2, secondText).e(null, v0.n_2.of(androidx.compose.runtime.currentComposer), 0)
}

/**
 * The fare workspace's list (RouteDetailScreen kind 1): its messages, its sections (read-only while
 * [busy]) and three buttons that run [save], [review] and [publish] on the workspace's body in
 * [scope], each answer handed to [onSelect]; [checkState] is the price check's flag, reset by a review.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FareWorkspaceListContent(
    private val onSelect: Function1<*, *>,
    private val save: Function2<*, *, *>,
    private val review: Function2<*, *, *>,
    private val publish: Function2<*, *, *>,
    private val scope: CoroutineScope,
    private val listState: androidx.compose.foundation.lazy.LazyListState,
    private val workspace: FareWorkspace,
    private val checkState: MutableState<*>,
    private val busy: Boolean,
) : (LazyListScope) -> Unit {
    private fun run(action: Function2<*, *, *>) {
        scope.launch {
            workspace.busyState.value = true
            try {
                (onSelect as (Any?) -> Any?)((action as suspend (Any?) -> Any?)(workspace.body()))
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                workspace.errorMessageState.value = ErrorMessages.describe(e)
            } finally {
                workspace.busyState.value = false
            }
        }
    }

    override fun invoke(list: LazyListScope) {
        list.item {
            workspace.statusMessageState.value?.let { Text(it) }
            workspace.errorMessageState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
        list.item { FareSettingsSections(workspace, busy) }
        list.item {
            val idle = !busy && !workspace.isBusy()
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = { run(save) }, enabled = idle) { Text("Uložit rozpracované ceny") }
                Button(onClick = { (checkState as MutableState<Any?>).value = false; run(review) }, enabled = idle) { Text("Zkontrolovat ceny") }
                Button(onClick = { run(publish) }, enabled = idle) { Text("Publikovat ceny") }
            }
        }
    }
}

/** The labels of a managed route's action buttons (RouteDetailScreen kind 3). */
object RouteActionContents {
    @JvmField val datasetButton: @Composable RowScope.() -> Unit = { Text("Přepočítat") }
    @JvmField val copyDefaultsButton: @Composable RowScope.() -> Unit = { Text("Kopírovat trasu") }
    @JvmField val deletePreviewButton: @Composable RowScope.() -> Unit = { Text("Přesunout do koše") }
}

/** The archive button's label of a managed route (RouteDetailScreen kind 3): what the button does to [route]. */
@Suppress("UNUSED_PARAMETER")
class RouteContentLambdas(private val route: ManagedRouteDto, kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(row: Any?, composer: Composer, changed: Int) = composeIn(composer) {
        Text(if (route.isArchived == true) "Obnovit z archivu" else "Přesunout do archivu")
    }
}
