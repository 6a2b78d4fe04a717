/*
 * Creates six D0.i instances once, during class initialization, and keeps them in static final
 * fields so all readers share the same objects. Each one pairs a content object with false and its
 * own fixed int literal.
 */
package app.ui2;

public abstract class CachedLambdaHolder {
    public static final D0.i cachedLambdaN0;
    public static final D0.i cachedLambdaD0;
    public static final D0.i cachedLambdaF0;
    public static final D0.i cachedLambdaB0;
    public static final D0.i cachedLambdaC0;
    public static final D0.i cachedLambdaE0;

    static {
        // Only the first instance wraps a value returned by
        // ReservationComposablesKt.getTrainsTitle(), typed here as plain Object; the other five
        // wrap SectionCards constants.
        Object trainsTitle = ReservationComposablesKt.getTrainsTitle();
        // Each int literal belongs to its own field alone, so keep it with that field when
        // reordering these blocks.
        D0.i lambda$composableLambda = new D0.i(trainsTitle, false, -1248816478);
        cachedLambdaN0 = lambda$composableLambda;

        SectionCards backToRoles = SectionCards.BACK_TO_ROLES;
        D0.i backToRolesLambda = new D0.i(backToRoles, false, 2057312212);
        cachedLambdaD0 = backToRolesLambda;

        SectionCards logOut = SectionCards.LOG_OUT;
        D0.i logOutLambda = new D0.i(logOut, false, 932543088);
        cachedLambdaF0 = logOutLambda;

        SectionCards offlineConflicts = SectionCards.OFFLINE_CONFLICTS;
        D0.i offlineConflictsLambda = new D0.i(offlineConflicts, false, -795605094);
        cachedLambdaB0 = offlineConflictsLambda;

        SectionCards confirmConflict = SectionCards.CONFIRM_CONFLICT;
        D0.i confirmConflictLambda = new D0.i(confirmConflict, false, 1993338944);
        cachedLambdaC0 = confirmConflictLambda;

        SectionCards noRidesAvailable = SectionCards.NO_RIDES_AVAILABLE;
        D0.i noRidesAvailableLambda = new D0.i(noRidesAvailable, false, 757482267);
        cachedLambdaE0 = noRidesAvailableLambda;
    }
}
