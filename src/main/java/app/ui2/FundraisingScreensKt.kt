/*
 * Builds the Compose screens for an organisation's fundraising: campaign lists, editing dialogs,
 * contribution forms, payment handling and a review queue. renderFundraisingScreen holds all of
 * the screen's state as remembered MutableState values and uses a mode (campaigns, event support
 * or review queue) to choose what the main column shows. dispatchAction turns that mode into one
 * of three loaders (launchAction, launchSubmit, launchCancel), and these share a loading flag and
 * an error message. Each dialog keeps only its own form fields and passes the user's input to a
 * callback. The screen then calls the API in its coroutine scope, closes the dialog on success and
 * reloads the affected data. Small helpers format amounts, compute progress, build slugs and rank
 * review items.
 */
package app.ui2

import android.content.Context
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.request.ImageRequest
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingEventSupportDto
import cz.valrator.kontrola.data.FundraisingLegalDocumentDto
import cz.valrator.kontrola.data.FundraisingPaymentDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto
import cz.valrator.kontrola.data.FundraisingRewardDto
import cz.valrator.kontrola.data.FundraisingRewardOptionsDto
import cz.valrator.kontrola.data.ManagedFundraisingPaymentActionRequest
import cz.valrator.kontrola.data.ManagedFundraisingPaymentDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v0.V_2
import okhttp3.Headers.Companion.headersOf
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.UUID

/**
 * Colours shared by the screens: error texts use colorError and notices use colorWarning.
 */
val colorSuccess = Color(0xFFDCA842)
val colorWarning = Color(0xFF72C7A1)
val colorError = Color(0xFFFF9B91)
val colorInfo = Color(0xFF18242B)

/**
 * The one zero used for the scale, signum and progress bounds in campaignProgress and formatCzk.
 */
const val ZERO = 0

/**
 * Dialog for creating or editing a campaign from a FundraisingDraft. A null draft.campaign means a
 * new campaign. Each text field starts from the revision's value and is restored by
 * rememberSaveable. On save, the fields go to onSave as a map keyed by the server's field names,
 * together with the picked image and document Uris (null when none was picked). The Save button
 * stays disabled while saving, so this dialog cannot start a second save while one is running.
 */
@Composable
fun renderRevisionSection(
    draft: FundraisingDraft,
    bankProfiles: List<FundraisingBankProfileDto>,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSave: (Map<String, String>, Uri?, Uri?) -> Unit,
) {
    val campaign = draft.campaign
    val revision = campaign?.revision
    // Pattern handed to FundraisingRevisionTimeProvider for the starts_at and ends_at texts:
    // minute precision with a literal T between date and time.
    val occurrenceFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm")
    @Suppress("UNCHECKED_CAST")
    val slug = rememberSaveable { CampaignSlugProvider(campaign, 0).a() as MutableState<String> }
    val title = rememberSaveable { mutableStateOf(revision?.title.orEmpty()) }
    val summary = rememberSaveable { mutableStateOf(revision?.summary.orEmpty()) }
    val description = rememberSaveable { mutableStateOf(revision?.story.orEmpty()) }
    val purpose = rememberSaveable { mutableStateOf(revision?.purpose.orEmpty()) }
    val campaignType = rememberSaveable { mutableStateOf(revision?.campaignType.orEmpty()) }
    // The goal is kept as free text and is checked only through toBigDecimalOrNull in valid, so
    // "1500.50" passes and "1500,50" does not.
    val goal = rememberSaveable { mutableStateOf(revision?.goalAmount.orEmpty()) }
    @Suppress("UNCHECKED_CAST")
    val startsAt = rememberSaveable { FundraisingRevisionTimeProvider(revision, occurrenceFormatter, 0).invoke() as MutableState<String> }
    @Suppress("UNCHECKED_CAST")
    val endsAt = rememberSaveable { FundraisingRevisionTimeProvider(revision, occurrenceFormatter, 1).invoke() as MutableState<String> }
    val contactEmail = rememberSaveable { mutableStateOf(revision?.contactEmail.orEmpty()) }
    val rewardTerms = rememberSaveable { mutableStateOf(revision?.rewardTerms.orEmpty()) }
    val collectionNumber = rememberSaveable { mutableStateOf(revision?.collectionCertificateNumber.orEmpty()) }
    val collectionAuthority = rememberSaveable { mutableStateOf(revision?.collectionAuthority.orEmpty()) }
    val collectionArea = rememberSaveable { mutableStateOf(revision?.collectionArea.orEmpty()) }
    val collectionPeriod = rememberSaveable { mutableStateOf(revision?.collectionPeriod.orEmpty()) }
    // The picked files start empty each time the dialog is composed. They are held with remember
    // rather than rememberSaveable, so they last across recompositions but are not restored after
    // the activity is recreated.
    val imageUri = remember { mutableStateOf<Uri?>(null) }
    val documentUri = remember { mutableStateOf<Uri?>(null) }
    // Defaults to the revision's bank profile, then to the id of the first offered profile. With
    // neither, the value is "", which keeps valid false until an id is entered.
    val bankProfileId = rememberSaveable {
        mutableStateOf(revision?.bankProfileId ?: bankProfiles.firstOrNull()?.id.orEmpty())
    }
    // GetContent calls back with null when the picker is cancelled, so cancelling also clears an
    // earlier pick.
    val imageLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { imageUri.value = it }
    val documentLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { documentUri.value = it }
    // Checked on every recomposition. The base fields must be non-blank and the goal must parse as
    // a decimal. A "reward" type also needs reward terms. A "public_collection" type needs all
    // four collection fields. For example, type "reward" with empty terms keeps Save disabled even
    // when every other field is filled.
    val valid =
        title.value.isNotBlank() &&
            summary.value.isNotBlank() &&
            description.value.isNotBlank() &&
            purpose.value.isNotBlank() &&
            goal.value.toBigDecimalOrNull() != null &&
            bankProfileId.value.isNotBlank() &&
            (campaignType.value != "reward" || rewardTerms.value.isNotBlank()) &&
            (
                campaignType.value != "public_collection" ||
                    collectionNumber.value.isNotBlank() &&
                    collectionAuthority.value.isNotBlank() &&
                    collectionArea.value.isNotBlank() &&
                    collectionPeriod.value.isNotBlank() &&
                    (documentUri.value != null || campaign != null)
                )
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(
                modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rebuilt on each recomposition. The list order is the form's field order, and the
                // same pairs feed both the text fields and the saved map, so one key covers both
                // label and payload.
                val fields = mutableListOf(
                    "slug" to slug,
                    "title" to title,
                    "summary" to summary,
                    "description" to description,
                    "purpose" to purpose,
                    "campaign_type" to campaignType,
                    "goal_amount" to goal,
                    "starts_at" to startsAt,
                    "ends_at" to endsAt,
                    "contact_email" to contactEmail,
                    "bank_profile_id" to bankProfileId,
                )
                // The extra fields follow what is typed into campaign_type. If the type changes
                // away from "reward", text typed into rewardTerms stays in its state but is left
                // out of the saved map.
                if (campaignType.value == "reward") fields += "reward_terms" to rewardTerms
                if (campaignType.value == "public_collection") {
                    fields += "collection_number" to collectionNumber
                    fields += "collection_authority" to collectionAuthority
                    fields += "collection_area" to collectionArea
                    fields += "collection_period" to collectionPeriod
                }
                // The server key doubles as the visible label of each text field.
                fields.forEach { (key, state) ->
                    OutlinedTextField(
                        value = state.value,
                        onValueChange = { state.value = it },
                        label = { Text(key) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The image picker filters to image MIME types, while the document picker
                    // accepts any type.
                    TextButton(onClick = { imageLauncher.launch("image/*") }) { Text("Obrázek") }
                    TextButton(onClick = { documentLauncher.launch("*/*") }) { Text("Dokument") }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Cancel is disabled during a save, so the dialog cannot be dismissed from
                    // here while the request runs.
                    TextButton(onClick = onDismiss, enabled = !saving) { Text("Zrušit") }
                    Button(
                        onClick = {
                            onSave(
                                fields.associate { (key, state) -> key to state.value }
                                    .plus("slug" to slug.value.ifBlank { slugify(title.value) }),
                                imageUri.value,
                                documentUri.value,
                            )
                        },
                        enabled = valid && !saving,
                    ) { Text("Uložit") }
                }
            }
        }
    }
}

