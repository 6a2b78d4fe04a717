package app.ui2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.EventPromotionShareChannelDto

/** The label of a share button: the channel's name. */
class ChannelLabel(private val kind: Int, private val channel: EventPromotionShareChannelDto) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        s0.callComposable(composer) { Text(channel.label) }
    }
}
