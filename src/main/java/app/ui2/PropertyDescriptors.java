/*
 * Gathers in one static holder a D0.i for each piece of screen content taken from
 * DialogSlotContent, ButtonLambdas, SectionContent2 and one ButtonLabel. Each field is built once,
 * when the class is first initialized, and every reader then shares that same instance. Every
 * constructor call passes false and an integer, and no two fields here share that integer. The
 * class is abstract and has only static fields, so it is never instantiated.
 */
package app.ui2;

public abstract class PropertyDescriptors {
    public static final D0.i backButtonLambda = new D0.i(DialogSlotContent.BackButton, false, -2029906873);
    public static final D0.i restoreButtonLambda = new D0.i(DialogSlotContent.RestoreButton, false, 604798168);
    public static final D0.i newCopyNameFieldLambda = new D0.i(DialogSlotContent.NewCopyNameField, false, 2081534898);
    /**
     * Three different cancel text buttons from ButtonLambdas are wrapped separately: this one,
     * cancelTextButtonThreeLambda and cancelTextButtonLambda. Each has its own number.
     */
    public static final D0.i cancelTextButtonWithPriceLambda = new D0.i(ButtonLambdas.cancelTextButtonWithPrice, false, 1944496762);
    public static final D0.i recalculateButtonLambda = new D0.i(SectionContent2.RecalculateButton, false, -239907863);
    public static final D0.i cancelTextButtonThreeLambda = new D0.i(ButtonLambdas.cancelTextButtonThree, false, 703459514);
    /**
     * emptyActionButtonLambda, emptyActionLambda and emptyRemoveActionLambda each wrap a different
     * DialogSlotContent constant, so none of them aliases another.
     */
    public static final D0.i emptyActionButtonLambda = new D0.i(DialogSlotContent.EmptyActionButton, false, -725661002);
    public static final D0.i reapplyProfileDialogLambda = new D0.i(DialogSlotContent.ReapplyProfileDialog, false, -1140987819);
    public static final D0.i routeSourceInfoLambda = new D0.i(DialogSlotContent.RouteSourceInfo, false, -1556314636);
    public static final D0.i cancelDialogButtonLambda = new D0.i(SectionContent2.CancelDialogButton, false, -2003815118);
    public static final D0.i archiveRouteDialogLambda = new D0.i(DialogSlotContent.ArchiveRouteDialog, false, -393321492);
    public static final D0.i cancelEditButtonLambda = new D0.i(SectionContent2.CancelEditButton, false, -1963428167);
    public static final D0.i emptyActionLambda = new D0.i(DialogSlotContent.EmptyAction, false, 61058229);
    /**
     * moveToCartOutlinedButtonLambda and moveToCartTextButtonLambda wrap two different
     * ButtonLambdas fields, moveToCartButton and moveToCartTextButton. They are separate entries,
     * not aliases.
     */
    public static final D0.i moveToCartOutlinedButtonLambda = new D0.i(ButtonLambdas.moveToCartButton, false, 1278905575);
    public static final D0.i reloadButtonLambda = new D0.i(SectionContent2.ReloadButton, false, -1581781553);
    public static final D0.i cancelTextButtonLambda = new D0.i(ButtonLambdas.cancelTextButton, false, 1621203320);
    public static final D0.i emptyRemoveActionLambda = new D0.i(DialogSlotContent.EmptyRemoveAction, false, -33533457);
    public static final D0.i moveRouteToTrashDialogLambda = new D0.i(DialogSlotContent.MoveRouteToTrashDialog, false, 269353934);
    public static final D0.i newRouteButtonLambda = new D0.i(SectionContent2.NewRouteButton, false, -1395785337);
    public static final D0.i loadingItemLambda = new D0.i(SectionContent2.LoadingItem, false, -1692192616);
    public static final D0.i noSavedRouteMessageLambda = new D0.i(DialogSlotContent.NoSavedRouteMessage, false, 1274959388);
    public static final D0.i dividerItemLambda = new D0.i(ButtonLambdas.dividerItem, false, 421604097);
    /**
     * spacerItemLambda and spacerItemTwoLambda wrap different ButtonLambdas fields and carry
     * different numbers, so the two are distinct entries.
     */
    public static final D0.i spacerItemLambda = new D0.i(ButtonLambdas.spacerItem, false, -390741508);
    public static final D0.i emptyItemLambda = new D0.i(SectionContent2.EmptyItem, false, -1721425080);
    public static final D0.i editOutlinedButtonLambda = new D0.i(ButtonLambdas.editOutlinedButton, false, 1016216651);
    public static final D0.i copyRouteButtonLambda = new D0.i(SectionContent2.CopyRouteButton, false, -1197504318);
    public static final D0.i moveToCartTextButtonLambda = new D0.i(ButtonLambdas.moveToCartTextButton, false, -932632654);
    public static final D0.i saveCopyButtonLambda = new D0.i(ButtonLambdas.saveCopyButton, false, 795827467);
    public static final D0.i pdfButtonLambda = new D0.i(ButtonLambdas.pdfButton, false, -595902470);
    public static final D0.i repeatOrderOutlinedButtonLambda = new D0.i(ButtonLambdas.repeatOrderOutlinedButton, false, 1400252631);
    /**
     * These item descriptors mix sources: attention, note and route stops come from
     * SectionContent2, while techniqueItem comes from ButtonLambdas.
     */
    public static final D0.i attentionItemLambda = new D0.i(SectionContent2.AttentionItem, false, -1986776792);
    public static final D0.i noteItemLambda = new D0.i(SectionContent2.NoteItem, false, -2023625727);
    public static final D0.i routeStopsItemLambda = new D0.i(SectionContent2.RouteStopsItem, false, -1440384151);
    public static final D0.i techniqueItemLambda = new D0.i(ButtonLambdas.techniqueItem, false, -893991510);
    public static final D0.i spacerItemTwoLambda = new D0.i(ButtonLambdas.spacerItemTwo, false, 198793772);
    /** OrganizationScreenLambda's button that takes the saved route into the line (text given nowhere, a guess from its action). */
    public static final D0.i descriptor05 = new D0.i(new ButtonLabel("Použít uloženou trasu"), false, 1380205405);
}
