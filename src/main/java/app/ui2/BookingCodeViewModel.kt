package app.ui2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The booking code typed in and the error shown with it (null: none). */
data class BookingCodeEffect(val code: String, val error: String?)

/** Holds the booking code entry; each change is dispatched as a new [BookingCodeEffect]. */
class BookingCodeViewModel {
    private val flow = MutableStateFlow(BookingCodeEffect("", null))
    val state: StateFlow<BookingCodeEffect> get() = flow

    fun dispatch(effect: BookingCodeEffect) {
        flow.value = effect
    }
}
