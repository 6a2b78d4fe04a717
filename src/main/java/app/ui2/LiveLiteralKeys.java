/*
 * Holds eighteen literalKey fields plus lambda14, each a D0.i built from a content object, the
 * value false and a fixed int. The static block reads instances from ScreenLambdas2, LabelContent2
 * and ActionDialogSlotsKt and wraps each one once. All values are therefore created when the class
 * is first initialized and shared after that.
 */
package app.ui2;

public abstract class LiveLiteralKeys {
    /** A list button's label (ListItemContent3). */
    public static final D0.i lambda14 = new D0.i(new ButtonLabel("Přepočítat"), false, 1650220371);
    /**
     * Numbered 0 to 17 in the order the static block assigns them. The declarations are sorted as
     * text, so 10 through 17 appear between 1 and 2.
     */
    public static final D0.i literalKey0;
    public static final D0.i literalKey1;
    public static final D0.i literalKey10;
    public static final D0.i literalKey11;
    public static final D0.i literalKey12;
    public static final D0.i literalKey13;
    public static final D0.i literalKey14;
    public static final D0.i literalKey15;
    public static final D0.i literalKey16;
    public static final D0.i literalKey17;
    public static final D0.i literalKey2;
    public static final D0.i literalKey3;
    public static final D0.i literalKey4;
    public static final D0.i literalKey5;
    public static final D0.i literalKey6;
    public static final D0.i literalKey7;
    public static final D0.i literalKey8;
    public static final D0.i literalKey9;

    static {
        // Each source value goes into a local and is then wrapped. Every D0.i gets false as its
        // second argument and an int key of its own; all nineteen keys in this class, lambda14's
        // included, are distinct.
        ScreenLambdas2 calculationWarningItem = ScreenLambdas2.calculationWarningItem;
        literalKey0 = new D0.i(calculationWarningItem, false, -827074295);
        ScreenLambdas2 termsItem = ScreenLambdas2.termsItem;
        literalKey1 = new D0.i(termsItem, false, -1415022579);
        LabelContent2 ttpMarkingLabel = LabelContent2.ttpMarkingLabel;
        literalKey2 = new D0.i(ttpMarkingLabel, false, 1590018098);
        ScreenLambdas2 vehicleStateItem = ScreenLambdas2.vehicleStateItem;
        literalKey3 = new D0.i(vehicleStateItem, false, -618373811);
        ScreenLambdas2 confirmItem = ScreenLambdas2.confirmItem;
        literalKey4 = new D0.i(confirmItem, false, 308380942);
        ScreenLambdas2 pdfSpacerItem = ScreenLambdas2.pdfSpacerItem;
        literalKey5 = new D0.i(pdfSpacerItem, false, 1573942164);
        ScreenLambdas2 calculateSaveButton = ScreenLambdas2.calculateSaveButton;
        literalKey6 = new D0.i(calculateSaveButton, false, 1422840672);
        ScreenLambdas2 discardTextButton = ScreenLambdas2.discardTextButton;
        literalKey7 = new D0.i(discardTextButton, false, -1640721039);
        LabelContent2 workshopErrorText = LabelContent2.workshopErrorText;
        literalKey8 = new D0.i(workshopErrorText, false, 761268845);
        LabelContent2 saveLogPrompt = LabelContent2.saveLogPrompt;
        literalKey9 = new D0.i(saveLogPrompt, false, 1911101132);
        LabelContent2 accountNotice = LabelContent2.accountNotice;
        literalKey10 = new D0.i(accountNotice, false, -1234033877);
        LabelContent2 travellerLabel = LabelContent2.travellerLabel;
        literalKey11 = new D0.i(travellerLabel, false, -532802190);
        LabelContent2 costLabel = LabelContent2.costLabel;
        literalKey12 = new D0.i(costLabel, false, -239103575);
        ScreenLambdas2 exportPdfButton = ScreenLambdas2.exportPdfButton;
        literalKey13 = new D0.i(exportPdfButton, false, 1981762777);
        // The last four values come from ActionDialogSlotsKt getters typed as Object. A getter
        // that throws during class initialization surfaces as ExceptionInInitializerError, and the
        // class stays unusable afterwards.
        Object usedSourcesHeader = ActionDialogSlotsKt.getUsedSourcesHeader();
        literalKey14 = new D0.i(usedSourcesHeader, false, 524887784);
        Object warningHeader = ActionDialogSlotsKt.getWarningHeader();
        literalKey15 = new D0.i(warningHeader, false, 466016487);
        Object vehiclesHeader = ActionDialogSlotsKt.getVehiclesHeader();
        literalKey16 = new D0.i(vehiclesHeader, false, 451303206);
        Object spacerItem = ActionDialogSlotsKt.getSpacerItem();
        literalKey17 = new D0.i(spacerItem, false, 377718628);
    }
}
