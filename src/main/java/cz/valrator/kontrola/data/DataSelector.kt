package cz.valrator.kontrola.data

/** A list item's key: a creation form group by its prefix, any other item by its identity ([kind] names the list). */
class DataSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? =
        if (item is CreationFormGroupDto) "group-" + item.prefix else "item-$kind-" + System.identityHashCode(item)
}
