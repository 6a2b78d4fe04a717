/*
 * Draws one lazy-list row in one of two layouts picked by caseId, reading the untyped constructor
 * fields differently for each. With caseId 0 the items are fundraising campaigns, and the fields
 * hold a label, the fundraising overview and seven callbacks. With any other value the items are
 * governance invitations, and the same fields hold a coroutine scope, the application, an
 * organization, a context and five mutable states. Fields that do not match caseId fail with
 * ClassCastException at their cast.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.GovernanceInvitationDto
import cz.valrator.kontrola.data.OrganizationEntity
import cz.valrator.kontrola.data.OrganizationFundraisingOverviewDto
import kotlinx.coroutines.CoroutineScope

internal class OrganizationItemContent(
    private val items: List<*>,
    private val label: Any,
    private val overview: Any,
    private val onSelect: Any,
    private val onInfo: Any,
    private val onDonate: Any,
    private val onDetail: Any,
    private val onClose: Any,
    private val onRemove: Any,
    private val onToggle: Any,
    private val caseId: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (caseId) {
            0 -> {
                val campaign = items[index] as FundraisingCampaignDto
                val canManage = (overview as OrganizationFundraisingOverviewDto).access.canManage
                // Each callback is bound to this campaign with its own tag: 0 to 4 for the
                // one-argument actions and 0 or 1 for the two reward handlers. Casts to function
                // types check only the function's arity at run time, so a wrong parameter type
                // surfaces only when the callback is called.
                renderCampaignHeader(campaign, label as String, canManage,
                    CampaignCallbackAction(onSelect as (Any?) -> Unit, campaign, 0),
                    CampaignCallbackAction(onInfo as (Any?) -> Unit, campaign, 1),
                    CampaignCallbackAction(onDonate as (Any?) -> Unit, campaign, 2),
                    CampaignCallbackAction(onDetail as (Any?) -> Unit, campaign, 3),
                    CampaignCallbackAction(onClose as (Any?) -> Unit, campaign, 4),
                    FundraisingRewardClickHandler(onRemove as (Any?, Any?) -> Unit, campaign, 0)::invoke,
                    FundraisingRewardClickHandler(onToggle as (Any?, Any?) -> Unit, campaign, 1)::invoke)
            }
            else -> {
                val governancePerson = items[index] as GovernanceInvitationDto
                s0.Q1.c(Modifier.fillMaxWidth(),
                    content = scanScreenLambda(governancePerson, label as CoroutineScope, overview as M131Application,
                        onSelect as OrganizationEntity, onInfo as Context, onDonate as MutableState<*>,
                        onDetail as MutableState<*>, onClose as MutableState<*>, onRemove as MutableState<*>,
                        onToggle as MutableState<*>))
            }
        }
    }
}
