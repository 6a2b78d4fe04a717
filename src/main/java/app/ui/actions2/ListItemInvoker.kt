/*
 * Maps the item at index p1 by casting itemCallback to DtoIdMapper and invoking it on that item,
 * whatever value kind holds.
 */
package app.ui.actions2

import app.ui2.DtoIdMapper

internal class ListItemInvoker(
    private val kind: Int,
    private val itemCallback: Function1<*, *>,
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8 ->
                return (itemCallback as DtoIdMapper).invoke(items[p1])
            else ->
                return (itemCallback as DtoIdMapper).invoke(items[p1])
        }
    }
}
