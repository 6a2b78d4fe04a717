package app.ui2

import android.content.ActivityNotFoundException
import androidx.compose.runtime.snapshots.SnapshotStateMap
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.AIAdministrationDto
import cz.valrator.kontrola.data.AIProfileDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationSitePreviewDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto
import cz.valrator.kontrola.data.VolunteerOpportunityDto
import cz.valrator.kontrola.data.VolunteerOrganizationDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names ScreenLambda (the AI profile comparison, the site preview, the mail settings form, the
// public organisations, the train location session card and a volunteer offer's card) calls,
// written from its calls: each content shows what it is passed, each action does what its caller
// reads back (a state set, a link opened, a coroutine the built code holds launched).

@Suppress("UNCHECKED_CAST")
private fun MutableState<*>.put(value: Any?) { (this as MutableState<Any?>).value = value }

@Suppress("UNCHECKED_CAST")
private fun Any?.hand(vararg values: Any?) {
    when (values.size) {
        1 -> (this as? Function1<Any?, Any?>)?.invoke(values[0])
        2 -> (this as? Function2<Any?, Any?, Any?>)?.invoke(values[0], values[1])
        else -> (this as? Function0<Any?>)?.invoke()
    }
}

/** Sets [state] to what it is handed (the numbers name the field at the caller). */
class EditorStateSetter(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) = state.put(value)
}

/** Sets the detail's input [state] to what it is handed. */
class DetailStateSetter(private val kind: Int, private val state: MutableState<*>) : (Any?) -> Unit {
    override fun invoke(value: Any?) = state.put(value)
}

/** Writes what it is handed into the mail settings map under the field's key (0 to 8, the rows' order): MailSettingsSetter's kinds. */
@Suppress("UNCHECKED_CAST")
class SettingsFieldSetter(values: SnapshotStateMap<Any?, Any?>, index: Int) : (Any?) -> Unit {
    private val setter = MailSettingsSetter(ListHolder(values as androidx.compose.runtime.snapshots.SnapshotStateMap<String, Any?>), index)

    override fun invoke(value: Any?) = setter(value as String)
}

/** The form rows of the mail settings and the site preview. */
object FormComponents {
    @JvmStatic
    fun switchRow(changed: Int, onChange: Function1<*, *>, label: String, composer: Composer, checked: Boolean) = composeIn(composer) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f))
            Switch(checked = checked, onCheckedChange = { onChange.hand(it) })
        }
    }

    @JvmStatic
    fun textFieldRow(changed: Int, default: Int, onChange: Function1<*, *>, label: String, value: String?, composer: Composer, password: Boolean) = composeIn(composer) {
        OutlinedTextField(
            value = value ?: "", onValueChange = { onChange.hand(it) }, label = { Text(label) }, modifier = Modifier.fillMaxWidth(),
            visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        )
    }

    /** The server's preview: its page, breakpoint and blocks. */
    @JvmStatic
    fun sitePreview(preview: OrganizationSitePreviewDto, composer: Composer, changed: Int) = composeIn(composer) {
        Column(Modifier.padding(8.dp)) {
            Text("Náhled: ${preview.pageLabel} · ${preview.breakpoint}", style = MaterialTheme.typography.titleSmall)
            if (!preview.ok) Text("Konfigurace obsahuje chyby.", color = MaterialTheme.colorScheme.error)
            preview.blocks.forEach { Text(it.toString()) }
        }
    }
}

object SitePreviewSingletons {
    @JvmField val loadPreviewLabel = D0.i(ButtonLabel("Načíst náhled"), false, 0)
}

/** Loads the site's preview (loadSitePreview) in [scope]; the states are the site editor's. */
class SitePreviewLoadAction(
    private val scope: CoroutineScope, private val revisionState: v0.a0_2, private val loadingState: MutableState<*>,
    private val application: M131Application, private val entity: OrganizationEntity, private val pageState: MutableState<*>,
    private val errorState: MutableState<*>, private val statusState: MutableState<*>, private val configurationState: MutableState<*>,
    private val previewState: MutableState<*>, private val siteState: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            loadSitePreview(revisionState as IntState, pageState, application, entity, siteState, configurationState, previewState, loadingState, statusState, errorState)
        }
    }
}

