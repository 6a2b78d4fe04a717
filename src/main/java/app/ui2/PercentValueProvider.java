/*
 * Supplies a value derived from the captured Integer. Mode 0 returns v0.b_2.w of the value, using
 * 1 when it is null or not positive; any other mode returns the value divided by 100 as a Float.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class PercentValueProvider implements Function0 {
    public final Integer $value;
    public final int mode;

    public PercentValueProvider(Integer value, int mode) {
        this.mode = mode;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Non-positive or missing values fall back to 1
                Integer value = this.$value;
                // -3 and 0 become null here and then 1, while 7 is kept.
                if (value != null && value.intValue() <= 0) {
                    value = null;
                }
                int coerced = value != null ? value.intValue() : 1;
                return v0.b_2.w(coerced);
            }
            default:
                // 25 gives 0.25f; a null value throws NullPointerException here, since this branch
                // has no fallback.
                return Float.valueOf(this.$value.intValue() / 100.0f);
        }
    }
}