/**
 * Contribution form for a ContributionTarget. It offers the campaign's rewards, donor and company
 * fields, shipping fields for a physical reward, and consent checkboxes. Continue needs an amount
 * of at least 50 and a valid form. On submit, every shown field goes out as a map keyed by server
 * names, plus "reward_id". A target without a campaign uses the looser rules in formValid.
 */
@Composable
fun renderRewardsSection(
    target: ContributionTarget,
    saving: Boolean,
    errorMessage: String?,
    onDismiss: () -> Unit,
    onSubmit: (Map<String, String>) -> Unit,
) {
    val session = target.campaign
    val revision = session?.revision
    // Rewards are offered only for a "reward" campaign. Any other type, or a missing revision,
    // gives an empty list and no reward checkboxes.
    val rewards = revision?.let { if (it.campaignType == "reward") it.rewards else emptyList() } ?: emptyList()
    val note = rememberSaveable { mutableStateOf("") }
    val amount = rememberSaveable { mutableStateOf("") }
    val donorName = rememberSaveable { mutableStateOf("") }
    val email = rememberSaveable { mutableStateOf("") }
    val message = rememberSaveable { mutableStateOf("") }
    val selectedRewardId = rememberSaveable { mutableStateOf("") }
    val shippingName = rememberSaveable { mutableStateOf("") }
    val shippingAddress = rememberSaveable { mutableStateOf("") }
    val shippingCity = rememberSaveable { mutableStateOf("") }
    val shippingZip = rememberSaveable { mutableStateOf("") }
    val companyName = rememberSaveable { mutableStateOf("") }
    val companyId = rememberSaveable { mutableStateOf("") }
    val consent = rememberSaveable { mutableStateOf(false) }
    val termsAccepted = rememberSaveable { mutableStateOf(false) }
    // Null when nothing is selected ("" id) or when the selected id is not among the listed
    // rewards.
    val selectedReward = rewards.firstOrNull { it.id == selectedRewardId.value }
    // True for "reward" and "public_collection" campaigns. These also need the terms checkbox,
    // which appears only in that case.
    val conversionReady = revision?.campaignType in listOf("reward", "public_collection")
    // The amount must parse and be at least 50. "49.99" and "abc" keep Continue disabled, while
    // "50" and "120.5" enable it.
    val supportDone = amount.value.toBigDecimalOrNull()?.let { it >= BigDecimal.valueOf(50) } ?: false
    // Without a campaign, the email may be blank, but if given it must contain "@", and consent is
    // required. With a campaign, the email is mandatory, a physical reward needs a shipping name
    // and address, consent is required, and conversionReady campaigns also need the terms
    // accepted.
    val formValid =
        if (session == null) {
            (email.value.isBlank() || email.value.contains("@")) && consent.value
        } else {
            email.value.contains("@") &&
                (selectedReward?.rewardType != "physical" || shippingName.value.isNotBlank() && shippingAddress.value.isNotBlank()) &&
                consent.value &&
                (!conversionReady || termsAccepted.value)
        }
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(
                modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Errors from the screen's submission are shown inside the dialog, because the
                // dialog covers the screen's own error line.
                errorMessage?.let { Text(it, color = colorError) }
                // The checkboxes act as a single choice. Checking one stores its id and replaces
                // any other selection, and unchecking clears the choice back to "".
                rewards.forEach { reward ->
                    Row {
                        Checkbox(
                            checked = reward.id == selectedRewardId.value,
                            onCheckedChange = { selectedRewardId.value = if (it) reward.id else "" },
                        )
                        Text(reward.name)
                    }
                }
                val fields = mutableListOf(
                    "amount" to amount,
                    "name" to donorName,
                    "email" to email,
                    "message" to message,
                    "note" to note,
                    "company_name" to companyName,
                    "company_id" to companyId,
                )
                // The shipping fields appear only for a physical reward. The name and address
                // among them are also required by formValid, while city and zip may stay blank.
                if (selectedReward?.rewardType == "physical") {
                    fields += "shipping_name" to shippingName
                    fields += "shipping_address" to shippingAddress
                    fields += "shipping_city" to shippingCity
                    fields += "shipping_zip" to shippingZip
                }
                fields.forEach { (key, state) ->
                    OutlinedTextField(
                        value = state.value,
                        onValueChange = { state.value = it },
                        label = { Text(key) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                Row {
                    Checkbox(checked = consent.value, onCheckedChange = { consent.value = it })
                    Text("Souhlas se zpracováním údajů")
                }
                // Shown under the same condition that formValid uses to require it, so the
                // requirement is never hidden.
                if (conversionReady) {
                    Row {
                        Checkbox(checked = termsAccepted.value, onCheckedChange = { termsAccepted.value = it })
                        Text("Souhlas s podmínkami")
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onDismiss, enabled = !saving) { Text("Zrušit") }
                    Button(
                        onClick = {
                            onSubmit(
                                fields.associate { (key, state) -> key to state.value } +
                                    ("reward_id" to selectedRewardId.value),
                            )
                        },
                        enabled = supportDone && formValid && !saving,
                    ) { Text("Pokračovat") }
                }
            }
        }
    }
}

/**
 * Tappable card with a campaign's title, a progress bar and "committed / goal" in Kč. Tapping the
 * card calls onEdit.
 */
@Composable
fun renderCampaignCard(
    campaign: FundraisingCampaignDto,
    onEdit: () -> Unit,
) {
    // A campaign without a revision renders nothing at all.
    val revision = campaign.revision ?: return
    Card(onClick = onEdit, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(revision.title)
            // For example, a goal of "1000" with "250" committed fills the bar to 0.25, and "1500"
            // committed is capped at a full bar.
            LinearProgressIndicator(progress = { campaignProgress(campaign) }, modifier = Modifier.fillMaxWidth())
            Text("${formatCzk(campaign.committedAmount)} / ${formatCzk(campaign.goalAmount)}")
        }
    }
}

