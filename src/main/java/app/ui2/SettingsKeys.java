/*
 * Builds 41 numbered D0.i constants plus four label constants once, when the class is first
 * initialized, and exposes them as static final fields. Each numbered constant wraps a content
 * source read from PromptDialogContent, DialogLambda2, DesignScreenLambdas fields or
 * EditorContentSlot.INSTANCE getters, together with false and an int. Each of the four labels
 * wraps a ButtonLabel built from a fixed string. The class is abstract, so it cannot be created
 * with new and is used only through its static fields. Nothing is rebuilt later: each field keeps
 * the object captured during initialization.
 */
package app.ui2;

public abstract class SettingsKeys {
    /**
     * Declaration order differs from assignment order; the static block assigns settingOne first
     * and settingFortyOne last. The number in a name says nothing about its content, so check the
     * initializer to see what a field wraps.
     */
    public static final D0.i settingEight;
    public static final D0.i settingEighteen;
    public static final D0.i settingEleven;
    public static final D0.i settingFifteen;
    public static final D0.i settingFive;
    public static final D0.i settingForty;
    public static final D0.i settingFortyOne;
    public static final D0.i settingFour;
    public static final D0.i settingFourteen;
    public static final D0.i settingNine;
    public static final D0.i settingNineteen;
    public static final D0.i settingOne;
    public static final D0.i settingSeven;
    public static final D0.i settingSeventeen;
    public static final D0.i settingSix;
    public static final D0.i settingSixteen;
    public static final D0.i settingTen;
    public static final D0.i settingThirteen;
    public static final D0.i settingThree;
    public static final D0.i settingThirtyEight;
    public static final D0.i settingThirtyFive;
    public static final D0.i settingThirtyFour;
    public static final D0.i settingThirtyNine;
    public static final D0.i settingThirtyOne;
    public static final D0.i settingThirtySeven;
    public static final D0.i settingThirtySix;
    public static final D0.i settingThirtyThree;
    public static final D0.i settingThirtyTwo;
    public static final D0.i settingThirty;
    public static final D0.i settingTwelve;
    public static final D0.i settingTwenty;
    public static final D0.i settingTwentyEight;
    public static final D0.i settingTwentyFive;
    public static final D0.i settingTwentyFour;
    public static final D0.i settingTwentyNine;
    public static final D0.i settingTwentyOne;
    public static final D0.i settingTwentySeven;
    public static final D0.i settingTwentySix;
    public static final D0.i settingTwentyThree;
    public static final D0.i settingTwentyTwo;
    public static final D0.i settingTwo;

