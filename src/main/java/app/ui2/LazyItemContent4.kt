/*
 * Supplies the per-index content of a lazy list in one of two modes. Mode 0 wraps ItemBody for the
 * index in o0.Z.b. Any other mode reads a PositionDraft from the snapshot list and places RowItem
 * inside s0.f3_2.a.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.actions2.PositionDraft

internal class LazyItemContent4(
    private val mode: Int,
    private val items: List<Any?>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val composer = v0.n_2.of(composer)
        when (mode) {
            0 -> {
                // Mark the index parameter as changed or unchanged unless the caller already did.
                val dirty = if ((changed and 48) == 0) {
                    changed or (if (composer.f(index)) 32 else 16)
                } else {
                    changed
                }
                // Example: changed = 128 with composer.f(index) false gives dirty 144, and 144 and
                // 145 = 144, so composer.T() runs if composer.C() is true; changed = 0 gives dirty
                // 16 and always composes.
                if ((dirty and 145) == 144 && composer.C()) {
                    composer.T()
                } else {
                    o0.Z.b(null, D0.o_2.d(820973091, ItemBody(index, items), composer), composer, 48)
                }
            }
            else -> {
                val dirty = if ((changed and 48) == 0) {
                    changed or (if (composer.f(index)) 32 else 16)
                } else {
                    changed
                }
                if ((dirty and 145) == 144 && composer.C()) {
                    composer.T()
                } else {
                    // Non-zero modes need items to be a SnapshotStateList of PositionDraft, or
                    // these casts throw.
                    val drafts = items as SnapshotStateList<*>
                    val draft = drafts[index] as PositionDraft
                    s0.f3_2.a(null, (composer.l(s0.q2.a) as s0.p2_2).b, 0L, 0L, 2f, 0.0f, null, D0.o_2.d(-1100116496, RowItem(draft, drafts, index), composer), composer, 12607488, 109)
                }
            }
        }
    }
}
