/*
 * Dispatches one of twelve behaviours from a single function object, chosen by kind and fed by the
 * stored value and callback. Some kinds edit a JSON tree or a list through the callback. Three
 * kinds emit lazy-list items for option sets. The rest wrap the incoming argument together with
 * value into an object handed to callback. Each branch casts its argument to the type it expects,
 * so a mismatched argument throws ClassCastException.
 */
package app.ui2

import app.ui.ComposableLambda
import androidx.compose.foundation.lazy.LazyListScope
import cz.valrator.kontrola.data.QueryFunction

class FormActionHandler(
    val callback: (Any?) -> Any?,
    val value: String,
    val kind: Int
) : (Any?) -> Any? {
    /**
     * Takes value first and only reorders the arguments for the primary constructor.
     */
    constructor(value: String, callback: (Any?) -> Any?, kind: Int) : this(callback, value, kind)

    override fun invoke(other: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val json = other as JsonObject
                val section = getJsonObject(json, "section_groups")
                val targetRest = arrayOf("section_groups", this.value)
                // The callback edits a deep copy of the group named by value. The copy is then
                // written back under section_groups and replaces the original entry, so the tree
                // changes only after the callback returns.
                val sectionJson = getJsonObject(section, this.value).deepCopy()
                this.callback.invoke(sectionJson)
                putAtPath(json, listOf(*targetRest), sectionJson)
                return Unit
            }
            1 -> {
                val name = other as LazyListScope
                val filterOptions = RotationBanner4.getStatusFilterOptions()
                val lazyKey = DtoIdSelector(7)
                val value = this.value
                // Emits one item per status filter option. The callback is cast to a one-argument
                // Unit function and handed, with value, to the item content.
                name.items(filterOptions.size, IndexedItemKey(1, lazyKey, filterOptions), ListIndexLookup(4, filterOptions), ComposableLambda(LazyItemContent5(0, this.callback as (Any) -> Unit, value, filterOptions), true, -632812321))
                return Unit
            }
            2 -> {
                // This is the only branch with a result. Each element becomes a fresh
                // LinkedHashMap, and each map whose id, as a string, equals value is passed to
                // callback before it goes into the returned list. An absent id never matches.
                return (other as List<*>).map { item ->
                    val mapEntity = LinkedHashMap(toStringKeyMap(item))
                    if (mapEntity.get("id")?.toString() == this.value) {
                        this.callback.invoke(mapEntity)
                    }
                    mapEntity
                }
            }
            3 -> {
                // The Boolean is only checked by the cast; callback always receives value and
                // never the flag.
                other as Boolean
                this.callback.invoke(this.value)
                return Unit
            }
            4 -> {
                // Renders fifteen fixed key/label pairs with the same item pattern as kind 1,
                // using their own key and content-type selectors.
                val newobj: Array<Pair<String, String>> = arrayOf(
                    Pair("", "Všechny"),
                    Pair("praha", "Praha"),
                    Pair("stredocesky", "Středočeský"),
                    Pair("jihocesky", "Jihočeský"),
                    Pair("plzensky", "Plzeňský"),
                    Pair("karlovarsky", "Karlovarský"),
                    Pair("ustecky", "Ústecký"),
                    Pair("liberecky", "Liberecký"),
                    Pair("kralovehradecky", "Královéhradecký"),
                    Pair("pardubicky", "Pardubický"),
                    Pair("vysocina", "Vysočina"),
                    Pair("jihomoravsky", "Jihomoravský"),
                    Pair("olomoucky", "Olomoucký"),
                    Pair("zlinsky", "Zlínský"),
                    Pair("moravskoslezsky", "Moravskoslezský")
                )
                val name = other as LazyListScope
                val structuralList = listOf(*newobj)
                val lazyKey = ItemKeySelector(21)
                val value = this.value
                name.items(structuralList.size, IndexedItemKey(5, lazyKey, structuralList), IndexedContentType(false, 1, structuralList), ComposableLambda(LazyItemContent5(1, this.callback as (Any) -> Unit, value, structuralList), true, -632812321))
                return Unit
            }
            5 -> {
                // Renders six fixed pairs with the same pattern as kind 4, using content variant
                // 2.
                val newobj: Array<Pair<String, String>> = arrayOf(
                    Pair("", "Všechny"),
                    Pair("railcar", "Motorový vůz"),
                    Pair("locomotive", "Lokomotiva"),
                    Pair("coach", "Osobní vůz"),
                    Pair("trailer", "Přívěsný vůz"),
                    Pair("other", "Jiné")
                )
                val name = other as LazyListScope
                val structuralList = listOf(*newobj)
                val lazyKey = ItemKeySelector(22)
                val value = this.value
                name.items(structuralList.size, IndexedItemKey(6, lazyKey, structuralList), IndexedContentType(false, 2, structuralList), ComposableLambda(LazyItemContent5(2, this.callback as (Any) -> Unit, value, structuralList), true, -632812321))
                return Unit
            }
            6 -> {
                // Kinds 6, 8, 9 and 10 differ only in the field name paired with value and the
                // incoming string.
                this.callback.invoke(QueryFunction(this.value, "text", other as String, 2))
                return Unit
            }
            7 -> {
                val field = this
                field.callback.invoke(ConfigBlock(field.value, other as String, 5))
                return Unit
            }
            8 -> {
                this.callback.invoke(QueryFunction(this.value, "fill", other as String, 2))
                return Unit
            }
            9 -> {
                this.callback.invoke(QueryFunction(this.value, "media_id", other as String, 2))
                return Unit
            }
            10 -> {
                this.callback.invoke(QueryFunction(this.value, "fit", other as String, 2))
                return Unit
            }
            else -> {
                this.callback.invoke(VisibilityLambda(1, this.value, other as Boolean))
                return Unit
            }
        }
    }
}
