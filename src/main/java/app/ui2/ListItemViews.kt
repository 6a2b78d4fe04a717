package app.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FareWorkshopDto
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.OrganizationSiteBlockFieldDto
import cz.valrator.kontrola.data.PublicGalleryPhotoDto
import cz.valrator.kontrola.data.PublicGalleryVideoDto
import cz.valrator.kontrola.data.SavedEventDraftDto
import cz.valrator.kontrola.data.SystemMailboxMessageDto
import cz.valrator.kontrola.data.SystemOrganizationDto
import cz.valrator.kontrola.data.VehicleDto

// Names that ListItemContent6 (the rows of several lists: fare stops and zones, gallery moderators,
// videos and photos, a ride's vehicles, site block fields and choices, organisations, event drafts,
// mailbox messages) calls and that exist nowhere else, written from its calls. Where the row stands
// elsewhere under another name, these hand on to it.

/** The fare and vehicle rows under the names ListItemContent6 gives them. */
object Screens {
    @JvmStatic
    fun FareSectionHeader(changed: Int, onSelect: M5.c_2, label: String, value: String?, options: List<*>?, composer: Composer) =
        FareComposables.FareSectionHeader(changed, onSelect, label, value.orEmpty(), options, composer)

    @JvmStatic
    fun FormContainer(content: Any?, composer: Composer, changed: Int) = app.ui2.FormContainer(content, composer, changed)

