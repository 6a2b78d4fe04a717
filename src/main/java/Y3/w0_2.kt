package Y3

/** An R8-merged helper class of the app (minified name): e tells whether the busy state holds true. */
object w0_2 {
    @JvmStatic
    fun e(state: v0.V_2<Any?>): Boolean = state.value == true
}
