/*
 * Holds fourteen static D0.i instances, each built once when the class is first loaded and shared
 * by every reader. Each wraps content taken either from a ScreenContentLambda11.Companion getter
 * or from a FormLabelLambda field, together with false and a fixed integer; there is no behaviour
 * beyond these initialisers.
 */
package app.ui2;

// Shared composable lambda instances.
public abstract class ComposableLambdaHolderB {

    /**
     * The getters are called during class initialisation, so ScreenContentLambda11.Companion must
     * be usable before any field here is first read.
     */
    public static final D0.i applyButtonLambda = new D0.i(ScreenContentLambda11.Companion.getApplyButton(), false, -901427780);

    public static final D0.i clearButtonLambda = new D0.i(ScreenContentLambda11.Companion.getClearButton(), false, -1621639234);

    public static final D0.i clearFiltersButtonLambda = new D0.i(ScreenContentLambda11.Companion.getClearFiltersButton(), false, -662967114);

    /**
     * The field name and its source differ: the content comes from getGuideAndThemesItem.
     */
    public static final D0.i columnWithSectionsItemLambda = new D0.i(ScreenContentLambda11.Companion.getGuideAndThemesItem(), false, -969762966);

    public static final D0.i departureListLabelLambda = new D0.i(FormLabelLambda.departureListLabel, false, 582173832);

    public static final D0.i findYourRideItemLambda = new D0.i(ScreenContentLambda11.Companion.getFindYourRideItem(), false, 1603219646);

    public static final D0.i fromDateHintLambda = new D0.i(FormLabelLambda.fromDateHint, false, 1059617903);

    public static final D0.i gridLabelLambda = new D0.i(FormLabelLambda.gridLabel, false, 748677937);

    public static final D0.i nextButtonLambda = new D0.i(ScreenContentLambda11.Companion.getNextButton(), false, -1550965391);

    public static final D0.i nextMonthLabelLambda = new D0.i(FormLabelLambda.nextMonthLabel, false, 1781235138);

    public static final D0.i noTermsNoticeItemLambda = new D0.i(ScreenContentLambda11.Companion.getNoTermsNoticeItem(), false, 1544671720);

    public static final D0.i previousButtonLambda = new D0.i(ScreenContentLambda11.Companion.getPreviousButton(), false, 1534059784);

    public static final D0.i previousMonthLabelLambda = new D0.i(FormLabelLambda.previousMonthLabel, false, -952831911);

    public static final D0.i toDateHintLambda = new D0.i(FormLabelLambda.toDateHint, false, 2123564326);
}
