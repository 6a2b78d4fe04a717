/*
 * Pairs a campaign id with a reward that may be null.
 */
package app.ui2

import cz.valrator.kontrola.data.FundraisingRewardDto

data class RewardEditorTarget(val campaignId: String, val reward: FundraisingRewardDto?)