    /** A vehicle of the ride's organisation: its position and name. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun OrganizationVehicleScreen(
        application: M131Application, organizationId: String, organizationName: String, vehicle: VehicleDto,
        composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Text("${vehicle.position}. ${vehicle.name} · $organizationName", Modifier.fillMaxWidth().padding(vertical = 6.dp))
    }
}

/** A fare type's prices in the workshop's categories ("<categoryId>:<fareKey>" in [zones]). */
class ZonesHeader(
    private val pair: FarePair,
    private val workshop: FareWorkshopDto,
    private val zones: MutableMap<Any?, Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composeIn(composer) {
        Text(pair.label, style = MaterialTheme.typography.titleSmall)
        workshop.categories.forEach { category ->
            val key = "${category.id}:${pair.key}"
            OutlinedTextField(
                value = zones[key]?.toString().orEmpty(),
                onValueChange = { zones[key] = it },
                label = { Text(category.name) },
                enabled = workshop.canEdit,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** A moderator row's tap: the moderator is the one chosen ([selection] takes its id). */
class ModeratorClickAction(
    private val moderator: GalleryModeratorUserDto,
    private val selection: MutableState<Any?>,
    private val kind: Int,
) : M5.a_2 {
    override fun a(): Any? {
        selection.value = moderator.id
        return Unit
    }
}

/** A row's tap: kind 2 selects a site choice's value ([first] the callback), 14 opens a photo in the viewer state. */
class ClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : M5.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun a(): Any? {
        // Kinds 1, 11 and 12 (ScreenContentLambda15) hold the budget, category or service to edit.
        if (kind == 14 || kind == 1 || kind == 11 || kind == 12) {
            (second as MutableState<Any?>).value = first
        } else {
            (first as (Any?) -> Any?).invoke((second as cz.valrator.kontrola.data.OrganizationSiteEditorChoiceDto).value)
        }
        return Unit
    }
}

object ModeratorViews {
    @JvmStatic
    fun showModeratorUser(dto: GalleryModeratorUserDto, name: String, selected: Boolean, onSelect: M5.a_2, composer: Composer, changed: Int) =
        composeIn(composer) { app.ui2.showModeratorUser(dto, name, selected) { onSelect.a() } }
}

object GalleryViews {
    /** A video tile with the actions given (a missing one is not offered). */
    @JvmStatic
    fun showVideoTile(
        video: PublicGalleryVideoDto, isSelected: Boolean, onPlay: M5.a_2?, showControls: Boolean, autoPlay: Boolean,
        onClose: M5.a_2?, onRemove: M5.a_2?, onShare: M5.a_2?, isLoading: Boolean, isVisible: Boolean, onRetry: M5.a_2?,
        onEdit: M5.a_2?, composer: Composer, changed: Int, defaults: Int,
    ) = EventDetailScreenKt.showVideoTile(
        video, isSelected, onPlay?.let { play -> { play.a() } }, showControls, autoPlay, { onClose?.a() }, { onRemove?.a() }, { onShare?.a() },
        isLoading, isVisible, { onRetry?.a() }, { onEdit?.a() }, composer, changed, defaults,
    )

    /** A photo's caption row ([caption] its organisation's text); a tap opens it. */
    @JvmStatic
    fun showPhotoCaption(photo: PublicGalleryPhotoDto, caption: String?, onView: M5.a_2, composer: Composer, changed: Int) =
        composeIn(composer) {
            Column(Modifier.fillMaxWidth().clickable { onView.a() }.padding(8.dp)) {
                Text(photo.caption.ifBlank { photo.statusLabel })
                Text(listOfNotNull(caption, photo.authorName.ifBlank { null }).joinToString(" · "), style = MaterialTheme.typography.bodySmall)
            }
        }
}

object SiteFieldViews {
    /** A site block field: its label and a text field with [value]; a field with choices lists them (the row's [choices]). */
    @JvmStatic
    fun renderField(field: OrganizationSiteBlockFieldDto, value: Any?, choices: List<*>, onChange: M5.c_2, composer: Composer, changed: Int) =
        composeIn(composer) {
            OutlinedTextField(
                value = value?.toString().orEmpty(),
                onValueChange = { text -> onChange.invoke(field.maxLength?.let { text.take(it) } ?: text) },
                label = { Text(field.label) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
}

object MailboxViews {
    /** A mailbox message: subject, sender, date and text; a tap opens it ([onOpen]), an attachment goes to [onAttachment]. */
    @JvmStatic
    fun showMessage(message: SystemMailboxMessageDto, onOpen: M5.f_2, onAttachment: M5.e, composer: Composer, changed: Int) =
        composeIn(composer) {
            Card(Modifier.fillMaxWidth().clickable { onOpen.invoke(message, message.id, message.kind) }) {
                Column(Modifier.padding(12.dp)) {
                    Text(message.subject, style = MaterialTheme.typography.titleSmall)
                    Text("${message.sender} · ${message.sentAt ?: message.receivedAt ?: message.createdAt}", style = MaterialTheme.typography.bodySmall)
                    Text(message.bodyText, maxLines = 3)
                    message.attachments.forEach { attachment ->
                        TextButton(onClick = { onAttachment.invoke(message, attachment) }) { Text(attachment.toString()) }
                    }
                }
            }
        }
}

/**
 * A card's body: kind 9 an organisation (its name and slug, 'Vybrat' hands it to [first], 'Detail'
 * to [second]); kind 22 an event draft (its title and when it changed, 'Pokračovat' keeps it in
 * [draftState] and sets the wizard's step state to its first step, not while [busy]: guessed).
 */
class VolunteerBody private constructor(
    private val item: Any?,
    private val first: Any?,
    private val second: Any?,
    private val busy: Boolean,
    private val draftState: MutableState<Any?>?,
    private val kind: Int,
) : (ColumnScope, Composer, Int) -> Unit {
    constructor(organization: SystemOrganizationDto, onSelect: M5.c_2, onDetail: M5.c_2, kind: Int) :
        this(organization, onSelect, onDetail, false, null, kind)

    constructor(draft: SavedEventDraftDto, actionState: MutableIntState, busy: Boolean, draftState: MutableState<Any?>, kind: Int) :
        this(draft, actionState, null, busy, draftState, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = composeIn(composer) {
        if (kind == 9) {
            val organization = item as SystemOrganizationDto
            Column(Modifier.padding(12.dp)) {
                Text(organization.name, style = MaterialTheme.typography.titleSmall)
                Text(organization.slug, style = MaterialTheme.typography.bodySmall)
                Row {
                    TextButton(onClick = { SystemOrganizationCallback(first as M5.c_2, organization, 0).a() }) { Text("Vybrat") }
                    TextButton(onClick = { SystemOrganizationCallback(second as M5.c_2, organization, 1).a() }) { Text("Detail") }
                }
            }
        } else {
            val draft = item as SavedEventDraftDto
            Column(Modifier.padding(12.dp)) {
                Text(draft.title.ifBlank { "Koncept" }, style = MaterialTheme.typography.titleSmall)
                Text(draft.updatedLabel ?: draft.updatedAt, style = MaterialTheme.typography.bodySmall)
                TextButton(onClick = {
                    draftState?.value = draft
                    (first as MutableIntState).intValue = 0
                }, enabled = !busy) { Text("Pokračovat") }
            }
        }
    }
}
