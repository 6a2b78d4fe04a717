/*
 * A single function object that applies one of four small edits to its argument, picked by kind,
 * with source and selected as inputs. Each branch casts value and source to the types it expects,
 * so a kind paired with the wrong argument fails with a ClassCastException. The first three kinds
 * are toggles driven by selected, and the last folds an error into layout state.
 */
package app.ui2

import android.webkit.WebView
import com.google.gson.JsonObject
import cz.valrator.kontrola.data.CreationSourceDto
import retrofit2.HttpException

class MailEditorCallbacks(
    val source: Any,
    val selected: Boolean,
    val kind: Int,
) : (Any?) -> Any? {
    constructor(selected: Boolean, source: Any, kind: Int) : this(source, selected, kind)

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> {
                val state = value as CreationState
                val dto = source as CreationSourceDto
                // Every entry with the same kind and id is dropped before the DTO is added back,
                // so it appears at most once whatever the prior list held.
                val remaining = state.selections.filterNot {
                    it.kind == dto.kind && it.id == dto.id
                }
                state.copy(
                    selections = if (selected) remaining + dto else remaining,
                )
            }
            1 -> {
                val builder = value as JsonObject
                AiSettingsScreens.putAtPath(
                    builder, listOf("target", "category_ids"),
                    if (selected) (source as FareWorkspace).categoryIds().toJsonArray() else null,
                )
                Unit
            }
            2 -> {
                val view = value as WebView
                // The script runs only when the editor reports ready, and selected true makes the
                // editor editable.
                if ((source as RichTextEditorBridge).editorReady.value == true) {
                    view.evaluateJavascript("window.MailEditor.readonly(${!selected});", null)
                }
                Unit
            }
            else -> {
                val state = value as TicketLayoutState
                val error = source as Exception
                val message = error.extractErrorMessage("Rozložení se nepodařilo zpracovat.", null)
                // Denied and conflict only ever latch on; a conflict is a 409 from that error
                // type.
                state.copy(
                    denied = state.denied || selected,
                    conflict = state.conflict || error is HttpException && error.code() == 409,
                    error = message,
                )
            }
        }
}
