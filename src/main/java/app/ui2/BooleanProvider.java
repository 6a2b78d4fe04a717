/*
 * Wraps one fixed boolean as a no-argument function; each invoke passes that stored value to
 * v0.b_2.w and returns the result.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

public final class BooleanProvider implements Function0 {

    public final boolean value;

    public BooleanProvider(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return v0.b_2.w(this.value);
    }
}