/** A section of the AI administration: its title over its content. */
object AdminSections {
    @JvmStatic
    fun section(title: String, content: D0.i, composer: Composer, changed: Int) = composeIn(composer) {
        Column(Modifier.padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            content.invoke(androidx.compose.runtime.currentComposer, 0)
        }
    }
}

/** Keeps the organisation and the compared profiles among the structured ones (the ProfileSelectionSync). */
class ProfileSelectionEffect(
    private val dto: AIAdministrationDto, private val profiles: List<AIProfileDto>, private val organizationState: MutableState<*>,
    private val leftState: MutableState<*>, private val rightState: MutableState<*>, completion: Any?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        ProfileSelectionSync(dto, profiles, organizationState as MutableState<String>, leftState as MutableState<String>, rightState as MutableState<String>).run()
        return Unit
    }
}

/**
 * The comparison of two structured profiles: a chip row for each side, the prompt, and "Porovnat",
 * which sends the "profile-compare" action through ProfileCompareAction; the answer's
 * comparison is shown.
 */
class ProfileComparisonContent(
    private val dto: AIAdministrationDto, private val profiles: List<AIProfileDto>, private val scope: CoroutineScope,
    private val application: M131Application, private val organizationState: MutableState<*>, private val leftState: MutableState<*>,
    private val rightState: MutableState<*>, private val resultState: MutableState<*>, private val loadingState: MutableState<*>,
    private val errorState: MutableState<*>, private val promptState: MutableState<*>, private val outputState: MutableState<*>,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column {
            listOf(leftState, rightState).forEach { side ->
                Row { profiles.forEach { profile -> FilterChip(selected = side.value == profile.id, onClick = { side.put(profile.id) }, label = { Text(profile.label) }) } }
            }
            OutlinedTextField(value = promptState.value as String? ?: "", onValueChange = { promptState.put(it) }, label = { Text("Zadání") }, modifier = Modifier.fillMaxWidth())
            Button(enabled = loadingState.value != true && leftState.value != null && rightState.value != null, onClick = {
                ProfileCompareAction(v0.V_2.of<Any?>(organizationState), v0.V_2.of<Any?>(leftState), v0.V_2.of<Any?>(rightState), v0.V_2.of<Any?>(promptState), scope, application,
                    v0.V_2.of<Any?>(loadingState), v0.V_2.of<Any?>(errorState), v0.V_2.of<Any?>(resultState), v0.V_2.of<Any?>(outputState)).a()
            }) { Text("Porovnat") }
            (errorState.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            (outputState.value as String?)?.let { Text(it) }
            ((resultState.value as? AIAdministrationDto)?.comparison ?: dto.comparison)?.let { Text(it.toString()) }
        }
    }
}

/** The public organisations: a search field (its text in [queryState]) and a card each; a tap keeps the organisation's id in [selectionState]. */
class PublicOrganizationListContent(
    private val organizationsState: MutableState<*>, private val queryState: MutableState<*>, private val loadingState: MutableState<*>,
    private val selectionState: MutableState<*>, kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            OutlinedTextField(value = queryState.value as String? ?: "", onValueChange = { queryState.put(it) }, label = { Text("Hledat spolek") }, modifier = Modifier.fillMaxWidth())
        }
        val query = (queryState.value as String?).orEmpty()
        val organizations = (organizationsState.value as List<*>).filterIsInstance<PublicOrganizationSummaryDto>()
            .filter { query.isBlank() || it.name.contains(query, ignoreCase = true) }
        if (organizations.isEmpty()) scope.item { Text(if (loadingState.value == true) "Načítání…" else "Žádné spolky nenalezeny.") }
        organizations.forEach { organization ->
            scope.item(key = organization.id) {
                Card(Modifier.fillMaxWidth().clickable { selectionState.put(organization.id) }) {
                    Column(Modifier.padding(12.dp)) {
                        Text(organization.name, style = MaterialTheme.typography.titleSmall)
                        if (organization.summary.isNotBlank()) Text(organization.summary)
                    }
                }
            }
        }
    }
}

/** The detail's state beside the loaded detail: a message of its last load or contact. */
data class OrganizationDetailState(val message: String? = null)

/** Opens an organisation's link: kind 1 a web address, 2 an e-mail, 3 a phone number. */
class ContextLinkAction(private val context: Context, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val target = value?.toString()?.takeIf { it.isNotBlank() } ?: return
        val uri = when (kind) { 2 -> "mailto:$target"; 3 -> "tel:$target"; else -> target }
        startActivity(context, Intent(if (kind == 3) Intent.ACTION_DIAL else Intent.ACTION_VIEW, Uri.parse(uri)))
    }
}

