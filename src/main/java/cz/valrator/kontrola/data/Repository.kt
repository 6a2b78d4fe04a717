package cz.valrator.kontrola.data

import android.content.Context
import android.net.Uri

/**
 * Facade that builds every feature repository over one shared api, dao and session, so callers
 * reach all features through a single object and each delegate sees the same login state.
 */
class Repository(
    private val api: M131Api,
    private val dao: M131Dao,
    private val session: SessionStore,
    private val scheduleSync: () -> Unit = {},
    trustedWebBaseUrl: String = "https://excursions.example/",
) {
    // The rides refresh is passed as a lambda because refreshRides is resolved on this facade when
    // invoked, not while the constructor is still running.
    private val internalAccountRepository = InternalAccountRepository(api, dao, session, refreshRides = { refreshRides() })
    // This property is initialised after internalAccountRepository, so the lambda's reference to
    // it is already non-null by the time the lambda can run.
    private val trainLocationRepository = TrainLocationRepository(api, dao, session, scheduleSync, refreshDevice = { internalAccountRepository.registerCurrentDevice() })
    // Member notification refresh and operational session setup stay owned by the internal account
    // repository; the public side only triggers them through these callbacks.
    private val publicAccountRepository = PublicAccountRepository(
        api = api,
        session = session,
        refreshMemberNotifications = { internalAccountRepository.refreshMemberNotifications() },
        prepareOperationalSession = { internalAccountRepository.prepareOperationalSession() },
    )
    private val publicContentRepository = PublicContentRepository(api)
    private val publicOrganizationRepository = PublicOrganizationRepository(api)
    private val operationsRepository = OperationsRepository(api, dao, session)
    private val pushRepository = PushRepository(api, session)
    private val volunteerRepository = VolunteerRepository(api)
    private val governance = GovernanceRepository(api)
    private val creativeStudio = CreativeStudioRepository(api, trustedWebBaseUrl)
    private val creation = CreationRepository(api)
    private val messagingRepository = MessagingRepository(api, session)
    private val eventManagementRepository = EventManagementRepository(api)
    private val eventPromotionRepository = EventPromotionRepository(api)
    private val metaLeadAdRepository = MetaLeadAdRepository(api)
    private val regularLines = RegularLineRepository(api)
    private val railRepository = RailRepository(api)
    private val routePlanning = RoutePlanningRepository(api)
    private val fleetRepository = FleetRepository(api)
    private val ticketingRepository = TicketingRepository(api)
    private val ticketLayouts = TicketLayoutRepository(api)
    private val reservationRepository = ReservationRepository(api)
    private val fareRepository = FareRepository(api)
    private val fareWorkshop = FareWorkshopRepository(api)
    private val platformRepository = PlatformRepository(api)
    private val galleryRepository = GalleryRepository(api)
    private val fundraisingRepository = FundraisingRepository(api)
    // principalKey is read on every call rather than captured once, so offline tickets follow
    // whichever account the session holds at that moment.
    private val offlineTicketRepository = OfflineTicketRepository(
        api = api,
        dao = dao,
        principalKey = { offlineTicketRepositoryKey(session) },
        scheduleSync = scheduleSync,
        registerDevice = { registerCurrentDevice() },
    )

    // Default empty from and to, null optional fields and an unpublished notice are decided here
    // and passed on unchanged.
    suspend fun createRideNotice(
        rideId: Long,
        kind: String,
        body: String,
        from: String = "",
        to: String = "",
        delay: Int? = null,
        note: String? = null,
        fromStopId: Long? = null,
        toStopId: Long? = null,
        priority: Int? = null,
        published: Boolean = false,
    ): RideNoticeDto = operationsRepository.createRideNotice(
        rideId = rideId,
        kind = kind,
        body = body,
        from = from,
        to = to,
        delay = delay,
        note = note,
        fromStopId = fromStopId,
        toStopId = toStopId,
        priority = priority,
        published = published,
    )

    suspend fun createSystemOrganization(request: SystemOrganizationWriteRequest): SystemOrganizationDto = platformRepository.createOrganization(request)

    suspend fun publicCatalog(): List<PublicCatalogEventDto> = publicAccountRepository.catalog()

    suspend fun updateSystemOrganization(id: String, request: SystemOrganizationWriteRequest): SystemOrganizationDto = platformRepository.updateOrganization(id, request)

    // Overloads taking a Context and Uri values are the upload variants; a null Uri is handed to
    // the platform repository as it is.
    suspend fun updateSystemSiteSettings(settings: Map<String, Any?>): X4.i = platformRepository.updateSiteSettings(settings)

    suspend fun createRideNotice(rideId: Long, request: RideNoticeCreateRequest): RideNoticeDto = operationsRepository.createRideNotice(rideId, request)

    suspend fun createSystemOrganization(context: Context, request: SystemOrganizationWriteRequest, logoUri: Uri?): SystemOrganizationDto = platformRepository.createOrganization(context, request, logoUri)

    suspend fun publicCatalog(query: PublicCatalogQuery): PublicCatalogResponseDto = publicAccountRepository.catalog(query)

    suspend fun updateSystemOrganization(context: Context, id: String, request: SystemOrganizationWriteRequest, logoUri: Uri?): SystemOrganizationDto = platformRepository.updateOrganization(context, id, request, logoUri)

    suspend fun updateSystemSiteSettings(context: Context, settings: Map<String, Any?>, logoUri: Uri?, faviconUri: Uri?, coverUri: Uri?, mapUri: Uri?, ogImageUri: Uri?): X4.i =
        platformRepository.updateSiteSettings(context, settings, logoUri, faviconUri, coverUri, mapUri, ogImageUri)
}
