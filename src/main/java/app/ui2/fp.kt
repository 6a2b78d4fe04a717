/*
 * Packs four different Compose UIs into one object that can be called like a composable lambda.
 * Each secondary constructor fixes the kind code and fills only the fields that UI uses, leaving
 * the others null. Content branches on kind: 0 draws a button running a remembered
 * ModeratorUserAction, and 1 a TopAppBar with navigation and organization actions. Kind 2 draws an
 * icon button running a remembered FlagGatedAction, disabled while busy, and any other code the
 * ticket workshop form. States are kept as star-projected MutableState and cast to concrete types
 * only where the form reads or writes them, so callers must pass states holding the matching value
 * types.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.GalleryModeratorUserDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.TicketWorkshopTemplateDto
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content shared by several screens; [kind] selects which one is drawn.
 */
class TicketWorkshopContent2 private constructor(
    private val kind: Int,
    private val expanded: Boolean,
    private val validityState: MutableState<*>,
    private val templateState: MutableState<*>,
    private val textState: MutableState<*>,
    private val amountState: MutableState<*>,
    private val useDefaultState: MutableState<*>,
    private val errorState: MutableState<*>,
    private val extraState: MutableState<*>? = null,
    private val linkedState: MutableState<*>? = null,
    private val busyState: MutableState<*>? = null,
    private val scope: CoroutineScope? = null,
    private val application: M131Application? = null,
    private val user: GalleryModeratorUserDto? = null,
    private val organization: OrganizationEntity? = null,
    private val onAction: (() -> Any?)? = null,
    private val entry: TicketWorkshopEventEntry? = null,
    private val templates: List<*>? = null,
    private val template: TicketWorkshopTemplateDto? = null,
    private val availableTemplates: ArrayList<TicketWorkshopTemplateDto>? = null,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /** Button whose content is disabled while [busyState] is set. */
    constructor(
        onAction: () -> Any?,
        validityState: MutableState<*>,
        templateState: MutableState<*>,
        textState: MutableState<*>,
        amountState: MutableState<*>,
        useDefaultState: MutableState<*>,
        errorState: MutableState<*>,
        extraState: MutableState<*>,
        linkedState: MutableState<*>,
        busyState: MutableState<*>,
        expanded: Boolean
    ) : this(
        kind = 2,
        expanded = expanded,
        validityState = validityState,
        templateState = templateState,
        textState = textState,
        amountState = amountState,
        useDefaultState = useDefaultState,
        errorState = errorState,
        extraState = extraState,
        linkedState = linkedState,
        busyState = busyState,
        onAction = onAction
    )

    /** Action button for a gallery moderator user. */
    constructor(
        scope: CoroutineScope,
        application: M131Application,
        user: GalleryModeratorUserDto,
        validityState: MutableState<*>,
        templateState: MutableState<*>,
        textState: MutableState<*>,
        amountState: MutableState<*>,
        useDefaultState: MutableState<*>,
        errorState: MutableState<*>,
        extraState: MutableState<*>,
        expanded: Boolean
    ) : this(
        kind = 0,
        expanded = expanded,
        validityState = validityState,
        templateState = templateState,
        textState = textState,
        amountState = amountState,
        useDefaultState = useDefaultState,
        errorState = errorState,
        extraState = extraState,
        scope = scope,
        application = application,
        user = user
    )

    /** Form for a ticket workshop event: validity, text fields and template choice. */
    constructor(
        entry: TicketWorkshopEventEntry,
        validityState: MutableState<*>,
        templates: List<*>,
        templateState: MutableState<*>,
        textState: MutableState<*>,
        amountState: MutableState<*>,
        expanded: Boolean,
        template: TicketWorkshopTemplateDto?,
        useDefaultState: MutableState<*>,
        availableTemplates: ArrayList<TicketWorkshopTemplateDto>,
        errorState: MutableState<*>
    ) : this(
        kind = 3,
        expanded = expanded,
        validityState = validityState,
        templateState = templateState,
        textState = textState,
        amountState = amountState,
        useDefaultState = useDefaultState,
        errorState = errorState,
        entry = entry,
        templates = templates,
        template = template,
        availableTemplates = availableTemplates
    )

    /** Top app bar for an organization. */
    constructor(
        expanded: Boolean,
        onAction: () -> Any?,
        validityState: MutableState<*>,
        organization: OrganizationEntity,
        scope: CoroutineScope,
        application: M131Application,
        templateState: MutableState<*>,
        textState: MutableState<*>,
        amountState: MutableState<*>,
        useDefaultState: MutableState<*>,
        errorState: MutableState<*>
    ) : this(
        kind = 1,
        expanded = expanded,
        validityState = validityState,
        templateState = templateState,
        textState = textState,
        amountState = amountState,
        useDefaultState = useDefaultState,
        errorState = errorState,
        scope = scope,
        application = application,
        organization = organization,
        onAction = onAction
    )

    /**
     * Makes the object callable with a Composer and a change mask; composeIn receives the composer
     * and a block that calls Content, and the changed mask is not forwarded.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) = composeIn(composer) { Content() }

    /**
     * Each branch forces with !! exactly the fields its constructor sets, and because the primary
     * constructor is private, kind always arrives with them: kind 0 always has scope, application,
     * user and extraState, and kind 1 has onAction, scope, application and organization.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        when (kind) {
            0 -> {
                // The keys are scope, application, user and expanded, so the action is rebuilt
                // when any of them changes; the state objects are not keys, so swapping in a new
                // state instance while these keys stay equal keeps the old action.
                val action = remember(scope, application, user, expanded) {
                    ModeratorUserAction(
                        scope!!,
                        application!!,
                        user!!,
                        validityState,
                        templateState,
                        textState,
                        amountState,
                        useDefaultState,
                        errorState,
                        extraState!!,
                        expanded
                    )
                }
                // The action is invoked with no arguments on each click; the label comes from
                // ActionButtonContent3 with expanded and 5, called with the button's row scope as
                // receiver.
                Button(onClick = { action.invoke() }) { ActionButtonContent3(expanded, 5)(this) }
            }

            1 -> {
                // The title calls ModerationDialogContent directly with currentComposer and a
                // changed mask of 0. The navigation icon gets onAction and validityState. The
                // actions slot receives the organization together with every form state and
                // expanded.
                TopAppBar(
                    title = { ModerationDialogContent(expanded, 5).invoke(currentComposer, 0) },
                    navigationIcon = { NavigationIconContent(onAction!!, validityState, 24) },
                    actions = {
                        OrganizationTopBarActions(
                            scope!!,
                            application!!,
                            organization!!,
                            templateState,
                            textState,
                            amountState,
                            useDefaultState,
                            errorState,
                            validityState,
                            expanded
                        )
                    }
                )
            }

            2 -> {
                // Unlike the kind 0 branch, every state and the callback are remember keys here,
                // so replacing any one of them creates a fresh FlagGatedAction.
                val action = remember(
                    expanded,
                    validityState,
                    templateState,
                    textState,
                    amountState,
                    useDefaultState,
                    errorState,
                    extraState,
                    linkedState,
                    onAction
                ) {
                    // Arguments are positional, so their order must match the FlagGatedAction
                    // parameter order: expanded, the wrapped callback, the eight wrapped states in
                    // this sequence, then a trailing 1.
                    FlagGatedAction(
                        expanded,
                        M5.a_2 { onAction!!() },
                        v0.V_2.of<Any?>(validityState),
                        v0.V_2.of<Any?>(templateState),
                        v0.V_2.of<Any?>(textState),
                        v0.V_2.of<Any?>(amountState),
                        v0.V_2.of<Any?>(useDefaultState),
                        v0.V_2.of<Any?>(errorState),
                        v0.V_2.of<Any?>(extraState!!),
                        v0.V_2.of<Any?>(linkedState!!),
                        1
                    )
                }
                // busyState is read and cast to Boolean on every recomposition, so the button is
                // enabled only while it holds false, and a value of another type would fail the
                // cast.
                IconButton(onClick = { action.invoke() }, enabled = !(busyState!!.value as Boolean)) {
                    ModerationDialogContent(expanded, 7).invoke(currentComposer, 0)
                }
            }

            else -> {
                // These generic casts are unchecked, so they succeed for any MutableState; a state
                // holding another type fails only later, when its value is read or written as the
                // assumed type.
                val validity = validityState as MutableState<Long?>
                val selectedTemplate = templateState as MutableState<Long?>
                val text = textState as MutableState<String>
                val amount = amountState as MutableState<String>
                val useDefault = useDefaultState as MutableState<Boolean>
                val error = errorState as MutableState<String?>
                // The form fills the width and scrolls vertically, with every child spaced 12 dp
                // apart.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Only kind 3 reaches this branch, and its constructor always sets entry, so
                    // the forced access holds.
                    val ev = entry!!.event
                    Text(ev.title, fontWeight = FontWeight.SemiBold)
                    // Options are key and label pairs, where each ride key is its id as a string.
                    // A null validity renders as the same key as the leading all-dates option, so
                    // that option shows as selected. Picking it stores null, because its key
                    // parses to no number.
                    val validityOptions = listOf("" to "Všechny termíny") +
                        ev.rides.map { it.id.toString() to TicketScreens.formatRideRange(it) }
                    OptionDropdown(enabled = true,
                        label = "Platnost",
                        options = validityOptions,
                        value = validity.value?.toString().orEmpty(),
                        onSelect = { validity.value = it?.toLongOrNull() }
                    )
                    // Every keystroke is stored exactly as typed, with no trimming or validation
                    // at this point.
                    OutlinedTextField(
                        value = text.value,
                        onValueChange = { text.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = TicketWorkshopFieldLabels.textFieldLabel,
                        singleLine = true
                    )
                    // The amount stays a String. The decimal keyboard type only hints at the
                    // input, so non-numeric text can still reach this state.
                    OutlinedTextField(
                        value = amount.value,
                        onValueChange = { amount.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        label = TicketWorkshopFieldLabels.decimalFieldLabel,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                        singleLine = true
                    )
                    // The checkbox is enabled only when expanded is false and a default template
                    // was passed. Its new value arrives untyped and is cast to Boolean before
                    // being stored.
                    TicketScreens.checkboxRow(
                        checked = useDefault.value,
                        onChange = { useDefault.value = it as Boolean },
                        label = "Použít výchozí šablonu spolku",
                        enabled = !expanded && template != null, changed = 0, composer = currentComposer,
                    )
                    // Always set for this kind, but the list may be empty; the dropdown then has
                    // no options, and the warning below appears.
                    val templateChoices = availableTemplates!!
                    // With the default in use, the name of template is shown in place of a
                    // dropdown, or a notice when template is null. selectedTemplate keeps its
                    // earlier value meanwhile.
                    if (useDefault.value) {
                        Text(template?.name ?: "Spolek nemá výchozí šablonu.")
                    } else {
                        // Template ids round-trip as strings: a null selection shows as the empty
                        // key, and a chosen id parses back to a Long.
                        OptionDropdown(enabled = true,
                            label = "Šablona",
                            options = templateChoices.map { it.id.toString() to it.name },
                            value = selectedTemplate.value?.toString().orEmpty(),
                            onSelect = { selectedTemplate.value = it?.toLongOrNull() }
                        )
                    }
                    // Checked regardless of useDefault, so the warning can also appear beneath the
                    // default-template text.
                    if (templateChoices.isEmpty()) {
                        TicketScreens.warningText("Pro zvolenou platnost není dostupná šablona.")
                    }
                    // Any pending error text is drawn last, below all the form fields, and nothing
                    // is drawn while it is null.
                    error.value?.let { TicketScreens.warningText(it) }
                }
            }
        }
    }
}
