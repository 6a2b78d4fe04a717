package U5

/** R8-merged click lambdas of the app's dialogs (minified name): kind 6 puts the dialog's target into its state. */
class h_2(private val kind: Int, private val target: Any?, private val state: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as v0.V_2<Any?>).value = target
    }
}
