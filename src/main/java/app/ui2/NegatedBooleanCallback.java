/*
 * Calls the stored callback with the opposite of the captured boolean. Both switch branches do the
 * same thing, so switchIndex does not change the result; for example, value true makes the
 * callback receive Boolean.FALSE.
 */
package app.ui2;

// Invokes the callback with the negated value.
public final class NegatedBooleanCallback implements M5.a_2 {
    public final M5.c_2 callback;
    public final int switchIndex;

    public final boolean value;

    public NegatedBooleanCallback(M5.c_2 callback, boolean value, int switchIndex) {
        this.switchIndex = switchIndex;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (this.switchIndex) {
            case 0: {
                Boolean negated = Boolean.valueOf(!this.value);
                callback.invoke(negated);
                return y5.p_2.a;
            }
            default: {
                Boolean negated = Boolean.valueOf(!this.value);
                callback.invoke(negated);
                return y5.p_2.a;
            }
        }
    }
}
