/*
 * Turns a numeric index into a list element, then by kind wraps it in PublicSeoPageIdGetter (5),
 * reads its section key (7) or returns null; the marker argument is ignored.
 */
package app.ui2

internal class IndexedListLookup(
    private val kind: Int,
    marker: Boolean,
    private val list: List<Any?>,
) : (Any?) -> Any? {

    constructor(kind: Int, list: List<Any?>) : this(kind, false, list)

    override fun invoke(p0: Any?): Any? {
        val entry = list[(p0 as Number).toInt()]
        return when (kind) {
            5 -> PublicSeoPageIdGetter(entry as cz.valrator.kontrola.data.PublicSeoPageDto)
            7 -> SectionKeyProperty.INSTANCE.get(entry)
            else -> null
        }
    }

}
