package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GovernanceMemberDto
import cz.valrator.kontrola.data.OplRequestDto
import cz.valrator.kontrola.data.PublicGalleryOrganizationDto

/*
 * Names that the organisation and platform files left out until now call and that stood nowhere,
 * written from their calls.
 */

/**
 * The step that sendInvitation runs between its two loading flags: the invitation being sent is
 * refreshed away, so its send form closes. Guess: the step's whole work, from its name and the
 * state it is handed (nothing reads a result back).
 */
internal class RefreshStateCoroutine(
    private val application: M131Application,
    private val targetState: MutableState<InvitationSendTarget?>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        targetState.value = null
    }
}

/** A step of the organisation site editor (OrganizationSiteLeaveAction keeps the current one). */
class OrganizationStep

/** The organisation site editor's unsaved draft. */
class OrganizationDraft

/** The site block that the organisation site editor has open. */
class OrganizationBlockDto

/** The creation studio's preview of the edited site. */
class StudioPreview

/**
 * Leaves the organisation site editor (OrganizationSiteLeaveAction): nothing while it saves; with
 * unsaved edits the first call raises [visible] (the confirmation) and the second leaves. Leaving
 * drops the open site, block, preview and error and hands on to [onLeave]. Guess: the order of the
 * checks, from the flags' names.
 */
internal fun leaveEditor(
    onLeave: () -> Unit, onStepChange: (OrganizationStep) -> Unit, scope: kotlinx.coroutines.CoroutineScope,
    application: M131Application, entity: cz.valrator.kontrola.data.OrganizationEntity,
    dirty: MutableState<Boolean>, saving: MutableState<Boolean>, visible: MutableState<Boolean>,
    stepState: MutableState<OrganizationStep>, titleState: MutableState<String>, errorState: MutableState<String?>,
    draftState: MutableState<OrganizationDraft>, siteState: MutableState<OrganizationSiteDto?>,
    blockState: MutableState<OrganizationBlockDto?>, previewState: MutableState<StudioPreview?>,
    saveState: MutableState<Boolean>, pageState: androidx.compose.runtime.MutableIntState,
    stepCounter: androidx.compose.runtime.MutableIntState,
) {
    if (saving.value || saveState.value) return
    if (dirty.value && !visible.value) {
        visible.value = true
        return
    }
    visible.value = false
    dirty.value = false
    siteState.value = null
    blockState.value = null
    previewState.value = null
    errorState.value = null
    onLeave()
}

/**
 * The organisation load that OrganizationLoadAction launches: the organisation's profile goes to
 * [dataState] (the whole answer) and [resultState] (its profile); with [stateMode] it is also
 * handed to [onComplete] with the organisation. A failure is shown in [errorState]; the loading
 * flag is lowered in both cases. Guess: which of the states gets what, and the load being the
 * profile's (the states' names are all the callers show).
 */
internal class CreateStudioTemplateAction(
    private val application: M131Application,
    private val organization: cz.valrator.kontrola.data.OrganizationEntity,
    private val dataState: MutableState<Any?>,
    private val stateMode: Boolean,
    private val onComplete: Function2<Any?, Any?, Any?>,
    private val resultState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    private val loadingState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            val response = application.repository.governance.organizationProfile(organization.id)
            dataState.value = response
            resultState.value = response.profile
            if (stateMode) onComplete(organization, response)
        } catch (cancelled: kotlinx.coroutines.CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            errorState.value = MembershipScreens.errorMessage(failure)
        } finally {
            loadingState.value = false
        }
    }
}

/**
 * A site block row's remove command (EditorBlockItem): the block leaves the current page and the
 * configuration is auto-saved with the site editor's states, in the order ConfigurationUpdateLambda
 * hands them on. Guess: the command being the removal (the card offers it only for blocks that are
 * not required).
 */