private fun startActivity(context: Context, intent: Intent) {
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (_: ActivityNotFoundException) {
    }
}

/** A public organisation's detail: its texts, its links, the contact message and the actions its caller hands in. */
object PublicOrganizationScreen {
    @JvmStatic
    fun content(
        modifier: androidx.compose.ui.Modifier, detail: PublicOrganizationDetailDto?, state: OrganizationDetailState?, loading: Boolean, input: String?,
        onInputChange: Function1<*, *>, onWeb: Function1<*, *>, onEmail: Function1<*, *>, onPhone: Function1<*, *>,
        onSelect: Function1<*, *>, onSubmit: Function2<*, *, *>, onSecondaryAction: Function1<*, *>, composer: Composer, changed: Int,
    ) = composeIn(composer) {
        Column(modifier.padding(16.dp)) {
            TextButton(onClick = { onSelect.hand(null) }) { Text("Zpět na seznam") }
            if (detail == null) {
                Text(if (loading) "Načítání…" else "Spolek se nepodařilo načíst.")
            } else {
                Text(detail.name, style = MaterialTheme.typography.titleLarge)
                if (detail.summary.isNotBlank()) Text(detail.summary)
                if (detail.description.isNotBlank()) Text(detail.description)
                if (detail.supportUrl.isNotBlank()) TextButton(onClick = { onWeb.hand(detail.supportUrl) }) { Text(detail.supportUrl) }
                if (detail.contactEmail.isNotBlank()) TextButton(onClick = { onEmail.hand(detail.contactEmail) }) { Text(detail.contactEmail) }
                if (detail.contactPhone.isNotBlank()) TextButton(onClick = { onPhone.hand(detail.contactPhone) }) { Text(detail.contactPhone) }
                OutlinedTextField(value = input ?: "", onValueChange = { onInputChange.hand(it) }, label = { Text("Zpráva spolku") }, modifier = Modifier.fillMaxWidth())
                Row {
                    Button(enabled = !loading && !input.isNullOrBlank(), onClick = { onSubmit.hand(detail, input) }) { Text("Odeslat") }
                    TextButton(onClick = { onSecondaryAction.hand(detail) }) { Text("Jízdy spolku") }
                }
            }
            state?.message?.let { Text(it) }
        }
    }
}

/** The activate button's label while another ride is shared: it takes the sharing over. */
class OtherSessionLabel(private val kind: Int, private val otherSessionState: MutableState<*>) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Text(if (otherSessionState.value != null) "Sdílet tuto jízdu místo ní" else "Sdílet polohu jízdy")
    }
}

/**
 * A volunteer offer's card: its title, organisation and state; "Podrobnosti" opens it ([expandedState]),
 * the message ([inputState]) and "Mám zájem" hand the offer on, "Sdílet" through [onSecondaryAction].
 */
class VolunteerItemContent(
    private val onAction: Function1<*, *>, private val onSecondaryAction: Function1<*, *>, scope: CoroutineScope, application: M131Application,
    private val opportunity: VolunteerOpportunityDto, private val organization: VolunteerOrganizationDto, private val expandedState: MutableState<*>,
    private val inputState: MutableState<*>, private val busyState: MutableState<*>, private val errorState: MutableState<*>, private val resultState: MutableState<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = composeIn(composer as Composer) {
        Column(Modifier.padding(12.dp)) {
            Text(opportunity.title, style = MaterialTheme.typography.titleSmall)
            Text("${organization.name} · ${opportunity.kindLabel} · ${opportunity.statusLabel}")
            TextButton(onClick = { expandedState.put(expandedState.value != true) }) { Text("Podrobnosti") }
            if (expandedState.value == true) {
                OutlinedTextField(value = inputState.value as String? ?: "", onValueChange = { inputState.put(it) }, label = { Text("Zpráva") }, modifier = Modifier.fillMaxWidth())
                Row {
                    Button(enabled = busyState.value != true, onClick = { onAction.hand(opportunity) }) { Text("Mám zájem") }
                    TextButton(onClick = { onSecondaryAction.hand(opportunity) }) { Text("Sdílet") }
                }
            }
            (errorState.value as String?)?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            resultState.value?.let { Text(it.toString()) }
        }
    }
}
