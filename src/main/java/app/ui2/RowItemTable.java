/*
 * Creates three shared D0.i values when the class loads. The first wraps the object returned by
 * ReservationComposablesKt.getSubjectLabel(), and the other two wrap ComposeActionContent
 * constants, each with false and a fixed int.
 */
package app.ui2;

public abstract class RowItemTable {
    public static final D0.i firstRowItem;
    public static final D0.i secondRowItem;
    public static final D0.i thirdRowItem;

    static {
        Object reservationComposables = ReservationComposablesKt.getSubjectLabel();
        firstRowItem = new D0.i(reservationComposables, false, -690044465);
        ComposeActionContent composeActionContent = ComposeActionContent.closeSecondaryButton;
        secondRowItem = new D0.i(composeActionContent, false, -840705844);
        ComposeActionContent composeActionContent2 = ComposeActionContent.saveEmailsButton;
        thirdRowItem = new D0.i(composeActionContent2, false, -105115457);
    }
}
