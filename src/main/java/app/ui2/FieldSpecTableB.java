package app.ui2;

import app.ui.ComposableLambda;

/**
 * Second table of static ComposableLambda singletons for the booking and reservation buttons and
 * form labels. Each is created once at class load and reused.
 */
public abstract class FieldSpecTableB {
    /**
     * Button bodies come from ActionButtons and field labels from LabelledActionLambda. Either way
     * the wrapper only pairs a body with its fixed int key.
     */
    public static final ComposableLambda goBackThirdLambda = new ComposableLambda(ActionButtons.goBackThird, false, -1733623480);
    public static final ComposableLambda verifyAndRetryRequestLambda = new ComposableLambda(ActionButtons.verifyAndRetryRequest, false, -1996593623);
    public static final ComposableLambda queueFullRequestLambda = new ComposableLambda(ActionButtons.queueFullRequest, false, -1912898862);
    public static final ComposableLambda loadOfferLambda = new ComposableLambda(ActionButtons.loadOffer, false, 79930925);
    public static final ComposableLambda verifyHoldStateLambda = new ComposableLambda(ActionButtons.verifyHoldState, false, -286406581);
    public static final ComposableLambda startNewSelectionLambda = new ComposableLambda(ActionButtons.startNewSelection, false, 282104294);
    public static final ComposableLambda openBookingLambda = new ComposableLambda(ActionButtons.openBooking, false, 505073216);
    /**
     * minus and plus are only wrapped here; they do no counting themselves, and any stepping of
     * ticket counts happens elsewhere.
     */
    public static final ComposableLambda minusLambda = new ComposableLambda(ActionButtons.minus, false, 439841702);
    public static final ComposableLambda plusLambda = new ComposableLambda(ActionButtons.plus, false, -1047540145);
    public static final ComposableLambda checkPriceAndLoadSeatsLambda = new ComposableLambda(ActionButtons.checkPriceAndLoadSeats, false, 1933609479);
    public static final ComposableLambda fullNameGroupLabelLambda = new ComposableLambda(LabelledActionLambda.fullNameGroupLabel, false, 509337010);
    public static final ComposableLambda reservationEmailLabelLambda = new ComposableLambda(LabelledActionLambda.reservationEmailLabel, false, -1958820823);
    public static final ComposableLambda contactPhoneLabelLambda = new ComposableLambda(LabelledActionLambda.contactPhoneLabel, false, 879733418);
    public static final ComposableLambda noteForOrganizerLabelLambda = new ComposableLambda(LabelledActionLambda.noteForOrganizerLabel, false, -576679637);
    public static final ComposableLambda completeBookingLambda = new ComposableLambda(ActionButtons.completeBooking, false, 1539205640);
    public static final ComposableLambda releaseSeatsAndLeaveLambda = new ComposableLambda(ActionButtons.releaseSeatsAndLeave, false, 1418376458);
    public static final ComposableLambda openSavedBookingLambda = new ComposableLambda(ActionButtons.openSavedBooking, false, -1822646804);
    public static final ComposableLambda stayHereLambda = new ComposableLambda(ActionButtons.stayHere, false, -718064356);
    public static final ComposableLambda cancelReservationLabelLambda = new ComposableLambda(LabelledActionLambda.cancelReservationLabel, false, -999133193);
}
