/*
 * Holds twenty-two shared D0.i constants, all created once at class initialization and reused on
 * every read. Most wrap a ButtonLabels member; the rest wrap ComposableSingletons buttons or
 * DialogLambda dialogs. Every entry passes false and its own fixed integer alongside its source.
 * Callers pick an entry by field name, not through any collection.
 */
package app.ui2;

public abstract class DefaultTextStyles {

    public static final D0.i paragraphLabel = new D0.i(ButtonLabels.ParagraphLabel, false, -962002706);

    public static final D0.i italicLabel = new D0.i(ButtonLabels.ItalicLabel, false, 1893477221);

    public static final D0.i labelU = new D0.i(ButtonLabels.LabelU, false, -299661530);

    public static final D0.i strikethroughLabel = new D0.i(ButtonLabels.StrikethroughLabel, false, 1802167015);

    public static final D0.i headingLabel = new D0.i(ButtonLabels.HeadingLabel, false, -390971736);

    public static final D0.i listLabel = new D0.i(ButtonLabels.ListLabel, false, 1710856809);

    public static final D0.i linkLabel = new D0.i(ButtonLabels.LinkLabel, false, -482281942);

    public static final D0.i centerLabel = new D0.i(ButtonLabels.CenterLabel, false, 1619546603);

    public static final D0.i colourLabel = new D0.i(ButtonLabels.ColourLabel, false, -573592148);

    public static final D0.i photoLabel = new D0.i(ButtonLabels.PhotoLabel, false, 1528236397);

    /**
     * This is the first entry taken from ComposableSingletons instead of ButtonLabels. The later
     * button entries follow the same pattern.
     */
    public static final D0.i previewButton = new D0.i(ComposableSingletons.previewButton, false, -1365296401);

    public static final D0.i htmlLabel = new D0.i(ButtonLabels.HtmlLabel, false, 736532144);

    /**
     * Dialog entries take their source from DialogLambda. There are four of them, placed between
     * the label and button entries.
     */
    public static final D0.i htmlSourceDialog = new D0.i(DialogLambda.htmlSourceDialog, false, -1080196537);

    public static final D0.i aiTaskDialog = new D0.i(DialogLambda.aiTaskDialog, false, -1053040218);

    public static final D0.i insertDraftLabel = new D0.i(ButtonLabels.InsertDraftLabel, false, -958433188);

    public static final D0.i revertAiChangeLabel = new D0.i(ButtonLabels.RevertAiChangeLabel, false, 1524980072);

    public static final D0.i cancelChangesButton = new D0.i(ComposableSingletons.cancelChangesButton, false, -1607937892);

    public static final D0.i useTextLabel = new D0.i(ButtonLabels.UseTextLabel, false, 309312457);

    public static final D0.i sendLinkButton = new D0.i(ComposableSingletons.sendLinkButton, false, -1745168439);

    public static final D0.i cancelTextButton = new D0.i(ComposableSingletons.cancelTextButton, false, -1629203893);

    public static final D0.i linkDialog = new D0.i(DialogLambda.linkDialog, false, -394718960);

    public static final D0.i webAddressDialog = new D0.i(DialogLambda.webAddressDialog, false, -1481551253);
}