/**
 * The fundraising screen. It holds every list, selection and dialog target as remembered state,
 * loads data for the current mode and opens dialogs by setting their state. A non-null eventId
 * starts in event-support mode. returnFromConnection together with initialTab "review" starts in
 * the review queue. Otherwise the screen starts in the campaign list. Each dialog's callback sets
 * the shared saving flag, calls the API in scope, closes the dialog on success and reloads through
 * dispatchAction, launchAction or launchCancel.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun renderFundraisingScreen(
    app: M131Application,
    onBack: () -> Unit,
    returnFromConnection: Boolean,
    campaignId: String? = null,
    openContribution: Boolean = false,
    organizationId: String?,
    initialTab: String? = null,
    eventTitle: String? = null,
    eventId: String? = null,
    onOpenEvent: ((String, String?) -> Unit)? = null,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Local organisations from the repository, starting as an empty list until the flow emits.
    val organizations = app.repository.localOrganizations().collectAsState(emptyList())
    // Keyed on initialTab and eventId, so opening the screen with other arguments recomputes the
    // starting mode instead of restoring the saved one.
    val mode = rememberSaveable(initialTab, eventId) {
        mutableStateOf(
            when {
                eventId != null -> FlowPendingCancel.Submit
                returnFromConnection && initialTab == "review" -> FlowPendingCancel.None
                else -> FlowPendingCancel.Campaign
            },
        )
    }
    val campaigns = remember { mutableStateOf<List<FundraisingCampaignDto>>(emptyList()) }
    val eventSupport = remember { mutableStateOf<FundraisingEventSupportDto?>(null) }
    // For an event, the selection starts at the passed organisationId. Otherwise it starts null,
    // and the effect below picks the first local organisation.
    val selectedOrganizationId = remember(organizationId, eventId) {
        mutableStateOf(if (eventId != null) organizationId else null)
    }
    // Reset to false whenever organizationId or eventId changes. launchSubmit sets it to true
    // after the event support loads.
    val overviewLoaded = remember(organizationId, eventId) { mutableStateOf(false) }
    val overview = remember { mutableStateOf<OrganizationFundraisingOverviewDto?>(null) }
    val reviewQueue = remember { mutableStateOf<FundraisingReviewQueueDto?>(null) }
    val preview = remember { mutableStateOf<CampaignPreviewTarget?>(null) }
    val contributionTarget = remember { mutableStateOf<ContributionTarget?>(null) }
    val selectedPayment = remember { mutableStateOf<FundraisingPaymentDto?>(null) }
    val draft = remember { mutableStateOf<FundraisingDraft?>(null) }
    val rewardEditor = remember { mutableStateOf<RewardEditorTarget?>(null) }
    val showSettings = remember { mutableStateOf(false) }
    val managedCampaign = remember { mutableStateOf<FundraisingCampaignDto?>(null) }
    val managedPayment = remember { mutableStateOf<ManagedFundraisingPaymentDto?>(null) }
    val legalConfirmation = remember { mutableStateOf<FundraisingCampaignDto?>(null) }
    val reviewAction = remember { mutableStateOf<ReviewAction?>(null) }
    // Starts true, so the progress bar shows until the first load started by the mode effect
    // finishes.
    val loading = remember { mutableStateOf(true) }
    // One busy flag for every dialog and action. It disables their buttons, makes their dismiss
    // callbacks ignore the request and turns off the BackHandler.
    val saving = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val noticeMessage = remember { mutableStateOf<String?>(null) }
    // Counted by the actions' reload of the overview (the launchSubmit of FundraisingParts).
    val overviewReloads = remember { mutableStateOf(0) }

    // Uses the selected organisation if it is found locally. Otherwise it falls back to the first
    // local one, but only outside an event. With an event whose organisation is not stored
    // locally, organization stays null.
    val organization: OrganizationEntity? =
        organizations.value.firstOrNull { it.id == selectedOrganizationId.value }
            ?: organizations.value.firstOrNull().takeIf { eventId == null }
    // In an event, the selected id is used even when the organisation is missing locally, so loads
    // can still ask for it. Outside an event, a missing organisation leaves this null.
    val resolvedOrganizationId = organization?.id ?: selectedOrganizationId.value.takeIf { eventId != null }

    // Loads the event's support whenever organizationId changes. The mode effect below loads it as
    // well when the screen starts in event mode.
    LaunchedEffect(organizationId) {
        if (eventId != null) {
            launchSubmit(
                eventId, scope, loading, errorMessage, app, organizationId, eventSupport, campaigns, null,
                overviewLoaded,
            )
        }
    }
    // Opened for an event's direct support (a contribution without a campaign): its form, once, when the event's support allows one.
    val directOffered = remember { mutableStateOf(false) }
    // Keyed on the loaded support, so it runs again after every reload. directOffered stops the
    // form from reopening after the user has closed it.
    LaunchedEffect(eventSupport.value) {
        eventSupport.value?.takeIf { openContribution && campaignId == null && it.directSupportEnabled && !directOffered.value }
            ?.let { directOffered.value = true; contributionTarget.value = ContributionTarget(eventSupport = it) }
    }
    // A campaign opened by id is loaded from the public API. A failed load only sets the error
    // message.
    LaunchedEffect(campaignId) {
        if (campaignId == null) return@LaunchedEffect
        runCatching { app.api().publicFundraisingCampaign(campaignId) }
            .onSuccess { campaign ->
                campaigns.value = campaigns.value.filterNot { it.id == campaign.id } + campaign
                // With openContribution, the contribution form opens straight away for the loaded
                // campaign.
                if (openContribution) contributionTarget.value = ContributionTarget(campaign)
            }
            .onFailure { errorMessage.value = errorMessage("Načtení se nezdařilo.", it) }
    }
    // Outside an event, once local organisations arrive, the first one is selected if none was
    // chosen. An empty list leaves the selection null.
    LaunchedEffect(organizations.value, selectedOrganizationId.value) {
        if (eventId == null && selectedOrganizationId.value == null) {
            selectedOrganizationId.value = organizations.value.firstOrNull()?.id
        }
    }
    // Reloads whenever the tab or the resolved organisation changes. Changing the organisation in
    // the list therefore fetches its overview.
    LaunchedEffect(mode.value, resolvedOrganizationId) {
        dispatchAction(
            resolvedOrganizationId, mode, eventSupport, eventId, scope, loading, errorMessage, app, overview,
            eventId, organizationId, eventSupport, campaigns, overviewLoaded, reviewQueue,
        )
    }
    // Back closes one layer at a time in a fixed order: draft editor, reward editor, campaign
    // management, settings, payment detail, contribution form, preview. Only when none of these is
    // open does Back leave the screen. It is disabled while saving.
    BackHandler(enabled = !getFlag(saving)) {
        when {
            draft.value != null -> draft.value = null
            rewardEditor.value != null -> rewardEditor.value = null
            managedCampaign.value != null -> managedCampaign.value = null
            showSettings.value -> showSettings.value = false
            selectedPayment.value != null -> selectedPayment.value = null
            contributionTarget.value != null -> contributionTarget.value = null
            preview.value != null -> preview.value = null
            else -> onBack()
        }
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(eventTitle ?: organization?.name.orEmpty()) },
                navigationIcon = { TextButton(onClick = onBack) { Text("Zpět") } },
                actions = {
                    TextButton(
                        onClick = {
                            dispatchAction(
                                resolvedOrganizationId, mode, eventSupport, eventId, scope, loading, errorMessage,
                                app, overview, eventId, organizationId, eventSupport, campaigns, overviewLoaded,
                                reviewQueue,
                            )
                        },
                        enabled = !saving.value,
                    ) { Text("Obnovit") }
                },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            // The progress bar follows the loaders' shared flag, and saves that reload the
            // overview pass this flag too.
            if (loading.value) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            errorMessage.value?.let { Text(it, color = colorError, modifier = Modifier.padding(16.dp)) }
            noticeMessage.value?.let { Text(it, color = colorWarning, modifier = Modifier.padding(16.dp)) }
            // The campaign tab is always offered, the event tab only with an event, and the review
            // tab only when returnFromConnection is set.
            Row(modifier = Modifier.padding(horizontal = 16.dp)) {
                TextButton(onClick = { mode.value = FlowPendingCancel.Campaign }) { Text("Sbírky") }
                if (eventId != null) {
                    TextButton(onClick = { mode.value = FlowPendingCancel.Submit }) { Text("Akce") }
                }
                if (returnFromConnection) {
                    TextButton(onClick = { mode.value = FlowPendingCancel.None }) { Text("Kontrola") }
                }
            }
            when (mode.value) {
                FlowPendingCancel.Campaign -> {
                    // The campaign list waits for an overview, so until one loads, or when there
                    // is no organisation, this tab shows only the bar and messages.
                    val current = asOverview(overview)
                    if (current != null) {
                        renderCampaignList(
                            app,
                            campaigns.value,
                            resolvedOrganizationId,
                            { selectedOrganizationId.value = it },
                            current,
                            { campaign, withAccess -> preview.value = CampaignPreviewTarget(campaign, withAccess) },
                            { draft.value = FundraisingDraft(null) },
                            { showSettings.value = true },
                            { draft.value = FundraisingDraft(it) },
                            { managedCampaign.value = it },
                            { legalConfirmation.value = it },
                            { contributionTarget.value = ContributionTarget(it) },
                            { rewardEditor.value = RewardEditorTarget(it.id, null) },
                            { campaign, reward -> rewardEditor.value = RewardEditorTarget(campaign.id, reward) },
                            // A reward's removal (DialogActionLambda 0 → DeleteFundraisingRewardAction): the organisation,
                            // the busy flag, the notice, the load's flag and error, the overview reloaded, its reloads'
                            // count and the reward's editor, closed by the reload.
                            DialogActionLambda(
                                resolvedOrganizationId, scope, saving, app, noticeMessage, loading, errorMessage, "",
                                overview, overviewReloads, "", rewardEditor,
                            )::invoke,
                            { managedPayment.value = it },
                            app.session.access,
                        )
                    }
                }
                // Event mode lists the event's campaigns. Tapping one either contributes or
                // previews, depending on canContribute.
                FlowPendingCancel.Submit ->
                    renderEventSupport(
                        campaigns.value,
                        eventSupport.value,
                        { preview.value = CampaignPreviewTarget(it, false) },
                        { contributionTarget.value = ContributionTarget(it) },
                        { if (eventId != null) onOpenEvent?.invoke(eventId, eventTitle) },
                    )
                // The review queue gets an empty query, and its filter button therefore always
                // passes "".
                FlowPendingCancel.None ->
                    renderReviewQueue(
                        reviewQueue.value,
                        "",
                        saving.value,
                        initialTab,
                        resolvedOrganizationId,
                        { mode.value = FlowPendingCancel.None },
                        { selectedOrganizationId.value = it },
                        { campaign, action ->
                            reviewAction.value = ReviewAction(campaign = campaign, action = action)
                        },
                        { item, action ->
                            reviewAction.value = ReviewAction(revision = item, action = action)
                        },
                        { profile, action ->
                            reviewAction.value = ReviewAction(bankProfile = profile, action = action)
                        },
                        { report, action ->
                            reviewAction.value = ReviewAction(report = report, action = action)
                        },
                    )
            }
        }
    }

    // The dialogs below are composed after the Scaffold, each only while its state is non-null, so
    // several can be open at once.
    val previewTarget = preview.value
    if (previewTarget != null) {
        // The session token goes to the preview only for a managed preview and only when it is
        // non-blank.
        val accessToken = app.session.access.takeIf { previewTarget.managed && !it.isNullOrBlank() }
        renderRevisionDetails(
            previewTarget.campaign,
            accessToken,
            { preview.value = null },
            if (previewTarget.campaign.canContribute) {
                { contributionTarget.value = ContributionTarget(previewTarget.campaign) }
            } else {
                null
            },
        )
    }
    val contribution = contributionTarget.value
    // A target without a campaign is a direct event contribution with its own form. A target with
    // a campaign uses renderRewardsSection, which this screen opens only for campaign targets.
    if (contribution != null && contribution.campaign == null) {
        // Dismissing is ignored while saving, so the form stays open until the running request
        // finishes.
        DirectContributionForm(contribution, saving.value, errorMessage.value, { errorMessage.value = it }, { if (!saving.value) contributionTarget.value = null }) { request ->
            setFlag(saving, true)
            scope.launch {
                SubmitFundraisingPaymentAction(
                    request, app, contribution, errorMessage, noticeMessage, selectedPayment, resolvedOrganizationId, mode, eventSupport,
                    eventId, scope, loading, errorMessage, overview, eventId, organizationId, eventSupport, campaigns, overviewLoaded, reviewQueue, saving,
                )()
                // The payment order replaces the form.
                if (selectedPayment.value != null) contributionTarget.value = null
            }
        }
    } else if (contribution != null) {
        // The campaign contribution form. Its dismiss callback ignores the request while saving,
        // just like the direct form's.
        renderRewardsSection(
            contribution,
            saving.value,
            errorMessage.value,
            { if (!saving.value) contributionTarget.value = null },
        ) { form ->
            val campaign = contribution.campaign ?: return@renderRewardsSection
            setFlag(saving, true)
            // The old error is cleared before the request, so the form shows only this
            // submission's failure.
            errorMessage.value = null
            scope.launch {
                runCatching { app.api().contributeToFundraising(campaign.id, form) }
                    .onSuccess {
                        // On success the form and the preview close, and the returned payment
                        // opens in the payment dialog.
                        contributionTarget.value = null
                        preview.value = null
                        selectedPayment.value = it
                        // The current tab is reloaded so committed amounts reflect the new
                        // contribution.
                        dispatchAction(
                            resolvedOrganizationId, mode, eventSupport, eventId, scope, loading, errorMessage, app,
                            overview, eventId, organizationId, eventSupport, campaigns, overviewLoaded, reviewQueue,
                        )
                    }
                    .onFailure { errorMessage.value = errorMessage("Akce se nezdařila.", it) }
                // The flag is reset after success and after failure alike, so a failed
                // contribution leaves the form usable again.
                setFlag(saving, false)
            }
        }
    }
    // Payment detail dialog for the payment returned by a contribution.
    val payment = selectedPayment.value
    if (payment != null) {
        renderPaymentDetails(
            payment,
            saving.value,
            { if (!saving.value) selectedPayment.value = null },
            {
                // Refresh fetches the payment again without touching the saving flag. On success
                // it replaces the shown payment, and on failure it only sets the error.
                scope.launch {
                    runCatching { app.api().fundraisingPayment(payment.id) }
                        .onSuccess { selectedPayment.value = it }
                        .onFailure { errorMessage.value = errorMessage("Načtení se nezdařilo.", it) }
                }
            },
            ActionLambda(saving.typed(), scope, app, payment, context, errorMessage.typed<Any?>(), 5),
            if (payment.canCancel) {
                {
                    setFlag(saving, true)
                    scope.launch {
                        runCatching { app.api().cancelFundraisingPayment(payment.id) }
                            .onSuccess {
                                // After a cancel the dialog closes and the current tab reloads,
                                // and the flag is reset whatever the outcome.
                                selectedPayment.value = null
                                dispatchAction(
                                    resolvedOrganizationId, mode, eventSupport, eventId, scope, loading,
                                    errorMessage, app, overview, eventId, organizationId, eventSupport, campaigns,
                                    overviewLoaded, reviewQueue,
                                )
                            }
                            .onFailure { errorMessage.value = errorMessage("Akce se nezdařila.", it) }
                        setFlag(saving, false)
                    }
                }
            } else {
                null
            },
        )
    }
    // Campaign editor for a new campaign or an existing one.
    val draftValue = draft.value
    if (draftValue != null) {
        // Uses the overview's list of bank profiles. When that list is empty, it falls back to the
        // single bankProfile, and with neither the editor gets an empty list.
        var bankProfiles = overview.value?.bankProfiles ?: emptyList()
        if (bankProfiles.isEmpty()) {
            bankProfiles = listOfNotNull(overview.value?.bankProfile)
        }
        renderRevisionSection(
            draftValue,
            bankProfiles,
            saving.value,
            { if (!saving.value) draft.value = null },
        ) { fields, imageUri, documentUri ->
            val targetOrganizationId = resolvedOrganizationId ?: return@renderRevisionSection
            setFlag(saving, true)
            errorMessage.value = null
            scope.launch {
                runCatching {
                    // A null campaign id makes this a new campaign. The context is passed along
                    // with the picked Uris.
                    app.api().saveFundraisingCampaign(
                        context, targetOrganizationId, draftValue.campaign?.id, fields, imageUri, documentUri,
                    )
                }.onSuccess {
                    // On success the editor closes, a stale notice is cleared and the overview
                    // reloads under the loading flag.
                    draft.value = null
                    noticeMessage.value = null
                    launchAction(scope, app, targetOrganizationId, loading, errorMessage, overview)
                }.onFailure { errorMessage.value = errorMessage("Uložení se nezdařilo.", it) }
                setFlag(saving, false)
            }
        }
    }
    // Reward editor. A RewardEditorTarget with a null reward creates a new reward for
    // target.campaignId.
    val rewardTarget = rewardEditor.value
    if (rewardTarget != null) {
        // Without loaded options, an empty FundraisingRewardOptionsDto is used, so no occurrences
        // or ticket types can be picked.
        val rewardOptions = overview.value?.rewardOptions ?: FundraisingRewardOptionsDto()
        renderRewardOptions(
            rewardTarget,
            rewardOptions,
            saving.value,
            { if (!saving.value) rewardEditor.value = null },
        ) { fields ->
            setFlag(saving, true)
            scope.launch {
                // A missing organisation is sent as "". The reward's id is null for a new reward.
                runCatching { app.api().saveFundraisingReward(resolvedOrganizationId.orEmpty(), rewardTarget.campaignId, rewardTarget.reward?.id, fields) }
                    .onSuccess {
                        rewardEditor.value = null
                        launchAction(scope, app, resolvedOrganizationId, loading, errorMessage, overview)
                    }
                    .onFailure { errorMessage.value = errorMessage("Uložení se nezdařilo.", it) }
                setFlag(saving, false)
            }
        }
    }
    // Action dialog for a payment managed by the organisation.
    val managedPaymentValue = managedPayment.value
    if (managedPaymentValue != null) {
        renderPaymentActions(
            managedPaymentValue,
            saving.value,
            { if (!saving.value) managedPayment.value = null },
        ) { fields ->
            setFlag(saving, true)
            scope.launch {
                // "action" is always present, because renderPaymentActions always includes it. A
                // blank amount becomes null and a missing note becomes "". A new random UUID is
                // generated for every submission, so a retry after a failure sends a different
                // one.
                runCatching { app.api().managedFundraisingPaymentAction(resolvedOrganizationId.orEmpty(), managedPaymentValue.kind, managedPaymentValue.id, ManagedFundraisingPaymentActionRequest(fields.getValue("action"), fields["amount"]?.ifBlank { null }, fields["note"].orEmpty(), UUID.randomUUID().toString())) }
                    .onSuccess {
                        managedPayment.value = null
                        launchAction(scope, app, resolvedOrganizationId, loading, errorMessage, overview)
                    }
                    .onFailure { errorMessage.value = errorMessage("Akce se nezdařila.", it) }
                setFlag(saving, false)
            }
        }
    }
    // Publication dialog with the legal documents taken from the overview.
    val legalCampaign = legalConfirmation.value
    if (legalCampaign != null) {
        val legalDocuments = overview.value?.legalDocuments ?: emptyList()
        renderPublicCollection(
            legalCampaign,
            legalDocuments,
            getFlag(saving),
            { if (!saving.value) legalConfirmation.value = null },
        ) { acceptedIds ->
            // The submission (AdminPanelLambda 3 → SubmitFundraisingCampaign): the campaign's
            // organisation, the busy flag, the dialog closed, the notice, the load's flag and error, the
            // overview reloaded and its reloads' count.
            AdminPanelLambda(
                legalCampaign.organization.id, scope, V_2.of(saving), app, legalCampaign, V_2.of(legalConfirmation),
                V_2.of(noticeMessage), V_2.of(loading), V_2.of(errorMessage), null, V_2.of(overview), V_2.of(overviewReloads),
                null, V_2.of(legalConfirmation), 3,
            ).invoke(acceptedIds)
        }
    }
    // Confirmation dialog for a review decision.
    val reviewActionValue = reviewAction.value
    if (reviewActionValue != null) {
        renderReviewSection(
            reviewActionValue,
            getFlag(saving),
            { if (!saving.value) reviewAction.value = null },
        ) { note ->
            setFlag(saving, true)
            scope.launch {
                // After a successful decision, the dialog closes and the review queue reloads
                // through launchCancel.
                runCatching { app.api().submitFundraisingReview(reviewActionValue, note) }
                    .onSuccess {
                        reviewAction.value = null
                        launchCancel(scope, app, loading, errorMessage, reviewQueue)
                    }
                    .onFailure { errorMessage.value = errorMessage("Akce se nezdařila.", it) }
                setFlag(saving, false)
            }
        }
    }
    // Settings open only once an overview and a resolved organisation exist. A change reported by
    // the settings reloads the overview.
    val settingsOverview = asOverview(overview)
    if (showSettings.value && settingsOverview != null && resolvedOrganizationId != null) {
        renderOrganizationSettings(
            app,
            resolvedOrganizationId,
            settingsOverview,
            { showSettings.value = false },
        ) {
            launchAction(scope, app, resolvedOrganizationId, loading, errorMessage, overview)
        }
    }
    // Campaign management gets the finance and manage rights from the overview's access. Without
    // an overview, nothing is shown even though managedCampaign is set.
    val returnedCampaign = managedCampaign.value
    if (returnedCampaign != null) {
        val publicCredit = asOverview(overview)
        if (publicCredit != null && resolvedOrganizationId != null) {
            renderCampaignManagement(
                app,
                resolvedOrganizationId,
                returnedCampaign,
                publicCredit.access.canFinance,
                publicCredit.access.canManage,
                { managedCampaign.value = null },
            ) {
                launchAction(scope, app, resolvedOrganizationId, loading, errorMessage, overview)
            }
        }
    }
}

/**
 * Reads the current overview. When called during composition, it subscribes the caller to later
 * changes like a direct .value read.
 */
