/*
 * Gathers one event's summary with its reservations, ticket totals, reminder settings and optional
 * extras.
 */
package cz.valrator.kontrola.data

import Y4.b_2

data class ReservationEventDetailDto(
    val event: ReservationEventSummaryDto,
    val reservations: List<ManagedReservationDto> = emptyList(),
    @b_2("ticket_type_totals") val ticketTypeTotals: List<ReservationTicketTypeTotalDto> = emptyList(),
    val reminder: ReservationReminderSettingsDto,
    @b_2("expiry_policy") val expiryPolicy: ReservationExpiryPolicyDto? = null,
    @b_2("customer_risk_alerts") val customerRiskAlerts: List<CustomerRiskAlertDto> = emptyList(),
    val summary: ReservationTotalsDto? = null,
    val search: ReservationSearchDto? = null,
)
