/*
 * Draws the content of one lazy-list item. When composition can skip, the previous output is kept.
 * Otherwise a LazyRowBuilder is remembered and passed on with an 8 dp spaced arrangement.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp

class ItemContentLambda3(
    val variant: Int,
    val onChange: (String) -> Unit,
    val text: String,
    val enabled: Boolean,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The changed flags masked with 0x11 equal 16 only when no input is marked as changed, so
        // an unchanged item can reuse its last output.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val shape = Arrangement.spacedBy(8.dp)
            composer.startReplaceGroup(-1746271574)
            // The builder is rebuilt only when text, onChange or enabled differs from the last
            // composition, or on first use when rememberedValue returns Composer.Empty.
            val invalid = composer.changed(text) or composer.changed(onChange) or composer.changed(enabled)
            var content = composer.rememberedValue()
            if (invalid || content === Composer.Empty) {
                // Variant 0 keeps its own content, every other variant uses the second one.
                content = LazyRowBuilder(if (variant == 0) 0 else 1, onChange, text, enabled)
                composer.updateRememberedValue(content)
            }
            composer.endReplaceGroup()
            // The remembered builder goes in as the content function, alongside the spacedBy(8.dp)
            // arrangement built above.
            Y3.v7.b(null, null, null, shape, null, null, false, null, content as Function1<*, *>, composer, 24576, 495)
        }
    }
}
