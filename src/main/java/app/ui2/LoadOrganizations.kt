package app.ui2

import androidx.compose.runtime.MutableState
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.PublicOrganizationDetailDto
import cz.valrator.kontrola.data.PublicOrganizationSummaryDto

/** Loads the public organization list: the organizationListLoader (a failure keeps the old list and shows the error). */
@Suppress("UNCHECKED_CAST")
internal suspend fun loadOrganizations(
    application: M131Application,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    organizations: MutableState<List<PublicOrganizationSummaryDto>>,
) = application.organizationListLoader(loading, errorMessage, organizations as MutableState<List<PublicOrganizationSummaryDto>?>)

/** Loads the open organization's detail and page content (see OrganizationDetailLoader2). */
internal suspend fun loadOrganizationDetail(
    application: M131Application,
    slug: MutableState<String?>,
    dto: MutableState<PublicOrganizationDetailDto?>,
    content: MutableState<PublicOrganizationContent>,
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
) {
    @Suppress("UNCHECKED_CAST")
    OrganizationDetailLoader2(application, slug, dto, content as MutableState<PublicOrganizationContent?>, loading, errorMessage)
}
