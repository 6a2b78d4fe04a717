package app.ui2

/**
 * A dialog button's close (HeaderSlot cases 23 to 28 and its default): the state that opened the
 * dialog is reset, a flag to false and any other value to null; the selector only tells the
 * buttons apart.
 */
class FormStateResetter(private val selector: Int, private val state: v0.V_2<Any?>) : () -> Unit {
    companion object {
        /** ScreenContent3's kind 21 button and kind 22 field (written from those calls; guesses: 'Ne', 'Hodnota'). */
        @JvmField val buttonLabel = D0.i(ButtonLabel("Ne"), false, 0)
        @JvmField val fieldLabel = D0.i(ButtonLabel("Hodnota"), false, 0)
    }

    override fun invoke() {
        state.value = if (state.value is Boolean) false else null
    }
}
