package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.data.SegmentExchangeRemote
import cz.valrator.kontrola.data.SegmentMoneyProof

/**
 * A booked segment's exchange as a card (MultiActionHandler kind 2): [title] over the exchange panel of the booking
 * ([SegmentExchangePanel]: its context, quote, preparation and money operations), in [modifier]. Guess: the three
 * first texts are the organisation, the event and the booking, in the panel's order, and the fourth text is the title.
 */
@Suppress("UNUSED_PARAMETER")
internal fun PreviewMapper.SegmentExchangeCard(
    organizationId: String, eventId: String, bookingId: String, remote: SegmentExchangeRemote, onClose: M5.a_2, onProofChange: M5.f_2,
    moneyProof: SegmentMoneyProof?, title: String, modifier: Modifier, composer: v0.n_2, changed: Int,
) = composeIn(composer) {
    Column(modifier) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        SegmentExchangePanel(organizationId, eventId, bookingId, remote, { onClose.invoke() }, onProofChange, moneyProof)
    }
}
