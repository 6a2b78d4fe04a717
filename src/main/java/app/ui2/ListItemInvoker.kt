/*
 * Lets a list-item callback be called with a position: the argument is read as a Number and
 * truncated to an Int index, and the element at that index in items goes to delegate, whose result
 * is returned. The kind code fixed at construction only decides which types items and delegate are
 * cast to.
 */
package app.ui2

import kotlin.enums.EnumEntries

internal class ListItemInvoker(
    private val kind: Int,
    private val delegate: (Any?) -> Any?,
    private val items: List<*>
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 16, 17, 18, 19 -> {
                val i = (p0 as Number).toInt()
                val p = (items as List<*>)[i]
                return delegate.invoke(p)
            }

            13 -> {
                val i = (p0 as Number).toInt()
                val p = (items as java.util.ArrayList<*>)[i]
                return delegate.invoke(p)
            }

            20, 23 -> {
                val i = (p0 as Number).toInt()
                val p = (items as List<*>)[i]
                return delegate.invoke(p)
            }

            15 -> {
                val i = (p0 as Number).toInt()
                val p = (items as java.util.ArrayList<*>)[i]
                return delegate.invoke(p)
            }

            // For these kinds, for 25 and for any unlisted code, delegate must be a
            // UiListItemProvider or the cast throws ClassCastException.
            21, 22, 24, 26, 27, 28 -> {
                val i = (p0 as Number).toInt()
                val p = (items as List<*>)[i]
                return (delegate as app.ui2.UiListItemProvider).invoke(p)
            }

            25 -> {
                val i = (p0 as Number).toInt()
                val p = (items as EnumEntries<*>)[i]
                return (delegate as app.ui2.UiListItemProvider).invoke(p)
            }

            else -> {
                val i = (p0 as Number).toInt()
                val p = (items as List<*>)[i]
                return (delegate as app.ui2.UiListItemProvider).invoke(p)
            }
        }
    }
}
