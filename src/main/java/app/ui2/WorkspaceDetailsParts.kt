package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.google.gson.JsonObject

// The names WorkspaceDetailsContent (a fare workspace's trial purchase: its channel, each category's
// trial line, the run and its priced result) calls, written from its calls.

/** A category's trial section is FareTrialPanel: the same ten arguments in the same order. */
typealias CategorySectionContent = FareTrialPanel

/** The loaded workspace ([FareWorkspace.dataState]). */
val FareWorkspace.workspace: MutableState<JsonObject> get() = dataState

/** The priced trial purchase the server answered ([FareWorkspace.saveResultState], which PurchaseTrialValidator sets). */
val FareWorkspace.trialResult: MutableState<JsonObject?> get() = saveResultState

/**
 * The trial's sales channel picked: the FilterSelectionCallback of kind 1 (the same five arguments
 * in the same order: the trial's state of [lines], the current [channel], [confirmed] and [occurrenceId] with the
 * new channel; the trial's answer cleared), as the M5.c_2 WorkspaceDetailsContent takes.
 */
class ChannelChangeCallback(
    private val workspace: FareWorkspace, private val lines: List<*>, private val channel: String, private val confirmed: Boolean,
    private val occurrenceId: Long,
) : M5.c_2 {
    override fun invoke(value: Any?): Any? = FilterSelectionCallback(workspace, lines, channel, confirmed, occurrenceId).invoke(value)
}

object WorkspaceWidgets {
    /** A titled section: [title] above its [content] (a composable lambda taking the column's scope). */
    @JvmStatic
    fun titledSection(title: String, content: D0.i, composer: Composer, changed: Int) = composeIn(composer) {
        Column {
            Text(title, style = MaterialTheme.typography.titleSmall)
            content.invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }

    /** A CZK amount of [json] under [key] as text ("120 Kč"); a missing one reads "–". */
    @JvmStatic
    fun czkText(json: JsonObject, key: String): String = JsonHelper.stringAt(json, key, "").ifBlank { "–" } + " Kč"
}

object WorkspaceLabels {
    @JvmField val trialButton: @androidx.compose.runtime.Composable RowScope.() -> Unit = { Text("Ověřit cenu") }
}
