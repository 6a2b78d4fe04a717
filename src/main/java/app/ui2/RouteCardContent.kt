package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ManagedRouteTechnicalDto

/**
 * Content of the managed route's warning surface; kind 22 (the only one used) shows the technical
 * analysis notice in the warning colour.
 */
internal class RouteCardContent(
    private val kind: Int,
    private val technical: ManagedRouteTechnicalDto,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = technical.notice, modifier = Modifier.padding(14.dp), color = ManagedRouteScreen.warningColor)
    }
}
