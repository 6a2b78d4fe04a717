package cz.valrator.kontrola.data

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service; relative paths resolve against the client's base URL. Each call is a suspend
 * function, so it must run inside a coroutine and throws on HTTP or parse failure.
 */
interface M131Api {

    @GET("member/notifications")
    suspend fun memberNotifications(@Query("unread") unreadOnly: Int? = null): MemberNotificationListDto

    /**
     * status is required; the other filters are left out of the query when null, and page starts
     * at 1.
     */
    @GET("opl/admin/entries")
    suspend fun oplAdminEntries(
        @Query("status") status: String,
        @Query("category") category: String? = null,
        @Query("priority") priority: String? = null,
        @Query("q") search: String? = null,
        @Query("page") page: Int = 1,
    ): OplAdminListDto

    @GET("public/event-announcements")
    suspend fun publicEventAnnouncements(@Query("after") after: Long? = null): PublicEventAnnouncementFeedDto

    /**
     * mine is sent as 0 or 1, always included, unlike the nullable filters.
     */
    @GET("public/gallery")
    suspend fun publicGallery(
        @Query("mine") mine: Int = 0,
        @Query("event") event: String? = null,
        @Query("organization") organization: String? = null,
        @Query("vehicle") vehicle: String? = null,
    ): PublicGalleryDto

    @GET("public/fundraising/campaigns")
    suspend fun publicFundraisingCampaigns(@Query("organization") organization: String? = null): PublicFundraisingCampaignListDto

    @GET("public/fundraising/events/{slug}/support")
    suspend fun publicFundraisingEventSupport(@Path("slug") slug: String, @Query("occurrence") occurrence: String? = null): FundraisingEventSupportDto

}
