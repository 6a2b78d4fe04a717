package app.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import cz.valrator.kontrola.data.CreationPosterBindingDto

/**
 * List item that wraps the poster binding details in a creation card.
 */
@Composable
fun LazyItemScope.CreationCardItem(dto: CreationPosterBindingDto) {
    CreationCard {
        CreationCardSlots(dto)
    }
}

/**
 * Source and field, target layer and proposed value of a poster binding.
 */
@Composable
fun CreationCardSlots(dto: CreationPosterBindingDto) {
    Text(
        "" + dto.sourceTitle + " · " + dto.field,
        fontWeight = FontWeight.Bold,
    )
    // Shows the target layer by its object id; the label marks the value below as taken from the
    // proposal.
    Text("Vrstva " + dto.objectId + " · údaj z návrhu")
    Text(dto.proposalValue)
}
