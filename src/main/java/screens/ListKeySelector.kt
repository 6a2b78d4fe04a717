package screens

import cz.valrator.kontrola.data.SystemTrashItemDto

/** Key of a lazy list item, chosen by [kind]: kind 28 keys a trash item by its id, kind 15 a filter option by its text. */
class ListKeySelector(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        28 -> (item as SystemTrashItemDto).id
        else -> item.toString()
    }
}
