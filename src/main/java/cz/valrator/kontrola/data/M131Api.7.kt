package cz.valrator.kontrola.data

import f6.MultipartBody
import f6.RequestBody
import f6.ResponseBody
import y6.Body
import y6.GET
import y6.Header
import y6.Headers
import y6.Multipart
import y6.PATCH
import y6.Part
import y6.Path
import y6.POST
import y6.Query
import y6.Streaming
import y6.Url

/*
 * Part of the M131 API interface. This section declares the endpoints for
 * uploads (photos, videos, documents, assets and media), the volunteer and
 * public account calls, and a few reservation, interest and seat-layout
 * queries.
 */
interface M131Api {
    /**
     * This is a POST to the waitlist collection with a withdrawal body, not a DELETE, and it
     * returns the resulting queue entry.
     */
    @POST("organizations/{organizationId}/reservation-events/{eventId}/waitlist/")
    suspend fun withdrawCapacityQueue(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Body body: CapacityQueueWithdraw
    ): CapacityQueueEntry

    @POST("organizations/{organizationId}/reservation-events/{eventId}/reservations/{reservationId}/warn-unpaid/")
    suspend fun warnUnpaidReservation(
        @Path("organizationId") organizationId: String,
        @Path("eventId") eventId: String,
        @Path("reservationId") reservationId: String
    ): ReservationActionResponseDto

    /**
     * The file part has no fixed name here, so the caller must build the MultipartBody.Part with
     * its own form-data name.
     */
    @POST("organizations/{organizationId}/ticket-workshop/templates/{templateId}/layout/images/")
    @Multipart
    suspend fun uploadTicketLayoutImage(
        @Path("organizationId") organizationId: String,
        @Path("templateId") templateId: Long,
        @Part file: MultipartBody.Part,
        @Part("caption") caption: RequestBody,
        @Part("alt_text") altText: RequestBody,
        @Part("author_name") authorName: RequestBody
    ): TicketLayoutImagesDto

    @POST("organizations/{organizationId}/managed-events/content-media/")
    @Multipart
    suspend fun uploadManagedEventContentMedia(
        @Path("organizationId") organizationId: String,
        @Part media: MultipartBody.Part,
        @Part("caption") caption: RequestBody,
        @Part("alt_text") altText: RequestBody,
        @Part("author_name") authorName: RequestBody
    ): OrganizationMediaDto

    @POST("organizations/{organizationId}/profile/media/")
    @Multipart
    suspend fun uploadOrganizationProfileMedia(
        @Path("organizationId") organizationId: String,
        @Part media: MultipartBody.Part,
        @Part("caption") caption: RequestBody,
        @Part("alt_text") altText: RequestBody,
        @Part("author_name") authorName: RequestBody
    ): OrganizationMediaDto

    @POST("organizations/{organizationId}/profile/assets/")
    @Multipart
    suspend fun uploadOrganizationProfileAsset(
        @Path("organizationId") organizationId: String,
        @Part("kind") kind: RequestBody,
        @Part file: MultipartBody.Part
    ): OrganizationProfileAssetResponseDto

    /**
     * The is_public part is a RequestBody like the other text fields, so the caller has to encode
     * the flag as text.
     */
    @POST("organizations/{organizationId}/fundraising/campaigns/{campaignId}/reports/{reportId}/documents/")
    @Multipart
    suspend fun uploadFundraisingReportDocument(
        @Path("organizationId") organizationId: String,
        @Path("campaignId") campaignId: String,
        @Path("reportId") reportId: String,
        @Part file: MultipartBody.Part,
        @Part("label") label: RequestBody,
        @Part("is_public") isPublic: RequestBody
    ): FundraisingReportDto

    /**
     * The X-Regular-Edit-Version header carries the edit version the caller is working from, so
     * the server can relate the upload to that version of the line.
     */
    @POST("organizations/{organizationId}/regular-lines/{lineId}/assets/")
    @Multipart
    suspend fun uploadStandaloneRegularLineAsset(
        @Path("organizationId") organizationId: String,
        @Path("lineId") lineId: String,
        @Part("kind") kind: RequestBody,
        @Part file: MultipartBody.Part,
        @Header("X-Regular-Edit-Version") editVersion: String
    ): RegularLineAssetResponseDto

    @POST("system/seo/media/")
    @Multipart
    suspend fun uploadSystemSeoMedia(
        @Part file: MultipartBody.Part,
        @Part("alt_text") altText: RequestBody,
        @Part("credit") credit: RequestBody
    ): SeoMediaDto

    /**
     * The upload address is supplied whole by the caller instead of being built from a fixed path,
     * and the anonymous marker header is sent with it. The session cookie and CSRF token are
     * passed explicitly on every call, so the caller must hold a matching pair from the same
     * session.
     */
    @POST
    @Multipart
    @Headers("X-M131-Anonymous: 1")
    suspend fun uploadStudioAsset(
        @Url uploadUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Part file: MultipartBody.Part,
        @Part("kind") kind: RequestBody,
        @Part("license_confirmed") licenseConfirmed: RequestBody
    ): StudioAssetResponseDto

    /**
     * The expected_version part carries the document version the caller last saw, so the server
     * can compare it against the current one; mode and credit are sent as separate form fields
     * next to the image.
     */
    @POST
    @Multipart
    @Headers("X-M131-Anonymous: 1")
    suspend fun uploadStudioPrintDocumentImage(
        @Url mutationUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Part file: MultipartBody.Part,
        @Part("expected_version") expectedVersion: RequestBody,
        @Part("mode") mode: RequestBody,
        @Part("credit") credit: RequestBody
    ): StudioPrintDocumentResponseDto

