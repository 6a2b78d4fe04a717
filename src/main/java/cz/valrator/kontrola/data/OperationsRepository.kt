/*
 * Wraps M131Api calls for rides, ride notices, operational documents and interests, and caches
 * ride and interest results through M131Dao. Ride lists are fetched and then merged into the local
 * ride catalog. Creating or resolving a notice refetches active rides so the cache reflects the
 * change. Interest refreshes depend on role flags in SessionStore and report only interests not
 * seen before.
 */
package cz.valrator.kontrola.data

import okhttp3.ResponseBody
import java.util.concurrent.CancellationException

class OperationsRepository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
) {
    suspend fun refreshRides(dateFilter: String = "active"): List<RideEntity> =
        cacheRides(api.rides(dateFilter))

    /**
     * Only the active list is cached. The two lists are joined and de-duplicated by id, which
     * keeps the first occurrence, so an active ride wins over a past ride with the same id.
     */
    suspend fun refreshRideNoticeRides(): List<RideDto> {
        val active = api.rides("active")
        cacheRides(active)
        val past = api.rides("past")
        return (active + past).distinctBy { it.id }
    }

    suspend fun operationalDocuments(date: String): OperationalDocumentsDto =
        api.operationalDocuments(date)

    suspend fun operationalRideTimetablePdf(date: String, variant: String, rideId: Long): ResponseBody =
        api.operationalRideTimetablePdf(date, variant, rideId)

    suspend fun rideTicketAnswers(date: String, rideId: Long): RideTicketAnswersDto =
        api.rideTicketAnswers(date, rideId)

    // The API expects the history flag as 0/1.
    suspend fun rideNotices(rideId: Long, history: Boolean = false): List<RideNoticeDto> =
        api.rideNotices(rideId, if (history) 1 else 0)

    suspend fun createRideNotice(rideId: Long, payload: RideNoticeCreateRequest): RideNoticeDto {
        val notice = api.createRideNotice(rideId, payload)
        refreshRides()
        return notice
    }

    /**
     * Each argument is passed to the request field named beside it, for example severity becomes
     * delayMinutes and validToRunId becomes railmlStop. The call then goes to the overload above,
     * which also refreshes rides.
     */
    suspend fun createRideNotice(
        rideId: Long,
        category: String,
        message: String,
        deviceName: String = "",
        sourceId: String = "",
        severity: Int? = null,
        reportedAt: String? = null,
        validFromRunId: Long? = null,
        validToRunId: Long? = null,
        acknowledgedDepartureSeconds: Int? = null,
        acknowledgeAllUpcomingRuns: Boolean = false,
    ): RideNoticeDto =
        createRideNotice(
            rideId,
            RideNoticeCreateRequest(
                kind = category,
                message = message,
                stationName = deviceName,
                platform = sourceId,
                delayMinutes = severity,
                validUntil = reportedAt,
                occurrenceRoute = validFromRunId,
                railmlStop = validToRunId,
                railmlStopPosition = acknowledgedDepartureSeconds,
                autoResolveOnPassage = acknowledgeAllUpcomingRuns,
            ),
        )

    suspend fun resolveRideNotice(noticeId: String): RideNoticeDto {
        val notice = api.resolveRideNotice(noticeId)
        refreshRides()
        return notice
    }

    suspend fun refreshInterests(): List<InterestEntity> {
        // Without either role, this returns empty and makes no API call.
        if (!session.isDispatcher && !session.isManager) return emptyList()
        val incoming = api.interests(0).map { it.toEntity() }
        if (incoming.isEmpty()) return emptyList()
        // Known ids must be read before putInterests runs, or every incoming interest would count
        // as existing. For example, with incoming a, b, c and only a cached, b and c are returned
        // if their status is "new".
        val existingIds = dao.existingInterestIds(incoming.map { it.id }).toHashSet()
        dao.putInterests(incoming)
        return incoming.filter { it.id !in existingIds && it.status == "new" }
    }

    suspend fun updateInterestStatus(id: String, status: String) {
        dao.putInterest(api.updateInterestStatus(id, InterestStatusRequest(status)).toEntity())
    }

    suspend fun sendInterestEmail(id: String, email: String, message: String): InterestEmailResponse {
        val response = api.sendInterestEmail(id, InterestEmailRequest(subject = email, body = message))
        try {
            refreshInterests()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Exception) {
            // The email has already been sent; keep the successful result even if refresh fails.
        }
        return response
    }

    /**
     * Every DTO is converted with toEntity(0L), and the DAO's merge result is returned.
     */
    private suspend fun cacheRides(rides: List<RideDto>): List<RideEntity> =
        dao.mergeRideCatalog(rides.map { it.toEntity(0L) })
}
