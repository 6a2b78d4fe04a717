/*
 * Turns a list index into a value by reading that element of items and passing it to the callback,
 * whose expected type depends on kind. Callers fix kind, callback and list once. Each invoke then
 * does one lookup and one call, and returns the callback's result.
 */
package app.ui2

class IndexedElementFunction(
    private val kind: Int,
    private val callback: Function1<Any?, Any?>,
    private val items: List<Any>
) : Function1<Int, Any?> {

    /**
     * Kinds 0 to 16 treat the callback as DtoMapper and kind 25 as SetterCallback. Kinds 17 to 24,
     * 26 to 28 and any other kind treat it as FleetAndGovernanceMapper. For example, kind 17 with
     * index 2 returns that mapper's result for items[2]. A callback of another type makes the cast
     * throw ClassCastException.
     */
    override fun invoke(index: Int): Any? {
        return when (kind) {
            // index must lie in 0 until items.size. Any other value makes the list lookup throw
            // before the callback runs.
            0 -> {
                (callback as DtoMapper)(items[index])
            }
            // This branch, like kinds 14, 16, 21 and 22, also requires items to be an ArrayList at
            // runtime, or the cast throws. The element it reads is the same as with a plain List
            // lookup.
            1 -> {
                (callback as DtoMapper)((items as ArrayList<Any?>)[index])
            }
            2 -> {
                (callback as DtoMapper)(items[index])
            }
            3 -> {
                (callback as DtoMapper)(items[index])
            }
            4 -> {
                (callback as DtoMapper)(items[index])
            }
            5 -> {
                (callback as DtoMapper)(items[index])
            }
            6 -> {
                (callback as DtoMapper)(items[index])
            }
            7 -> {
                (callback as DtoMapper)(items[index])
            }
            8 -> {
                (callback as DtoMapper)(items[index])
            }
            9 -> {
                (callback as DtoMapper)(items[index])
            }
            10 -> {
                (callback as DtoMapper)(items[index])
            }
            11 -> {
                (callback as DtoMapper)(items[index])
            }
            12 -> {
                (callback as DtoMapper)(items[index])
            }
            13 -> {
                (callback as DtoMapper)(items[index])
            }
            14 -> {
                (callback as DtoMapper)((items as ArrayList<Any?>)[index])
            }
            15 -> {
                (callback as DtoMapper)(items[index])
            }
            16 -> {
                (callback as DtoMapper)((items as ArrayList<Any?>)[index])
            }
            17 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            18 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            19 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            20 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            21 -> {
                (callback as FleetAndGovernanceMapper)((items as ArrayList<Any?>)[index])
            }
            22 -> {
                (callback as FleetAndGovernanceMapper)((items as ArrayList<Any?>)[index])
            }
            23 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            24 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            // Kind 25 is the only case that casts the callback to SetterCallback. A
            // FleetAndGovernanceMapper passed with this kind fails the cast.
            25 -> {
                (callback as SetterCallback)(items[index])
            }
            26 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            27 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            28 -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
            else -> {
                (callback as FleetAndGovernanceMapper)(items[index])
            }
        }
    }
}
