/*
 * Captures an owner and the values for its showList call. Invoking it casts the first argument to
 * v0.n_2, ignores the second argument's value, and forwards everything with flags derived from
 * extra.
 */
package app.ui

class ListInvoker(
    val owner: ListOwner,
    val title: String,
    val items: ArrayList<Any?>,
    val subtitle: String,
    val detail: String,
    val footnote: String,
    val footer: String,
    val extra: Int,
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as v0.n_2
        (p2 as Number).toInt()
        val flags = v0.b_2.D(extra) or 1
        owner.showList(title, items, subtitle, detail, footnote, footer, composer, flags)
        return Unit
    }
}
