/*
 * Builds seven static D0.i values once, when the class is initialized, each from a lambda object
 * read from ButtonLambda2 or PricingAction, with the flag false and a fixed integer. The fields
 * are final, so every reader gets these same seven instances.
 */
package app.ui2;

public abstract class FleetDialogLambdas {
    public static final D0.i lambda1;
    public static final D0.i lambda2;
    public static final D0.i lambda3;
    public static final D0.i lambda4;
    public static final D0.i lambda5;
    public static final D0.i lambda6;
    public static final D0.i lambda7;

    static {
        boolean tracked = false;
        Object fleetDialogLambda1 = ButtonLambda2.fleetDialogLambda1;
        lambda1 = new D0.i(fleetDialogLambda1, tracked, -824304375);
        Object fleetDialogLambda2 = ButtonLambda2.fleetDialogLambda2;
        lambda2 = new D0.i(fleetDialogLambda2, tracked, 233423565);
        Object fleetDialogLambda3 = ButtonLambda2.fleetDialogLambda3;
        lambda3 = new D0.i(fleetDialogLambda3, tracked, -466642805);
        // lambda4 and lambda5 take their lambda objects from PricingAction; the other five come
        // from ButtonLambda2 through Object-typed locals.
        PricingAction fleetDialogLambda4 = PricingAction.fleetDialogLambda4;
        lambda4 = new D0.i(fleetDialogLambda4, tracked, -852315546);
        PricingAction fleetDialogLambda5 = PricingAction.fleetDialogLambda5;
        lambda5 = new D0.i(fleetDialogLambda5, tracked, 945134917);
        Object fleetDialogLambda6 = ButtonLambda2.fleetDialogLambda6;
        lambda6 = new D0.i(fleetDialogLambda6, tracked, -558569902);
        Object fleetDialogLambda7 = ButtonLambda2.fleetDialogLambda7;
        lambda7 = new D0.i(fleetDialogLambda7, tracked, -411635063);
    }

}
