/*
 * Keeps twelve static D0.i values built in the static block plus a ComposableSingletons instance
 * g. Each D0.i is built from a DialogActionLambda2 or ScreenButtonContent member with false and a
 * fixed integer. Eight draw on DialogActionLambda2 and four on ScreenButtonContent.
 */
package app.ui2;

public abstract class ThemeStyles {
    public static final D0.i largeTitleStyle;
    public static final D0.i smallTitleStyle;
    public static final D0.i subtitleStyle;
    public static final D0.i sectionStyle;
    public static final D0.i listItemStyle;
    public static final D0.i emphasisStyle;
    public static final D0.i primaryButtonStyle;
    public static final D0.i secondaryButtonStyle;
    public static final D0.i chipStyle;
    public static final D0.i tagStyle;
    public static final D0.i footnoteStyle;
    public static final D0.i hintStyle;
    // ReviewDialogContent kind 2's confirm button label.
    public static final ComposableSingletons g = new ComposableSingletons(19);

    static {
        largeTitleStyle = new D0.i(DialogActionLambda2.LocationSharingIcon, false, -173163309);
        smallTitleStyle = new D0.i(DialogActionLambda2.BlockAuthor, false, -1563126407);
        subtitleStyle = new D0.i(DialogActionLambda2.AuthorIcon, false, -325306323);
        sectionStyle = new D0.i(DialogActionLambda2.MoreOptions, false, -1193230864);
        listItemStyle = new D0.i(DialogActionLambda2.Reason, false, -1556598866);
        emphasisStyle = new D0.i(DialogActionLambda2.ReportUser, false, 1870443889);
        primaryButtonStyle = new D0.i(ScreenButtonContent.sendReportButton, false, 1961430939);
        secondaryButtonStyle = new D0.i(ScreenButtonContent.cancelThirdButton, false, -817495316);
        chipStyle = new D0.i(DialogActionLambda2.BlockAuthorConfirm, false, -1783731050);
        tagStyle = new D0.i(ScreenButtonContent.blockButton, false, -783831923);
        footnoteStyle = new D0.i(ScreenButtonContent.cancelFourthButton, false, 601589276);
        hintStyle = new D0.i(DialogActionLambda2.Fallback, false, -382863199);
    }
}
