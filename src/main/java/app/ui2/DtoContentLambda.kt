package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.ReservationRideSummaryDto

/**
 * Content of a card or label for one item: a ride's reservation summary, a reservation list
 * choice (its label), or the item's text. A composable content object, called with or without a scope.
 */
class DtoContentLambda(
    private val kind: Int,
    private val item: Any?,
) : (Any?, Composer, Int) -> Unit, (Composer, Int) -> Unit {

    constructor(ride: ReservationRideSummaryDto, kind: Int) : this(kind, ride)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = s0.callComposable(composer) { render() }

    override fun invoke(composer: Composer, changed: Int) = s0.callComposable(composer) { render() }

    @Composable
    fun render() {
        val item = item
        when (item) {
            is ReservationRideSummaryDto -> {
                val padding = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)
                Text("${formatDateTime(item.startsAt)} · ${item.route}", modifier = padding, fontWeight = FontWeight.Bold)
                Text("Rezervováno ${item.reserved} z ${item.capacity} · volno ${item.remaining}", modifier = padding)
                Text(item.statusLabel, modifier = padding, style = MaterialTheme.typography.bodySmall)
            }
            is ReservationStatus -> Text(item.label)
            else -> Text(item?.toString().orEmpty())
        }
    }
}
