/*
 * Creates four D0.i values once, in the static initializer. Each wraps a shared instance from
 * LabelTextLambda or ActionButtonContent5 together with false and a fixed integer, so every reader
 * gets the same objects.
 */
package app.ui2;

/**
 * Abstract and made only of static members, so these fields are reached through the class name.
 */
public abstract class LambdaCache {
    public static final D0.i sectionContentLambda;
    public static final D0.i sectionHeaderLambda;
    public static final D0.i sectionFooterLambda;
    public static final D0.i sectionTrailingLambda;

    static {
        sectionContentLambda = new D0.i(
                LabelTextLambda.passwordLabel,
                false,
                1719134493
        );
        sectionHeaderLambda = new D0.i(
                LabelTextLambda.singleUseCodeLabel,
                false,
                -32679483
        );
        sectionFooterLambda = new D0.i(
                ActionButtonContent5.returnToConfirmation,
                false,
                1240710894
        );
        sectionTrailingLambda = new D0.i(
                ActionButtonContent5.goBackText,
                false,
                2058066086
        );
    }
}
