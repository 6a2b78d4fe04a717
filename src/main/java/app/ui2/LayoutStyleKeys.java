/*
 * Defines twenty-three static D0.i constants, each built once at class initialization from a
 * content value, the flag false and a fixed int. The content comes from static fields of
 * PricingAction or ScreenContent6, or from getters on ComposableSingletons4.INSTANCE. Initializing
 * this class therefore also initializes those classes and calls each of those getters exactly
 * once. Being abstract with only static members, the class cannot be instantiated directly.
 */
package app.ui2;

public abstract class LayoutStyleKeys {

    /**
     * Every constant passes false as its second argument; only the content and the per-field int
     * differ from one constant to the next.
     */
    public static final D0.i paddingKey = new D0.i(ScreenContent6.ACCOUNT_STATEMENTS_TITLE, false, 2067462193);
    public static final D0.i marginKey = new D0.i(ScreenContent6.BACK_ICON, false, 430243186);
    public static final D0.i cornerKey = new D0.i(PricingAction.RESTORE_SELECTION, false, -429697341);
    public static final D0.i borderKey = new D0.i(ScreenContent6.ACCOUNT_PREFIX_LABEL, false, 503657266);
    public static final D0.i elevationKey = new D0.i(PricingAction.ACCOUNT_NUMBER, false, 1978770971);
    public static final D0.i spacingKey = new D0.i(ScreenContent6.BANK_CODE_LABEL, false, 562510138);
    public static final D0.i widthKey = new D0.i(PricingAction.ACCOUNT_OWNER, false, -853750695);
    public static final D0.i heightKey = new D0.i(ScreenContent6.TRANSPARENT_ACCOUNT_URL_LABEL, false, 2024955768);
    public static final D0.i minWidthKey = new D0.i(PricingAction.MANUAL_OR_STATEMENT, false, 1958961662);
    public static final D0.i maxWidthKey = new D0.i(PricingAction.FIO_API, false, -2014344921);
    /**
     * Getter-based constants are mixed in from here on. An exception thrown by any of these
     * getters during static initialization makes the whole class fail to initialize, not just this
     * field.
     */
    public static final D0.i minHeightKey = new D0.i(ComposableSingletons4.INSTANCE.getSaveProfileButtonContent(), false, 1793499804);
    public static final D0.i maxHeightKey = new D0.i(PricingAction.CSV, false, -1849261263);
    public static final D0.i gapKey = new D0.i(ScreenContent6.CAMT053_LABEL, false, 534308762);
    public static final D0.i insetKey = new D0.i(ComposableSingletons4.INSTANCE.getCheckPreviewButtonContent(), false, -1969298696);
    public static final D0.i radiusKey = new D0.i(ComposableSingletons4.INSTANCE.getImportStatementButtonContent(), false, 1087276489);
    public static final D0.i strokeKey = new D0.i(ComposableSingletons4.INSTANCE.getTransactionsToResolveHeader(), false, -597510087);
    public static final D0.i shadowKey = new D0.i(ComposableSingletons4.INSTANCE.getEmptyBankTransactions(), false, -1141154411);
    public static final D0.i opacityKey = new D0.i(ComposableSingletons4.INSTANCE.getRetryButtonContent(), false, 823651277);
    public static final D0.i alignKey = new D0.i(ComposableSingletons4.INSTANCE.getIgnoreButtonContent(), false, -1531101244);
    public static final D0.i weightKey = new D0.i(ComposableSingletons4.INSTANCE.getReturnedButtonContent(), false, -1777915579);
    public static final D0.i sizeKey = new D0.i(ComposableSingletons4.INSTANCE.getConfirmButtonContent(), false, 546223987);
    public static final D0.i offsetKey = new D0.i(ComposableSingletons4.INSTANCE.getBackButtonContent(), false, 1667951426);
    public static final D0.i colorKey = new D0.i(PricingAction.RESOLVE_BANK_MOVEMENT, false, -246831481);
}
