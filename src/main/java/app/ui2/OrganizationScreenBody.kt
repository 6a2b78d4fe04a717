package app.ui2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.PublicCatalogEventDto
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto

/**
 * The organizations screen below its top bar: the list of organizations, or, once one is chosen,
 * its detail page, whose links open events, the gallery, campaigns, web pages and dialogs.
 */
@Composable
fun OrganizationScreenBody(
    padding: PaddingValues,
    currentSlug: MutableState<String?>,
    context: Context,
    onOpenEvent: (String) -> Unit,
    onOpenGallery: (String, String?) -> Unit,
    onOpenFundraising: (String) -> Unit,
    loading: MutableState<Boolean>,
    organizations: MutableState<List<PublicOrganizationSummaryDto>>,
    dto: MutableState<PublicOrganizationDetailDto?>,
    errorMessage: MutableState<String?>,
    content: MutableState<PublicOrganizationContent>,
    dialogTarget: MutableState<OrganizationContactIntent?>,
) {
    val slug = currentSlug.value
    if (slug == null) {
        if (loading.value && organizations.value.isEmpty()) {
            Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            return
        }
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            errorMessage.value?.let { message -> item { Text(message, color = AppColors.error) } }
            items(organizations.value, key = { it.id }) { organization ->
                OrganizationSummaryItem(organization) { currentSlug.value = organization.slug }
            }
        }
        return
    }
    val detail = dto.value
    OrganizationDetail(
        modifier = Modifier.padding(padding),
        dto = detail,
        content = content.value,
        loading = loading.value,
        errorMessage = errorMessage.value,
        // The header's four actions (ScreenSectionContent): e-mail and web hand the organisation, phone and support its phone and support address.
        onAction1 = { open(context, it as String) },
        onAction2 = { organization -> (organization as PublicOrganizationDetailDto).let { open(context, it.shopCatalogUrl ?: it.socialLinks.firstOrNull()?.url.orEmpty()) } },
        onAction3 = { open(context, "tel:" + it as String) },
        onAction4 = { open(context, "mailto:" + (it as PublicOrganizationDetailDto).contactEmail) },
        // A ride row hands its event, the campaigns section its campaign.
        onAction5 = { onOpenEvent((it as PublicCatalogEventDto).slug) },
        onAction6 = { onOpenFundraising((it as FundraisingCampaignDto).id) },
        // The gallery (after its previews) or a vehicle row hands the organisation's gallery filter and the vehicle's id (none for the whole gallery).
        onMemberAction = { filter, vehicle -> onOpenGallery(filter as String, vehicle as String?) },
        // A contact choice opens the message form as the page's dialog (OrganizationScreen's dialog target).
        onContact = { option -> dialogTarget.value = OrganizationContactIntent(option.kind, option.label, option.subject) },
    )
}

/** Opens a web, mail or phone address, unless it is blank. */
private fun open(context: Context, url: String) {
    if (url.isNotBlank() && !url.endsWith(":")) runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
}
