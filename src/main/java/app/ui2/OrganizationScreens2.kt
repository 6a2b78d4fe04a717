/*
 * Renders public organization pages in Compose. OrganizationScreen owns all screen state: the
 * summary list, the selected slug, the loaded detail and content, the loading and error flags, and
 * a pending contact target. Two effects fill that state, and the back key clears the selection
 * before it leaves the screen. OrganizationDetail turns a loaded detail into a lazy column of the
 * sections the branding enables, followed by contact choices. Summary cards and icon headings are
 * building blocks for these screens.
 */
package app.ui2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto

private val SectionIconTint = Colors.accentDark
/**
 * Marked internal, so it is visible across the module, unlike the private icon tint above.
 */
internal val ErrorTextColor = Colors.dimHighlight

@Composable
fun OrganizationDetail(
    modifier: Modifier,
    dto: PublicOrganizationDetailDto?,
    content: PublicOrganizationContent,
    loading: Boolean,
    errorMessage: String?,
    onAction1: (Any?) -> Unit,
    onAction2: (Any?) -> Unit,
    onAction3: (Any?) -> Unit,
    onAction4: (Any?) -> Unit,
    onAction5: (Any?) -> Unit,
    onMemberAction: (Any?, Any?) -> Unit,
    onAction6: (Any?) -> Unit,
    onContact: (ContactOption) -> Unit = {},
) {
    // With no detail loaded, loading takes priority over the error, so an error message set during
    // a reload stays hidden until loading ends.
    if (dto == null) {
        if (loading) {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        } else {
            Box(
                modifier = modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                Text(errorMessage ?: "Spolek se nepodařilo načíst.", color = ErrorTextColor)
            }
        }
        // Nothing below runs without a detail, so later code can use dto without null checks.
        return
    }
    val branding = dto.branding
    // A section is shown only when its literal id, such as story or fleet, is in the branding's
    // visible list. An unknown id, or one in different letter case, hides that section.
    val visibleSections = branding.visibleSections
    val showStory = visibleSections.contains("story")
    val showRides = visibleSections.contains("rides")
    val showFleet = visibleSections.contains("fleet")
    val showGallery = visibleSections.contains("gallery")
    val showPeople = visibleSections.contains("people")
    val gallery = content.gallery
    // Ids of all vehicles that have any gallery content
    val galleryVehicleIds = remember(gallery) {
        // Starts from vehicles flagged hasGallery, then adds vehicles referenced by photos and
        // videos. The set drops ids that appear twice, and media without a vehicle are skipped.
        // The result is recomputed only when the gallery key changes.
        gallery.organizations
            .asSequence()
            .flatMap { it.vehicles.asSequence() }
            .filter { it.hasGallery }
            .mapTo(mutableSetOf()) { it.id }
            .apply {
                addAll(gallery.photos.mapNotNull { it.vehicle?.id })
                addAll(gallery.videos.mapNotNull { it.vehicle?.id })
            }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        // The returned builder is invoked with this LazyColumn's scope, so its items come first.
        // The arguments are positional and must follow the callee's parameter order.
        OrganizationDetailContent(
            errorMessage,
            showRides,
            content,
            showStory,
            dto,
            showFleet,
            showGallery,
            showPeople,
            onAction4,
            onAction3,
            onAction1,
            onAction2,
            onAction5,
            galleryVehicleIds,
            onMemberAction,
            onAction6,
        )(this)
        // Contact choices are always the last items in the list.
        organizationContactChoices(onContact)
    }
}

@Composable
fun OrganizationSummaryItem(dto: PublicOrganizationSummaryDto, onClick: () -> Unit) {
    // The whole card is clickable, and the logo is cropped into a fixed band 160 dp tall above the
    // name.
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Colors.backgroundDark),
        border = BorderStroke(2.dp, Colors.accentDark),
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            WebPhotoBox(
                url = dto.logoUrl,
                description = dto.name,
                modifier = Modifier.fillMaxWidth().height(160.dp),
                contentScale = ContentScale.Crop,
            )
            Text(dto.name, style = MaterialTheme.typography.titleMedium)
        }
    }
}

@Composable
fun IconTitle(text: String, icon: ImageVector) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null content description keeps the icon out of accessibility, and the text beside it
        // carries the meaning.
        Icon(icon, contentDescription = null, tint = SectionIconTint)
        Text(
            text = text,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

@Composable
fun OrganizationScreen(
    application: M131Application,
    slug: String,
    onBack: () -> Unit,
    onOpenEvent: (String) -> Unit,
    onOpenGallery: (String, String?) -> Unit,
    onOpenFundraising: (String) -> Unit,
) {
    val context = LocalContext.current
    // The state objects are created here and passed down as MutableState, so the top bar, the body
    // and the loaders share the same instances.
    val organizations = remember { mutableStateOf(emptyList<PublicOrganizationSummaryDto>()) }
    // Keyed on slug: a new slug argument creates a fresh state and discards any selection the user
    // changed.
    val currentSlug = remember(slug) { mutableStateOf<String?>(slug) }
    val dto = remember { mutableStateOf<PublicOrganizationDetailDto?>(null) }
    val content = remember { mutableStateOf(PublicOrganizationContent()) }
    // Starts true, so the first frame shows a spinner rather than an error. Both loaders share
    // this flag and errorMessage.
    val loading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val dialogTarget = remember { mutableStateOf<OrganizationContactIntent?>(null) }

    LaunchedEffect(Unit) {
        loadOrganizations(application, loading, errorMessage, organizations)
    }
    // Restarts whenever the selected slug changes, including when it becomes null, and cancels any
    // load still in progress.
    LaunchedEffect(currentSlug.value) {
        loadOrganizationDetail(application, currentSlug, dto, content, loading, errorMessage)
    }
    // The first back press clears the selection, which restarts the detail effect. Only when
    // nothing is selected does it leave through onBack.
    BackHandler {
        if (currentSlug.value != null) {
            currentSlug.value = null
        } else {
            onBack()
        }
    }
    Scaffold(
        topBar = { OrganizationTopBar(onBack, dto, currentSlug) },
    ) { padding ->
        OrganizationScreenBody(
            padding,
            currentSlug,
            context,
            onOpenEvent,
            onOpenGallery,
            onOpenFundraising,
            loading,
            organizations,
            dto,
            errorMessage,
            content,
            dialogTarget,
        )
    }
    val target = dialogTarget.value
    val targetSlug = currentSlug.value
    // Both values must be set, so clearing the selection also hides an open contact dialog even
    // though dialogTarget keeps its value.
    if (target != null && targetSlug != null) {
        PrintExportActions.organizationContactScreen(application, targetSlug, target, { dialogTarget.value = null })
    }
}
