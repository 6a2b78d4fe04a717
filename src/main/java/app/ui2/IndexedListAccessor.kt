/*
 * Maps an index to a per-item value chosen by kind: kinds 5, 7, 9 and 11 pass the item to a key
 * object's get, and every other kind returns null.
 */
package app.ui2

import kotlin.jvm.internal.Lambda

class IndexedListAccessor : Lambda<Any?>, (Int) -> Any? {
    val kind: Int
    val items: List<*>

    constructor(kind: Int, items: List<*>) : super(1) {
        this.kind = kind
        // Loads the key property that belongs to this kind
        when (kind) {
            7 -> PrimaryItemKey
            9 -> SecondaryItemKey
            11 -> TertiaryItemKey
            else -> DefaultItemKey
        }
        this.items = items
    }

    /**
     * flag is ignored and no key object is loaded up front.
     */
    constructor(flag: Boolean, kind: Int, items: List<*>) : super(1) {
        this.kind = kind
        this.items = items
    }

    override fun invoke(index: Int): Any? = when (kind) {
        // Null-returning kinds still read items[index], so an out-of-range index throws, e.g.
        // invoke(2) on a two-item list.
        0 -> { items[index]; null }
        1 -> { items[index]; null }
        2 -> { items[index]; null }
        3 -> { items[index]; null }
        4 -> { items[index]; null }
        5 -> DefaultItemKey.get(items[index])
        6 -> { items[index]; null }
        // Example: kind 7 with items [a, b] gives invoke(1) = PrimaryItemKey.get(b).
        7 -> PrimaryItemKey.get(items[index])
        8 -> { items[index]; null }
        9 -> SecondaryItemKey.get(items[index])
        10 -> { items[index]; null }
        11 -> TertiaryItemKey.get(items[index])
        12 -> { items[index]; null }
        13 -> { items[index]; null }
        14 -> { items[index]; null }
        15 -> { items[index]; null }
        16 -> { items[index]; null }
        17 -> { items[index]; null }
        18 -> { items[index]; null }
        19 -> { items[index]; null }
        20 -> { items[index]; null }
        21 -> { items[index]; null }
        22 -> { items[index]; null }
        23 -> { items[index]; null }
        24 -> { items[index]; null }
        25 -> { items[index]; null }
        26 -> { items[index]; null }
        27 -> { items[index]; null }
        28 -> { items[index]; null }
        else -> { items[index]; null }
    }
}
