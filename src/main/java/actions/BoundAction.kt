package actions

/** A card's detail button (ComposeSlot case 5, kind 26): hands the bound item to the callback. */
class BoundAction(@Suppress("unused") private val kind: Int, private val callback: Function1<*, *>, private val item: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() { (callback as (Any?) -> Any?)(item) }
}
