/*
 * Builds focus-change callbacks for the arrival and departure time fields of a regular-line stop.
 * When a field gains focus, its handler wraps the field's current time and day offset in a
 * RegularClockValue. It then asks chooseFallbackTime for a value based on useScheduledTime and
 * timeValue. onUpdate receives a copied request only if the time or the day offset would change.
 * Losing focus does nothing.
 */
package app.ui2

import androidx.compose.ui.focus.FocusState
import cz.valrator.kontrola.data.RegularLineStopRequest

internal fun arrivalFocusHandler(
    request: RegularLineStopRequest,
    useScheduledTime: Boolean,
    timeValue: RegularClockValue,
    onUpdate: (RegularLineStopRequest) -> Unit,
): (FocusState) -> Unit = { focus ->
                                    if (focus.isFocused) {
                                        // The current pair is passed in so that chooseFallbackTime
                                        // can decide whether to keep it or replace it with
                                        // timeValue.
                                        val fallback = chooseFallbackTime(
                                            RegularClockValue(
                                                request.arrivalTime,
                                                request.arrivalDayOffset
                                            ),
                                            useScheduledTime, timeValue
                                        )
                                        // Updates only on a real change. Focusing a field whose
                                        // value already matches the fallback emits nothing, so
                                        // repeated focus events do not push redundant copies to
                                        // the caller.
                                        if (fallback.time != request.arrivalTime ||
                                            fallback.dayOffset != request.arrivalDayOffset
                                        ) {
                                            // Time and day offset are written together in one copy
                                            // so the two never disagree.
                                            onUpdate(
                                                request.copy(
                                                    arrivalTime = fallback.time,
                                                    arrivalDayOffset = fallback.dayOffset
                                                )
                                            )
                                        }
                                    }
                                }

/**
 * Works like arrivalFocusHandler but reads and writes departureTime and departureDayOffset.
 */
internal fun departureFocusHandler(
    request: RegularLineStopRequest,
    useScheduledTime: Boolean,
    timeValue: RegularClockValue,
    onUpdate: (RegularLineStopRequest) -> Unit,
): (FocusState) -> Unit = { focus ->
                                    if (focus.isFocused) {
                                        val fallback = chooseFallbackTime(
                                            RegularClockValue(
                                                request.departureTime,
                                                request.departureDayOffset
                                            ),
                                            useScheduledTime, timeValue
                                        )
                                        if (fallback.time != request.departureTime ||
                                            fallback.dayOffset != request.departureDayOffset
                                        ) {
                                            // As with arrival, the departure pair is replaced in a
                                            // single copy so the caller sees one consistent
                                            // update.
                                            onUpdate(
                                                request.copy(
                                                    departureTime = fallback.time,
                                                    departureDayOffset = fallback.dayOffset
                                                )
                                            )
                                        }
                                    }
                                }
