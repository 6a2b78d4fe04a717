package app.ui2

import androidx.compose.ui.graphics.Color

/** Values of the system error screen that other screens read. */
object SystemErrorScreen {
    // The screen's accent text colour (the same value as textColor in SystemErrorScreen.kt).
    val textColor: Color = Color(0xFFDCA842)

    /** The read-state filter options of the error list (readFilterOptions of SystemErrorScreen.kt). */
    @JvmField
    val readFilterOptions: List<Any> = app.ui2.readFilterOptions

    /** Shows [page] of the error list: the page counter takes the new number. */
    @JvmStatic
    fun scrollTo(pageState: androidx.compose.runtime.MutableIntState, page: Int) {
        pageState.intValue = page
    }
}
