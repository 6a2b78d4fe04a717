// Stands for androidx.compose.runtime.MutableState (R8-minified name); v0.d0_2 is the state made by v0.b_2.w.
package v0

import androidx.compose.runtime.MutableState

interface V_2<T> : MutableState<T>, O0_2<T> {
    /** A state made elsewhere (a real mutableStateOf) under the code's MutableState names. */
    class Held<T>(private val state: MutableState<T>) :
        V_2<T>, v0.MutableState<T>, v0.StateHolder<T>, runtime.MutableState<T>, runtime.ObservableState<T>,
        runtime.StateHolder<T>, runtime.State<T>, state.MutableState<T>, app.runtime.MutableState<T>,
        app.runtime.IntState<T>, app.state.MutableState<T>, app.state.ReadableState<T>, MutableState<T> by state {
        override fun equals(other: Any?): Boolean = other is Held<*> && other.state == state

        override fun hashCode(): Int = state.hashCode()
    }

    companion object {
        /** The state [state] under the code's MutableState names, typed as the caller needs. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> of(state: MutableState<*>): Held<T> = state as? Held<T> ?: Held(state as MutableState<T>)
    }
}
