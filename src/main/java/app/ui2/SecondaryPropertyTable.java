package app.ui2;

/**
 * Static holder for the secondary content table. It follows the same pattern as the primary table,
 * with entries built once at class load.
 */
public abstract class SecondaryPropertyTable {
   /**
    * Each entry takes its content from ActionButtonContent5, LabelledActionLambda or
    * LabelTextLambda, passes the flag false and a fixed int. Every entry here uses false, so no
    * entry in this table differs by that flag.
    */
   public static final D0.i secondaryKey1 = new D0.i(ActionButtonContent5.secondaryKey1Content, false, 1073432150);
   public static final D0.i secondaryKey2 = new D0.i(ActionButtonContent5.secondaryKey2Content, false, 234879499);
   public static final D0.i secondaryKey3 = new D0.i(ActionButtonContent5.secondaryKey3Content, false, 279662913);
   public static final D0.i secondaryKey4 = new D0.i(LabelledActionLambda.secondaryKey4Content, false, -352396821);
   public static final D0.i secondaryKey5 = new D0.i(LabelledActionLambda.secondaryKey5Content, false, -1129193820);
   public static final D0.i secondaryKey6 = new D0.i(LabelTextLambda.secondaryKey6Content, false, 1201242011);
   public static final D0.i secondaryKey7 = new D0.i(ActionButtonContent5.secondaryKey7Content, false, 385072122);
   public static final D0.i secondaryKey8 = new D0.i(ActionButtonContent5.secondaryKey8Content, false, -591333691);
   public static final D0.i secondaryKey9 = new D0.i(ActionButtonContent5.secondaryKey9Content, false, -1585790752);
   public static final D0.i secondaryKey10 = new D0.i(ActionButtonContent5.secondaryKey10Content, false, 447114308);
   public static final D0.i secondaryKey11 = new D0.i(ActionButtonContent5.secondaryKey11Content, false, 1592075821);
   public static final D0.i secondaryKey12 = new D0.i(ActionButtonContent5.secondaryKey12Content, false, -2081708906);
   public static final D0.i secondaryKey13 = new D0.i(ActionButtonContent5.secondaryKey13Content, false, 1304741662);
   public static final D0.i secondaryKey14 = new D0.i(ActionButtonContent5.secondaryKey14Content, false, 1951140961);
   public static final D0.i secondaryKey15 = new D0.i(ActionButtonContent5.secondaryKey15Content, false, -603929270);
   public static final D0.i secondaryKey16 = new D0.i(ActionButtonContent5.secondaryKey16Content, false, 62123009);
   public static final D0.i secondaryKey17 = new D0.i(ActionButtonContent5.secondaryKey17Content, false, 1241827855);
   public static final D0.i secondaryKey18 = new D0.i(LabelledActionLambda.secondaryKey18Content, false, -1183201754);
   public static final D0.i secondaryKey19 = new D0.i(LabelTextLambda.secondaryKey19Content, false, 1741008797);
   public static final D0.i secondaryKey20 = new D0.i(LabelTextLambda.secondaryKey20Content, false, 1892406173);
   public static final D0.i secondaryKey21 = new D0.i(ActionButtonContent5.secondaryKey21Content, false, -220073884);
   public static final D0.i secondaryKey22 = new D0.i(ActionButtonContent5.secondaryKey22Content, false, -1944916122);
   public static final D0.i secondaryKey23 = new D0.i(LabelTextLambda.secondaryKey23Content, false, 787388779);
   public static final D0.i secondaryKey24 = new D0.i(LabelTextLambda.secondaryKey24Content, false, 2072451308);
   public static final D0.i secondaryKey25 = new D0.i(ActionButtonContent5.secondaryKey25Content, false, -1146378939);
   public static final D0.i secondaryKey26 = new D0.i(LabelTextLambda.secondaryKey26Content, false, 182063483);
   public static final D0.i secondaryKey27 = new D0.i(ActionButtonContent5.secondaryKey27Content, false, 1262240950);
   public static final D0.i secondaryKey28 = new D0.i(ActionButtonContent5.secondaryKey28Content, false, -1900343073);
   /**
    * The table ends at key 29. A new entry has to name an existing content field in one of the
    * helper classes, or this class will not compile.
    */
   public static final D0.i secondaryKey29 = new D0.i(ActionButtonContent5.secondaryKey29Content, false, 917136944);
}
