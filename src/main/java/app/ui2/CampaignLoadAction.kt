/*
 * Wraps a campaign reload as a no-argument callback, so a button can hold it: the constructor
 * captures the scope, application, campaign id, campaign and four states, and each call hands them
 * to a new FundraisingCampaignEffect.
 */
package app.ui2

import cz.valrator.kontrola.M131Application
import cz.valrator.kontrola.data.FundraisingCampaignDto
import kotlinx.coroutines.CoroutineScope

/** Reloads a fundraising campaign: launches [FundraisingCampaignEffect] on [scope] with the captured states. */
class CampaignLoadAction(
    private val scope: CoroutineScope,
    private val busyState: v0.V_2<Any?>,
    private val application: M131Application,
    private val campaignId: String,
    private val campaign: FundraisingCampaignDto?,
    private val secondState: v0.V_2<Any?>,
    private val thirdState: v0.V_2<Any?>,
    private val fourthState: v0.V_2<Any?>,
) : () -> Unit {
    /**
     * Each call builds a fresh effect from the same captured states, so the action can run again;
     * the effect's last argument is always null.
     */
    override fun invoke() {
        // The scope is passed twice: here, and again inside the effect.
        W5.x_2.w(
            scope, null, null,
            FundraisingCampaignEffect(scope, busyState, application, campaignId, campaign, secondState, thirdState, fourthState, null),
            3,
        )
    }
}
