/*
 * Holds a fixed set of shared static D0.i values, each built once when the class loads from a
 * content object, a false flag and an integer constant. The sixteen constants all differ from one
 * another. Callers read these fields directly, so the same instances are reused each time instead
 * of being rebuilt.
 */
package app.ui2;

/**
 * Abstract and made up only of static fields, so the values are read through the class itself.
 */
public abstract class ComposableKeys {
    /**
     * The first eleven fields take their content from static members of DialogLambda and
     * ButtonLabels, each paired with its own integer.
     */
    public static final D0.i contentTopBar = new D0.i(DialogLambda.oneDayDialog, false, -1200747140);
    public static final D0.i contentBody = new D0.i(DialogLambda.multipleDaysDialog, false, 1314146291);
    public static final D0.i contentFooter = new D0.i(ButtonLabels.EditScheduleLabel, false, -1113766633);
    public static final D0.i contentDialog = new D0.i(ButtonLabels.CopyScheduleHereLabel, false, -1767084193);
    public static final D0.i contentSheet = new D0.i(ButtonLabels.AddDateLabel, false, 158310103);
    public static final D0.i contentEmpty = new D0.i(DialogLambda.moveTermDialog, false, 2132191986);
    public static final D0.i contentError = new D0.i(ButtonLabels.UseDateKeepGapsLabel, false, -333020971);
    public static final D0.i contentLoading = new D0.i(ButtonLabels.OpenFullScheduleEditorLabel, false, -2140436664);
    public static final D0.i contentList = new D0.i(ButtonLabels.DetailsAndStopLinksLabel, false, 1849442956);
    public static final D0.i contentDetail = new D0.i(ButtonLabels.DiscardChangesLabel, false, 758625539);
    public static final D0.i contentPreview = new D0.i(ButtonLabels.UseDateLabel, false, 26430902);
    // HeaderSlot's dialog dismiss buttons (they set the dialog's state back; labels given nowhere, guesses);
    // keyIcon was named on ComposableKeys2, which stays out.
    public static final D0.i buttonContent = new D0.i(new ButtonLabel("Zrušit"), false, -1473829512);
    /**
     * Together with buttonContent above, these five fields each construct a separate ButtonLabel
     * from the same string, so the objects hold equal text but are distinct instances with
     * different integers.
     */
    public static final D0.i textButton = new D0.i(new ButtonLabel("Zrušit"), false, 1909563283);
    public static final D0.i cachedLambda5 = new D0.i(new ButtonLabel("Zrušit"), false, -712960329);
    public static final D0.i cachedLambda9 = new D0.i(new ButtonLabel("Zrušit"), false, 663818740);
    public static final D0.i keyIcon = new D0.i(new ButtonLabel("Zrušit"), false, -93720511);
}
