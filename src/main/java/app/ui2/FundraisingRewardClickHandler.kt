/*
 * Forwards a clicked reward, together with the campaign the handler was built with, to a
 * two-argument handler and returns Unit. Both kinds do the same, and an argument that is not a
 * FundraisingRewardDto throws ClassCastException.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingCampaignDto
import cz.valrator.kontrola.data.FundraisingRewardDto

class FundraisingRewardClickHandler(
    val handler: (Any?, Any?) -> Any?,
    val campaignDto: FundraisingCampaignDto,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        return when (this.kind) {
            0 -> {
                this.handler.invoke(this.campaignDto, p as FundraisingRewardDto)
                return Unit
            }
            else -> {
                this.handler.invoke(this.campaignDto, p as FundraisingRewardDto)
                return Unit
            }
        }
    }
}
