package app.ui2

import cz.valrator.kontrola.data.FundraisingCampaignDto

/** The fundraising campaign being edited: an existing [campaign], or null for a new one. */
data class FundraisingDraft(val campaign: FundraisingCampaignDto?)
