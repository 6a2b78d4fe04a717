/*
 * Applies one field edit to a draft and stores the copy at index in a Compose snapshot list;
 * replacing the element notifies observers, which triggers recomposition.
 */
package app.ui.actions2

import androidx.compose.runtime.snapshots.SnapshotStateList

internal class RecordFieldUpdater(
    private val positions: SnapshotStateList<PositionDraft>,
    private val index: Int,
    private val draft: PositionDraft,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Each branch copies the draft given at construction, not the list's current element. Kinds 0
     * to 4 set title, description, startsAt, endsAt and capacity, and any other kind sets
     * meetingPlace.
     */
    private fun updateField(value: Any?) {
        when (kind) {
            0 -> positions[index] = draft.copy(title = value as String)
            1 -> positions[index] = draft.copy(description = value as String)
            2 -> positions[index] = draft.copy(startsAt = value as String)
            3 -> positions[index] = draft.copy(endsAt = value as String)
            4 -> {
                // Capacity accepts digits only; everything else is dropped.
                val digitsOnly = buildString {
                    // For example, "12 a3" becomes "123".
                    for (ch in value as String) {
                        if (ch.isDigit()) append(ch)
                    }
                }
                positions[index] = draft.copy(capacity = digitsOnly)
            }
            else -> positions[index] = draft.copy(meetingPlace = value as String)
        }
    }

    override fun invoke(value: Any?) {
        val unit = updateField(value)
        return unit
    }
}
