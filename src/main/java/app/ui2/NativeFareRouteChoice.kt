/*
 * Holds one route choice: enabled flag, from and to positions, seat category.
 */
package app.ui2

data class NativeFareRouteChoice(
    val enabled: Boolean,
    val fromPosition: Int,
    val toPosition: Int,
    val seatCategoryId: String,
)
