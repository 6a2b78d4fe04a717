/*
 * Puts a copy of baseItem carrying the string argument at index, as categoryId for kind 0 and
 * returnOfferKey otherwise.
 */
package app.ui2

import androidx.compose.runtime.MutableState

internal class ListItemSelector(
    private val state: MutableState<List<Any?>>,
    private val index: Int,
    private val baseItem: NativeFareLine,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val value = p1 as String
        BookingScreenUtils.NO_FLAGS
        // A new list is assigned so the state sees a change; an index outside the list throws.
        val items = ArrayList(state.value)
        items[index] = if (kind == 0) baseItem.copy(categoryId = value) else baseItem.copy(returnOfferKey = value)
        state.value = items
        return
    }
}
