/*
 * Holds fixed D0.i instances as static finals. Each is built once when the class loads, from a
 * label or action constant, the flag false and an integer key, and every reader shares it. No
 * field here is built from another field.
 */
package app.ui2;

/**
 * Group of cached composable lambda instances, reused across recompositions
 * instead of re-creating the closure object.
 */
public abstract class ComposableCache {
    /**
     * The integer keys are all distinct within this class, and a new field keeps that pattern with
     * a key of its own.
     */
    public static final D0.i badgeLambda = new D0.i(TariffLambdas.moveUpLabel, false, 1331325164);

    /**
     * Four fields wrap PricingAction constants: this one, chipLambda, rowLambda and sectionLambda.
     * The rest wrap TariffLambdas labels or a ButtonLabel, so the type of the first constructor
     * argument varies between fields.
     */
    public static final D0.i buttonLambda = new D0.i(PricingAction.PREPARE_NEW_PRICE, false, -1198889169);

    public static final D0.i chipLambda = new D0.i(PricingAction.KEEP_FIXED_PRICES, false, -1626158898);

    public static final D0.i dialogLambda = new D0.i(TariffLambdas.removeItemLabel, false, 642450405);

    public static final D0.i dividerLambda = new D0.i(TariffLambdas.convertAddonToPriceComponentLabel, false, -552551894);

    public static final D0.i footerLambda = new D0.i(TariffLambdas.addItemLabel, false, -43591594);

    public static final D0.i headerLambda = new D0.i(TariffLambdas.adoptPriceRulesIntoComponentsLabel, false, -214758941);

    public static final D0.i iconLambda = new D0.i(TariffLambdas.backLabel4, false, -898131052);

    public static final D0.i rowLambda = new D0.i(PricingAction.SERVER_PREPARES, false, -173127217);

    public static final D0.i sectionLambda = new D0.i(PricingAction.TRANSFER_TO_SETS, false, -422405618);

    public static final D0.i sheetLambda = new D0.i(TariffLambdas.adoptCurrentDefaultTariffLabel, false, 568216082);

    public static final D0.i subtitleLambda = new D0.i(TariffLambdas.keepExistingLabel, false, 1492377289);

    public static final D0.i titleLambda = new D0.i(TariffLambdas.adoptExistingRulesLabel, false, 993820487);

    public static final D0.i tooltipLambda = new D0.i(TariffLambdas.moveDownLabel, false, -429672363);
    /** HeaderSlot's dialog dismiss button (it sets the dialog's state back; label given nowhere, guess). */
    public static final D0.i cachedLambda1 = new D0.i(new ButtonLabel("Zrušit"), false, 2021478395);
}
