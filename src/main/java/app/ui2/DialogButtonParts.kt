package app.ui2

/**
 * A dialog button's close (HeaderSlot cases 23 to 28 and its default): the state that opened the
 * dialog is reset, a flag to false and any other value to null; the selector only tells the
 * buttons apart.
 */
class FormStateResetter(private val selector: Int, private val state: v0.V_2<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = if (state.value is Boolean) false else null
    }
}
