/*
 * Timetable rules for regular-line trains. Clock strings become minutes counted from the train's
 * first day. Missing or wrapped times are derived from earlier stops, a train DTO is copied into
 * an editable request, and that request is validated. findLastNonBlankTime produces the
 * RegularClockValue that adjustDayOffset and chooseFallbackTime take as their previous value.
 */
package app.ui2

import cz.valrator.kontrola.data.RegularLineDetailDto
import cz.valrator.kontrola.data.RegularLineStopRequest
import cz.valrator.kontrola.data.RegularLineTrainDto
import cz.valrator.kontrola.data.RegularLineTrainRequest
import java.time.LocalTime

/**
 * Délka dne v minutách (24 h).
 */
private const val RegularLineDayMinutes = 24 * 60

/**
 * Zkratky dnů v týdnu s jejich pořadím.
 */
val dayLabels = listOf(
    1 to "Po",
    2 to "Út",
    3 to "St",
    4 to "Čt",
    5 to "Pá",
    6 to "So",
    7 to "Ne",
)

/**
 * Převede čas a posun dne na minuty; při neplatném formátu vrátí null.
 */
fun parseTimeToMinutes(dayOffset: Int, time: String): Int? {
    // LocalTime.parse takes ISO clock text such as 07:05 or 07:05:30, seconds are dropped, and a
    // parse error becomes null. Example: offset 1 and 01:30 give 1440 + 90 = 1530. dayOffset is
    // not range-checked.
    return runCatching {
        val parsed = LocalTime.parse(time)
        dayOffset * RegularLineDayMinutes + parsed.hour * 60 + parsed.minute
    }.getOrNull()
}

/**
 * Dohledá poslední vyplněné časové pole předcházející zastávce.
 */
fun findLastNonBlankTime(
    includeCurrentArrival: Boolean,
    currentIndex: Int,
    stops: List<RegularLineStopRequest>,
): RegularClockValue? {
    // Times are gathered in list order, with arrival before departure for each stop, so the last
    // entry is the latest time before the current field. Null times are never added, and blank
    // ones are skipped by lastOrNull. take and getOrNull keep an out-of-range index from throwing.
    val values = buildList {
        stops.take(currentIndex).forEach { request ->
            request.arrivalTime?.let { add(RegularClockValue(it, request.arrivalDayOffset)) }
            request.departureTime?.let { add(RegularClockValue(it, request.departureDayOffset)) }
        }
        stops.getOrNull(currentIndex)?.takeIf { includeCurrentArrival }?.let { request ->
            request.arrivalTime?.let { add(RegularClockValue(it, stops[currentIndex].arrivalDayOffset)) }
        }
    }
    return values.lastOrNull { !it.time.isNullOrBlank() }
}

/**
 * Navrhne posun dne příjezdu podle předchozího vyplněného času.
 */
fun adjustDayOffset(
    time: String?,
    currentDayOffset: Int,
    timeWasManuallySet: Boolean,
    previousValue: RegularClockValue?,
): Int {
    // A manually set or unparsable time keeps the existing offset unchanged.
    if (timeWasManuallySet || time.isNullOrBlank() || previousValue == null || previousValue.time.isNullOrBlank()) {
        return currentDayOffset
    }
    val currentTime = runCatching { LocalTime.parse(time) }.getOrNull() ?: return currentDayOffset
    val previousTime = runCatching { LocalTime.parse(previousValue.time) }.getOrNull() ?: return currentDayOffset
    // A clock time earlier than the previous one counts as past midnight: previous 23:50 on day 0
    // and current 00:10 give day 1. Equal times stay on the same day, and the result is clamped to
    // 0..7.
    val wrapsPastMidnight = currentTime < previousTime
    return (previousValue.dayOffset + if (wrapsPastMidnight) 1 else 0).coerceIn(0, 7)
}

/**
 * Vrátí předchozí platný čas, pokud primární hodnota chybí a nebyla nastavena ručně.
 */
fun chooseFallbackTime(
    primary: RegularClockValue,
    previousManuallySet: Boolean,
    previousFallback: RegularClockValue?,
): RegularClockValue {
    // The fallback is returned only when primary is blank, the previous value was not set by hand,
    // and the fallback time parses. In the else branch the fallback cannot be null, because a null
    // one already fails the blank check.
    val primaryValid = primary.time.orEmpty().isNotBlank()
    return if (
        primaryValid ||
        previousManuallySet ||
        previousFallback?.time.isNullOrBlank() ||
        runCatching { LocalTime.parse(previousFallback?.time.orEmpty()) }.isFailure
    ) {
        primary
    } else {
        previousFallback ?: primary
    }
}

/**
 * Převede spoj z detailu linky na požadavek pro jeho úpravu.
 */
