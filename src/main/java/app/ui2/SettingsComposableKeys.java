/*
 * Builds nine shared static D0.i values once, at class initialisation, from ButtonLambda3 and
 * PrintSetupAction instances in a fixed order. Each is paired with false and a fixed int key, and
 * two of them are exposed again under other names.
 */
package app.ui2;

public abstract class SettingsComposableKeys {

    public static final D0.i lambda1;

    public static final D0.i lambda2;

    public static final D0.i lambda3;

    public static final D0.i lambda4;

    public static final D0.i lambda5;

    public static final D0.i lambda6;

    public static final D0.i lambda7;

    public static final D0.i lambda8;

    public static final D0.i lambda9;

    static {
        Object block = ButtonLambda3.INSTANCE_1;
        lambda1 = new D0.i(block, false, 320336335);
        block = ButtonLambda3.INSTANCE_2;
        lambda2 = new D0.i(block, false, -1743533944);
        // From here on the INSTANCE_N suffix no longer matches lambdaN, since PrintSetupAction and
        // ButtonLambda3 alternate.
        block = PrintSetupAction.INSTANCE_1;
        lambda3 = new D0.i(block, false, 1649495715);
        block = ButtonLambda3.INSTANCE_3;
        lambda4 = new D0.i(block, false, -23412007);
        block = PrintSetupAction.INSTANCE_2;
        lambda5 = new D0.i(block, false, 553531230);
        block = PrintSetupAction.INSTANCE_3;
        lambda6 = new D0.i(block, false, -311275856);
        block = PrintSetupAction.INSTANCE_4;
        lambda7 = new D0.i(block, false, 240003649);
        block = PrintSetupAction.INSTANCE_5;
        lambda8 = new D0.i(block, false, 170001903);
        block = PrintSetupAction.INSTANCE_6;
        lambda9 = new D0.i(block, false, 1337321538);
    }
    // TextSlotLambda's kind 24 and ComposableLambdaInvoker's D: the letters A to I name lambda1 to
    // lambda9 (guess).
    public static final D0.i keySettingsB = lambda2;
    /**
     * These two initialisers follow the static block in textual order, so they run after it.
     * keySettingsB and keySettingsD therefore hold the same references as lambda2 and lambda4, not
     * null.
     */
    public static final D0.i keySettingsD = lambda4;
}
