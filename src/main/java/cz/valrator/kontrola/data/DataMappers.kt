/*
 * Converts ride, interest and member notification DTOs into their entity types, copying fields one
 * to one. Only the ride mapping adds data: the caller passes in the fetch time, and the nested
 * lists are turned into JSON strings with Gson.
 */
package cz.valrator.kontrola.data

import com.google.gson.Gson

/**
 * The vehicle summary sorts by position, so vehicles at positions 2 and 1 with numbers B and A
 * give "A + B". vehiclesJson keeps the DTO list in its original order.
 */
fun RideDto.toEntity(fetchedAt: Long): RideEntity =
    RideEntity(
        id = id,
        eventId = eventId,
        eventTitle = eventTitle,
        organizationId = organizationId,
        organizationName = organizationName,
        startsAt = startsAt,
        endsAt = endsAt,
        ticketValidFrom = ticketValidFrom,
        ticketValidUntil = ticketValidUntil,
        routeName = routeName,
        consistName = consistName,
        vehiclesSummary = vehicles.sortedBy { it.position }.joinToString(" + ", transform = { it.registrationNumber }),
        vehiclesJson = Gson().toJson(vehicles),
        ticketCount = ticketCount,
        downloadedAt = fetchedAt,
        noticesJson = Gson().toJson(activeNotices),
        canManageNotices = canManageNotices,
    )

fun InterestDto.toEntity(): InterestEntity =
    InterestEntity(
        id = id,
        eventId = eventId,
        eventTitle = eventTitle,
        rideId = rideId,
        rideStartsAt = rideStartsAt,
        name = name,
        email = email,
        phone = phone,
        message = message,
        status = status,
        statusLabel = statusLabel,
        createdAt = createdAt,
        updatedAt = updatedAt,
    )

fun MemberNotificationDto.toEntity(): MemberNotificationEntity =
    MemberNotificationEntity(
        id = id,
        organizationId = organizationId,
        organizationName = organizationName,
        rideNoticeId = rideNoticeId,
        rideId = rideId,
        eventId = eventId,
        eventTitle = eventTitle,
        title = title,
        message = message,
        isRead = isRead,
        readAt = readAt,
        createdAt = createdAt,
    )
