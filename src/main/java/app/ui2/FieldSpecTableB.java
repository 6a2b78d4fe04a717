/*
 * Holds the booking screen's action buttons and field labels as static D0.i objects built once at
 * class initialisation. Each takes a value from ActionButtons or LabelledActionLambda, then false
 * and a fixed int key. Callers read the fields and always get the same object.
 */
package app.ui2;

public abstract class FieldSpecTableB {
    public static final D0.i goBackThirdLambda = new D0.i(ActionButtons.goBackThird, false, -1733623480);
    public static final D0.i verifyAndRetryRequestLambda = new D0.i(ActionButtons.verifyAndRetryRequest, false, -1996593623);
    public static final D0.i queueFullRequestLambda = new D0.i(ActionButtons.queueFullRequest, false, -1912898862);
    public static final D0.i loadOfferLambda = new D0.i(ActionButtons.loadOffer, false, 79930925);
    public static final D0.i verifyHoldStateLambda = new D0.i(ActionButtons.verifyHoldState, false, -286406581);
    public static final D0.i startNewSelectionLambda = new D0.i(ActionButtons.startNewSelection, false, 282104294);
    public static final D0.i openBookingLambda = new D0.i(ActionButtons.openBooking, false, 505073216);
    public static final D0.i minusLambda = new D0.i(ActionButtons.minus, false, 439841702);
    public static final D0.i plusLambda = new D0.i(ActionButtons.plus, false, -1047540145);
    public static final D0.i checkPriceAndLoadSeatsLambda = new D0.i(ActionButtons.checkPriceAndLoadSeats, false, 1933609479);
    /**
     * The label entries come from LabelledActionLambda: surname or group, e-mail, phone, organizer
     * note, and leaving the reservation. The rest of the entries come from ActionButtons.
     */
    public static final D0.i fullNameGroupLabelLambda = new D0.i(LabelledActionLambda.SURNAME_OR_GROUP_LABEL, false, 509337010);
    public static final D0.i reservationEmailLabelLambda = new D0.i(LabelledActionLambda.EMAIL_LABEL_2, false, -1958820823);
    public static final D0.i contactPhoneLabelLambda = new D0.i(LabelledActionLambda.PHONE_LABEL_2, false, 879733418);
    public static final D0.i noteForOrganizerLabelLambda = new D0.i(LabelledActionLambda.ORGANIZER_NOTE_LABEL_2, false, -576679637);
    public static final D0.i completeBookingLambda = new D0.i(ActionButtons.completeBooking, false, 1539205640);
    public static final D0.i releaseSeatsAndLeaveLambda = new D0.i(ActionButtons.releaseSeatsAndLeave, false, 1418376458);
    public static final D0.i openSavedBookingLambda = new D0.i(ActionButtons.openSavedBooking, false, -1822646804);
    public static final D0.i stayHereLambda = new D0.i(ActionButtons.stayHere, false, -718064356);
    public static final D0.i cancelReservationLabelLambda = new D0.i(LabelledActionLambda.LEAVE_RESERVATION_LABEL, false, -999133193);
    /**
     * Wraps ActionButtons.goBack, a separate slot from the ActionButtons.goBackThird used by
     * goBackThirdLambda.
     */
    public static final D0.i buttonContent = new D0.i(ActionButtons.goBack, false, -1375896062);
}
