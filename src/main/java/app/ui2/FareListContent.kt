/*
 * Renders part of a regular fare list as a function object that takes a scope, a composer and a
 * change mask. The kind chosen at construction decides the output. Kind 0 shows a title, the
 * stored revision text and, when editing is not allowed, a read-only notice. Any other kind shows
 * a single label whose wording depends on canEdit. All three arguments arrive untyped and are
 * cast.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import cz.valrator.kontrola.data.RegularFareListDto
import format.HashCombiner
import androidx.compose.foundation.layout.RowScope
import material.TextWidgets
import material.ThemeLocals
import material.ThemeTypography
import runtime.Composer

/**
 * kind is fixed per instance, so the same fare list needs one instance for each kind it renders.
 */
class FareListContent(val dto: RegularFareListDto, val kind: Int) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(contentType: Any?, content: Any?, value: Any?) {
        when (kind) {
            0 -> {
                // The cast fails with ClassCastException if the wrong scope is passed. The scope
                // is not used after the check.
                contentType as LazyItemScope
                val composer = content as Composer
                val changed = (value as Number).toInt()
                // Nothing to redraw when the inputs are unchanged
                if ((changed and 0x11) == 16 && composer.skipping) {
                    // Drawing is skipped only when the masked bits equal exactly 16 and the
                    // composer reports skipping. In every other case all texts are emitted again.
                    composer.skipToGroupEnd()
                } else {
                    // A null lineTitle shows as an empty title. The style is read from the
                    // typography composition local.
                    TextWidgets.text(
                        dto.lineTitle ?: "", null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        (composer.consume(ThemeLocals.typography) as ThemeTypography).titleStyle, composer, 0, 0, 65534
                    )
                    TextWidgets.text(
                        HashCombiner.surround(dto.revision, "Uložená revize ", ". Ceník spravuje server; uložení nevydává jízdenky."),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                    // A null or blank readOnlyReason falls back to the fixed generic notice.
                    if (!dto.canEdit) {
                        val reason = dto.readOnlyReason
                        TextWidgets.text(
                            if (reason != null && !reason.isBlank()) reason else "Ceník je nyní pouze pro čtení.",
                            null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                        )
                    }
                }
            }

            else -> {
                // This branch expects a RowScope instead of the item scope that kind 0 expects.
                contentType as RowScope
                val composer = content as Composer
                val changed = (value as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Only the label text changes with canEdit. The same content is drawn whether
                    // or not the price can be edited.
                    TextWidgets.text(
                        if (dto.canEdit) "Upravit cenu" else "Podrobnosti ceny", null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070
                    )
                }
            }
        }
    }
}
