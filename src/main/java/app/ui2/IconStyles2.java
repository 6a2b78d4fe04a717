/*
 * Holds eight shared ComposableLambda values, each built once during class initialization. Seven
 * wrap a content member from ActionButtons and one wraps a member from LabelledActionLambda; all
 * pass the flag false and a distinct fixed integer. The class is abstract and has only static
 * fields, so readers get the same instances every time and nothing is rebuilt per use.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class IconStyles2 {
    public static final ComposableLambda iconSmall =
        new ComposableLambda(ActionButtons.confirmAfterCheck, false, -333981638);

    public static final ComposableLambda iconMedium =
        new ComposableLambda(ActionButtons.goBackToCheck, false, -509103940);

    public static final ComposableLambda iconLarge =
        new ComposableLambda(ActionButtons.bookingBack, false, -2129455267);

    public static final ComposableLambda iconTint =
        new ComposableLambda(ActionButtons.restoreExactState, false, -810401162);

    public static final ComposableLambda iconBadge =
        new ComposableLambda(ActionButtons.repeatSavedRequestAfterCheck, false, 1450811501);

    public static final ComposableLambda iconShadow =
        new ComposableLambda(LabelledActionLambda.EXCHANGE_REASON_LABEL, false, -1913188453);

    public static final ComposableLambda iconOutline =
        new ComposableLambda(ActionButtons.verifyServerPriceAvailability, false, -1117400975);

    public static final ComposableLambda iconFilled =
        new ComposableLambda(ActionButtons.ensureFullRefund, false, 1544050012);
}
