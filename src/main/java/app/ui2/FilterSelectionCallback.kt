/*
 * Acts as one filter-change callback whose behaviour is fixed by the constructor that built it and
 * stored in variant. invoke casts its argument according to that variant. Variants 0 and 1 forward
 * to FareComposables.updateFilter, with a Boolean and a String respectively, and variant 1 also
 * clears the workspace's save result. Variant 2 stores a selected set in one of two id-keyed map
 * states and then nulls a third state.
 */
package app.ui2

import androidx.compose.runtime.MutableState

/**
 * Fields are typed Any? because each variant puts different kinds of objects into them; invoke
 * casts them back.
 */
class FilterSelectionCallback : Function1<Any?, Unit> {
    private val variant: Int
    private val target: Any?
    private val items: Any?
    private val label: Any?
    private val single: Boolean
    private val id: Long

    /**
     * This constructor and the next take the same types in a different order, and only that order
     * decides variant 0 or 1.
     */
    constructor(
        items: List<*>,
        label: String,
        single: Boolean,
        workspace: FareWorkspace,
        id: Long,
    ) {
        variant = 0
        this.items = items
        this.label = label
        this.single = single
        target = workspace
        this.id = id
    }

    constructor(
        workspace: FareWorkspace,
        items: List<*>,
        label: String,
        single: Boolean,
        id: Long,
    ) {
        variant = 1
        target = workspace
        this.items = items
        this.label = label
        this.single = single
        this.id = id
    }

    /**
     * In variant 2, items holds the verdict map state and label holds the category map state,
     * despite their names.
     */
    constructor(
        single: Boolean,
        id: Long,
        items: MutableState<*>,
        label: MutableState<*>,
        target: MutableState<*>,
    ) {
        variant = 2
        this.single = single
        this.id = id
        this.items = items
        this.label = label
        this.target = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (variant) {
            // The argument must be a Boolean here; anything else throws ClassCastException.
            0 -> FareComposables.updateFilter(items as List<*>, label as String, single, target as FareWorkspace, id, null, null, p1 as Boolean)
            1 -> {
                // Here the argument is passed on as a String and the Boolean slot is fixed to
                // false.
                FareComposables.updateFilter(items as List<*>, label as String, single, target as FareWorkspace, id, null, p1 as String, false)
                (target as FareWorkspace).setSaveResult(null)
            }
            else -> {
                // Example: id 5, selected {a} and a map of {5={b}, 7={c}} give {5={a}, 7={c}}. Map
                // plus replaces the entry for this id and leaves the rest alone.
                val selected = p1 as Set<*>
                if (single) {
                    val filterVerdicts = items as MutableState<Map<Long, Set<*>>>
                    filterVerdicts.value = filterVerdicts.value + Pair(id, selected)
                } else {
                    val filterCategories = label as MutableState<Map<Long, Set<*>>>
                    filterCategories.value = filterCategories.value + Pair(id, selected)
                }
                (target as MutableState<Any?>).value = null
            }
        }
    }
}
