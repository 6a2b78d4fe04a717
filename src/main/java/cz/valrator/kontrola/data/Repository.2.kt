package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri
import java.io.IOException
import kotlinx.coroutines.flow.Flow

// Facade over the API client and the feature repositories; these members delegate to them.
class Repository(
    private val api: M131Api,
    private val session: SessionStore,
    private val reservationRepository: ReservationRepository,
    private val offlineTicketRepository: OfflineTicketRepository,
    private val trainLocationRepository: TrainLocationRepository,
    private val galleryRepository: GalleryRepository,
    private val pushRepository: PushRepository,
    private val railRepository: RailRepository,
    private val platformRepository: PlatformRepository,
    private val volunteerRepository: VolunteerRepository,
    private val metaLeadAdRepository: MetaLeadAdRepository,
    private val internalAccountRepository: InternalAccountRepository,
) {

    /**
     * Delegates to internalAccountRepository.registerCurrentDevice. It is private, and nothing in
     * this class calls it, so no public member triggers device registration through here.
     */
    private suspend fun registerCurrentDevice() {
        internalAccountRepository.registerCurrentDevice()
    }

    /**
     * Unlike most members, this goes straight to the API client, not through a feature repository,
     * so any handling the reservation repository adds is skipped.
     */
    suspend fun acceptCapacityOffer(sessionKey: String, accept: PublicCapacityAccept): PublicReservationDto = api.acceptCapacityOffer(sessionKey, accept)
    suspend fun acceptVolunteerOffer(sessionKey: String): VolunteerApplicationActionDto = volunteerRepository.acceptOffer(sessionKey)
    suspend fun acknowledgeConflict(localId: String) {
        offlineTicketRepository.acknowledgeConflict(localId)
    }
    suspend fun acknowledgePushDeliveries(deliveryIds: List<String>, sessionKey: String): PushDeliveryAcknowledgementDto = pushRepository.acknowledgeDeliveries(deliveryIds, sessionKey)
    /**
     * Also calls the API client directly; id names the capacity queue entry, and the updated entry
     * is returned.
     */
    suspend fun actOnCapacityQueue(sessionKey: String, id: String, action: CapacityQueueActionRequest): CapacityQueueEntry = api.actOnCapacityQueue(sessionKey, id, action)
    suspend fun actOnMetaLeadAd(sessionKey: String, connectionId: String, active: Boolean): MetaLeadAdResponseDto =
        metaLeadAdRepository.action(sessionKey, connectionId, active)
    /**
     * Some members take a session key named sessionKey and others one named key. Both are passed
     * through unchanged, in the same position.
     */
    suspend fun activateRideSeatPlan(key: String, rideId: Long): SeatPlanActionResponseDto =
        reservationRepository.activateRideSeatPlan(key, rideId)
    /**
     * This is a Flow that emits null while no session is active. activeTrainLocationSessionNow
     * returns a single current value instead of a stream.
     */
    fun activeTrainLocationSession(): Flow<TrainLocationSessionEntity?> = trainLocationRepository.activeSession()
    suspend fun activeTrainLocationSessionNow(): TrainLocationSessionEntity? = trainLocationRepository.activeSessionNow()
    suspend fun addOplAdminComment(id: String, body: String, internalOnly: Boolean): OplAdminDetailDto =
        platformRepository.addOplAdminComment(id, body, internalOnly)
    suspend fun addOplComment(id: String, body: String): OplRequestDto = platformRepository.addOplComment(id, body)
    suspend fun appReleaseConfig(): AppReleaseConfigDto = platformRepository.appReleaseConfig()
    /**
     * The annotation tells Java callers to expect an IOException from this call. Kotlin callers
     * are not forced to catch it.
     */
    @Throws(IOException::class)
    suspend fun applyForVolunteerPosition(
        params: VolunteerApplicationRequest,
        context: Context,
        imageUris: List<Uri>,
    ): VolunteerApplicationDto {
        // The context and image URIs are passed on with the request, so the volunteer repository
        // can read the selected images along with the application.
        return volunteerRepository.apply(params, context, imageUris)
    }
    suspend fun archiveManagedRoute(sessionKey: String, id: String, body: ManagedRouteArchiveRequest): ManagedRouteDetailDto = railRepository.archiveManagedRoute(sessionKey, id, body)
    suspend fun archiveSystemOrganization(organizationId: String): PlatformStatusDto =
        platformRepository.archiveOrganization(organizationId)
    suspend fun assignModeratedGalleryPhoto(key: String, id: String, assigned: Boolean): GalleryModerationPhotoDto =
        galleryRepository.assignModeratedPhoto(key, id, assigned)
    suspend fun assignModeratedGalleryVideo(key: String, id: String, assigned: Boolean): GalleryModerationVideoDto =
        galleryRepository.assignModeratedVideo(key, id, assigned)
    suspend fun assignSystemMailboxUnmatchedMessage(
        sessionKey: String,
        messageId: String,
        targetId: String,
    ): SystemMailboxUnmatchedAssignResponseDto =
        platformRepository.assignUnmatchedMailboxMessage(sessionKey, messageId, targetId)
}
