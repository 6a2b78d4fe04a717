/*
 * Resolves the ticket layout for the set template name and layout id, then returns its named
 * image; throws when no template name is set.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application

suspend fun fetchTicketLayoutImage(
    application: M131Application,
    templateName: MutableState<String?>,
    layoutId: Long,
    imageName: String,
): Any? {
    val forTemplate = application.repository.ticketLayouts.forTemplate(requireNotNull(templateName.value), layoutId)
    return forTemplate.image(imageName)
}
