/*
 * Builds six shared static D0.i values once, at class initialisation. The first three come from
 * LabelledActionLambda and the last three from ButtonLambdas, and each is paired with false and a
 * fixed int key.
 */
package app.ui2;

public abstract class ListComposableKeys {

    /**
     * ScaffoldContent's non-zero variant passes lambda1 as the first argument to s0.t_2.b.
     */
    public static final D0.i lambda1;

    public static final D0.i lambda2;

    public static final D0.i lambda3;

    public static final D0.i lambda4;

    public static final D0.i lambda5;

    public static final D0.i lambda6;

    static {
        Object block = LabelledActionLambda.INSTANCE_1;
        lambda1 = new D0.i(block, false, -517748054);
        block = LabelledActionLambda.INSTANCE_2;
        lambda2 = new D0.i(block, false, 66386411);
        block = LabelledActionLambda.INSTANCE_3;
        lambda3 = new D0.i(block, false, 596450620);
        block = ButtonLambdas.INSTANCE_1;
        lambda4 = new D0.i(block, false, 138183739);
        block = ButtonLambdas.INSTANCE_2;
        lambda5 = new D0.i(block, false, -1970960725);
        block = ButtonLambdas.INSTANCE_3;
        lambda6 = new D0.i(block, false, 361870618);
    }
}
