package cz.valrator.kontrola.data

/**
 * Ticket issuance for one creation draft node; CreationIssuanceRepository binds the ids.
 */
interface CreationIssuanceRemote {
    suspend fun review(rideId: Long?): CreationIssuanceReviewDto

    suspend fun prepare(request: CreationIssuancePrepareRequest): CreationIssuanceReviewDto

    suspend fun issue(packageId: String, request: TicketPackageCreateRequest): TicketPackageCreateResponseDto
}
