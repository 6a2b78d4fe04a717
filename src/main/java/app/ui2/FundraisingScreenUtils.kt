package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import cz.valrator.kontrola.data.FundraisingBankProfileDto
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingReportDto
import cz.valrator.kontrola.data.FundraisingReviewItemDto
import cz.valrator.kontrola.data.FundraisingReviewQueueDto

/** Entry points with an explicit composer for the fundraising screens (renderReviewQueue). */
object FundraisingScreenUtils {
    @JvmStatic
    fun renderReviewQueue(
        data: FundraisingReviewQueueDto?,
        query: String?,
        saving: Boolean,
        currentFilter: String?,
        organizationFilter: String?,
        onFilterChange: Function1<Any?, Any?>?,
        onOrganizationChange: Function1<Any?, Any?>?,
        onCampaignAction: Function2<Any?, Any?, Any?>?,
        onReviewAction: Function2<Any?, Any?, Any?>,
        onBankProfileAction: Function2<Any?, Any?, Any?>?,
        onReportAction: Function2<Any?, Any?, Any?>?,
        composer: Composer,
        changed: Int,
    ) {
        val content: @Composable () -> Unit = {
            renderReviewQueue(
                data, query.orEmpty(), saving, currentFilter, organizationFilter,
                { filter: String -> onFilterChange?.invoke(filter) },
                { organization: String -> onOrganizationChange?.invoke(organization) },
                { campaign: FundraisingCampaignDto, action: String -> onCampaignAction?.invoke(campaign, action) },
                { item: FundraisingReviewItemDto, action: String -> onReviewAction(item, action) },
                { profile: FundraisingBankProfileDto, action: String -> onBankProfileAction?.invoke(profile, action) },
                { report: FundraisingReportDto, action: String -> onReportAction?.invoke(report, action) },
            )
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