fun asOverview(
    value: MutableState<OrganizationFundraisingOverviewDto?>,
): OrganizationFundraisingOverviewDto? = value.value

/**
 * Reads the flag's current value, with the same subscription effect during composition.
 */
fun getFlag(
    flag: MutableState<Boolean>,
): Boolean = flag.value

/**
 * Loads an event's public support and its campaigns, and does nothing without an eventId. The busy
 * flag is set and the error cleared before launching, and the flag is reset after success or
 * failure. On success, the campaign list is replaced by the event's campaigns, so a campaign
 * merged in earlier by id remains only if the event lists it, and loaded becomes true.
 */
fun launchSubmit(
    eventId: String?,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    application: M131Application,
    organizationId: String?,
    eventSupport: MutableState<FundraisingEventSupportDto?>,
    campaigns: MutableState<List<FundraisingCampaignDto>>,
    fallbackOrganizationId: String?,
    loaded: MutableState<Boolean>,
) {
    eventId ?: return
    setFlag(busy, true)
    errorMessage.value = null
    scope.launch {
        runCatching { application.api().publicFundraisingEventSupport(eventId, "") }
            .onSuccess {
                eventSupport.value = it
                campaigns.value = it.campaigns
                loaded.value = true
            }
            .onFailure { errorMessage.value = errorMessage("Načtení se nezdařilo.", it) }
        setFlag(busy, false)
    }
}

