/*
 * Renders a poster layer: variant 0 writes its details as text lines, and any other variant wraps
 * a new variant-0 instance in CreationCard.
 */
package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.CreationPosterLayerDto

internal class PosterLayerCardContent(
    private val layer: CreationPosterLayerDto,
    private val variant: Int,
) :
    @Composable (Any?) -> Unit {
    @Composable

    override fun invoke(scope: Any?) {
        val layer1 = layer
        when (variant) {
            0 -> {
                // The header joins id, type and depth with middle dots. The flag lines appear only
                // when the layer is locked or not visible, and the text line only when the text is
                // not blank.
                Text("${layer1.id} · ${layer1.type} · úroveň ${layer1.depth}", fontWeight = FontWeight.Bold)
                if (layer1.locked) Text("Zamčeno")
                if (!layer1.visible) Text("Skryto")
                if (layer1.text.isNotBlank()) Text(layer1.text)
            }
            else -> {
                // List item: wraps the layer details (variant 0) in a creation card.
                CreationCard(PosterLayerCardContent(layer1, 0))
            }
        }
    }
}
