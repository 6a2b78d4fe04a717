package studio

import cz.valrator.kontrola.data.StudioPrintDocumentDto
import cz.valrator.kontrola.data.StudioPrintImageOptionDto

/*
 * The print studio's document checks that its image editor (app/ui2/QueueActionContent.kt) calls.
 */

/** Whether the server allows [capability] (an action such as "compose_image") on [document]: its allowed_actions entry. */
fun hasStudioCapability(document: StudioPrintDocumentDto, capability: String): Boolean = document.allowedActions[capability] == true

/** The picture to preview for an image [option]: its thumbnail, else its image's address, else blank. */
fun studioOptionPreviewUrl(option: StudioPrintImageOptionDto): String = option.thumbnailUrl.ifBlank { option.image?.url.orEmpty() }
