/*
 * Creates thirty-seven shared D0.i values in one static block when the class first loads, each
 * pairing one content object with false and a fixed int. The content comes from TimetableLabels
 * constants, ScreenButtonContent constants and ActionButtonContent values fetched through
 * Companion getters. The class is abstract with only static members, so callers read setting01
 * through setting37 directly. What each field holds rests entirely on which content its line in
 * the block hands to D0.i.
 */
package app.ui2;

public abstract class SettingItemTable {
    /**
     * Fields are numbered in the order they are assigned below. The number carries no meaning
     * beyond that, so the matching line in the block is the only place to see what a given field
     * holds.
     */
    public static final D0.i setting01;
    public static final D0.i setting02;
    public static final D0.i setting03;
    public static final D0.i setting04;
    public static final D0.i setting05;
    public static final D0.i setting06;
    public static final D0.i setting07;
    public static final D0.i setting08;
    public static final D0.i setting09;
    public static final D0.i setting10;
    public static final D0.i setting11;
    public static final D0.i setting12;
    public static final D0.i setting13;
    public static final D0.i setting14;
    public static final D0.i setting15;
    public static final D0.i setting16;
    public static final D0.i setting17;
    public static final D0.i setting18;
    public static final D0.i setting19;
    public static final D0.i setting20;
    public static final D0.i setting21;
    public static final D0.i setting22;
    public static final D0.i setting23;
    public static final D0.i setting24;
    public static final D0.i setting25;
    public static final D0.i setting26;
    public static final D0.i setting27;
    public static final D0.i setting28;
    public static final D0.i setting29;
    public static final D0.i setting30;
    public static final D0.i setting31;
    public static final D0.i setting32;
    public static final D0.i setting33;
    public static final D0.i setting34;
    public static final D0.i setting35;
    public static final D0.i setting36;
    public static final D0.i setting37;

