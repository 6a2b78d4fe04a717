/*
 * Thin suspend wrappers over M131Api for event promotions and system marketing campaigns and
 * subscribers. Calls forward their arguments unchanged, except that preview appends a fixed 1 and
 * the two system marketing actions wrap their string in a request object. Image and QR return the
 * raw OkHttp ResponseBody, which the caller has to close.
 */
package cz.valrator.kontrola.data

import okhttp3.ResponseBody

/**
 * Nothing is caught here, so any failure from api reaches the caller as is.
 */
class EventPromotionRepository(private val api: M131Api) {
    suspend fun eventPromotion(organizationId: String, promotionId: String): EventPromotionDto =
        api.eventPromotion(organizationId, promotionId)

    suspend fun previewEventPromotion(
        organizationId: String,
        promotionId: String,
        request: EventPromotionCreateRequest,
    ): EventPromotionPreviewDto =
        api.previewEventPromotion(organizationId, promotionId, request, 1)

    suspend fun createEventPromotion(
        organizationId: String,
        promotionId: String,
        request: EventPromotionCreateRequest,
    ): EventPromotionCreateResponseDto =
        api.createEventPromotion(organizationId, promotionId, request)

    suspend fun systemMarketingCampaigns(): SystemMarketingCampaignListDto =
        api.systemMarketingCampaigns()

    suspend fun eventPromotionImage(organizationId: String, promotionId: String): ResponseBody =
        api.eventPromotionImage(organizationId, promotionId)

    suspend fun eventPromotionQr(organizationId: String, promotionId: String): ResponseBody =
        api.eventPromotionQr(organizationId, promotionId)

    /**
     * The decision string is passed through without checking its value.
     */
    suspend fun reviewSystemMarketingCampaign(
        campaignId: String,
        decision: String,
    ): SystemMarketingCampaignActionResponseDto =
        api.reviewSystemMarketingCampaign(campaignId, SystemMarketingCampaignActionRequest(decision))

    suspend fun updateSystemMarketingSubscriber(
        subscriberId: String,
        action: String,
    ): SystemMarketingSubscriberActionResponseDto =
        api.updateSystemMarketingSubscriber(subscriberId, SystemMarketingSubscriberActionRequest(action))
}