/**
 * Reloads the organization overview with a possibly null organization id. The error is cleared
 * first, so only the result of this load is shown. Without an organization (a visitor's campaign
 * opened from a public page: no member's organization is selected) there is no overview to ask for.
 */
fun launchAction(
    scope: CoroutineScope,
    application: M131Application,
    organizationId: String?,
    busy: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    overview: MutableState<OrganizationFundraisingOverviewDto?>,
) {
    setFlag(busy, true)
    errorMessage.value = null
    scope.launch {
        // Without an organisation, the coroutine only resets the flag: the current overview stays
        // as it was and no error is shown.
        if (organizationId != null) runCatching { application.api().organizationFundraising(organizationId) }
            .onSuccess { overview.value = it }
            .onFailure { errorMessage.value = errorMessage("Načtení se nezdařilo.", it) }
        setFlag(busy, false)
    }
}

/**
 * Reloads the review queue (FundraisingQueueLoader). It shares the busy flag and error message with
 * the other loaders.
 */
fun launchCancel(
    scope: CoroutineScope,
    application: M131Application,
    busy: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    reviewQueue: MutableState<FundraisingReviewQueueDto?>,
) {
    setFlag(busy, true)
    errorMessage.value = null
    // The loader object runs as the coroutine's body and receives the same flag and error state
    // that were set just above.
    scope.launch(block = FundraisingQueueLoader(application, reviewQueue, errorMessage, busy))
}

/**
 * Card for one campaign in the manager's list. It shows the title, the hero image request,
 * progress, a row per reward, and the campaign actions. Everything except the preview needs
 * canManage.
 */
@Composable
fun renderCampaignHeader(
    campaign: FundraisingCampaignDto,
    accessToken: String?,
    canManage: Boolean,
    onEdit: () -> Unit,
    onPreview: () -> Unit,
    onManage: () -> Unit,
    onAddReward: () -> Unit,
    onRequestPublication: () -> Unit,
    onRemoveReward: (FundraisingRewardDto) -> Unit,
    onEditReward: (FundraisingRewardDto) -> Unit,
) {
    val revision = campaign.revision
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(revision?.title.orEmpty())
            Text(createImageRequest(revision?.heroUrl, accessToken)?.toString().orEmpty())
            LinearProgressIndicator(progress = { CampaignSlugProvider(campaign, 1).a() as Float }, modifier = Modifier.fillMaxWidth())
            // A reward's name edits it; the icon beside it ("Odebrat odměnu") removes it.
            revision?.rewards?.forEach { reward ->
                Row {
                    TextButton(onClick = { FundraisingRewardCallback(M5.c_2 { onEditReward(it as FundraisingRewardDto) }, reward, 0).a() }, enabled = canManage) { Text(reward.name) }
                    IconButton(onClick = { FundraisingRewardCallback(M5.c_2 { onRemoveReward(it as FundraisingRewardDto) }, reward, 1).a() }, enabled = canManage) {
                        ListKeys.optionKey34.invoke(currentComposer, 0)
                    }
                }
            }
            // The preview is always available. Editing and management are disabled without the
            // manage right.
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onPreview) { Text("Náhled") }
                TextButton(onClick = onEdit, enabled = canManage) { Text("Upravit") }
                TextButton(onClick = onManage, enabled = canManage) { Text("Správa") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = onAddReward, enabled = canManage) { Text("Odměna") }
                TextButton(onClick = onRequestPublication, enabled = canManage) { Text("Zveřejnit") }
            }
        }
    }
}

