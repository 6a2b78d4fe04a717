/*
 * Holds three shared D0.i constants, each built once at class initialization from a SectionCards
 * constant, the flag false and its own fixed integer.
 */
package app.ui2;

public abstract class DefaultColorTokens {

    public static final D0.i cancelSelection = new D0.i(SectionCards.CANCEL_SELECTION, false, 763551004);

    public static final D0.i back = new D0.i(SectionCards.BACK, false, 1932324819);

    public static final D0.i confirmSelection = new D0.i(SectionCards.CONFIRM_SELECTION, false, 124909126);
}
