/*
 * Serves as a no-argument action with two behaviours. Variants 0 and 1 pass current + 1, capped at
 * maximum, to a stored M5.c_2; with a maximum of 5, a current of 4 gives 5 and a current of 5 also
 * gives 5. Variant 2 writes the pair (current, maximum) into a stored v0.V_2.
 */
package app.ui2;

public final class StepIncrementAction implements M5.a_2 {
    public final int variant;
    public final int current;
    public final int maximum;
    public final Object target;

    /**
     * Always sets variant 2, so target here is the state that receives the pair.
     */
    public StepIncrementAction(int current, v0.V_2 mutableState, int maximum) {
        this.variant = 2;
        this.current = current;
        this.maximum = maximum;
        this.target = mutableState;
    }

    /**
     * variant comes from the caller and decides the branch. Only 0 or 1 route this M5.c_2 target
     * to the increment branches; any other value sends it to the default branch, which casts
     * target to v0.V_2.
     */
    public StepIncrementAction(M5.c_2 callback, int current, int maximum, int variant) {
        this.variant = variant;
        this.target = callback;
        this.current = current;
        this.maximum = maximum;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                {
                    // At Integer.MAX_VALUE the addition wraps to Integer.MIN_VALUE, which is never
                    // above maximum, so that wrapped value is passed on.
                    int next = current + 1;
                    int max = maximum;
                    Integer clamped = next > max ? max : next;
                    ((M5.c_2) target).invoke(clamped);
                    return y5.p_2.a;
                }
            case 1:
                {
                    int next = current + 1;
                    int max = maximum;
                    Integer clamped = next > max ? max : next;
                    ((M5.c_2) target).invoke(clamped);
                    return y5.p_2.a;
                }
            default:
                {
                    // Both values are boxed into a kotlin.Pair in the order current then maximum
                    // before being written into target.
                    Integer first = current;
                    Integer second = maximum;
                    kotlin.Pair pair = new kotlin.Pair(first, second);
                    ((v0.V_2) target).setValue(pair);
                    return y5.p_2.a;
                }
        }
    }
}
