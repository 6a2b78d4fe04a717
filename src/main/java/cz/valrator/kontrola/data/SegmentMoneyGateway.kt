/*
 * One suspending call sends an authorization request under a network key and returns the response.
 */
package cz.valrator.kontrola.data

/**
 * Network side of SegmentMoneyRemote.
 */
interface SegmentMoneyGateway {
    suspend fun authorize(networkKey: String, request: SegmentMoneyAuthorizationRequest): SegmentMoneyAuthorizationResponse
}
