package app.ui2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.EventPromotionPreviewDto

/** Length and parts of the SMS as the server previewed it, and its error; nothing before a preview. */
@Composable
fun PromotionSmsPreview(preview: EventPromotionPreviewDto?) {
    val sms = preview?.sms ?: return
    Text(
        "${sms.length} / ${sms.maxLength} znaků · ${sms.parts} / ${sms.maxParts} SMS",
        style = MaterialTheme.typography.bodySmall
    )
    if (sms.error.isNotBlank()) {
        Text(sms.error, color = MaterialTheme.colorScheme.error)
    }
}
