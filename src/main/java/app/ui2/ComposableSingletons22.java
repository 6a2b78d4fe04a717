/*
 * Keeps two static D0.i values, each built once during class initialization from a
 * TrainsetSetupContent label, the flag false and its own fixed integer.
 */
package app.ui2;

public abstract class ComposableSingletons22 {
    public static final D0.i cachedLambdaA;
    public static final D0.i cachedLambdaB;

    static {
        cachedLambdaA = new D0.i(
            TrainsetSetupContent.loadStopsAndPricesLabel,
            false,
            732654970
        );
        cachedLambdaB = new D0.i(
            TrainsetSetupContent.endStandaloneSaleLabel,
            false,
            -2042764829
        );
    }
}
