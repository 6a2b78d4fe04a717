/*
 * Keeps nineteen shared D0.i constants, each pairing a value with false and an integer, which
 * callers read instead of building new ones. Seventeen of them get their values inside the static
 * block, from ActionDialogSlotsKt getters or LabelContent2 fields. The last two wrap new
 * ButtonLabel objects and use 0 as the integer.
 */
package app.ui2;

public abstract class TextStyleTokens {
    public static final D0.i displayLarge;
    public static final D0.i displayMedium;
    public static final D0.i displaySmall;
    public static final D0.i headlineLarge;
    public static final D0.i headlineMedium;
    public static final D0.i headlineSmall;
    public static final D0.i titleLarge;
    public static final D0.i titleMedium;
    public static final D0.i titleSmall;
    public static final D0.i bodyLarge;
    public static final D0.i bodyMedium;
    public static final D0.i bodySmall;
    public static final D0.i labelLarge;
    public static final D0.i labelMedium;
    public static final D0.i labelSmall;
    public static final D0.i caption;
    public static final D0.i overline;

    static {
        // Assignments run in a different order from the declarations, which has no effect because
        // each field is assigned exactly once.
        bodyLarge = new D0.i(ActionDialogSlotsKt.getSaveButton(), false, 1240012816);
        bodyMedium = new D0.i(ActionDialogSlotsKt.getCloseQueueButton(), false, 1057571105);
        // Values from LabelContent2 are read as static fields, while those from
        // ActionDialogSlotsKt come through getter calls.
        titleLarge = new D0.i(LabelContent2.seatGuaranteeLabel, false, -1923051652);
        titleSmall = new D0.i(LabelContent2.offerValidityLabel, false, -69426101);
        labelLarge = new D0.i(LabelContent2.reservationsOlderThanLabel, false, -2020022028);
        labelSmall = new D0.i(LabelContent2.freeSeatThresholdLabel, false, 1386907731);
        headlineLarge = new D0.i(LabelContent2.subjectLabel, false, 1076687174);
        displayLarge = new D0.i(ActionDialogSlotsKt.getLoadSettingsButton(), false, -984040440);
        displayMedium = new D0.i(ActionDialogSlotsKt.getCloseButton(), false, -1688144551);
        displaySmall = new D0.i(ActionDialogSlotsKt.getDialogRestoreButton(), false, 1776169111);
        headlineSmall = new D0.i(LabelContent2.seatApplicantsLabel, false, -68278222);
        bodySmall = new D0.i(ActionDialogSlotsKt.getOpenLinkedReservationButton(), false, -986795874);
        titleMedium = new D0.i(ActionDialogSlotsKt.getRemoveFromQueueButton(), false, 1381364403);
        labelMedium = new D0.i(ActionDialogSlotsKt.getProcessButton(), false, -1933384990);
        headlineMedium = new D0.i(ActionDialogSlotsKt.getDialogCancelButton(), false, 1338695729);
        caption = new D0.i(LabelContent2.releaseOfferNote, false, 691782199);
        // Java runs static initializers in textual order, so this block finishes before
        // firstButtonLabel and secondButtonLabel are built. Code placed here that read those two
        // fields would get null.
        overline = new D0.i(ActionDialogSlotsKt.getRequestersButton(), false, -1578845910);
    }
    /** ScreenContent3's kind 1 button (written from that call; guess: 'Uložit'). */
    public static final D0.i firstButtonLabel = new D0.i(new ButtonLabel("Uložit"), false, 0);
    /** ScreenContent3's kind 2 button (written from that call; guess: 'Zrušit'). */
    public static final D0.i secondButtonLabel = new D0.i(new ButtonLabel("Zrušit"), false, 0);
}