    static {
        // Runs once, on first use of the class, and every assignment passes false as the second
        // argument. An exception from any getter or constant here stops class initialization,
        // after which every later access to SettingItemTable fails as well.
        TimetableLabels timetableLabels = TimetableLabels.planNameLabel;
        setting01 = new D0.i(timetableLabels, false, -1297826946);
        TimetableLabels timetableLabels2 = TimetableLabels.rowsLabel;
        setting02 = new D0.i(timetableLabels2, false, -86890142);
        TimetableLabels timetableLabels3 = TimetableLabels.columnsLabel;
        setting03 = new D0.i(timetableLabels3, false, -1030703463);
        // ActionButtonContent values come through Companion getter calls rather than field reads,
        // so each getter runs inside this initializer at load time.
        ActionButtonContent actionButtonContent = ActionButtonContent.Companion.getUSE_SIZES();
        setting04 = new D0.i(actionButtonContent, false, -1852626218);
        ActionButtonContent actionButtonContent2 = ActionButtonContent.Companion.getSEAT_PREVIEW();
        setting05 = new D0.i(actionButtonContent2, false, -972277171);
        ActionButtonContent actionButtonContent3 = ActionButtonContent.Companion.getCANCEL_SEAT_SELECTION();
        setting06 = new D0.i(actionButtonContent3, false, -963432079);
        // setting07, setting08, setting10 and setting11 wrap the TimetableLabels constants
        // startNumberLabel, stepLabel, placeNumberLabel and equipmentDescriptionLabel.
        TimetableLabels timetableLabels4 = TimetableLabels.startNumberLabel;
        setting07 = new D0.i(timetableLabels4, false, -1484877132);
        TimetableLabels timetableLabels5 = TimetableLabels.stepLabel;
        setting08 = new D0.i(timetableLabels5, false, 720897387);
        // The three sources alternate freely, so the type of a field's content cannot be inferred
        // from its number.
        ScreenButtonContent screenButtonContent = ScreenButtonContent.renumberSeatsButton;
        setting09 = new D0.i(screenButtonContent, false, -1155201496);
        TimetableLabels timetableLabels6 = TimetableLabels.placeNumberLabel;
        setting10 = new D0.i(timetableLabels6, false, 280174315);
        TimetableLabels timetableLabels7 = TimetableLabels.equipmentDescriptionLabel;
        setting11 = new D0.i(timetableLabels7, false, 296408355);
        ScreenButtonContent screenButtonContent2 = ScreenButtonContent.useFeaturesButton;
        setting12 = new D0.i(screenButtonContent2, false, -136595005);
        ActionButtonContent actionButtonContent4 = ActionButtonContent.Companion.getSPLIT_BENCH();
        setting13 = new D0.i(actionButtonContent4, false, -727428640);
        ActionButtonContent actionButtonContent5 = ActionButtonContent.Companion.getUSE_EQUIPMENT_PROPERTIES();
        setting14 = new D0.i(actionButtonContent5, false, 2017448954);
        ScreenButtonContent screenButtonContent3 = ScreenButtonContent.useDoorDirectionButton;
        setting15 = new D0.i(screenButtonContent3, false, -1288341783);
        // setting16 through setting21 wrap, in order, ABOVE_ROW, rowBelowText, LEFT_COLUMN,
        // RIGHT_COLUMN, deleteRowButton and DELETE_COLUMN, mixing ActionButtonContent and
        // ScreenButtonContent. Swapping two of these lines swaps what those fields hold.
        ActionButtonContent actionButtonContent6 = ActionButtonContent.Companion.getABOVE_ROW();
        setting16 = new D0.i(actionButtonContent6, false, 417953378);
        ScreenButtonContent screenButtonContent4 = ScreenButtonContent.rowBelowText;
        setting17 = new D0.i(screenButtonContent4, false, -1201378983);
        ActionButtonContent actionButtonContent7 = ActionButtonContent.Companion.getLEFT_COLUMN();
        setting18 = new D0.i(actionButtonContent7, false, 262259034);
        ActionButtonContent actionButtonContent8 = ActionButtonContent.Companion.getRIGHT_COLUMN();
        setting19 = new D0.i(actionButtonContent8, false, 1725897051);
        ScreenButtonContent screenButtonContent5 = ScreenButtonContent.deleteRowButton;
        setting20 = new D0.i(screenButtonContent5, false, -1105432228);
        ActionButtonContent actionButtonContent9 = ActionButtonContent.Companion.getDELETE_COLUMN();
        setting21 = new D0.i(actionButtonContent9, false, 358205789);
        ActionButtonContent actionButtonContent10 = ActionButtonContent.Companion.getCANCEL_LAST_EDIT();
        setting22 = new D0.i(actionButtonContent10, false, -1905812705);
        // setting23 through setting27 draw on COLORS_CATEGORY_MEANING, categoryNameLabel,
        // colorLabel, REMOVE_CATEGORY and ADD_CATEGORY, in that order.
        ActionButtonContent actionButtonContent11 = ActionButtonContent.Companion.getCOLORS_CATEGORY_MEANING();
        setting23 = new D0.i(actionButtonContent11, false, -415244000);
        TimetableLabels timetableLabels8 = TimetableLabels.categoryNameLabel;
        setting24 = new D0.i(timetableLabels8, false, -938596599);
        TimetableLabels timetableLabels9 = TimetableLabels.colorLabel;
        setting25 = new D0.i(timetableLabels9, false, -1703238016);
        ActionButtonContent actionButtonContent12 = ActionButtonContent.Companion.getREMOVE_CATEGORY();
        setting26 = new D0.i(actionButtonContent12, false, 1627137633);
        ActionButtonContent actionButtonContent13 = ActionButtonContent.Companion.getADD_CATEGORY();
        setting27 = new D0.i(actionButtonContent13, false, 1097794172);
        ActionButtonContent actionButtonContent14 = ActionButtonContent.Companion.getDELETE_ARTICLE();
        setting28 = new D0.i(actionButtonContent14, false, -598280709);
        // setting29 to setting32 hold discardAndOpenButton, STAY, leaveDraftQuestion and
        // discardChangesMessage. Each is a separate field, so callers pick them individually.
        ScreenButtonContent screenButtonContent6 = ScreenButtonContent.discardAndOpenButton;
        setting29 = new D0.i(screenButtonContent6, false, -1066723676);
        ActionButtonContent actionButtonContent15 = ActionButtonContent.Companion.getSTAY();
        setting30 = new D0.i(actionButtonContent15, false, 1859783010);
        TimetableLabels timetableLabels10 = TimetableLabels.leaveDraftQuestion;
        setting31 = new D0.i(timetableLabels10, false, 405351357);
        TimetableLabels timetableLabels11 = TimetableLabels.discardChangesMessage;
        setting32 = new D0.i(timetableLabels11, false, -278878948);
        // setting33 to setting36 hold DELETE_BUTTON, CANCEL, deletePlanQuestion and
        // deleteConceptMessage, with the question and the message coming from TimetableLabels.
        ActionButtonContent actionButtonContent16 = ActionButtonContent.Companion.getDELETE_BUTTON();
        setting33 = new D0.i(actionButtonContent16, false, -1733492069);
        ActionButtonContent actionButtonContent17 = ActionButtonContent.Companion.getCANCEL();
        setting34 = new D0.i(actionButtonContent17, false, 1730821593);
        TimetableLabels timetableLabels12 = TimetableLabels.deletePlanQuestion;
        setting35 = new D0.i(timetableLabels12, false, -113625740);
        TimetableLabels timetableLabels13 = TimetableLabels.deleteConceptMessage;
        setting36 = new D0.i(timetableLabels13, false, -528952557);
        // setting37 is the last assignment. A new field needs both a declaration above and an
        // assignment in this block, since a static final field without an initializer must be
        // assigned exactly once here.
        ActionButtonContent actionButtonContent18 = ActionButtonContent.Companion.getCLOSE_PREVIEW();
        setting37 = new D0.i(actionButtonContent18, false, 2133125837);
    }
}
