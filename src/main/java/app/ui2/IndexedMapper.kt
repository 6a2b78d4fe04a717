/*
 * Adapts a list and a one-argument transform into an index-based function: calling it with an
 * index reads that element of items and returns what the transform yields for it. The mode only
 * decides which type transform is cast to before the call, and for modes 8 and 10 also requires
 * items to be an ArrayList. Nothing is checked at construction, so a mismatched mode surfaces as a
 * ClassCastException on the first call.
 */
package app.ui2

/**
 * Looks up the item at an index in [items] and passes it to [transform]; [mode] tells which
 * transform type (and for some modes which list type) is in use.
 */
internal class IndexedMapper(
    val mode: Int,
    val transform: Function1<*, *>,
    val items: List<*>,
) : (Int) -> Any? {
    /**
     * The index must lie in 0 until items.size, or List.get throws. For example, with items [a, b,
     * c], index 2 and mode 0, the result is transform(c).
     */
    override fun invoke(index: Int): Any? =
        when (mode) {
            // Modes 0 through 10 treat transform as FleetAndGovernanceMapper; apart from the list
            // casts in modes 8 and 10, their bodies are identical.
            0 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                // A null element is passed to the mapper as it is, and the mapper's result is
                // returned without change.
                transform(list[index])
            }
            1 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            2 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            3 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            4 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            5 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            6 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            7 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            8 -> {
                // Items must be a java.util.ArrayList here; any other List implementation throws
                // ClassCastException, even though the element read would be the same.
                val list = items as ArrayList<*>
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            9 -> {
                val list = items
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            10 -> {
                // Same ArrayList requirement as mode 8.
                val list = items as ArrayList<*>
                val transform = transform as FleetAndGovernanceMapper
                transform(list[index])
            }
            // Requires [items] to be a List and [transform] a DtoSelectors.
            11 -> {
                val list = items as List<*>
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            // Modes 12 through 23 repeat mode 11: transform must be a DtoSelectors and it gets the
            // element as it is.
            12 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            13 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            14 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            15 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            16 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            17 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            18 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            19 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            20 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            21 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            22 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            23 -> {
                val list = items
                val transform = transform as DtoSelectors
                transform(list[index])
            }
            24 -> {
                // From mode 24 on, transform is cast to a plain function type. Because generic
                // arguments are erased, the cast only checks that it is a Function1, so a wrong
                // element type shows up inside transform instead.
                val list = items
                val transform = transform as (Any?) -> Any?
                transform(list[index])
            }
            25 -> {
                val list = items
                val transform = transform as (Any?) -> Any?
                transform(list[index])
            }
            26 -> {
                val list = items
                val transform = transform as (Any?) -> Any?
                transform(list[index])
            }
            27 -> {
                val list = items
                val transform = transform as (Any?) -> Any?
                transform(list[index])
            }
            28 -> {
                val list = items
                val transform = transform as (Any?) -> Any?
                transform(list[index])
            }
            else -> {
                // Any mode outside 0 to 28, negative ones included, ends up here and behaves like
                // modes 24 to 28.
                val list = items
                val transform = transform as (Any?) -> Any?
                transform(list[index])
            }
        }
}
