/*
 * Holds five static D0.i values created at class initialization, three from ButtonLambda2 and two
 * from PricingAction values, each with the flag false and a fixed integer.
 */
package app.ui2;

public abstract class ElevationTokens {
    public static final D0.i shapeSmallKey = new D0.i(ButtonLambda2.takeNewerDefaultTariffToDraft, false, -1050926085);
    public static final D0.i shapeMediumKey = new D0.i(ButtonLambda2.convertDraft, false, 1459917201);
    public static final D0.i shapeLargeKey = new D0.i(ButtonLambda2.keepRules, false, -309554413);
    public static final D0.i cornerKey = new D0.i(PricingAction.TO_KM_TARIFF, false, -423009448);
    public static final D0.i radiusKey = new D0.i(PricingAction.ROUTE_PRICING, false, -1307745255);
}
