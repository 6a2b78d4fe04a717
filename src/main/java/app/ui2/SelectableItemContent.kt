/*
 * Draws one lazy-list row per index. It takes items[index] and marks it selected when its value
 * equals selectedKey. It passes i0_2.c the selection, a remembered StringConsumerTask built from
 * onSelect and the item, content made from ErrorTextLambda, and an enabled flag that is the
 * inverse of disabled. Compose's changed bits let the row skip when neither the scope nor the
 * index changed.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import s0.i0_2
import D0.o_2

internal class SelectableItemContent(
    private val items: List<DiagnosticFilter>,
    private val selectedKey: String?,
    private val onSelect: (String) -> Unit,
    private val disabled: Boolean,
    private val kind: Int,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's changed flags carry no bits for the scope, the composer is asked: 4
        // means changed and 2 means the same.
        if ((changed and 6) == 0) dirty = changed or if (composer.changed(scope)) 4 else 2
        if ((changed and 48) == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
        // To skip, the value masked with 147 must equal 146. With changed = 128 and both inputs
        // unchanged, dirty = 146, so the row can skip. A new index gives 162, which masks to 130,
        // so the row recomposes.
        if (((dirty and 147) != 146 || !composer.skipping)) {
            val item = this.items[index]
            // Both kinds render the same chip; they differ only in their group keys.
            if (this.kind == 0) {
                composer.startReplaceableGroup(-147964229)
                val key = item.value
                val selected = selectedKey == key
                composer.startReplaceableGroup(-1633490746)
                val callback = onSelect
                val invalid = composer.changed(callback) or composer.changed(item)
                var remembered = composer.rememberedValue()
                // The task is rebuilt on first composition or when onSelect or the item changes,
                // so the click targets the current callback and item.
                if (invalid || remembered == Composer.Empty) {
                    remembered = StringConsumerTask(callback as (Any?) -> Any?, item, 0)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                i0_2.c(selected, remembered as () -> Unit, o_2.d(1800457972, ErrorTextLambda(item, 0), composer), null, !disabled, null, null, null, null, null, composer, 384, 4072)
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-1894981958)
                val key = item.value
                val selected = selectedKey == key
                composer.startReplaceableGroup(-1633490746)
                val callback = onSelect
                val invalid = composer.changed(callback) or composer.changed(item)
                var remembered = composer.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    remembered = StringConsumerTask(callback as (Any?) -> Any?, item, 1)
                    composer.updateRememberedValue(remembered)
                }
                composer.endReplaceableGroup()
                i0_2.c(selected, remembered as () -> Unit, o_2.d(1934044883, ErrorTextLambda(item, 1), composer), null, !disabled, null, null, null, null, null, composer, 384, 4072)
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
