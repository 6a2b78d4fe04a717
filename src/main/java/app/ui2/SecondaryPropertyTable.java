/*
 * Holds a second static table with the same shape as PrimaryPropertyTable: each field is a D0.i
 * built from a shared object, the constant false and an integer literal. The objects come from
 * only three classes, ActionButtonContent5, LabelledActionLambda and LabelTextLambda. All of them
 * are read once, in declaration order, during this class's static initialization.
 */
package app.ui2;

/**
 * The class is abstract and has only static fields, so callers read entries directly rather than
 * creating an instance.
 */
public abstract class SecondaryPropertyTable {
   /**
    * Reading ActionButtonContent5.saveDraft forces ActionButtonContent5 to initialize before this
    * field is stored. If that class's initializer read this table, it would see the secondaryKey
    * fields still null at that point.
    */
   public static final D0.i secondaryKey1 = new D0.i(ActionButtonContent5.saveDraft, false, 1073432150);
   public static final D0.i secondaryKey2 = new D0.i(ActionButtonContent5.back, false, 234879499);
   public static final D0.i secondaryKey3 = new D0.i(ActionButtonContent5.nextPrices, false, 279662913);
   /**
    * LabelledActionLambda entries use upper-case constant names, unlike the other two sources.
    * Only FROM_DATE_LABEL, DOCUMENTED_LENGTH_LABEL and SALE_STATE_REASON_LABEL come from it.
    */
   public static final D0.i secondaryKey4 = new D0.i(LabelledActionLambda.FROM_DATE_LABEL, false, -352396821);
   public static final D0.i secondaryKey5 = new D0.i(LabelledActionLambda.DOCUMENTED_LENGTH_LABEL, false, -1129193820);
   /**
    * LabelTextLambda fields are read here for the first time in this table. Later entries also
    * take roadLabel, priceLabel, trainSurchargeLabel, recalcNoteLabel and repriceLabel from it.
    */
   public static final D0.i secondaryKey6 = new D0.i(LabelTextLambda.dataLabel, false, 1201242011);
   public static final D0.i secondaryKey7 = new D0.i(ActionButtonContent5.cancel, false, 385072122);
   public static final D0.i secondaryKey8 = new D0.i(ActionButtonContent5.applyFiltersAndReset, false, -591333691);
   public static final D0.i secondaryKey9 = new D0.i(ActionButtonContent5.recalculateManualPrices, false, -1585790752);
   public static final D0.i secondaryKey10 = new D0.i(ActionButtonContent5.nextPage, false, 447114308);
   public static final D0.i secondaryKey11 = new D0.i(ActionButtonContent5.previousPlaces, false, 1592075821);
   public static final D0.i secondaryKey12 = new D0.i(ActionButtonContent5.backToStart, false, -2081708906);
   public static final D0.i secondaryKey13 = new D0.i(ActionButtonContent5.editRoutePrices, false, 1304741662);
   public static final D0.i secondaryKey14 = new D0.i(ActionButtonContent5.previousPrices, false, 1951140961);
   public static final D0.i secondaryKey15 = new D0.i(ActionButtonContent5.openReservation, false, -603929270);
   public static final D0.i secondaryKey16 = new D0.i(ActionButtonContent5.next, false, 62123009);
   public static final D0.i secondaryKey17 = new D0.i(ActionButtonContent5.openFinancialAuction, false, 1241827855);
   public static final D0.i secondaryKey18 = new D0.i(LabelledActionLambda.SALE_STATE_REASON_LABEL, false, -1183201754);
   public static final D0.i secondaryKey19 = new D0.i(LabelTextLambda.roadLabel, false, 1741008797);
   public static final D0.i secondaryKey20 = new D0.i(LabelTextLambda.priceLabel, false, 1892406173);
   public static final D0.i secondaryKey21 = new D0.i(ActionButtonContent5.restoreStatus, false, -220073884);
   public static final D0.i secondaryKey22 = new D0.i(ActionButtonContent5.publishDraftWithoutActivation, false, -1944916122);
   public static final D0.i secondaryKey23 = new D0.i(LabelTextLambda.trainSurchargeLabel, false, 787388779);
   public static final D0.i secondaryKey24 = new D0.i(LabelTextLambda.recalcNoteLabel, false, 2072451308);
   public static final D0.i secondaryKey25 = new D0.i(ActionButtonContent5.loadActionTrips, false, -1146378939);
   public static final D0.i secondaryKey26 = new D0.i(LabelTextLambda.repriceLabel, false, 182063483);
   public static final D0.i secondaryKey27 = new D0.i(ActionButtonContent5.previous, false, 1262240950);
   public static final D0.i secondaryKey28 = new D0.i(ActionButtonContent5.nextPlaces, false, -1900343073);
   public static final D0.i secondaryKey29 = new D0.i(ActionButtonContent5.saveManualPricesAndRestrictions, false, 917136944);
}