    /**
     * This shares the caller-supplied address and the cookie and CSRF pairing with the image
     * upload, but sends a JSON body instead of multipart parts.
     */
    @POST
    @Headers("X-M131-Anonymous: 1")
    suspend fun validateStudioPrintDocumentSource(
        @Url mutationUrl: String,
        @Header("Cookie") cookie: String,
        @Header("X-CSRFToken") csrfToken: String,
        @Body body: StudioPrintVersionRequest
    ): StudioPrintDocumentResponseDto

    @PATCH("public/me/volunteer-profile/")
    suspend fun updateVolunteerProfile(
        @Body body: VolunteerProfileSaveRequest
    ): VolunteerProfileSaveResponseDto

    @POST("gallery/photos/")
    @Multipart
    suspend fun uploadGalleryPhoto(
        @Part file: MultipartBody.Part,
        @Part("organization") organization: RequestBody,
        @Part("vehicle") vehicle: RequestBody,
        @Part("caption") caption: RequestBody,
        @Part("author_name") authorName: RequestBody,
        @Part("taken_at") takenAt: RequestBody,
        @Part("exif_data") exifData: RequestBody,
        @Part("rights_confirmed") rightsConfirmed: RequestBody,
        @Part("consist") consist: RequestBody
    ): GalleryPhotoDto

    @POST("me/profile/photo/")
    @Multipart
    suspend fun uploadMemberProfilePhoto(
        @Part photo: MultipartBody.Part
    ): ProfilePhotoResponseDto

    /**
     * The fields match the signed-in gallery upload, but this is the public endpoint and returns
     * the public DTO type.
     */
    @POST("public/gallery/photos/")
    @Multipart
    suspend fun uploadPublicGalleryPhoto(
        @Part file: MultipartBody.Part,
        @Part("organization") organization: RequestBody,
        @Part("vehicle") vehicle: RequestBody,
        @Part("caption") caption: RequestBody,
        @Part("author_name") authorName: RequestBody,
        @Part("taken_at") takenAt: RequestBody,
        @Part("exif_data") exifData: RequestBody,
        @Part("rights_confirmed") rightsConfirmed: RequestBody,
        @Part("consist") consist: RequestBody
    ): PublicGalleryPhotoDto

    /**
     * Unlike the photo uploads there is no exif_data part, so video metadata is not sent this way.
     */
    @POST("public/gallery/videos/")
    @Multipart
    suspend fun uploadPublicGalleryVideo(
        @Part file: MultipartBody.Part,
        @Part("organization") organization: RequestBody,
        @Part("vehicle") vehicle: RequestBody,
        @Part("caption") caption: RequestBody,
        @Part("author_name") authorName: RequestBody,
        @Part("taken_at") takenAt: RequestBody,
        @Part("rights_confirmed") rightsConfirmed: RequestBody,
        @Part("consist") consist: RequestBody
    ): PublicGalleryVideoDto

    /**
     * The ride id is a Long while the session id is a String, matching the path segments the
     * location-sharing session uses.
     */
    @POST("rides/{rideId}/location-sharing/{sessionId}/samples/")
    suspend fun uploadTrainPositionSamples(
        @Path("rideId") rideId: Long,
        @Path("sessionId") sessionId: String,
        @Body body: TrainPositionBatchRequest
    ): TrainPositionBatchResponseDto

    @GET("me/safety/blocks/")
    suspend fun userSafetyBlocks(): UserSafetyBlockedUserListDto

    @GET("organizations/{organizationId}/fleet/vehicles/{vehicleId}/seat-layouts/")
    suspend fun vehicleSeatLayouts(
        @Path("organizationId") organizationId: String,
        @Path("vehicleId") vehicleId: String
    ): VehicleSeatLayoutListDto

    @GET("organizations/{id}/vehicles/")
    suspend fun vehicles(
        @Path("id") id: String
    ): List<VehicleDto>

    /**
     * The verification token travels in the path, and the request is marked anonymous because the
     * account is not signed in yet.
     */
    @POST("public/auth/verify/{token}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun verifyPublicAccount(
        @Path("token") token: String,
        @Body body: PublicVerificationRequest
    ): PublicLoginResponse

    @GET("public/me/volunteer-applications/")
    suspend fun volunteerApplications(): VolunteerApplicationListDto

    @GET("public/me/volunteer-coordination/")
    suspend fun volunteerCoordination(): VolunteerCoordinationListDto

    @GET("me/volunteer-management-organizations/")
    suspend fun volunteerManagementOrganizations(): VolunteerManagementOrganizationListDto

    /**
     * Each filter is nullable, and a null value leaves that query parameter out of the request, so
     * passing all three as null lists opportunities without filtering.
     */
    @GET("public/volunteers/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun volunteerOpportunities(
        @Query("region") region: String?,
        @Query("municipality") municipality: String?,
        @Query("kind") kind: String?
    ): VolunteerOpportunityListDto

    @GET("public/volunteers/{opportunityId}/")
    @Headers("X-M131-Anonymous: 1")
    suspend fun volunteerOpportunity(
        @Path("opportunityId") opportunityId: String
    ): VolunteerOpportunityDto

    /**
     * The body is streamed rather than read fully into memory, so a large private file does not
     * need to fit in memory. The caller owns the returned ResponseBody and must close it, or the
     * connection stays held.
     */
    @GET("volunteer-private-files/{fileId}/")
    @Streaming
    suspend fun volunteerPrivateFile(
        @Path("fileId") fileId: String
    ): ResponseBody

    @GET("public/me/volunteer-profile/")
    suspend fun volunteerProfile(): VolunteerProfileResponseDto

    @POST("public/interests/{id}/withdraw/")
    suspend fun withdrawPublicInterest(
        @Path("id") id: String
    ): PublicInterestActionDto
}
