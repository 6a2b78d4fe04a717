package app.ui2

import androidx.compose.runtime.MutableState

/** The fundraising screens' shared values, as the other screens name them. */
object FundraisingScreensKt {
    const val ZERO: Int = 0

    /** A stability marker the screens' lambdas read and do not use. */
    @JvmField
    val screenFlag: Int = 0

    fun toIntValue(state: MutableState<*>): Int = state.value as Int

    /** A flag state's value (FormStateAction: the fundraising screens' busy flag). */
    @JvmStatic
    fun getFlag(state: MutableState<*>): Boolean = state.value as Boolean

    /** A stability marker the screens' lambdas read and do not use. */
    const val STATE_FLAGS: Int = 0
}
