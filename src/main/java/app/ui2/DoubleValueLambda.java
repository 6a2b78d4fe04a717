/*
 * Forwards one incoming Double to a three-argument callback, filling the other two positions with
 * the stored first and second values; kind chooses where the incoming value goes.
 */
package app.ui2;

public final class DoubleValueLambda implements M5.c_2 {
    public final int kind;
    public final M5.f_2 callback;
    public final double first;
    public final double second;

    public DoubleValueLambda(M5.f_2 callback, double first, double second, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        Double value = (Double) obj;
        value.doubleValue();
        // kind 0 puts the value first, kind 1 in the middle and any other kind last. With first
        // 2.0, second 5.0, kind 1 and input 3.0, the call is e(2.0, 3.0, 5.0).
        switch (this.kind) {
            case 0:
                this.callback.e(value, Double.valueOf(this.first), Double.valueOf(this.second));
                return y5.p_2.a;
            case 1:
                this.callback.e(Double.valueOf(this.first), value, Double.valueOf(this.second));
                return y5.p_2.a;
            default:
                this.callback.e(Double.valueOf(this.first), Double.valueOf(this.second), value);
                return y5.p_2.a;
        }
    }
}
