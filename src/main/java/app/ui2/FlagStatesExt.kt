package app.ui2

import androidx.compose.runtime.MutableState

/** Receiver form of [setFlag2]. */
fun MutableState<Boolean>.setFlag2(value: Boolean) = setFlag2(this, value)
