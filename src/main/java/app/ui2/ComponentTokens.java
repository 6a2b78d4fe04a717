/*
 * Keeps eleven shared D0.i constants that are created once, when the class is first initialized,
 * and after that are only read. Each one wraps a value taken from PricingAction, ButtonLambda2 or
 * TariffLambdas, together with false and a fixed integer. The shape and color wording in the field
 * names says nothing about those wrapped values.
 */
package app.ui2;

public abstract class ComponentTokens {
    public static final D0.i cardShape;
    public static final D0.i cardColor;

    public static final D0.i fabShape;
    public static final D0.i fabColor;

    public static final D0.i chipShape;
    public static final D0.i chipColor;

    public static final D0.i dialogShape;
    public static final D0.i dialogColor;

    public static final D0.i sheetShape;
    public static final D0.i sheetColor;

    public static final D0.i menuShape;

    static {
        // The static block assigns every field exactly once, so all readers share the same
        // instance for the life of the class.
        cardShape = new D0.i(PricingAction.DEFAULT_TARIFF, false, 74860737);
        cardColor = new D0.i(PricingAction.BACK_TO_PROMO_PRICELIST, false, 2126459458);
        fabShape = new D0.i(ButtonLambda2.prepareDrafts, false, 310161527);
        fabColor = new D0.i(ButtonLambda2.backToSelection, false, 2112297397);
        chipShape = new D0.i(TariffLambdas.reloadTariffAndOffersLabel, false, 182667031);
        chipColor = new D0.i(TariffLambdas.saveDefaultTariffLabel, false, -1127893949);
        dialogShape = new D0.i(ButtonLambda2.continueButton, false, 609254252);
        dialogColor = new D0.i(PricingAction.LEAVE_WITHOUT_CHOICE, false, -1136612537);
        sheetShape = new D0.i(PricingAction.TRANSFER_TARIFF, false, 742884432);
        sheetColor = new D0.i(TariffLambdas.leaveLabel, false, -371496530);
        menuShape = new D0.i(PricingAction.ROUTE_PRICING, false, 1501246502);
    }
}
