package screens

import cz.valrator.kontrola.data.FareCategoryDto

/** Key of a lazy list item, chosen by [kind]: kind 27 keys a fare category by its id. */
class KeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        27 -> (item as FareCategoryDto).id
        else -> item.hashCode()
    }
}
