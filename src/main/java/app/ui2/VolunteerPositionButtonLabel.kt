package app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.VolunteerPositionDto

/** A position card's button label: cancel while signed up ([toggled]), sign up otherwise. */
class VolunteerPositionButtonLabel(
    private val toggled: Boolean,
    private val position: VolunteerPositionDto,
    private val kind: Int,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        Text(if (toggled) "Odhlásit se" else "Přihlásit se")
    }
}