/**
 * Manager's list for the campaign tab. A header row carries create and settings buttons, then come
 * the campaign rows and the organisation's managed payments. It only builds rows and forwards each
 * tap to the screen's callbacks.
 */
@Composable
fun renderCampaignList(
    application: M131Application,
    campaigns: List<FundraisingCampaignDto>,
    organizationId: String?,
    onSelectOrganization: (String) -> Unit,
    overview: OrganizationFundraisingOverviewDto,
    onPreview: (FundraisingCampaignDto, Boolean) -> Unit,
    onCreateCampaign: () -> Unit,
    onOpenSettings: () -> Unit,
    onEdit: (FundraisingCampaignDto) -> Unit,
    onManage: (FundraisingCampaignDto) -> Unit,
    onRequestPublication: (FundraisingCampaignDto) -> Unit,
    onContribute: (FundraisingCampaignDto) -> Unit,
    onAddReward: (FundraisingCampaignDto) -> Unit,
    onEditReward: (FundraisingCampaignDto, FundraisingRewardDto) -> Unit,
    onRemoveReward: (FundraisingCampaignDto, FundraisingRewardDto) -> Unit,
    onOpenPayment: (ManagedFundraisingPaymentDto) -> Unit,
    accessToken: String?,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Creating needs the manage right, and the settings need the finance right, both
                // read from the overview's access.
                if (overview.access.canManage) {
                    Button(onClick = onCreateCampaign) { Text("Nová sbírka") }
                }
                if (overview.access.canFinance) {
                    TextButton(onClick = onOpenSettings) { Text("Nastavení") }
                }
            }
        }
        // The campaigns from the overview win. The separately loaded campaigns are shown only when
        // the overview has none.
        // A campaign's row is the OrganizationItemContent (kind 0): the header with the
        // manager's right, the campaign's five actions and its rewards' removal and edit.
        val shown = overview.campaigns.ifEmpty { campaigns }
        // Rows are addressed by index, so each row's content gets the whole shown list with its
        // position.
        items(shown.size) { index ->
            OrganizationItemContent(
                shown, accessToken.orEmpty(), overview, onEdit, { campaign: Any? -> onPreview(campaign as FundraisingCampaignDto, accessToken != null) },
                onManage, onAddReward, onRequestPublication, onRemoveReward, onEditReward, 0,
            ).invoke(this, index)
        }
        // Managed payments follow the campaigns in the same scrolling list, and tapping one opens
        // the payment action dialog.
        items(overview.payments) { payment ->
            renderPaymentCard(payment) { onOpenPayment(payment) }
        }
    }
}

/**
 * Dialog for one managed payment. It offers the allowed actions, with an amount for refunds and a
 * note, and passes action, amount and note to onSubmit. Confirm stays disabled until an action is
 * selected and while saving.
 */
@Composable
fun renderPaymentActions(
    payment: ManagedFundraisingPaymentDto,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (Map<String, String>) -> Unit,
) {
    val selectedAction = rememberSaveable { mutableStateOf("") }
    val amount = rememberSaveable { mutableStateOf(payment.amount.orEmpty()) }
    val note = rememberSaveable { mutableStateOf("") }
    // Only the four known action names get a label. Any other allowed action is left out and
    // cannot be chosen.
    val actions = mutableListOf<Pair<String, String>>()
    for (action in payment.allowedActions.orEmpty()) {
        when (action) {
            "cancel" -> actions += action to "Zrušit nezaplacené zadání"
            "refund" -> actions += action to "Evidovat vrácení"
            "confirm" -> actions += action to "Potvrdit přijetí"
            "resolve_mismatch_return" -> actions += action to "Uzavřít vrácení chybné platby"
        }
    }
    // Keeps the selection valid when the offered actions change.
    LaunchedEffect(actions) {
        // For example, with allowed actions [refund, confirm] and nothing chosen yet, "refund" is
        // preselected. If no known action remains, the selection becomes "" and Confirm stays
        // disabled.
        if (actions.none { it.first == selectedAction.value }) {
            selectedAction.value = actions.firstOrNull()?.first.orEmpty()
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = {
                    onSubmit(mapOf("action" to selectedAction.value, "amount" to amount.value, "note" to note.value))
                },
                enabled = !saving && selectedAction.value.isNotBlank(),
            ) { Text("Potvrdit") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !saving) { Text("Zavřít") } },
        title = { Text(payment.id.toString()) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Checking any box selects its action, and unchecking the selected one leaves it
                // selected, so exactly one stays chosen.
                actions.forEach { (action, label) ->
                    Row {
                        Checkbox(
                            checked = selectedAction.value == action,
                            onCheckedChange = { selectedAction.value = action },
                        )
                        Text(label)
                    }
                }
                // The amount can be edited only for a refund.
                if (selectedAction.value == "refund") {
                    OutlinedTextField(value = amount.value, onValueChange = { amount.value = it })
                }
                OutlinedTextField(value = note.value, onValueChange = { note.value = it })
            }
        },
    )
}

/**
 * Small card showing a managed payment's amount, with a button that opens it. A missing amount
 * shows as " Kč".
 */
@Composable
fun renderPaymentCard(
    payment: ManagedFundraisingPaymentDto,
    onOpen: () -> Unit,
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(formatCzk(payment.amount.orEmpty()))
            TextButton(onClick = onOpen) { Text("Detail") }
        }
    }
}

/**
 * Dialog for a donor's payment. It offers refresh, open and, when onCancel is given, cancel. All
 * of these and Close are disabled while saving.
 */
@Composable
fun renderPaymentDetails(
    payment: FundraisingPaymentDto,
    saving: Boolean,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
    onOpen: () -> Unit,
    onCancel: (() -> Unit)?,
) {
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(formatCzk(payment.amount))
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onRefresh, enabled = !saving) { Text("Obnovit") }
                    TextButton(onClick = onOpen, enabled = !saving) { ListKeys.optionKey21.invoke(this, currentComposer, 0) }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    if (onCancel != null) {
                        TextButton(onClick = onCancel, enabled = !saving) { Text("Zrušit platbu") }
                    }
                    TextButton(onClick = onDismiss, enabled = !saving) { Text("Zavřít") }
                }
            }
        }
    }
}

/**
 * Shows a campaign's public page in a dialog. A campaign without a revision shows nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun renderRevisionDetails(
    campaign: FundraisingCampaignDto,
    accessToken: String?,
    onDismiss: () -> Unit,
    onContribute: (() -> Unit)?,
) {
    val revision = campaign.revision ?: return
    // Rewards are passed only for a "reward" campaign, matching what the contribution form offers.
    val rewards = if (revision.campaignType == "reward") revision.rewards else emptyList()
    // The campaign's page (FundraisingContent in its surface); its images resolve against the site.
    Dialog(onDismissRequest = onDismiss) {
        FundraisingContent(revision, cz.valrator.kontrola.ServerSettings.serverBaseUrl, campaign, rewards, onContribute, onDismiss, 1)()
    }
}

/**
 * Event-support tab. It shows a header button for the event's organisation once support has
 * loaded, followed by a card per campaign.
 */
@Composable
fun renderEventSupport(
    campaigns: List<FundraisingCampaignDto>,
    eventSupport: FundraisingEventSupportDto?,
    onOpenCampaign: (FundraisingCampaignDto) -> Unit,
    onContribute: (FundraisingCampaignDto) -> Unit,
    onOpenEvent: (FundraisingEventSupportDto?) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        if (eventSupport != null) {
            item {
                TextButton(onClick = { onOpenEvent(eventSupport) }) {
                    Text(eventSupport.organization?.name.orEmpty())
                }
            }
        }
        items(campaigns) { campaign ->
            renderCampaignCard(campaign) {
                // Tapping a card goes to the contribution form when the campaign accepts
                // contributions, and to its preview otherwise.
                if (campaign.canContribute) onContribute(campaign) else onOpenCampaign(campaign)
            }
        }
    }
}

/**
 * Confirmation dialog for a review decision. It shows the reason and the notice preview when
 * present, and asks for a note only when the decision needs one.
 */
