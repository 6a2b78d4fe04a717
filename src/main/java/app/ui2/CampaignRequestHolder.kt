/*
 * Wraps a campaign pledge request as a data marker with compact text.
 */
package app.ui2

import cz.valrator.kontrola.data.CampaignPledgeRequest

internal data class CampaignRequestHolder(val request: CampaignPledgeRequest) : DataMarker {
    override fun toString(): String = "Campaign(request=$request)"
}
