package U5

/**
 * R8-merged click lambdas of the app's dialogs (minified name): kind 6 puts the dialog's target into its
 * state; kind 13 (the poster hand-off's event chips) hands the event to the select callback.
 */
class h_2(private val kind: Int, private val target: Any?, private val state: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        if (kind == 13) (target as (Any?) -> Any?)(state) else (state as v0.V_2<Any?>).value = target
    }
}