@Composable
fun renderReviewSection(
    item: ReviewAction,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String) -> Unit,
) {
    val note = rememberSaveable { mutableStateOf("") }
    // "returned" and "rejected" need a non-blank note before Confirm is enabled. Any other action,
    // such as "approved", submits the note as "".
    val requiresReason = listOf("returned", "rejected").contains(item.action)
    // True when either text exists, and each one is then shown only if it is present.
    val noticePreview = item.reason != null || item.noticePreview != null
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onSubmit(note.value) },
                enabled = !saving && (!requiresReason || note.value.isNotBlank()),
            ) { Text("Potvrdit") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !saving) { Text("Zavřít") } },
        title = { Text(item.action) },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                if (noticePreview) {
                    item.reason?.let { Text(it) }
                    item.noticePreview?.let { Text(it) }
                }
                if (requiresReason) {
                    OutlinedTextField(value = note.value, onValueChange = { note.value = it })
                }
            }
        },
    )
}

/**
 * Editor for a campaign reward. It has text fields, plus occurrence and ticket-type choices for
 * ticket rewards. On save, all values go to onSave, and the id lists are included whatever the
 * reward type.
 */
@Composable
fun renderRewardOptions(
    target: RewardEditorTarget,
    options: FundraisingRewardOptionsDto,
    saving: Boolean,
    onDismiss: () -> Unit,
    onSave: (Map<String, Any>) -> Unit,
) {
    val reward = target.reward
    val title = rememberSaveable { mutableStateOf(reward?.name.orEmpty()) }
    val description = rememberSaveable { mutableStateOf(reward?.description.orEmpty()) }
    val rewardType = rememberSaveable { mutableStateOf(reward?.rewardType.orEmpty()) }
    val minimumAmount = rememberSaveable { mutableStateOf(reward?.minimumAmount.orEmpty()) }
    // The numeric limit is edited as text: no limit becomes "", and the text is sent as it stands
    // under "stock".
    val stock = rememberSaveable { mutableStateOf(reward?.quantityLimit?.toString().orEmpty()) }
    val deliveryNote = rememberSaveable { mutableStateOf(reward?.deliveryMethod.orEmpty()) }
    val contactInfo = rememberSaveable { mutableStateOf(reward?.contactInfo.orEmpty()) }
    // The chosen ids are kept as sets, so toggling a box cannot add an id twice.
    val selectedOccurrenceIds = remember {
        mutableStateOf(reward?.eligibleOccurrenceIds?.toSet() ?: emptySet())
    }
    val selectedTicketTypeIds = remember {
        mutableStateOf(reward?.eligibleTicketTypeIds?.toSet() ?: emptySet())
    }
    val internalNote = rememberSaveable { mutableStateOf(reward?.internalNote.orEmpty()) }
    // Title, description, delivery and contact must be non-blank, and the minimum amount must
    // parse. A "ticket" reward also needs at least one occurrence and one ticket type. For
    // example, a ticket reward with two occurrences but no ticket type cannot be saved.
    val valid =
        title.value.isNotBlank() &&
            description.value.isNotBlank() &&
            minimumAmount.value.toBigDecimalOrNull() != null &&
            deliveryNote.value.isNotBlank() &&
            contactInfo.value.isNotBlank() &&
            (rewardType.value != "ticket" || selectedOccurrenceIds.value.isNotEmpty() && selectedTicketTypeIds.value.isNotEmpty())
    Dialog(onDismissRequest = onDismiss) {
        Card {
            Column(
                modifier = Modifier.padding(16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                listOf(
                    "title" to title,
                    "description" to description,
                    "reward_type" to rewardType,
                    "minimum_amount" to minimumAmount,
                    "stock" to stock,
                    "delivery_note" to deliveryNote,
                    "contact_info" to contactInfo,
                    "internal_note" to internalNote,
                ).forEach { (key, state) ->
                    OutlinedTextField(
                        value = state.value,
                        onValueChange = { state.value = it },
                        label = { Text(key) },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                // The choices appear only for "ticket". Choices made earlier remain selected if
                // the type changes and are still sent.
                if (rewardType.value == "ticket") {
                    options.occurrences.orEmpty().forEach { occurrence ->
                        Row {
                            Checkbox(
                                checked = occurrence.id in selectedOccurrenceIds.value,
                                onCheckedChange = {
                                    selectedOccurrenceIds.value =
                                        if (it) selectedOccurrenceIds.value + occurrence.id else selectedOccurrenceIds.value - occurrence.id
                                },
                            )
                            Text(occurrence.label)
                        }
                    }
                    options.ticketTypes.orEmpty().forEach { ticketType ->
                        Row {
                            Checkbox(
                                checked = ticketType.id in selectedTicketTypeIds.value,
                                onCheckedChange = {
                                    selectedTicketTypeIds.value =
                                        if (it) selectedTicketTypeIds.value + ticketType.id else selectedTicketTypeIds.value - ticketType.id
                                },
                            )
                            Text(ticketType.label)
                        }
                    }
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = onDismiss, enabled = !saving) { Text("Zrušit") }
                    Button(
                        onClick = {
                            onSave(
                                mapOf(
                                    "title" to title.value,
                                    "description" to description.value,
                                    "reward_type" to rewardType.value,
                                    "minimum_amount" to minimumAmount.value,
                                    "stock" to stock.value,
                                    "delivery_note" to deliveryNote.value,
                                    "contact_info" to contactInfo.value,
                                    "internal_note" to internalNote.value,
                                    "eligible_occurrence_ids" to selectedOccurrenceIds.value.toList(),
                                    "eligible_ticket_type_ids" to selectedTicketTypeIds.value.toList(),
                                ),
                            )
                        },
                        enabled = valid && !saving,
                    ) { Text("Uložit") }
                }
            }
        }
    }
}

/**
 * Publication dialog. For a public collection, every listed legal document must be checked before
 * Confirm is enabled. Other campaigns can confirm with no documents. onConfirm gets the ids of the
 * checked documents.
 */
@Composable
fun renderPublicCollection(
    campaign: FundraisingCampaignDto,
    legalDocuments: List<FundraisingLegalDocumentDto>,
    saving: Boolean,
    onDismiss: () -> Unit,
    onConfirm: (List<String>) -> Unit,
) {
    val textEndTrimmed = campaign.revision?.campaignType == "public_collection"
    val acceptedDocumentIds = remember { mutableStateOf(emptySet<String>()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onConfirm(acceptedDocumentIds.value.toList()) },
                enabled = !saving &&
                    (!textEndTrimmed || acceptedDocumentIds.value.containsAll(legalDocuments.map { it.id })),
            ) { Text("Potvrdit") }
        },
        dismissButton = { TextButton(onClick = onDismiss, enabled = !saving) { Text("Zavřít") } },
        title = { Text("Právní dokumenty") },
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(campaign.revision?.title.orEmpty())
                if (textEndTrimmed) {
                    legalDocuments.forEach { document ->
                        Row {
                            Checkbox(
                                checked = document.id in acceptedDocumentIds.value,
                                onCheckedChange = {
                                    acceptedDocumentIds.value =
                                        if (it) acceptedDocumentIds.value + document.id else acceptedDocumentIds.value - document.id
                                },
                            )
                            Text(document.title)
                        }
                    }
                }
            }
        },
    )
}

/**
 * Review queue tab. It lists reviews, bank profiles, reports and the publication queue, each
 * sorted so that items matching the organisation and status filter come first. Each card offers
 * two decisions, passed to the callbacks with an action name. The buttons are disabled while
 * saving.
 */
