/*
 * Groups a segment's reservation form fields, conditions and marketing options; each property has
 * a default, so none must be supplied.
 */
package cz.valrator.kontrola.data

data class SegmentReservationFormDto(
    val fields: List<SegmentFormFieldDto> = emptyList(),
    val conditions: BookingConditionsDto = BookingConditionsDto(),
    val marketing: PublicBookingMarketingOptionsDto = PublicBookingMarketingOptionsDto(),
)
