/*
 * Shows the ticket background preview as a lazy list item, preferring a newly selected background
 * over the template's backgroundUrl.
 */
package app.ui2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto

@Composable
private fun LazyItemScope.WorkshopTemplateHeaderItem(
    template: TicketWorkshopTemplateDto?,
    previewHeight: Float,
    selectedBackground: Uri?,
    backgroundCropDraft: TicketTemplateDraft?
) {
    // When both sources are null, null is passed on; the crop draft is forwarded unchanged.
    ticketBackgroundPreview(
        selectedBackground ?: template?.backgroundUrl,
        previewHeight,
        backgroundCropDraft
    )
}
