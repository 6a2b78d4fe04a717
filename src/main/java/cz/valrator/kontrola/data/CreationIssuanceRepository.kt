/*
 * Fixes one organization, draft and node for every M131Api call, so callers pass only a ride id or
 * a request body. Review and prepare both return a CreationIssuanceReviewDto. Issue instead
 * targets a package id and uses only the organization id.
 */
package cz.valrator.kontrola.data

class CreationIssuanceRepository(
    private val api: M131Api,
    private val organizationId: String,
    private val draftId: String,
    private val nodeId: String,
) : CreationIssuanceRemote {
    /**
     * A null rideId is passed through to the API unchanged.
     */
    override suspend fun review(rideId: Long?): CreationIssuanceReviewDto =
        api.creationIssuanceReview(organizationId, draftId, nodeId, rideId)

    override suspend fun prepare(request: CreationIssuancePrepareRequest): CreationIssuanceReviewDto =
        api.creationPrepareIssuance(organizationId, draftId, nodeId, request)

    override suspend fun issue(
        packageId: String,
        request: TicketPackageCreateRequest,
    ): TicketPackageCreateResponseDto =
        api.createTicketPackage(organizationId, packageId, request)
}