@Composable
fun renderReviewQueue(
    data: FundraisingReviewQueueDto?,
    query: String,
    saving: Boolean,
    currentFilter: String?,
    organizationFilter: String?,
    onFilterChange: (String) -> Unit,
    onOrganizationChange: (String) -> Unit,
    onCampaignAction: (FundraisingCampaignDto, String) -> Unit,
    onReviewAction: (FundraisingReviewItemDto, String) -> Unit,
    onBankProfileAction: (FundraisingBankProfileDto, String) -> Unit,
    onReportAction: (FundraisingReportDto, String) -> Unit,
) {
    // compareByDescending puts matches (true) first, and the stable sort keeps the server order
    // within each group. For example, with organisation "A" and filter "pending", an item of "A"
    // in "pending" moves ahead of one of "B".
    val initialReview = data?.reviews.orEmpty()
        .sortedWith(compareByDescending { matchesChoice(it.organizationId, it.campaignStatus, organizationFilter, currentFilter.orEmpty()) })
    val initialProfiles = data?.bankProfiles.orEmpty()
        .sortedWith(compareByDescending { matchesChoice(it.organizationId, it.status, organizationFilter, currentFilter.orEmpty()) })
    val paymentDetail = data?.reports.orEmpty()
        .sortedWith(compareByDescending { matchesChoice(it.organizationId, it.status, organizationFilter, currentFilter.orEmpty()) })
    val onShowPreview = data?.publicationQueue.orEmpty()
        .sortedWith(compareByDescending { matchesChoice(it.organization.id, it.status, organizationFilter, currentFilter.orEmpty()) })
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The button shows the current filter, or "Vše" when there is none, and reports
                // the query string when tapped.
                TextButton(onClick = { onFilterChange(query) }) { Text(currentFilter ?: "Vše") }
                if (organizationFilter != null) {
                    TextButton(onClick = { onOrganizationChange(organizationFilter) }) { Text(organizationFilter) }
                }
            }
        }
        items(initialReview) { review ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(review.revision.title)
                    Row {
                        TextButton(onClick = { FundraisingReviewAction(onReviewAction, review, 0).a() }, enabled = !saving) { Text("Schválit") }
                        TextButton(onClick = { FundraisingReviewAction(onReviewAction, review, 1).a() }, enabled = !saving) { Text("Vrátit") }
                    }
                }
            }
        }
        items(initialProfiles) { profile ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(profile.accountNumber)
                    Row {
                        // Bank profiles take "approved" or "rejected", and the rejection needs a
                        // note in renderReviewSection.
                        TextButton(onClick = { onBankProfileAction(profile, "approved") }, enabled = !saving) { Text("Schválit") }
                        TextButton(onClick = { onBankProfileAction(profile, "rejected") }, enabled = !saving) { Text("Zamítnout") }
                    }
                }
            }
        }
        items(paymentDetail) { report ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(report.campaignTitle)
                    Row {
                        TextButton(onClick = { onReportAction(report, "approved") }, enabled = !saving) { Text("Schválit") }
                        // "returned" needs a note in renderReviewSection before it can be
                        // confirmed.
                        TextButton(onClick = { onReportAction(report, "returned") }, enabled = !saving) { Text("Vrátit") }
                    }
                }
            }
        }
        items(onShowPreview) { campaign ->
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Text(campaign.revision?.title.orEmpty())
                    Row {
                        // Publishing sends "approved", and refusing sends "rejected", which needs
                        // a note.
                        TextButton(onClick = { onCampaignAction(campaign, "approved") }, enabled = !saving) { Text("Zveřejnit") }
                        TextButton(onClick = { onCampaignAction(campaign, "rejected") }, enabled = !saving) { Text("Zamítnout") }
                    }
                }
            }
        }
    }
}

fun toIntValue(value: MutableState<Int>): Int = value.value

/**
 * Starts the load that belongs to the current mode. The campaign tab reloads the organisation
 * overview, the event tab reloads the event support and its campaigns, and the review tab reloads
 * the queue. All three share the given busy flag and error message.
 */
fun dispatchAction(
    organizationId: String?,
    mode: MutableState<FlowPendingCancel>,
    eventSupport: MutableState<FundraisingEventSupportDto?>,
    eventContext: String?,
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    application: M131Application,
    overview: MutableState<OrganizationFundraisingOverviewDto?>,
    eventId: String?,
    eventOrganizationId: String?,
    eventSupportTarget: MutableState<FundraisingEventSupportDto?>,
    campaigns: MutableState<List<FundraisingCampaignDto>>,
    loaded: MutableState<Boolean>,
    reviewQueue: MutableState<FundraisingReviewQueueDto?>,
) {
    when (mode.value) {
        FlowPendingCancel.Campaign -> {
            // The event's organization is used only when the event shows its campaigns.
            val id = eventSupport.value?.organization?.id?.takeIf {
                eventContext != null && eventSupport.value?.showCampaignsEnabled == true
            } ?: organizationId
            launchAction(scope, application, id, busy, errorMessage, overview)
        }
        FlowPendingCancel.Submit ->
            launchSubmit(
                eventId, scope, busy, errorMessage, application, eventOrganizationId, eventSupportTarget, campaigns,
                organizationId, loaded,
            )
        FlowPendingCancel.None -> launchCancel(scope, application, busy, errorMessage, reviewQueue)
    }
}

/**
 * Builds a URL-style slug. It lowercases the text, maps the listed Czech accented letters to plain
 * ones, turns every run of other characters into one "-" and trims dashes at both ends. For
 * example, "Nová Škola č. 5" becomes "nova-skola-c-5". Accented letters not in the list become
 * separators.
 */
fun slugify(value: String): String =
    value.lowercase()
        .replace("á", "a")
        .replace("č", "c")
        .replace("ď", "d")
        .replace("é", "e")
        .replace("ě", "e")
        .replace("í", "i")
        .replace("ň", "n")
        .replace("ó", "o")
        .replace("ř", "r")
        .replace("š", "s")
        .replace("ť", "t")
        .replace("ú", "u")
        .replace("ů", "u")
        .replace("ý", "y")
        .replace("ž", "z")
        .replace(Regex("[^a-z0-9]+"), "-")
        .trim('-')

/**
 * Share of the goal already committed, from 0 to 1, for progress bars. A missing or unparseable
 * goal or committed amount gives 0.
 */
fun campaignProgress(campaign: FundraisingCampaignDto): Float {
    val goal = campaign.goalAmount?.toBigDecimalOrNull() ?: return ZERO.toFloat()
    val committed = campaign.committedAmount?.toBigDecimalOrNull() ?: return ZERO.toFloat()
    // A zero or negative goal gives 0, which also avoids dividing by zero.
    if (goal.signum() <= ZERO) return ZERO.toFloat()
    // For example, 250 of 1000 gives 0.25, and 1500 of 1000 is capped at 1. The division is done
    // in Float, so very large amounts lose precision.
    return (committed.toFloat() / goal.toFloat()).coerceIn(ZERO.toFloat(), 1f)
}

/**
 * Maps a file name's extension to a MIME type, ignoring case. "photo.JPG" gives image/jpeg, and a
 * name without a dot or with an unknown extension gives application/octet-stream.
 */
fun mimeTypeFor(label: String): String =
    when (label.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "webp" -> "image/webp"
        "pdf" -> "application/pdf"
        else -> "application/octet-stream"
    }

/**
 * True when choice is non-blank, lies among the allowed values, and the item's organisation is
 * blank or equals the filter organisation. For example, organisation "A", status "pending", filter
 * "A" and allowed values ["pending"] give true, and organisation "B" gives false.
 */
fun matchesChoice(submittingAction: String?, choice: String?, query: String?, vararg returnEventSupport: String): Boolean {
    if (choice.isNullOrBlank() || !(submittingAction.isNullOrBlank() || submittingAction == query)) return false
    return choice in returnEventSupport
}

/**
 * Returns an image model for the given URL. With a non-blank token it is a Coil ImageRequest
 * carrying an "Authorization: Bearer" header. Otherwise it is the plain URL. The result is
 * remembered per URL and token.
 */
@Composable
fun createImageRequest(url: String?, accessToken: String?): Any? {
    val context = LocalContext.current
    return remember(url, accessToken) {
        if (accessToken != null && accessToken.isNotBlank()) {
            ImageRequest.Builder(context)
                .data(url)
                .headers(headersOf("Authorization", "Bearer ".plus(accessToken)))
                .build()
        } else {
            url
        }
    }
}

/**
 * Formats an amount for display in Kč without trailing zeros. "1500.00" gives "1500 Kč" and "0.00"
 * gives "0 Kč" through setScale(0). Text that does not parse is shown as it stands, for example
 * "abc Kč".
 */
fun formatCzk(value: String): String =
    "${value.toBigDecimalOrNull()?.let { amount ->
        (if (amount.signum() == ZERO) amount.setScale(ZERO) else amount.stripTrailingZeros()).toPlainString()
    } ?: value} Kč"

/**
 * Builds a user-facing message. An Exception goes to describeError with the fallback. Any other
 * Throwable uses its non-blank message, or the fallback when there is none.
 */
fun errorMessage(fallback: String, error: Throwable): String {
    if (error is Exception) return describeError(error, fallback, null)
    return error.message?.takeIf { it.isNotBlank() } ?: fallback
}
