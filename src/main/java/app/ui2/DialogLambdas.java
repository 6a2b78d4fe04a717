/*
 * Builds two shared D0.i values once, in the static initializer: one from the reservation
 * contact-limit hint, one from the cancel-search section card.
 */
package app.ui2;

public abstract class DialogLambdas {
    public static final D0.i cancelSearch;
    public static final D0.i contactLimitHint;

    static {
        Object reservationComposables = ReservationComposablesKt.getContactLimitHint();
        contactLimitHint = new D0.i(reservationComposables, false, 2059594421);
        SectionCards sectionCards = SectionCards.CANCEL_SEARCH;
        cancelSearch = new D0.i(sectionCards, false, -2045162458);
    }
}
