package app.ui2

import android.content.Context
import android.content.Intent
import cz.valrator.kontrola.data.EventPromotionDto
import cz.valrator.kontrola.data.EventPromotionShareChannelDto

/** Opens the channel's share address of the promotion, as a new task when the context is no activity. */
class ShareAction(
    private val context: Context,
    private val promotion: EventPromotionDto,
    private val channel: EventPromotionShareChannelDto,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val intent = channel.url.browserIntent()
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
