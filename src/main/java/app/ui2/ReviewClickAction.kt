package app.ui2

/** The click of a review row's button: hands the row's id to the callback. */
class ReviewClickAction(
    private val kind: Int,
    private val id: Long,
    private val callback: (Long) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(id)
    }
}
