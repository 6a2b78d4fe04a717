package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.actions2.PositionDraft

/** One drafted position in the editor list: the PositionSlotEditor (its fields, and its delete while more than one is left). */
internal class RowItem(
    private val draft: PositionDraft,
    private val drafts: SnapshotStateList<*>,
    private val index: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) {
        PositionSlotEditor(draft, drafts as SnapshotStateList<PositionDraft>, index)
    }
}
