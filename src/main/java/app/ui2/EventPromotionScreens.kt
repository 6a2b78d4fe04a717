package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.EventPromotionPreviewDto

/** The event promotion's preview, as its Java content lambda (EventPromotionPreviewContent) calls it. */
object EventPromotionScreens {
    /**
     * The server's preview for the chosen [scope]: how many e-mail and SMS recipients it reaches,
     * then the SMS length and parts (PromotionSmsPreview); nothing before a preview.
     */
    @JvmStatic
    fun PromotionPreview(preview: EventPromotionPreviewDto?, scope: String?, composer: Composer, changed: Int) =
        composeIn(composer) {
            if (preview != null) {
                Column {
                    val audience = preview.audience
                    Text("E-mail: ${audience.email} z ${audience.availableEmail}, SMS: ${audience.sms} z ${audience.availableSms}")
                    PromotionSmsPreview(preview)
                }
            }
        }
}
