/*
 * Holds nine D0.i objects as public static final fields. Each wraps a static field of
 * ModerationContent or ActionContent together with false and a nonzero int, and all nine are set
 * once when TokenSetAlt initialises.
 */
package app.ui.actions2;

// Composable lambda instances, each paired with its compose group key.
public abstract class TokenSetAlt {
    public static final D0.i slot1 = new D0.i(ModerationContent.b0, false, -417299977);
    /**
     * Only slot2 and slot3 draw on ActionContent; the other seven read ModerationContent, so both
     * classes are initialised when this one is.
     */
    public static final D0.i slot2 = new D0.i(ActionContent.l0, false, 429599151);
    public static final D0.i slot3 = new D0.i(ActionContent.k0, false, -695136853);
    public static final D0.i slot4 = new D0.i(ModerationContent.Y, false, -1478701951);
    public static final D0.i slot5 = new D0.i(ModerationContent.Z, false, -2106154213);
    public static final D0.i slot6 = new D0.i(ModerationContent.c0, false, -932289151);
    public static final D0.i slot7 = new D0.i(ModerationContent.a0, false, -340043073);
    public static final D0.i slot8 = new D0.i(ModerationContent.X, false, -1043941884);
    public static final D0.i slot9 = new D0.i(ModerationContent.d0, false, 1364795664);
}
