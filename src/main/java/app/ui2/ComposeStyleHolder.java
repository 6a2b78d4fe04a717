/*
 * Creates one shared D0.i at class initialization that wraps ButtonLabels3.FIX_PRODUCER_PRICE with
 * false and a fixed int literal.
 */
package app.ui2;

public abstract class ComposeStyleHolder {
    public static final D0.i sharedStyle;

    static {
        Object buttonLabel = ButtonLabels3.FIX_PRODUCER_PRICE;
        D0.i lambda$composableLambda = new D0.i(buttonLabel, false, 996501684);
        sharedStyle = lambda$composableLambda;
    }
}
