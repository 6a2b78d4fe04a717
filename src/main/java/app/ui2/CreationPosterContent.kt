/*
 * Shows a poster's description, its credit and whether an image is attached, plus a select button
 * that dispatches through the view model; item() wraps this in CreationCard.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import cz.valrator.kontrola.data.CreationPosterImageDto
import s0.P3_2.a as LocalTypography

class CreationPosterContent(private val poster: CreationPosterImageDto, private val uiState: CreationState, private val onSelected: EventViewModel) {
    @Composable
    private  fun CardScope.Content() {
        Text(poster.description, style = LocalTypography.current.g)
        Text(poster.credit)
        Text(if (poster.present) "Soukromý obrázek přiložen" else "Obrázek chybí")

        // uiState is a plain value captured at construction, so the button's enabled flag changes
        // only when a new instance is composed.
        ActionButton( onClick = remember(onSelected) { CreationActionDispatcher(onSelected, 12) }, enabled = (!uiState.busy), content = CreationPosterLabels.selectButtonContent)
    }
    @Composable
    fun item() {
        AiSettingsScreens.CreationCard { Content() }
    }
}
