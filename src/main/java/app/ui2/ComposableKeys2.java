/*
 * Builds eight shared static D0.i values once, when the class is initialised. Each one wraps an
 * existing lambda instance together with false and a fixed int key.
 */
package app.ui2;

public abstract class ComposableKeys2 {

    public static final D0.i lambda1;

    public static final D0.i lambda2;

    public static final D0.i lambda3;

    public static final D0.i lambda4;

    public static final D0.i lambda5;

    public static final D0.i lambda6;

    public static final D0.i lambda7;

    public static final D0.i lambda8;

    static {
        Object block = ButtonLambda2.INSTANCE_1;
        lambda1 = new D0.i(block, false, -864037068);
        block = ButtonLambda2.INSTANCE_2;
        lambda2 = new D0.i(block, false, -1111057379);
        block = ButtonLambda2.INSTANCE_3;
        lambda3 = new D0.i(block, false, -2052061415);
        block = ButtonLambda2.INSTANCE_4;
        lambda4 = new D0.i(block, false, 1763663746);
        block = ButtonLambda2.INSTANCE_5;
        lambda5 = new D0.i(block, false, 1479051219);
        block = ButtonLambda2.INSTANCE_6;
        lambda6 = new D0.i(block, false, -1412046891);
        // lambda7 is the only value not taken from ButtonLambda2, so from here on lambdaN no
        // longer lines up with ButtonLambda2.INSTANCE_N; lambda8 uses INSTANCE_7.
        block = PricingAction.MANUAL_PRICE;
        lambda7 = new D0.i(block, false, 440707162);
        block = ButtonLambda2.INSTANCE_7;
        lambda8 = new D0.i(block, false, -1886576456);
    }
}
