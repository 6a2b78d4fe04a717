/*
 * Draws a route point as a composable lambda. Kind 0 shows only its name, and any other kind shows
 * the name above a muted line built from its code and sr70 values.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import cz.valrator.kontrola.data.ManagedRoutePointDto

internal class RoutePointContent(
    private val kind: Int,
    private val routePoint: ManagedRoutePointDto,
) : @androidx.compose.runtime.Composable () -> Unit {
    @androidx.compose.runtime.Composable
    override fun invoke() {
        when (kind) {
            0 -> Text(routePoint.name)
            else -> Column {
                Text(routePoint.name)
                // Null or blank values are dropped. For example, code "AB" with a blank sr70
                // yields just "AB", and when both are missing the second line is skipped.
                val meta = listOf(routePoint.code, routePoint.sr70).filterNot { it.isNullOrBlank() }
                if (meta.isNotEmpty()) {
                    Text(meta.joinToString(" · "), color = neutralColor)
                }
            }
        }
    }
}
