/*
 * Composable entry that forwards a fixed set of captured callbacks and flags to
 * NavigationMenuKt.NavigationMenu. The constructor stores twenty-six M5.a_2 values, twenty boolean
 * flags and one int. invoke passes them all unchanged, followed by the composer and a value from
 * v0.b_2.D(1). No value is computed or checked here; the instance only carries state from
 * construction to each invoke.
 */
package app.ui2;

public final class ReservationFormInvoker implements M5.e {
    /**
     * The step fields are passed in numeric order as NavigationMenu's first twenty-six arguments.
     * They all share one type, so a shifted position still compiles; reorder them only together
     * with that signature.
     */
    public final M5.a_2 step1;
    public final M5.a_2 step2;
    public final M5.a_2 step3;
    public final M5.a_2 step4;
    public final M5.a_2 step5;
    public final M5.a_2 step6;
    public final M5.a_2 step7;
    public final M5.a_2 step8;
    public final M5.a_2 step9;
    public final M5.a_2 step10;
    public final M5.a_2 step11;
    public final M5.a_2 step12;
    public final M5.a_2 step13;
    public final M5.a_2 step14;
    public final M5.a_2 step15;
    public final M5.a_2 step16;
    public final M5.a_2 step17;
    public final M5.a_2 step18;
    public final M5.a_2 step19;
    public final M5.a_2 step20;
    public final M5.a_2 step21;
    public final M5.a_2 step22;
    public final M5.a_2 step23;
    public final M5.a_2 step24;
    public final M5.a_2 step25;
    public final M5.a_2 step26;
    /**
     * The flag fields follow the steps in the same call, flag1 through flag18 in order. Like the
     * steps, they share a type and are matched by position alone.
     */
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;
    public final boolean flag4;
    public final boolean flag5;
    public final boolean flag6;
    public final boolean flag7;
    public final boolean flag8;
    public final boolean flag9;
    public final boolean flag10;
    public final boolean flag11;
    public final boolean flag12;
    public final boolean flag13;
    public final boolean flag14;
    public final boolean flag15;
    public final boolean flag16;
    public final boolean flag17;
    public final boolean flag18;
    /**
     * retryCount sits between flag18 and flag19 both here and in the call, so it is the only
     * non-boolean inside the run of flags.
     */
    public final int retryCount;
    public final boolean flag19;
    public final boolean flag20;

    public ReservationFormInvoker(M5.a_2 step1, M5.a_2 step2, M5.a_2 step3, M5.a_2 step4, M5.a_2 step5, M5.a_2 step6, M5.a_2 step7, M5.a_2 step8, M5.a_2 step9, M5.a_2 step10, M5.a_2 step11, M5.a_2 step12, M5.a_2 step13, M5.a_2 step14, M5.a_2 step15, M5.a_2 step16, M5.a_2 step17, M5.a_2 step18, M5.a_2 step19, M5.a_2 step20, M5.a_2 step21, M5.a_2 step22, M5.a_2 step23, M5.a_2 step24, M5.a_2 step25, M5.a_2 step26, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5, boolean flag6, boolean flag7, boolean flag8, boolean flag9, boolean flag10, boolean flag11, boolean flag12, boolean flag13, boolean flag14, boolean flag15, boolean flag16, boolean flag17, boolean flag18, int retryCount, boolean flag19, boolean flag20, int mask) {
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.step6 = step6;
        this.step7 = step7;
        this.step8 = step8;
        this.step9 = step9;
        this.step10 = step10;
        this.step11 = step11;
        this.step12 = step12;
        this.step13 = step13;
        this.step14 = step14;
        this.step15 = step15;
        this.step16 = step16;
        this.step17 = step17;
        this.step18 = step18;
        this.step19 = step19;
        this.step20 = step20;
        this.step21 = step21;
        this.step22 = step22;
        this.step23 = step23;
        this.step24 = step24;
        this.step25 = step25;
        this.step26 = step26;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.flag4 = flag4;
        this.flag5 = flag5;
        this.flag6 = flag6;
        this.flag7 = flag7;
        this.flag8 = flag8;
        this.flag9 = flag9;
        this.flag10 = flag10;
        this.flag11 = flag11;
        this.flag12 = flag12;
        this.flag13 = flag13;
        this.flag14 = flag14;
        this.flag15 = flag15;
        this.flag16 = flag16;
        this.flag17 = flag17;
        this.flag18 = flag18;
        this.retryCount = retryCount;
        this.flag19 = flag19;
        this.flag20 = flag20;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer must be a v0.n_2, or the cast throws ClassCastException. changed is unboxed
        // and its value discarded; a null changed throws NullPointerException on unboxing.
        v0.n_2 p0g = (v0.n_2) composer;

        ((Integer)changed).intValue();
        // The last argument comes from v0.b_2.D(1), computed on each invoke, and not from changed.
        int compositeKeyHash = v0.b_2.D(1);

        // Each invoke passes the same stored values, so repeated invokes give NavigationMenu
        // identical arguments apart from the composer.
        NavigationMenuKt.NavigationMenu(this.step1, this.step2, this.step3, this.step4,
                this.step5,
                this.step6,
                this.step7,
                this.step8,
                this.step9,
                this.step10,
                this.step11,
                this.step12,
                this.step13,
                this.step14,
                this.step15,
                this.step16,
                this.step17,
                this.step18,
                this.step19,
                this.step20,
                this.step21,
                this.step22,
                this.step23,
                this.step24,
                this.step25,
                this.step26,
                this.flag1,
                this.flag2,
                this.flag3,
                this.flag4,
                this.flag5,
                this.flag6,
                this.flag7,
                this.flag8,
                this.flag9,
                this.flag10,
                this.flag11,
                this.flag12,
                this.flag13,
                this.flag14,
                this.flag15,
                this.flag16,
                this.flag17,
                this.flag18,
                this.retryCount,
                this.flag19,
                this.flag20,
                p0g,
                compositeKeyHash);

        return y5.p_2.a;
    }
}
