/*
 * Wraps four content objects into static D0.i values, each with false and a fixed key: two
 * ComposableLambdaFn entries and two TrainAdsComposables entries. All four are built together in
 * one static block.
 */
package app.ui2;

// Composable lambdas for the e-mail dialog parts, each with its fixed composition key.
public abstract class ThemeKeysExtra {
    public static final D0.i recipientContent;
    public static final D0.i subjectHeaderContent;
    public static final D0.i closeTextButtonContent;
    public static final D0.i prepareEmailTextButtonContent;

    static {
        // A failure reading any source field aborts class initialisation and leaves all four
        // fields unusable.
        ComposableLambdaFn recipient = ComposableLambdaFn.recipient;
        recipientContent = new D0.i(recipient, false, -1980539492);
        ComposableLambdaFn subjectHeader = ComposableLambdaFn.subjectHeader;
        subjectHeaderContent = new D0.i(subjectHeader, false, -245070779);
        TrainAdsComposables CloseTextButton = TrainAdsComposables.CloseTextButton;
        closeTextButtonContent = new D0.i(CloseTextButton, false, -2082574344);
        TrainAdsComposables PrepareEmailTextButton = TrainAdsComposables.PrepareEmailTextButton;
        prepareEmailTextButtonContent = new D0.i(PrepareEmailTextButton, false, 174923261);
    }
}
