package app.ui2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.ReservationTemplateVariableDto

/**
 * The e-mail template editors: the HTML of a template as text, [minLines] to [maxLines] high, with
 * its help and the names it may use (the capacity policy's variables, a reservation template's
 * images). The application and organisation are where a richer editor would fetch them; this
 * plain one shows what it is given.
 */
object TemplateEditors {
    /** OfferSlotSection kind 0's editor of a capacity policy template, with the server's [variables]. */
    @JvmStatic
    fun emailTemplateEditor(
        application: M131Application, organizationId: String, label: String, help: String, html: String,
        onChange: (String) -> Unit, minLines: Int, maxLines: Int, variables: List<ReservationTemplateVariableDto>,
        composer: Composer, changed: Int, defaults: Int,
    ) = composeIn(composer) {
        TemplateHtmlEditor(label, help, html, onChange, minLines, maxLines, variables.map { it.label })
    }
}

/** The editor's body: the HTML field, its help and the names it may use. */
@Composable
internal fun TemplateHtmlEditor(label: String, help: String, html: String, onChange: (String) -> Unit, minLines: Int, maxLines: Int, names: List<String>) {
    OutlinedTextField(html, onChange, Modifier.fillMaxWidth(), label = { Text(label) }, minLines = minLines, maxLines = maxLines)
    Text(help, color = secondaryTextColor)
    if (names.isNotEmpty()) Text(names.joinToString(", "), color = secondaryTextColor)
}

/** ReservationEmailTemplatesContent's editor of a reservation e-mail, with the images it may show. */
@Composable
internal fun OrganizationEditor(
    application: M131Application, organizationId: String, label: String, help: String, html: String,
    onChange: (String) -> Unit, minLines: Int, maxLines: Int, attachments: List<JourneysImageAttachmentDto>,
) = TemplateHtmlEditor(label, help, html, onChange, minLines, maxLines, attachments.map { it.name })
