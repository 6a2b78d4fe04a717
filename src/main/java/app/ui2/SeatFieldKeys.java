/*
 * Builds four shared ComposableLambda instances once, when the class is first initialized, each
 * from a content object, false and a fixed integer key.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class SeatFieldKeys {
    public static final ComposableLambda nameKey;
    public static final ComposableLambda phoneKey;
    public static final ComposableLambda emailKey;
    public static final ComposableLambda consentKey;

    static {
        ComposeActionContent internalNote = ComposeActionContent.internalNoteButton;
        nameKey = new ComposableLambda(internalNote, false, 372568620);
        ComposeActionContent saveNote = ComposeActionContent.saveNoteButton;
        phoneKey = new ComposableLambda(saveNote, false, 1800083752);
        ComposeActionContent cancelRequest = ComposeActionContent.cancelRequestButton;
        emailKey = new ComposableLambda(cancelRequest, false, -99856137);
        // consentKey wraps the value returned by ReservationComposablesKt.getStaffNoteLabel rather
        // than a ComposeActionContent constant.
        Object staffNote = ReservationComposablesKt.getStaffNoteLabel();
        consentKey = new ComposableLambda(staffNote, false, 1087317645);
    }
}