fun RegularLineTrainDto.toTrainRequest(detail: RegularLineDetailDto): RegularLineTrainRequest = RegularLineTrainRequest(
    trainNumber = trainNumber,
    name = name,
    calendarOverrideId = calendarOverrideId,
    consistId = consistId,
    dispatcherIds = dispatcherIds,
    inspectorIds = inspectorIds,
    driverIds = driverIds,
    reservationCapacity = reservationCapacity,
    maxTicketsPerReservation = maxTicketsPerReservation,
    reservationsOpen = reservationsOpen,
    isPublished = isPublished,
    ticketValidFromOffsetMinutes = ticketValidFromOffsetMinutes,
    ticketValidUntilOffsetMinutes = ticketValidUntilOffsetMinutes,
    reservationsEnabled = detail.offering.reservationsEnabled,
    supportEnabled = detail.offering.supportEnabled,
    stops = stops.map { stop ->
        RegularLineStopRequest(
            stopId = stop.stopId,
            position = stop.position,
            arrivalTime = stop.arrivalTime,
            arrivalDayOffset = stop.arrivalDayOffset,
            departureTime = stop.departureTime,
            departureDayOffset = stop.departureDayOffset,
            serviceType = stop.serviceType,
            note = stop.note,
        )
    },
)

/**
 * Ověří požadavek na spoj včetně časové posloupnosti zastávek; vrátí chybovou zprávu nebo null.
 */
fun validateTrainRequest(request: RegularLineTrainRequest): String? {
    // Checks run in order, the first failing rule's message is returned, and null means the
    // request passed. A maxTicketsPerReservation equal to capacity is accepted.
    val capacity = request.reservationCapacity
    if (request.reservationsOpen && capacity == null) {
        return "Pro otevření rezervací zadejte kapacitu."
    }
    if (capacity != null && request.maxTicketsPerReservation > capacity) {
        return "Maximum na rezervaci nesmí být vyšší než kapacita."
    }
    if (request.isPublished && request.consistId.isNullOrBlank()) {
        return "Před zveřejněním spoje vyberte soupravu."
    }
    if (request.isPublished && request.dispatcherIds.isEmpty()) {
        return "Před zveřejněním spoje vyberte odpovědného dispečera."
    }
    if (request.stops.size < 2) {
        return "Jízdní řád musí mít alespoň dvě zastávky."
    }
    var previousMinutes: Int? = null
    var firstMinutes: Int? = null
    var lastMinutes: Int? = null
    // Stops are walked in position order, so index 0 and lastIndex mean first and last by
    // position. Sorting leaves the size unchanged.
    for ((index, stop) in request.stops.sortedBy { it.position }.withIndex()) {
        // The return inside let exits validateTrainRequest itself, because let is inline.
        val arrivalMinutes = stop.arrivalTime?.let { value ->
            parseTimeToMinutes(stop.arrivalDayOffset, value)
                ?: return "Neplatný příjezd v zastávce ${stop.position}."
        }
        val departureMinutes = stop.departureTime?.let { value ->
            parseTimeToMinutes(stop.departureDayOffset, value)
                ?: return "Neplatný odjezd v zastávce ${stop.position}."
        }
        // In an unpublished request a stop with no times is skipped and leaves previousMinutes
        // unchanged, so the next timed stop is compared with the last timed one.
        if (arrivalMinutes == null && departureMinutes == null) {
            if (request.isPublished) {
                return "Doplňte příjezd nebo odjezd v zastávce ${stop.position}."
            }
            continue
        }
        if (request.isPublished && index == 0 && departureMinutes == null) {
            return "Výchozí zastávka musí mít vyplněný odjezd."
        }
        if (request.isPublished && index == request.stops.lastIndex && arrivalMinutes == null) {
            return "Koncová zastávka musí mít vyplněný příjezd."
        }
        if (arrivalMinutes != null && previousMinutes != null && arrivalMinutes < previousMinutes) {
            return "Časy zastávek musí postupovat dopředu."
        }
        if (departureMinutes != null && arrivalMinutes != null && departureMinutes < arrivalMinutes) {
            return "Odjezd nesmí být před příjezdem ve stejné zastávce."
        }
        // The assertion holds because the case with both times null already ended in return or
        // continue. Departure is preferred, so the next arrival is checked against when the train
        // left.
        val stopMinutes = departureMinutes ?: arrivalMinutes!!
        if (previousMinutes != null && stopMinutes < previousMinutes) {
            return "Časy zastávek musí postupovat dopředu."
        }
        if (firstMinutes == null) {
            firstMinutes = arrivalMinutes ?: departureMinutes
        }
        lastMinutes = stopMinutes
        previousMinutes = stopMinutes
    }
    // A first stop with only departure 08:00 (480) and a last arrival of 08:00 (480) fail here,
    // because 480 <= 480.
    if (request.isPublished && (firstMinutes == null || lastMinutes == null || lastMinutes <= firstMinutes)) {
        return "Jízdní řád musí obsahovat začátek a pozdější konec jízdy."
    }
    return null
}
