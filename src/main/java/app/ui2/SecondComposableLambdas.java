/*
 * Static table of D0.i instances for message and conversation screens. Each pairs a content object
 * (a ButtonLabel, a DialogLambda or ComposableLambdaFn member, an ActionButtonContent8 member or
 * LabelContent4.MESSAGE_LABEL) with false and an integer constant. No constant repeats across the
 * table.
 */
package app.ui2;

public abstract class SecondComposableLambdas {
    /** A list button's label (ListItemContent3). */
    public static final D0.i lambda27 = new D0.i(new ButtonLabel("Načíst starší zprávy"), false, -1201753930);
    /** A list button's label (ListItemContent3). */
    public static final D0.i lambda24 = new D0.i(new ButtonLabel("Načíst další"), false, -1201753931);
    /** The empty conversation list's note (ListContentBuilder). */
    public static final D0.i cachedLambda22 = new D0.i(new ButtonLabel("Žádné konverzace"), false, -1201753929);
    /** The messages top bar's back icon (SettingsSectionContent). */
    public static final D0.i cachedLambda17 = new D0.i(DialogLambda.backIconDialog, false, -1201753932);
    /**
     * These fields are set in the static block below, which runs after the four inline-initialized
     * fields above, in the order of its assignments.
     */
    public static final D0.i backToMessagesLambda;
    public static final D0.i restoreMessageLambda;
    public static final D0.i writeMessageLambda;
    public static final D0.i allMessagesLambda;
    public static final D0.i replyDraftLambda;
    public static final D0.i loadingItemLambda;
    public static final D0.i loadOlderOutlinedButtonLambda;
    public static final D0.i subjectLambda;
    public static final D0.i messageLabelLambda;
    public static final D0.i loadOlderMessagesOutlinedButtonLambda;
    public static final D0.i replyToMessageLambda;

    static {
        // Each entry is built once at class initialization, so every read of a field returns the
        // same instance.
        backToMessagesLambda = new D0.i(ComposableLambdaFn.backToMessages, false, 1346021422);
        restoreMessageLambda = new D0.i(ComposableLambdaFn.restoreMessage, false, 1507524290);
        writeMessageLambda = new D0.i(ComposableLambdaFn.writeMessage, false, -9638485);
        allMessagesLambda = new D0.i(ComposableLambdaFn.allMessages, false, 92893502);
        // replyDraftLambda wraps ComposableLambdaFn.sendMessage, so the field name and the content
        // name differ. Search by the content name when tracing where it is used.
        replyDraftLambda = new D0.i(ComposableLambdaFn.sendMessage, false, 258831911);
        loadingItemLambda = new D0.i(ActionButtonContent8.loadingItem, false, -1582715014);
        loadOlderOutlinedButtonLambda = new D0.i(ActionButtonContent8.loadOlderOutlinedButton, false, 278935588);
        subjectLambda = new D0.i(ComposableLambdaFn.subject, false, 1142707522);
        messageLabelLambda = new D0.i(LabelContent4.MESSAGE_LABEL, false, -1440981407);
        loadOlderMessagesOutlinedButtonLambda = new D0.i(ActionButtonContent8.loadOlderMessagesOutlinedButton, false, 864663000);
        replyToMessageLambda = new D0.i(ComposableLambdaFn.replyToMessage, false, -803594541);
    }
}
