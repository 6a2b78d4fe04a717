/*
 * Pairs the audience a promotion selection would reach with its SMS preview.
 */
package cz.valrator.kontrola.data

data class EventPromotionPreviewDto(
    val audience: EventPromotionSelectionAudienceDto,
    val sms: EventPromotionSmsPreviewDto,
)
