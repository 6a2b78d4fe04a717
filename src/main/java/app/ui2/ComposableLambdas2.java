/*
 * Static table of D0.i instances for a price-list editing screen. Each is built from a content
 * object taken from PromptHandler, ButtonLabels3 or a new ButtonLabel, plus the flag false and an
 * integer constant. Every constant in the table differs from the others, while the same content
 * object can appear more than once.
 */
package app.ui2;

public abstract class ComposableLambdas2 {
    public static final D0.i priceListLambda;
    public static final D0.i backLambda;
    public static final D0.i priceListMenuLambda;
    public static final D0.i saveInProgressLambda;
    public static final D0.i reviewNewPricesLambda;
    public static final D0.i defaultTariffLambda;
    public static final D0.i saveDraftLambda;
    public static final D0.i checkAndApplyPricesLambda;
    public static final D0.i saveAndExitLambda;
    public static final D0.i continueLambda;
    public static final D0.i discardUnsavedLambda;
    public static final D0.i savePriceListPromptLambda;
    public static final D0.i savedDraftNoticeLambda;
    public static final D0.i confirmPricesLambda;
    public static final D0.i discardChangesLambda;
    public static final D0.i useCheckedPricesLambda;
    public static final D0.i cachedLambda15;
    /**
     * This field has an inline initializer placed before the static block, so it is set first
     * during class initialization. Its constant differs by one from cachedLambda15's.
     */
    public static final D0.i cachedLambda14 = new D0.i(new ButtonLabel("Pokračovat"), false, -1376049912);

    static {
        // Runs once at class initialization and the fields are final, so every reader shares the
        // same instance. Changing a label or a constant means editing the entry here.
        priceListLambda = new D0.i(PromptHandler.PRICE_LIST_TITLE, false, 409555816);
        backLambda = new D0.i(PromptHandler.BACK_ICON, false, -773423481);
        priceListMenuLambda = new D0.i(PromptHandler.PRICE_LIST_MENU_ICON, false, 1202941840);
        saveInProgressLambda = new D0.i(PromptHandler.SAVE_DRAFT_LABEL, false, 1802889880);
        reviewNewPricesLambda = new D0.i(PromptHandler.REVIEW_AND_APPLY_PRICES_LABEL, false, -1821061425);
        defaultTariffLambda = new D0.i(PromptHandler.DEFAULT_TARIFF_LABEL, false, -1794312461);
        saveDraftLambda = new D0.i(ButtonLabels3.SAVE_DRAFT, false, 1988185553);
        checkAndApplyPricesLambda = new D0.i(ButtonLabels3.CHECK_AND_APPLY_PRICES, false, 635211087);
        saveAndExitLambda = new D0.i(ButtonLabels3.SAVE_AND_EXIT, false, -1096701203);
        continueLambda = new D0.i(ButtonLabels3.CONTINUE, false, -238368877);
        // discardUnsavedLambda and discardChangesLambda wrap the same
        // ButtonLabels3.DISCARD_UNSAVED content but carry different constants, so they remain two
        // separate instances.
        discardUnsavedLambda = new D0.i(ButtonLabels3.DISCARD_UNSAVED, false, 460083978);
        savePriceListPromptLambda = new D0.i(PromptHandler.SAVE_DRAFT_PRICE_LIST_TITLE, false, 913473396);
        savedDraftNoticeLambda = new D0.i(PromptHandler.SAVED_DRAFT_NOTE, false, -1917855883);
        confirmPricesLambda = new D0.i(ButtonLabels3.CONFIRM_PRICES, false, -613933226);
        discardChangesLambda = new D0.i(ButtonLabels3.DISCARD_UNSAVED, false, -705243432);
        useCheckedPricesLambda = new D0.i(PromptHandler.APPLY_REVIEWED_PRICES_TITLE, false, -1571426787);
        // HeaderSlot's dialog dismiss button (it sets the dialog's state back; label given nowhere, guess).
        cachedLambda15 = new D0.i(new ButtonLabel("Zavřít"), false, -1376049911);
    }
}