    static {
        // Each entry passes a content source, false and an int. The 41 ints here are all different
        // and none is 0, while the four label fields after this block all pass 0. Of the 41
        // sources, 24 come from EditorContentSlot, 11 from DesignScreenLambdas, 5 from
        // PromptDialogContent and 1 from DialogLambda2.
        D0.i composableLambda = new D0.i(PromptDialogContent.promptLoad, false, 1365844450);
        settingOne = composableLambda;
        // Reading DialogLambda2.BackButton here makes Java initialize DialogLambda2 first if it
        // has not been initialized yet. So that class's static setup runs inside this one's.
        D0.i composableLambda2 = new D0.i(DialogLambda2.BackButton, false, 854464931);
        settingTwo = composableLambda2;
        // PromptDialogContent sources map to settingOne (promptLoad), settingThree
        // (promptConfirm), settingTwentyNine (promptReset), settingThirty (promptExport) and
        // settingThirtyNine (promptSave).
        D0.i composableLambda3 = new D0.i(PromptDialogContent.promptConfirm, false, -160002700);
        settingThree = composableLambda3;
        // EditorContentSlot getters run during this class's initialization, and the returned
        // object is stored for good, so later changes to what a getter returns are not seen here.
        // If INSTANCE is null at this point, the call throws and the initializer fails with
        // ExceptionInInitializerError. Any later use of SettingsKeys then fails with
        // NoClassDefFoundError.
        D0.i composableLambda4 = new D0.i(EditorContentSlot.INSTANCE.getRailwayWagonItem(), false, -2010723972);
        settingFour = composableLambda4;
        D0.i composableLambda5 = new D0.i(EditorContentSlot.INSTANCE.getDividerItem(), false, -1340217727);
        settingFive = composableLambda5;
        D0.i composableLambda6 = new D0.i(EditorContentSlot.INSTANCE.getAccessVerificationItem(), false, -43268118);
        settingSix = composableLambda6;
        D0.i composableLambda7 = new D0.i(EditorContentSlot.INSTANCE.getNoCreateNoticeItem(), false, -396431930);
        settingSeven = composableLambda7;
        // DesignScreenLambdas is read field by field, not through getters. Whatever each field
        // holds at this moment is what gets wrapped.
        D0.i composableLambda8 = new D0.i(DesignScreenLambdas.RestoreDesignItem, false, 2104090633);
        settingEight = composableLambda8;
        D0.i composableLambda9 = new D0.i(EditorContentSlot.INSTANCE.getNewAssignmentButton(), false, -1072260094);
        settingNine = composableLambda9;
        D0.i composableLambda10 = new D0.i(EditorContentSlot.INSTANCE.getImportJsonOutlinedButton(), false, -1867296993);
        settingTen = composableLambda10;
        D0.i composableLambda11 = new D0.i(DesignScreenLambdas.SavedDesignsItem, false, 968417712);
        settingEleven = composableLambda11;
        D0.i composableLambda12 = new D0.i(DesignScreenLambdas.NoSavedDesignsItem, false, 1400191822);
        settingTwelve = composableLambda12;
        D0.i composableLambda13 = new D0.i(EditorContentSlot.INSTANCE.getOpenProposalTextButton(), false, -904919869);
        settingThirteen = composableLambda13;
        D0.i composableLambda14 = new D0.i(EditorContentSlot.INSTANCE.getNextProposalsTextButton(), false, -35499174);
        settingFourteen = composableLambda14;
        D0.i composableLambda15 = new D0.i(EditorContentSlot.INSTANCE.getAssignmentHistoryItem(), false, -1755314801);
        settingFifteen = composableLambda15;
        D0.i composableLambda16 = new D0.i(DesignScreenLambdas.NoSavedEntriesItem, false, 1555258326);
        settingSixteen = composableLambda16;
        D0.i composableLambda17 = new D0.i(DesignScreenLambdas.OpenExportButton, false, 496201780);
        settingSeventeen = composableLambda17;
        D0.i composableLambda18 = new D0.i(EditorContentSlot.INSTANCE.getNextAssignmentTextButton(), false, -1187996904);
        settingEighteen = composableLambda18;
        D0.i composableLambda19 = new D0.i(DesignScreenLambdas.RestoreCompareItem, false, 1455994886);
        settingNineteen = composableLambda19;
        // settingTwenty and settingTwentyTwo both take a RestoreAccessItem, read from
        // DesignScreenLambdas here and from EditorContentSlot a few lines below. Only the field
        // number tells the two apart.
        D0.i composableLambda20 = new D0.i(DesignScreenLambdas.RestoreAccessItem, false, 1371185415);
        settingTwenty = composableLambda20;
        D0.i composableLambda21 = new D0.i(EditorContentSlot.INSTANCE.getRestoreLineItem(), false, 1286375944);
        settingTwentyOne = composableLambda21;
        D0.i composableLambda22 = new D0.i(EditorContentSlot.INSTANCE.getRestoreAccessItem(), false, -1258207360);
        settingTwentyTwo = composableLambda22;
        D0.i composableLambda23 = new D0.i(EditorContentSlot.INSTANCE.getRestoreJourneyItem(), false, -1343016831);
        settingTwentyThree = composableLambda23;
        D0.i composableLambda24 = new D0.i(EditorContentSlot.INSTANCE.getRestoreScheduleItem(), false, -1512635773);
        settingTwentyFour = composableLambda24;
        D0.i composableLambda25 = new D0.i(EditorContentSlot.INSTANCE.getRestoreVehiclesItem(), false, -1597445244);
        settingTwentyFive = composableLambda25;
        D0.i composableLambda26 = new D0.i(EditorContentSlot.INSTANCE.getSpacer24ItemAlt(), false, -154675163);
        settingTwentySix = composableLambda26;
        D0.i composableLambda27 = new D0.i(DesignScreenLambdas.DiscardChangesButton, false, 2106534680);
        settingTwentySeven = composableLambda27;
        D0.i composableLambda28 = new D0.i(DesignScreenLambdas.ContinueEditingButton, false, 1837369302);
        settingTwentyEight = composableLambda28;
        D0.i composableLambda29 = new D0.i(PromptDialogContent.promptReset, false, -1636273359);
        settingTwentyNine = composableLambda29;
        D0.i composableLambda30 = new D0.i(PromptDialogContent.promptExport, false, -1770856048);
        settingThirty = composableLambda30;
        D0.i composableLambda31 = new D0.i(DesignScreenLambdas.CreditsButton, false, 487286809);
        settingThirtyOne = composableLambda31;
        D0.i composableLambda32 = new D0.i(EditorContentSlot.INSTANCE.getCompareAcceptOutlinedButton(), false, -1631170999);
        settingThirtyTwo = composableLambda32;
        D0.i composableLambda33 = new D0.i(EditorContentSlot.INSTANCE.getCompareVehiclesOutlinedButton(), false, 1048187840);
        settingThirtyThree = composableLambda33;
        D0.i composableLambda34 = new D0.i(EditorContentSlot.INSTANCE.getCompareWagonsOutlinedButton(), false, -757315455);
        settingThirtyFour = composableLambda34;
        D0.i composableLambda35 = new D0.i(EditorContentSlot.INSTANCE.getCheckPosterOutlinedButton(), false, -73354749);
        settingThirtyFive = composableLambda35;
        D0.i composableLambda36 = new D0.i(EditorContentSlot.INSTANCE.getCompareTemplateOutlinedButton(), false, -1878858044);
        settingThirtySix = composableLambda36;
        D0.i composableLambda37 = new D0.i(DesignScreenLambdas.CompareCountButton, false, 610605957);
        settingThirtySeven = composableLambda37;
        D0.i composableLambda38 = new D0.i(EditorContentSlot.INSTANCE.getLinkCalendarOutlinedButton(), false, -1194897338);
        settingThirtyEight = composableLambda38;
        D0.i composableLambda39 = new D0.i(PromptDialogContent.promptSave, false, -571086701);
        settingThirtyNine = composableLambda39;
        D0.i composableLambda40 = new D0.i(EditorContentSlot.INSTANCE.getSaveDraftButton(), false, -1282957975);
        settingForty = composableLambda40;
        // This is the last entry of the block. Java runs static initializers in the order they
        // appear, so the four label fields declared after the block are set only once it has
        // finished.
        D0.i composableLambda41 = new D0.i(EditorContentSlot.INSTANCE.getReloadSavedOutlinedButton(), false, -1458302896);
        settingFortyOne = composableLambda41;
    }
    /** ScreenContent3's kind 6 button (written from that call; guess: 'Obnovit'). */
    public static final D0.i firstButtonLabel = new D0.i(new ButtonLabel("Obnovit"), false, 0);
    /** ScreenContent3's kind 4 button (written from that call; guess: 'Uložit'). */
    public static final D0.i secondButtonLabel = new D0.i(new ButtonLabel("Uložit"), false, 0);
    /** ScreenContent3's kind 5 button (written from that call; guess: 'Zrušit'). */
    public static final D0.i thirdButtonLabel = new D0.i(new ButtonLabel("Zrušit"), false, 0);
    /** ScreenContent3's kind 7 field label (written from that call; guess: 'Název'). */
    public static final D0.i fieldLabel = new D0.i(new ButtonLabel("Název"), false, 0);
}
