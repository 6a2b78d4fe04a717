/*
 * Holds static ComposableLambda wrappers, each pairing one content block from ActionButtons,
 * ButtonLambdas or LabelledActionLambda with a false flag and a fixed integer key. Two fields,
 * hoursLabel and submitOfferContent, build nothing of their own. They point at the very objects
 * already held by paddingVertical and insetStart. Static final fields initialise top to bottom
 * when the class first loads, so declaration order decides what each alias receives.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class SpacingTokens2 {
    /**
     * Every key in this class is distinct from the others, and each wrapper is built exactly once
     * when the class loads. An alias shares its target's key because it is the same object.
     */
    public static final ComposableLambda spacingXs = new ComposableLambda(ActionButtons.goBackAgain, false, 866091431);
    public static final ComposableLambda spacingSm = new ComposableLambda(ActionButtons.refreshServerState, false, 1878126208);
    public static final ComposableLambda spacingMd = new ComposableLambda(ButtonLambdas.verifyOperationButton, false, -1733078695);
    public static final ComposableLambda spacingLg = new ComposableLambda(ActionButtons.keepFreeSeatsOnRoute, false, 1700136687);
    public static final ComposableLambda spacingXl = new ComposableLambda(LabelledActionLambda.BLOCK_REASON_LABEL, false, -1905647721);
    public static final ComposableLambda spacingXxl = new ComposableLambda(LabelledActionLambda.OPTIONAL_DEADLINE_LABEL, false, 2050387982);
    public static final ComposableLambda spacingXxxl = new ComposableLambda(LabelledActionLambda.DEADLINE_HINT_LABEL, false, 721339803);
    public static final ComposableLambda paddingHorizontal = new ComposableLambda(ActionButtons.blockSelectedSeats, false, 1450373101);
    /**
     * Also reached as hoursLabel below, so any change to this block or key reaches the offer's
     * hours field as well.
     */
    public static final ComposableLambda paddingVertical = new ComposableLambda(LabelledActionLambda.PAYMENT_DEADLINE_HOURS_LABEL, false, -1612716477);
    /**
     * Also reached as submitOfferContent below, so any change here alters the offer's submit
     * button too.
     */
    public static final ComposableLambda insetStart = new ComposableLambda(ActionButtons.offerWholeGroupBothRoutes, false, -589724519);
    // The names SegmentCardContent reads for a queue request's offer: its hours field is the payment deadline's label
    // (paddingVertical), its submit button the offer of the whole group and both routes (insetStart); nothing else names those two.
    public static final ComposableLambda hoursLabel = paddingVertical;
    /**
     * The same ordering rule applies with insetStart. Both names hold one object, so a change to
     * insetStart's block or key also changes what submitOfferContent shows.
     */
    public static final ComposableLambda submitOfferContent = insetStart;
    public static final ComposableLambda insetEnd = new ComposableLambda(ButtonLambdas.previousOutlinedButtonTwo, false, -1181618477);
    public static final ComposableLambda insetTop = new ComposableLambda(ActionButtons.continueNext, false, -803466998);
    public static final ComposableLambda insetBottom = new ComposableLambda(ButtonLambdas.closeTextButton, false, -20648596);
    public static final ComposableLambda gutter = new ComposableLambda(ButtonLambdas.confirmBookingButton, false, -127102401);
    public static final ComposableLambda cardSpacing = new ComposableLambda(ActionButtons.verifyPendingAcceptance, false, 291321958);
    public static final ComposableLambda sectionSpacing = new ComposableLambda(ActionButtons.goBack, false, 1602390290);
    public static final ComposableLambda listSpacing = new ComposableLambda(ButtonLambdas.queueRequestButton, false, -288883434);
    public static final ComposableLambda fieldSpacing = new ComposableLambda(ActionButtons.verifyPendingRequest, false, 573153292);
    public static final ComposableLambda iconSpacing = new ComposableLambda(LabelledActionLambda.SURNAME_LABEL, false, 1382317392);
    public static final ComposableLambda buttonSpacing = new ComposableLambda(LabelledActionLambda.EMAIL_LABEL, false, 1269176313);
    public static final ComposableLambda chipSpacing = new ComposableLambda(LabelledActionLambda.PHONE_LABEL, false, 584946008);
    public static final ComposableLambda dialogSpacing = new ComposableLambda(LabelledActionLambda.ORGANIZER_NOTE_LABEL, false, -99284297);
    public static final ComposableLambda screenSpacing = new ComposableLambda(LabelledActionLambda.EXPLICIT_OPERATION_REASON_LABEL, false, -2031180166);
}
