/*
 * Builds twenty-four static D0.i values when the class is initialized, each from a lambda object
 * read from PrintSetupAction or ButtonLambda3, with the flag false and a fixed integer. It then
 * adds five alias fields that share references with lambda2, lambda17, lambda22, lambda23 and
 * lambda24. Reading those two holders' static fields triggers their initialization if it has not
 * yet run. All fields are final and never change once set.
 */
package app.ui2;

public abstract class FleetScreenLambdas {
    public static final D0.i lambda1;
    public static final D0.i lambda2;
    public static final D0.i lambda3;
    public static final D0.i lambda4;
    public static final D0.i lambda5;
    public static final D0.i lambda6;
    public static final D0.i lambda7;
    public static final D0.i lambda8;
    public static final D0.i lambda9;
    public static final D0.i lambda10;
    public static final D0.i lambda11;
    public static final D0.i lambda12;
    public static final D0.i lambda13;
    public static final D0.i lambda14;
    public static final D0.i lambda15;
    public static final D0.i lambda16;
    public static final D0.i lambda17;
    public static final D0.i lambda18;
    public static final D0.i lambda19;
    public static final D0.i lambda20;
    public static final D0.i lambda21;
    public static final D0.i lambda22;
    public static final D0.i lambda23;
    public static final D0.i lambda24;

    static {
        // The same false goes to all twenty-four constructors, so the wrappers differ only in
        // their lambda object and their integer.
        boolean tracked = false;
        // Each wrapper gets its own literal integer, and no value repeats across the twenty-four.
        PrintSetupAction fleetScreenLambda1 = PrintSetupAction.fleetScreenLambda1;
        lambda1 = new D0.i(fleetScreenLambda1, tracked, -1076013756);
        PrintSetupAction fleetScreenLambda2 = PrintSetupAction.fleetScreenLambda2;
        lambda2 = new D0.i(fleetScreenLambda2, tracked, 246625029);
        PrintSetupAction fleetScreenLambda3 = PrintSetupAction.fleetScreenLambda3;
        lambda3 = new D0.i(fleetScreenLambda3, tracked, -862262058);
        ButtonLambda3 fleetScreenLambda4 = ButtonLambda3.fleetScreenLambda4;
        lambda4 = new D0.i(fleetScreenLambda4, tracked, 296152262);
        ButtonLambda3 fleetScreenLambda5 = ButtonLambda3.fleetScreenLambda5;
        lambda5 = new D0.i(fleetScreenLambda5, tracked, 1014254988);
        ButtonLambda3 fleetScreenLambda6 = ButtonLambda3.fleetScreenLambda6;
        lambda6 = new D0.i(fleetScreenLambda6, tracked, -1805755549);
        ButtonLambda3 fleetScreenLambda7 = ButtonLambda3.fleetScreenLambda7;
        lambda7 = new D0.i(fleetScreenLambda7, tracked, 1328178677);
        ButtonLambda3 fleetScreenLambda8 = ButtonLambda3.fleetScreenLambda8;
        lambda8 = new D0.i(fleetScreenLambda8, tracked, -1026366741);
        ButtonLambda3 fleetScreenLambda9 = ButtonLambda3.fleetScreenLambda9;
        lambda9 = new D0.i(fleetScreenLambda9, tracked, -365724886);
        ButtonLambda3 fleetScreenLambda10 = ButtonLambda3.fleetScreenLambda10;
        lambda10 = new D0.i(fleetScreenLambda10, tracked, 359327433);
        ButtonLambda3 fleetScreenLambda11 = ButtonLambda3.fleetScreenLambda11;
        lambda11 = new D0.i(fleetScreenLambda11, tracked, -1251798734);
        ButtonLambda3 fleetScreenLambda12 = ButtonLambda3.fleetScreenLambda12;
        lambda12 = new D0.i(fleetScreenLambda12, tracked, 851360876);
        ButtonLambda3 fleetScreenLambda13 = ButtonLambda3.fleetScreenLambda13;
        lambda13 = new D0.i(fleetScreenLambda13, tracked, -1352237419);
        ButtonLambda3 fleetScreenLambda14 = ButtonLambda3.fleetScreenLambda14;
        lambda14 = new D0.i(fleetScreenLambda14, tracked, -1769473762);
        ButtonLambda3 fleetScreenLambda15 = ButtonLambda3.fleetScreenLambda15;
        lambda15 = new D0.i(fleetScreenLambda15, tracked, 216847842);
        ButtonLambda3 fleetScreenLambda16 = ButtonLambda3.fleetScreenLambda16;
        lambda16 = new D0.i(fleetScreenLambda16, tracked, -529549545);
        ButtonLambda3 fleetScreenLambda17 = ButtonLambda3.fleetScreenLambda17;
        lambda17 = new D0.i(fleetScreenLambda17, tracked, -787654098);
        // lambda18 and lambda20 come from PrintSetupAction, like lambda1 to lambda3; every other
        // wrapper in this block comes from ButtonLambda3.
        PrintSetupAction fleetScreenLambda18 = PrintSetupAction.fleetScreenLambda18;
        lambda18 = new D0.i(fleetScreenLambda18, tracked, 158529545);
        ButtonLambda3 fleetScreenLambda19 = ButtonLambda3.fleetScreenLambda19;
        lambda19 = new D0.i(fleetScreenLambda19, tracked, -2098048926);
        PrintSetupAction fleetScreenLambda20 = PrintSetupAction.fleetScreenLambda20;
        lambda20 = new D0.i(fleetScreenLambda20, tracked, 893315868);
        ButtonLambda3 fleetScreenLambda21 = ButtonLambda3.fleetScreenLambda21;
        lambda21 = new D0.i(fleetScreenLambda21, tracked, 889733481);
        ButtonLambda3 fleetScreenLambda22 = ButtonLambda3.fleetScreenLambda22;
        lambda22 = new D0.i(fleetScreenLambda22, tracked, 931754835);
        ButtonLambda3 fleetScreenLambda23 = ButtonLambda3.fleetScreenLambda23;
        lambda23 = new D0.i(fleetScreenLambda23, tracked, 875032418);
        ButtonLambda3 fleetScreenLambda24 = ButtonLambda3.fleetScreenLambda24;
        lambda24 = new D0.i(fleetScreenLambda24, tracked, -1102370366);
    }

    // TextSlotLambda's kinds 27, 25 and 26 and ComposableLambdaInvoker's Q and V: the letters A to X
    // name lambda1 to lambda24 (guess).
    public static final D0.i screenLambdaB = lambda2;
    /**
     * Each alias holds the same reference as its source, so screenLambdaQ == lambda17 is true and
     * either field can be passed.
     */
    public static final D0.i screenLambdaQ = lambda17;
    public static final D0.i screenLambdaV = lambda22;
    public static final D0.i screenLambdaW = lambda23;
    /**
     * screenLambdaX points at lambda24, the last wrapper built; the other nineteen wrappers have
     * no alias.
     */
    public static final D0.i screenLambdaX = lambda24;
}
