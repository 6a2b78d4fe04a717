/*
 * Binds a fixed organization and line to the API calls for listing, creating, updating and
 * removing regular fares. Each method forwards straight to M131Api with the two ids first. Remove
 * wraps its revision in a RegularFareRemoveRequest, while create and update pass the caller's
 * request on unchanged.
 */
package cz.valrator.kontrola.data

class RegularFareRepository(
    private val api: M131Api,
    private val organizationId: String,
    private val lineId: String,
) : RegularFareRemote {
    override suspend fun list(): RegularFareListDto = api.regularFares(organizationId, lineId)
    override suspend fun create(request: RegularFareWriteRequest): RegularFareWrittenDto =
        api.createRegularFare(organizationId, lineId, request)
    override suspend fun update(fareId: String, request: RegularFareWriteRequest): RegularFareWrittenDto =
        api.updateRegularFare(organizationId, lineId, fareId, request)
    override suspend fun remove(fareId: String, revision: Long): RegularFareWrittenDto =
        api.removeRegularFare(
            organizationId,
            lineId,
            fareId,
            RegularFareRemoveRequest(revision),
        )
}
