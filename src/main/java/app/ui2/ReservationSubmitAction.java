/*
 * Validates a reservation form and, if every check passes, builds a ReservationWriteRequest and
 * hands it to onSubmit. a() runs the checks in a fixed order and stores the first failing message,
 * or null, in errorMessage; it stops there when a message was set. Otherwise it trims the
 * passenger fields and builds the optional parts: ticket counts, journey seats, seat counts, seat
 * assignments for the chosen ride and assignments for the other rides. Each optional part is left
 * null when it does not apply. All form values are read from their holders at the moment of the
 * call.
 */
package app.ui2;

import cz.valrator.kontrola.data.FareAvailabilityDto;
import cz.valrator.kontrola.data.FarePreviewRequest;
import cz.valrator.kontrola.data.FareQuoteDto;
import cz.valrator.kontrola.data.ManagedReservationDto;
import cz.valrator.kontrola.data.PublicFareCatalogDto;
import cz.valrator.kontrola.data.PublicRideSeatPlanAvailabilityDto;
import cz.valrator.kontrola.data.PublicRideSeatPlanDto;
import cz.valrator.kontrola.data.ReservationWriteRequest;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ReservationSubmitAction implements M5.a_2 {

    public final boolean plansLoaded;
    /**
     * When non-null, seat-count validation runs and seatCountMap is built from seatCounts. The key
     * is also passed through as the request's last argument.
     */
    public final String reservationKey;
    public final boolean skipSeatPlans;
    /**
     * A non-null reservation turns off building of seat assignments. If its fare selection is
     * locked, it also turns off the fare and ticket-count checks and ticketMap.
     */
    public final ManagedReservationDto existingReservation;
    /**
     * With a catalog, fare validity comes from fareRequest and fareQuote. Without one,
     * ticketCounts must sum above zero and become ticketMap.
     */
    public final PublicFareCatalogDto fareCatalog;
    public final FarePreviewRequest fareRequest;
    public final FareQuoteDto fareQuote;
    public final M5.c_2 onSubmit;
    public final List journeys;
    public final boolean hasReturnLeg;
    /**
     * Seat lists keyed by ride id. The entry for the selected ride feeds seatAssignments, and the
     * rest feed otherRideSeats.
     */
    public final Map seatsByRide;
    public final v0.V_2 selectedRideId;
    public final v0.V_2 passengerName;
    public final v0.V_2 passengerEmail;
    public final v0.V_2 passengerPhone;
    public final v0.V_2 seatCounts;
    public final v0.V_2 ticketCounts;
    public final v0.V_2 errorMessage;
    public final v0.V_2 notes;
    public final v0.V_2 seatSelections;
    public final v0.V_2 seatPlanAvailability;
    public final Set blockedSeats;
    public final v0.V_2 seatHolds;

    public ReservationSubmitAction(final boolean plansLoaded, final String reservationKey, final boolean skipSeatPlans, final ManagedReservationDto existingReservation, final PublicFareCatalogDto fareCatalog, final FarePreviewRequest fareRequest, final FareQuoteDto fareQuote, final M5.c_2 onSubmit, final List journeys, final boolean hasReturnLeg, final Map seatsByRide, final v0.V_2 selectedRideId, final v0.V_2 passengerName, final v0.V_2 passengerEmail, final v0.V_2 passengerPhone, final v0.V_2 seatCounts, final v0.V_2 ticketCounts, final v0.V_2 errorMessage, final v0.V_2 notes, final v0.V_2 seatSelections, final v0.V_2 seatPlanAvailability, final Set blockedSeats, final v0.V_2 seatHolds) {
        this.plansLoaded = plansLoaded;
        this.reservationKey = reservationKey;
        this.skipSeatPlans = skipSeatPlans;
        this.existingReservation = existingReservation;
        this.fareCatalog = fareCatalog;
        this.fareRequest = fareRequest;
        this.fareQuote = fareQuote;
        this.onSubmit = onSubmit;
        this.journeys = journeys;
        this.hasReturnLeg = hasReturnLeg;
        this.seatsByRide = seatsByRide;
        this.selectedRideId = selectedRideId;
        this.passengerName = passengerName;
        this.passengerEmail = passengerEmail;
        this.passengerPhone = passengerPhone;
        this.seatCounts = seatCounts;
        this.ticketCounts = ticketCounts;
        this.errorMessage = errorMessage;
        this.notes = notes;
        this.seatSelections = seatSelections;
        this.seatPlanAvailability = seatPlanAvailability;
        this.blockedSeats = blockedSeats;
        this.seatHolds = seatHolds;
    }

    @Override
    public final Object a() {
        v0.O0_2 rideIdState = this.selectedRideId;
        Long rideId = (Long) rideIdState.getValue();
        String msg;
        // Checks run in this order and only the first failure is reported. For example, an empty
        // name together with a bad e-mail yields only the name message.
        if (rideId == null) {
            msg = "Vyberte termín.";
        } else if (kotlin.text.StringsKt.isBlank((String) this.passengerName.getValue())) {
            msg = "Zadejte příjmení nebo označení skupiny.";
        } else if (!kotlin.text.StringsKt.contains((String) this.passengerEmail.getValue(), '@', false)) {
            msg = "Zadejte platný e-mail.";
        } else if (kotlin.text.StringsKt.isBlank((String) this.passengerPhone.getValue())) {
            msg = "Zadejte telefon.";
        } else if (!this.plansLoaded) {
            msg = "Vyberte potřebná místa a počkejte na načtení plánku.";
        } else {
            boolean seatCountsValid = true;
            if (this.reservationKey != null) {
                // every entered count must lie within 0..1000
                for (String str : (Iterable<String>) ((Map) this.seatCounts.getValue()).values()) {
                    // A value that is not an integer becomes -1 and fails the range. With
                    // {adult=2, child=abc}, the loop stops at abc and marks the counts invalid.
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(str);
                    int count = parsed != null ? parsed : -1;
                    if (!(count >= 0 && count < 1001)) {
                        seatCountsValid = false;
                        break;
                    }
                }
                // When seat plans are not skipped, at least one seat must be counted: {adult=0,
                // child=0} sums to 0 and fails, while {adult=0, child=1} passes.
                if (seatCountsValid && !this.skipSeatPlans) {
                    int total = 0;
                    for (String currentStr : (Collection<String>) ((Map) this.seatCounts.getValue()).values()) {
                        Integer parsed = kotlin.text.StringsKt.toIntOrNull(currentStr);
                        total += parsed != null ? parsed.intValue() : 0;
                    }
                    if (total == 0) {
                        seatCountsValid = false;
                    }
                }
            }
            if (!seatCountsValid) {
                msg = "Zadejte platné počty a ponechte alespoň jednu jízdenku.";
            } else if (this.existingReservation == null || !this.existingReservation.getFareSelectionLocked()) {
                boolean fareSelectionValid = true;
                if (this.fareCatalog != null) {
                    // A catalog without a built request or a received quote fails, as does a quote
                    // that is unavailable or carries any error.
                    if (this.fareRequest == null || this.fareQuote == null) {
                        fareSelectionValid = false;
                    } else {
                        FareAvailabilityDto fareAvailabilityDto = this.fareQuote.getAvailability();
                        fareSelectionValid = fareAvailabilityDto != null && fareAvailabilityDto.getAvailable() && this.fareQuote.getErrors().isEmpty();
                    }
                }
                if (!fareSelectionValid) {
                    msg = "Vyberte platný tarif a počkejte na ověření ceny.";
                } else if (this.fareCatalog == null && kotlin.collections.CollectionsKt.sumOfInt((Iterable) ((Map) this.ticketCounts.getValue()).values()) <= 0) {
                    msg = "Zadejte alespoň jednu jízdenku.";
                } else {
                    msg = null;
                }
            } else {
                msg = null;
            }
        }
        v0.V_2 errorState = this.errorMessage;
        errorState.setValue(msg);
        // A non-null message ends the submit here, so the shown error is the only effect.
        if ((String) errorState.getValue() != null) {
            return y5.p_2.a;
        }

        // The ride id is read again from its holder; the first check already required it to be
        // non-null.
        Long selected = (Long) rideIdState.getValue();
        if (selected == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        long selectedId = selected.longValue();
        // Trimmed copies go into the request. The blank checks above used the untrimmed values,
        // but isBlank already ignores surrounding whitespace.
        String name = kotlin.text.StringsKt.trim((String) this.passengerName.getValue()).toString();
        String email = kotlin.text.StringsKt.trim((String) this.passengerEmail.getValue()).toString();
        String phone = kotlin.text.StringsKt.trim((String) this.passengerPhone.getValue()).toString();
        String note = kotlin.text.StringsKt.trim((String) this.notes.getValue()).toString();

        AbstractMap ticketMap;
        // Explicit ticket counts are sent only when there is no catalog and the fare selection is
        // not locked. Zero entries are dropped, so {A=2, B=0} becomes {A=2}.
        if (this.fareCatalog == null && (this.existingReservation == null || !this.existingReservation.getFareSelectionLocked())) {
            Map counts = (Map) this.ticketCounts.getValue();
            ticketMap = new LinkedHashMap<>();
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                if (((Number) entry.getValue()).intValue() > 0) {
                    ticketMap.put(entry.getKey(), entry.getValue());
                }
            }
        } else {
            ticketMap = null;
        }

        ArrayList journeySeats = PreviewMapper.collectJourneySeats(this.journeys, (Map) this.seatSelections.getValue());
        // An empty list is sent as null rather than as an empty list.
        if (journeySeats.isEmpty()) {
            journeySeats = null;
        }

        Map seatCountMap;
        if (this.reservationKey == null) {
            seatCountMap = null;
        } else {
            Map values = (Map) this.seatCounts.getValue();
            seatCountMap = new LinkedHashMap<>(z5.z_2.c(values.size()));
            for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                // The range check above already accepted each value whenever reservationKey is
                // non-null, so parseInt receives integers in 0..1000.
                seatCountMap.put(entry.getKey(), Integer.parseInt((String) entry.getValue()));
            }
        }

        kotlin.collections.EmptySet emptySet = kotlin.collections.EmptySet.INSTANCE;
        Map seatsByRide = this.seatsByRide;
        Set blockedSeats = this.blockedSeats;
        boolean hasReturnLeg = this.hasReturnLeg;
        v0.O0_2 availabilityState = this.seatPlanAvailability;
        v0.O0_2 holdsState = this.seatHolds;

        PublicRideSeatPlanAvailabilityDto availability;
        PublicRideSeatPlanDto seatPlan;
        ArrayList seatAssignments;
        // Seat assignments for the chosen ride are built only for a new one-way reservation whose
        // ride has a loaded seat plan; otherwise they are null.
        if (!hasReturnLeg && this.existingReservation == null && (availability = (PublicRideSeatPlanAvailabilityDto) ((Map) availabilityState.getValue())
                .get((Long) rideIdState.getValue())) != null && (seatPlan = availability.getSeatPlan()) != null) {
            Set holds = (Set) ((Map) holdsState.getValue()).get((Long) rideIdState.getValue());
            // Missing holds or seat lists become empty collections, so the hold and seat arguments
            // to buildSeatAssignments are never null.
            Set rideHolds = holds == null ? emptySet : holds;
            List rideSeats = (List) seatsByRide.get((Long) rideIdState.getValue());
            seatAssignments = PrintExportActions.buildSeatAssignments(seatPlan, rideHolds, rideSeats == null ? kotlin.collections.CollectionsKt.emptyList() : rideSeats, blockedSeats, true);
        } else {
            seatAssignments = null;
        }

        Map otherRideSeats;
        if (!hasReturnLeg && this.existingReservation == null) {
            LinkedHashMap otherRides = new LinkedHashMap<>();
            // The selected ride is excluded. With seatsByRide {5=[...], 7=[...]} and ride 5
            // selected, only ride 7 remains; with no selection, every ride stays.
            for (Map.Entry entry : (Set<Map.Entry>) seatsByRide.entrySet()) {
                long id = ((Number) entry.getKey()).longValue();
                Long current = (Long) rideIdState.getValue();
                if (current == null || id != current.longValue()) {
                    otherRides.put(entry.getKey(), entry.getValue());
                }
            }
            ArrayList pairs = new ArrayList<>();
            for (Map.Entry entry : (Set<Map.Entry>) otherRides.entrySet()) {
                long id = ((Number) entry.getKey()).longValue();
                List rideSeats = (List) entry.getValue();
                PublicRideSeatPlanAvailabilityDto rideAvailability = (PublicRideSeatPlanAvailabilityDto) ((Map) availabilityState.getValue())
                        .get(id);
                kotlin.Pair pair;
                // A ride without availability, without a seat plan, or whose assignments come back
                // null is left out of the map entirely.
                if (rideAvailability != null) {
                    PublicRideSeatPlanDto ridePlan = rideAvailability.getSeatPlan();
                    if (ridePlan != null) {
                        Set holds = (Set) ((Map) holdsState.getValue()).get(id);
                        if (holds == null) {
                            holds = emptySet;
                        }
                        ArrayList assignments = PrintExportActions.buildSeatAssignments(ridePlan, holds, rideSeats, blockedSeats, true);
                        if (assignments != null) {
                            // Keys are the ride id as a string, so 7 becomes "7".
                            pair = new kotlin.Pair(String.valueOf(id), assignments);
                        } else {
                            pair = null;
                        }
                    } else {
                        pair = null;
                    }
                } else {
                    pair = null;
                }
                if (pair != null) {
                    pairs.add(pair);
                }
            }
            // This map follows the same one-way, new-reservation rule as seatAssignments. It may
            // be empty but is non-null here.
            otherRideSeats = kotlin.collections.MapsKt.toMap(pairs);
        } else {
            otherRideSeats = null;
        }

        // The request carries the trimmed fields, the optional parts built above, the fare request
        // as given and the reservation key.
        this.onSubmit.invoke(new ReservationWriteRequest(
                selectedId,
                name,
                email,
                phone,
                note,
                ticketMap, this.fareRequest, seatAssignments, otherRideSeats, journeySeats,
                seatCountMap, this.reservationKey));
        return y5.p_2.a;
    }

}
