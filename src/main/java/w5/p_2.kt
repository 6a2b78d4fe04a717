package w5

/** R8-merged click lambdas of the app (minified name): kind 0 puts the item shown into the state. */
class p_2(private val kind: Int, private val item: Any?, private val state: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (state as v0.V_2<Any?>).value = item
    }
}
