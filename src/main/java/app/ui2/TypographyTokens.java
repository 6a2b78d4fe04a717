/*
 * Holds twenty-three composable wrappers as static constants, built once when the class is first
 * initialized. Each wraps the singleton lambda of the same name from DialogLambda, ContentLambda
 * or ComposableSingletons, as new D0.i(lambda, false, key). The class is abstract and declares
 * only static members, so callers just read its fields.
 */
package app.ui2;

public abstract class TypographyTokens {
    /**
     * Final and assigned only in the static block, so every field is set before another class can
     * read it.
     */
    public static final D0.i dialogList;
    public static final D0.i restoreDialog;
    public static final D0.i headerSection;
    public static final D0.i shortcutTextDialog;
    public static final D0.i loginHintDialog;
    public static final D0.i qrPngButton;
    public static final D0.i jpgImageButton;
    public static final D0.i propagationHistory;
    public static final D0.i noActionPropagationMessage;
    public static final D0.i typographySection;
    public static final D0.i dismissButton;
    public static final D0.i deleteButton;
    public static final D0.i cancelButton;
    public static final D0.i deleteContactDialog;
    public static final D0.i restoreNotice;
    public static final D0.i countdownText;
    public static final D0.i bottomNavigationBar;
    public static final D0.i noContactMessage;
    public static final D0.i requestsHeader;
    public static final D0.i noPropagationMessage;
    public static final D0.i menuTokens;
    public static final D0.i activateButton;
    public static final D0.i organisationEndpoints;

    static {
        // Each pair of lines takes one singleton and wraps it; the source field always has the
        // target field's name, while the local variable name may differ (errorDialogContent feeds
        // restoreDialog) and is used nowhere else.
        DialogLambda dialogListLambda = DialogLambda.dialogList;
        // Every wrapper gets false as its second argument and its own int key; the twenty-three
        // keys in this block all differ from one another.
        dialogList = new D0.i(dialogListLambda, false, 1071840268);
        // Reading DialogLambda, ContentLambda or ComposableSingletons here triggers their own
        // class initialization if it has not run yet.
        DialogLambda errorDialogContent = DialogLambda.restoreDialog;
        restoreDialog = new D0.i(errorDialogContent, false, -903592933);
        ContentLambda headerSectionLambda = ContentLambda.headerSection;
        headerSection = new D0.i(headerSectionLambda, false, -1817434258);
        DialogLambda copiedMessageLambda = DialogLambda.shortcutTextDialog;
        shortcutTextDialog = new D0.i(copiedMessageLambda, false, -914775617);
        DialogLambda exitConfirmationLambda = DialogLambda.loginHintDialog;
        loginHintDialog = new D0.i(exitConfirmationLambda, false, 2094772876);
        ComposableSingletons qrPngButtonLambda = ComposableSingletons.qrPngButton;
        qrPngButton = new D0.i(qrPngButtonLambda, false, 1861565281);
        ComposableSingletons jpgImageButtonLambda = ComposableSingletons.jpgImageButton;
        jpgImageButton = new D0.i(jpgImageButtonLambda, false, 257645144);
        ComposableSingletons noActionMessageLambda1 = ComposableSingletons.propagationHistory;
        propagationHistory = new D0.i(noActionMessageLambda1, false, 415179861);
        ComposableSingletons reviewMessage = ComposableSingletons.noActionPropagationMessage;
        noActionPropagationMessage = new D0.i(reviewMessage, false, 916635054);
        ContentLambda typographySectionLambda = ContentLambda.typographySection;
        typographySection = new D0.i(typographySectionLambda, false, -222555131);
        ComposableSingletons dismissButtonLambda = ComposableSingletons.dismissButton;
        dismissButton = new D0.i(dismissButtonLambda, false, 1764436268);
        ComposableSingletons noActionMessageLambda4 = ComposableSingletons.deleteButton;
        deleteButton = new D0.i(noActionMessageLambda4, false, 501630015);
        ComposableSingletons editArrayHeaderLambda = ComposableSingletons.cancelButton;
        cancelButton = new D0.i(editArrayHeaderLambda, false, -634314431);
        DialogLambda titleTextLambda = DialogLambda.deleteContactDialog;
        deleteContactDialog = new D0.i(titleTextLambda, false, -921110970);
        DialogLambda restoreErrorNotice = DialogLambda.restoreNotice;
        restoreNotice = new D0.i(restoreErrorNotice, false, 104215502);
        ContentLambda countdownTextLambda = ContentLambda.countdownText;
        countdownText = new D0.i(countdownTextLambda, false, -1424741016);
        ContentLambda bottomNavigationBarLambda1 = ContentLambda.bottomNavigationBar;
        bottomNavigationBar = new D0.i(bottomNavigationBarLambda1, false, -1216111804);
        ComposableSingletons fullEmptyMessageLambda = ComposableSingletons.noContactMessage;
        noContactMessage = new D0.i(fullEmptyMessageLambda, false, 110167007);
        ComposableSingletons compactEmptyMessageLambda = ComposableSingletons.requestsHeader;
        requestsHeader = new D0.i(compactEmptyMessageLambda, false, -416537275);
        ComposableSingletons noActionMessageLambda = ComposableSingletons.noPropagationMessage;
        noPropagationMessage = new D0.i(noActionMessageLambda, false, 909741536);
        ComposableSingletons menuTokensLambda = ComposableSingletons.menuTokens;
        menuTokens = new D0.i(menuTokensLambda, false, 2032485701);
        ComposableSingletons table = ComposableSingletons.activateButton;
        // Like the others, activateButton's lambda comes from the ComposableSingletons field of
        // the same name; the local name table is used only on the next line.
        activateButton = new D0.i(table, false, 471135344);
        ContentLambda organisationEndpointsLambda = ContentLambda.organisationEndpoints;
        organisationEndpoints = new D0.i(organisationEndpointsLambda, false, -1634789875);
    }
}
