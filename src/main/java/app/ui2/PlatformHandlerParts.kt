package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A ticket workshop action (WorkshopEventCallbacks' revision publishing): [task] runs on [scope] while [busy];
 * done, [success] goes into [message]; a failure's message into [error]. The target, selection and extra states
 * are handed on by the caller and not read here.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun runTicketAction(
    task: suspend () -> Unit, scope: CoroutineScope, application: M131Application, success: String,
    busy: MutableState<*>, error: MutableState<*>, target: MutableState<*>, message: MutableState<*>,
    selection: MutableState<*>, extra: MutableState<*>,
) = scope.launch {
    (busy as MutableState<Any?>).value = true
    (error as MutableState<Any?>).value = null
    try {
        task()
        (message as MutableState<Any?>).value = success
    } catch (e: Exception) {
        error.value = e.errorMessage()
    } finally {
        busy.value = false
    }
}

/**
 * The blocks of site page [page] in [configuration] (configuration["pages"][page], as updatePage edits them) as
 * laid out at [breakpoint]: each block's id, type, visibility, content and that breakpoint's column, span and
 * order, in that order (LayoutBlockComparator). Missing values: visible, column 1, span 12, order last.
 */
fun layoutBlocks(page: String, breakpoint: String, configuration: Map<String, Any?>): List<SiteEditorBlock> =
    ((configuration["pages"] as? Map<*, *>)?.get(page) as? List<*>).orEmpty()
        .sortedWith(LayoutBlockComparator(breakpoint, 0))
        .map { block ->
            val map = block as Map<*, *>
            val place = ((map["layout"] as? Map<*, *>)?.get(breakpoint) as? Map<*, *>).orEmpty()
            @Suppress("UNCHECKED_CAST")
            SiteEditorBlock(
                map["id"]?.toString().orEmpty(), map["type"]?.toString().orEmpty(), map["visible"] as? Boolean ?: true,
                (map["content"] as? Map<String, Any?>).orEmpty(), (place["column"] as? Number)?.toInt() ?: 1,
                (place["span"] as? Number)?.toInt() ?: 12, (place["order"] as? Number)?.toInt() ?: Int.MAX_VALUE,
            )
        }

/** The block type a site page item holds while it is picked (PageLoadAction2 hands its state on; nothing reads it). */
typealias PageBlockType = Any

/**
 * A pick handed on as text (SendToForm's channel chips, kind 20): the picked value into [state]; [kind] is not read.
 * CancellationTermsSection's refund tiers hand the list and the tier's index: kind 2 edits the days, kind 3 the percent.
 */
@Suppress("UNUSED_PARAMETER")
class ChoiceSelectCallback private constructor(private val write: (String) -> Unit) : (String) -> Unit {
    constructor(kind: Int, state: MutableState<String>) : this({ state.value = it })

    constructor(tiers: MutableState<List<Pair<String, String>>>, index: Int, kind: Int) : this({ value ->
        tiers.value = tiers.value.mapIndexed { i, tier -> if (i != index) tier else if (kind == 2) tier.copy(first = value) else tier.copy(second = value) }
    })

    override fun invoke(value: String) = write(value)
}

/** SendToForm's message field change: the text, cut to [maxLength] characters (the counter it shows), into [state]. */
class LimitedTextChange(private val maxLength: Int, private val state: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        state.value = value.take(maxLength)
    }
}