internal class EditorBlockCommand(
    private val callback: (Any?) -> Any?,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val application: M131Application,
    private val organization: cz.valrator.kontrola.data.OrganizationEntity?,
    private val block: SiteEditorBlock,
    private val configurationState: MutableState<*>,
    private val pageState: MutableState<*>,
    private val selectionState: MutableState<*>,
    private val undoState: MutableState<*>,
    private val redoState: MutableState<*>,
    private val dirtyState: MutableState<*>,
    private val scaleState: MutableState<*>,
    private val savingState: MutableState<*>,
    private val snapshotState: MutableState<*>,
    private val breakpointState: MutableState<*>,
    private val selectedBlockState: MutableState<*>,
    private val revisionState: v0.a0_2,
    private val savedRevisionState: v0.a0_2,
) : () -> Unit {
    override fun invoke() {
        val configuration = configurationState.value as Map<*, *>
        val updated = updatePage(configuration, pageState.value as String) { blocks ->
            (blocks as List<*>).filter { (it as Map<*, *>)["id"] != block.id }
        }
        autoSaveChanges(
            scope, configurationState, revisionState, undoState, redoState, dirtyState, scaleState, callback,
            savingState, application, organization, selectionState, savedRevisionState, snapshotState, pageState,
            breakpointState, selectedBlockState, updated,
        )
    }
}

/**
 * A site block's card (EditorBlockItem), under the explicit composer it passes: the
 * ColumnBlockCard (ww.kt, the same twelve values) in a card; its category as the title line, the
 * option as the text under the label, the visibility switch, the order and span steps, the menu and
 * the removal in their order.
 */
internal fun EditorBlockCard(
    block: SiteEditorBlock, label: String, category: String, optionLabel: String, required: Boolean,
    canMoveUp: Boolean, canMoveDown: Boolean, onVisible: (Any?) -> Unit, onOrder: (Any?) -> Unit,
    onSpan: (Any?) -> Unit, onToggleMenu: () -> Unit, onRemove: () -> Unit, composer: Composer, changed: Int,
) = composeIn(composer) {
    Card(Modifier.fillMaxWidth()) {
        ColumnBlockCard(category, block, required, onVisible, label, optionLabel, onOrder, canMoveUp, canMoveDown, onSpan, onToggleMenu, onRemove)
            .invoke(this, v0.n_2.of(currentComposer), 0)
    }
}

/** RouteSectionContent's full-width buttons' labels (kinds 0 and 1). Guess: the words. */
object ListItemButtonContents {
    val primaryLabel: @Composable RowScope.() -> Unit = { Text("Pokračovat") }
    val secondaryLabel: @Composable RowScope.() -> Unit = { Text("Zpět") }
}

/** RouteSectionContent's section header actions: a new superadmin, a new organisation, a refresh icon. */
object SectionHeaderContents {
    val superadminsAction: @Composable RowScope.() -> Unit = { Text("Nový superadmin") }
    val clubsAction: @Composable RowScope.() -> Unit = { Text("Nový spolek") }
    val iconAction: @Composable () -> Unit = { Icon(Icons.Default.Refresh, contentDescription = "Obnovit") }
}

/** RouteSectionContent's inset buttons' labels (kinds 6 and 7). Guess: the words. */
object PaddedButtonContents {
    val filledLabel: @Composable RowScope.() -> Unit = { Text("Uložit") }
    val outlinedLabel: @Composable RowScope.() -> Unit = { Text("Zrušit") }
}

/** RouteSectionContent's top bar action (any other kind): back. */
object TopBarContents {
    val actionIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Zpět") }
}

/** RouteSectionContent's kind 5: a text button running [onClick]. Guess: the word. */
@Composable
fun SectionAction(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text("Otevřít") }
}

