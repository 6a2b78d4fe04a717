package app.ui2;

// Shared composable lambda instances.
public abstract class ComposableLambdaHolder {

    /**
     * Each holder is created once and shared. The integer is a fixed key that the composable
     * runtime uses to identify the lambda, so keys must stay unique and unchanged. The false
     * argument marks the lambda as not tracked.
     */
    public static final D0.i acceptNewPricesButtonLambda = new D0.i(TripButtonContent.ADOPT_NEW_PRICES, false, 452890948);

    public static final D0.i bottomSpacerLambda = new D0.i(ExportStepContent.SpacerItemThird, false, -1128347237);

    public static final D0.i comparePricesButtonLambda = new D0.i(ExportStepContent.ComparePricesButtonText, false, -1836413366);

    public static final D0.i openLinkCalendarButtonLambda = new D0.i(TripButtonContent.OPEN_LINE_CALENDAR_TRIPS, false, 635751088);

    public static final D0.i openPriceListButtonLambda = new D0.i(TripButtonContent.OPEN_PRICE_LIST, false, 1947729307);

    public static final D0.i promptRemoveBodiesLambda = new D0.i(PromptDialogContent.promptRemoveBodies, false, -643433319);

    public static final D0.i showPrivateImagesButtonLambda = new D0.i(TripButtonContent.SHOW_PRIVATE_DESIGN_IMAGES, false, -650467237);

    public static final D0.i spacerItemALambda = new D0.i(TripButtonContent.SPACER_ITEM, false, 259207927);

    public static final D0.i takeGuideLinkButtonLambda = new D0.i(ExportStepContent.TakeOverLineButtonText, false, -1685367682);

    /** SheetContentLambda's confirm button (the regular line or prices from a design; label given nowhere, guess). */
    public static final D0.i lambda = new D0.i(new ButtonLabel("Vytvořit"), false, -1412960322);

    /**
     * DialogHost's navigation icon: the creation route page's back (ComposeActionLambda: handleFormBack; label given nowhere, guess).
     * DialogHost named the Kotlin compiler's singleton class of another build (ComposableSingletons$DialogHostKt).
     */
    public static final D0.i dialogHostLambda = new D0.i(new TextSlot(() -> "Zpět"), false, 447939218);
}
