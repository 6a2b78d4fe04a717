/*
 * Renders a card for a studio project with a server preview and a set of action buttons. The
 * preview bitmap is shown at its own aspect ratio, or a placeholder text is shown while the holder
 * is null. Each button builds an action object over the same MutableState holders and passes that
 * object as the click handler. The objects are ActionTask2, three CreativeExportAction instances
 * that differ only in their trailing integer, and StudioEditorActions. Every button is disabled
 * while enabledState holds true, and Item wraps the whole content in a full-width Card for a lazy
 * list.
 */
package app.ui2

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreativeStudioRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps no values of its own. Everything it shows or changes lives in the holders passed in, and
 * the same holders are handed to every action it builds.
 */
internal class PreviewPanel(
    private val viewState: CoroutineScope,
    private val repository: CreativeStudioRepository,
    private val projectId: String,
    private val context: Context,
    private val previewBitmap: MutableState<Bitmap?>,
    private val enabledState: MutableState<Boolean>,
    private val documentState: MutableState<JsonObject?>,
    private val pageTitle: MutableState<JsonObject?>,
    private val pageSubtitle: MutableState<String?>,
    private val formatState: MutableState<String?>,
    private val dpiState: MutableState<String?>,
    private val statusState: MutableState<String?>,
    private val importError: MutableState<String?>,
    private val loadingState: MutableState<Boolean?>,
    private val submitState: MutableState<Boolean?>,
    private val progressState: MutableState<Boolean?>,
    private val resultState: MutableState<Boolean?>,
) {
    /**
     * Declared on ColumnScope, so it can only be called inside a column scope. Item calls it from
     * a Card's content lambda, which has that receiver.
     */
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text("Serverový náhled", fontWeight = FontWeight.SemiBold)
            // Reading the holder here subscribes the composition to it, so setting it to null
            // brings the placeholder back. The width is converted to float so the ratio is not
            // truncated by integer division. For example, a 1240×1754 bitmap gives about 0.707, so
            // the image height follows the full width.
            previewBitmap.value?.let { bitmap ->
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = "Náhled návrhu",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(bitmap.width.toFloat() / bitmap.height),
                    contentScale = ContentScale.Fit,
                )
            } ?: Text("Náhled se připravuje…")
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // enabled is the negation of enabledState, so a true value there locks this button
                // and all the others at once.
                Button(
                    onClick = remember(viewState, repository, projectId) {
                        ActionTask2(
                            viewState,
                            documentState,
                            repository,
                            projectId,
                            pageTitle,
                            pageSubtitle,
                            formatState,
                            dpiState,
                            statusState,
                            importError,
                            loadingState,
                            0
                        )
                    },
                    enabled = !enabledState.value,
                    content = PreviewButtonLabels.taskLabel,
                )
                Button(
                    onClick = remember(viewState, repository, projectId, context) {
                        // The remembered action's invoke is passed as a bound reference. The
                        // context is an extra key, so a new context also rebuilds the action.
                        CreativeExportAction(
                            viewState,
                            v0.V_2.of<Any?>(enabledState),
                            v0.V_2.of<Any?>(loadingState),
                            repository,
                            context,
                            v0.V_2.of<Any?>(documentState),
                            projectId,
                            v0.V_2.of<Any?>(pageTitle),
                            v0.V_2.of<Any?>(pageSubtitle),
                            v0.V_2.of<Any?>(formatState),
                            v0.V_2.of<Any?>(dpiState),
                            v0.V_2.of<Any?>(statusState),
                            v0.V_2.of<Any?>(submitState),
                            v0.V_2.of<Any?>(progressState),
                            v0.V_2.of<Any?>(resultState),
                            0
                        )
                    }::invoke,
                    enabled = !enabledState.value,
                    content = PreviewButtonLabels.exportLabel,
                )
                // Takes the "format" member of the pageTitle JSON only if it is a primitive. A
                // missing member, a JSON null or an object or array all give null, and then the
                // extra button below is not shown.
                val format: String? = pageTitle.value?.get("format")?.takeIf { it.isJsonPrimitive }?.asString
                // The high-resolution print export is only offered for the A4 300 dpi format.
                if (format == "a4-300dpi") {
                    Button(
                        onClick = remember(viewState, repository, projectId, context) {
                            // This is the same wiring as the export button above, with trailing
                            // argument 1. Because it sits inside the if, its remembered instance
                            // is dropped whenever the format stops matching, and it is built anew
                            // when the format matches again.
                            CreativeExportAction(
                                viewState,
                                v0.V_2.of<Any?>(enabledState),
                                v0.V_2.of<Any?>(loadingState),
                                repository,
                                context,
                                v0.V_2.of<Any?>(documentState),
                                projectId,
                                v0.V_2.of<Any?>(pageTitle),
                                v0.V_2.of<Any?>(pageSubtitle),
                                v0.V_2.of<Any?>(formatState),
                                v0.V_2.of<Any?>(dpiState),
                                v0.V_2.of<Any?>(statusState),
                                v0.V_2.of<Any?>(submitState),
                                v0.V_2.of<Any?>(progressState),
                                v0.V_2.of<Any?>(resultState),
                                1
                            )
                        }::invoke,
                        enabled = !enabledState.value,
                        content = PreviewButtonLabels.printExportLabel,
                    )
                }
            }
            // This button sits outside the Row and spans the full width.
            Button(
                onClick = remember(viewState, repository, projectId, context) {
                    CreativeExportAction(
                        viewState,
                        v0.V_2.of<Any?>(enabledState),
                        v0.V_2.of<Any?>(loadingState),
                        repository,
                        context,
                        v0.V_2.of<Any?>(documentState),
                        projectId,
                        v0.V_2.of<Any?>(pageTitle),
                        v0.V_2.of<Any?>(pageSubtitle),
                        v0.V_2.of<Any?>(formatState),
                        v0.V_2.of<Any?>(dpiState),
                        v0.V_2.of<Any?>(statusState),
                        v0.V_2.of<Any?>(submitState),
                        v0.V_2.of<Any?>(progressState),
                        v0.V_2.of<Any?>(resultState),
                        2
                    )
                }::invoke,
                modifier = Modifier.fillMaxWidth(),
                enabled = !enabledState.value,
                content = PreviewButtonLabels.secondaryExportLabel,
            )
            Button(
                onClick = remember(viewState, repository, projectId, context) {
                    // Unlike the export actions, this one gets enabledState as it is and the other
                    // holders through typed(). It receives neither submitState nor progressState,
                    // and it is passed as the click handler itself rather than through ::invoke.
                    StudioEditorActions(
                        viewState,
                        enabledState,
                        loadingState.typed(),
                        repository,
                        projectId,
                        documentState.typed(),
                        pageTitle.typed(),
                        pageSubtitle.typed(),
                        formatState.typed(),
                        dpiState.typed(),
                        statusState.typed(),
                        context,
                        resultState.typed()
                    )
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = !enabledState.value,
                content = PreviewButtonLabels.sendLabel,
            )
        }
    }

    /**
     * Item lets the panel be used as a lazy-list item. It draws the same content inside a
     * full-width Card.
     */
    @Composable
    fun LazyItemScope.Item() {
        Card(modifier = Modifier.fillMaxWidth()) {
            Content()
        }
    }
}
