/*
 * Acts as a one-argument callback whose behaviour is picked by kind. Kinds 0 to 2 take new text,
 * copy the Triple held in value with one slot swapped, and put the copy into the SnapshotStateMap
 * in target, keyed by the FareCategoryDto id. Any other kind reads p1 as a checkbox state and
 * passes an updated choice list to the callback held in target.
 */
package app.ui2

import cz.valrator.kontrola.data.CreationFormChoiceDto
import androidx.compose.runtime.snapshots.SnapshotStateMap
import cz.valrator.kontrola.data.FareCategoryDto

// kinds 0 to 2 replace one of the three values stored for a fare category, any other kind toggles a form choice
class FareCategoryCallback(
    @JvmField val target: Any?,
    @JvmField val source: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int
) : M5.c_2 {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val text = p1 as String
                val id = (source as FareCategoryDto).id
                // value itself is left unchanged; the edit is recorded by replacing the whole map
                // entry.
                val updated = (value as Triple<Any?, Any?, Any?>).copy(first = text)
                (target as SnapshotStateMap<Any?, Any?>).put(id, updated)
                return y5.p_2.a
            }
            1 -> {
                val text = p1 as String
                val id = (source as FareCategoryDto).id
                val updated = (value as Triple<Any?, Any?, Any?>).copy(second = text)
                (target as SnapshotStateMap<Any?, Any?>).put(id, updated)
                return y5.p_2.a
            }
            2 -> {
                val text = p1 as String
                val id = (source as FareCategoryDto).id
                val updated = (value as Triple<Any?, Any?, Any?>).copy(third = text)
                (target as SnapshotStateMap<Any?, Any?>).put(id, updated)
                return y5.p_2.a
            }
            else -> {
                val checked = p1 as Boolean
                val item = value as CreationFormChoiceDto
                val items = source as List<*>
                // Checking a value and then calling distinct keeps one copy, so checking c twice
                // on [a, b] gives [a, b, c]. Unchecking removes the first equal element, so
                // unchecking a on [a, b] gives [b].
                val next = if (checked) items.plus(item.value).distinct() else items.minus(item.value)
                (target as M5.c_2).invoke(next)
                return y5.p_2.a
            }
        }
    }
}
