/*
 * Wraps a list in a one-argument function that turns its argument into an Int index, reads items
 * at that index and returns null. Every id branch runs the same steps, so id changes nothing
 * observable, and the read matters only for the exception a bad index raises.
 */
package app.ui.actions2

import kotlin.jvm.internal.Lambda

// Reads the item at the given index; the result is always null.
internal class ItemAccessLambda(
    @JvmField val id: Int,
    @JvmField val items: List<*>,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (id) {
    0 -> {
        // A null or non-number argument fails the cast with ClassCastException, and toInt
        // truncates, so 2.9 reads index 2.
        val index = (p1 as Number).toInt()
        items[index]
        null
                        }
    1 -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                        }
    2 -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                    }
    3 -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                    }
    4 -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                    }
    5 -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                    }
    6 -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                    }
    else -> {
        val index = (p1 as Number).toInt()
        items[index]
        null
                    }

    }
}
