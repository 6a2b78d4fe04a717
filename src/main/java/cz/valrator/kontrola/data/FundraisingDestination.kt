package cz.valrator.kontrola.data

/**
 * Finds the campaign to edit in the overview response. The organization must match
 * and be manageable, and the campaign must belong to it and have a revision.
 */
fun resolveFundraisingDestination(
    data: OrganizationFundraisingOverviewDto,
    organizationId: String,
    campaignId: String
): FundraisingCampaignDto {
    // Both the organization id and the manage permission are checked, so a mismatched or read-only
    // response fails before any campaign is searched.
    require(data.organization.id == organizationId && data.access.canManage) {
        "Server nepovolil úpravu sbírky tohoto spolku."
    }
    // A campaign without a revision is skipped, and no match throws rather than falling back to
    // creating a new draft.
    return data.campaigns
        .firstOrNull { it.id == campaignId && it.organization.id == organizationId && it.revision != null }
        ?: throw IllegalArgumentException(
            "Převzatá sbírka už není dostupná. Nový koncept se místo ní nevytvoří."
        )
}