/**
 * A member's card body (GovernanceListItems variant 0): name, username and contacts, the roles;
 * 'Upravit' picks the member (its id to [selectionState], its name to [nameState]) and opens the
 * edit ([expandedState]). Guess: the label and which state gets what.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun CardContent(member: Any, nameState: Any, selectionState: Any, expandedState: Any, kind: Int): @Composable ColumnScope.() -> Unit = {
    val dto = member as GovernanceMemberDto
    Column(Modifier.padding(12.dp)) {
        Text(dto.name, fontWeight = FontWeight.SemiBold)
        Text(listOf(dto.username, dto.email, dto.phone).filter { it.isNotEmpty() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
        Text(
            listOf(dto.isManager to "správce", dto.isDispatcher to "dispečer", dto.isInspector to "revizor", dto.isDriver to "řidič",
                dto.isTreasurer to "pokladník", dto.canManageVolunteers to "dobrovolníci").filter { it.first }.joinToString { it.second },
            style = MaterialTheme.typography.bodySmall,
        )
        TextButton(onClick = {
            (selectionState as MutableState<String?>).value = dto.id.toString()
            (nameState as MutableState<String?>).value = dto.name
            (expandedState as MutableState<Boolean>).value = true
        }) { Text("Upravit") }
    }
}

/**
 * GovernanceListItems' clicks: kind 2 opens an OPL request (its id to [selectionState], the detail
 * expanded); kind 5 picks a gallery organisation (its id to [nameState], again to drop it).
 */
class ItemClickHandler(
    private val item: Any,
    private val nameState: MutableState<String?>,
    private val selectionState: MutableState<String?>,
    private val expandedState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            selectionState.value = (item as OplRequestDto).id
            expandedState.value = true
        } else {
            val id = (item as PublicGalleryOrganizationDto).id
            nameState.value = if (nameState.value == id) null else id
        }
    }
}

/** An OPL request's row (GovernanceListItems variant 1): title, category, priority and state, description; a click opens it. */
fun showOplRequest(request: OplRequestDto, onClick: () -> Unit, composer: Composer, changed: Int) = composeIn(composer) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Column(Modifier.padding(12.dp)) {
            Text(request.title, fontWeight = FontWeight.SemiBold)
            Text("${request.categoryLabel} · ${request.priorityLabel} · ${request.statusLabel}", style = MaterialTheme.typography.bodySmall)
            if (request.description.isNotEmpty()) Text(request.description, maxLines = 3)
        }
    }
}

/** A gallery organisation's chip label (GovernanceListItems' other variant): its name. */
@Suppress("UNUSED_PARAMETER")
fun OrganizationChipLabel(organization: PublicGalleryOrganizationDto, kind: Int): @Composable () -> Unit = { Text(organization.name) }

/** The theme colour that OptionListItemContent tints the selected media option with. */
object ThreadKosher {
    val secondaryColor: Color
        @Composable get() = MaterialTheme.colorScheme.secondary
}

/** A string-pair chip's click (OptionListItemContent kind 1): its value to [onClick]. */
@Suppress("UNUSED_PARAMETER")
class EditPathAction(
    private val onClick: (Any?) -> Unit,
    private val selectedRef: String?,
    private val item: Pair<String, String>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onClick(item.first)
}

/**
 * An invitation's link copied (WizardActionHandler kind 3, the card's "Kopírovat odkaz"): the invitation
 * is revealed again (its current link) and the link goes to the clipboard; the notice to [messageState],
 * a failure to [errorState]. Guess: which state is which.
 */
internal class GovernanceInvitationCoroutine(
    private val application: M131Application,
    private val organization: cz.valrator.kontrola.data.OrganizationEntity,
    private val invitation: cz.valrator.kontrola.data.GovernanceInvitationDto,
    private val context: android.content.Context,
    private val messageState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            val revealed = application.repository.governance.revealInvitation(organization.id, invitation.id)
            MembershipScreens.copyToClipboard(context, "Pozvánka", revealed.url)
            messageState.value = "Odkaz pozvánky zkopírován."
        } catch (cancelled: kotlinx.coroutines.CancellationException) {
            throw cancelled
        } catch (failure: Exception) {
            errorState.value = MembershipScreens.errorMessage(failure)
        }
    }
}
