package cz.valrator.kontrola.data

/**
 * The fares of one regular line; RegularFareRepository binds the organization and line.
 */
interface RegularFareRemote {
    suspend fun list(): RegularFareListDto

    suspend fun create(request: RegularFareWriteRequest): RegularFareWrittenDto

    suspend fun update(fareId: String, request: RegularFareWriteRequest): RegularFareWrittenDto

    suspend fun remove(fareId: String, revision: Long): RegularFareWrittenDto
}
