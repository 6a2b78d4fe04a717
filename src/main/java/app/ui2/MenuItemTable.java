/*
 * Creates six shared D0.i values when the class first loads, each wrapping one content object with
 * false and a fixed int. The class is abstract and has only static members, so its fields are read
 * directly and need no instance.
 */
package app.ui2;

public abstract class MenuItemTable {
    public static final D0.i firstMenuItem;
    public static final D0.i secondMenuItem;
    public static final D0.i thirdMenuItem;
    public static final D0.i fourthMenuItem;
    public static final D0.i fifthMenuItem;
    public static final D0.i sixthMenuItem;

    static {
        // The first two wrap ComposableLambdaFn constants and the other four wrap
        // TrainAdsComposables constants, all read while this block runs.
        ComposableLambdaFn composableLambdaFn = ComposableLambdaFn.backFromSubject;
        firstMenuItem = new D0.i(composableLambdaFn, false, 214451147);
        ComposableLambdaFn composableLambdaFn2 = ComposableLambdaFn.restoreAction;
        secondMenuItem = new D0.i(composableLambdaFn2, false, -59702118);
        TrainAdsComposables trainAdsComposables = TrainAdsComposables.Spacer4Item;
        thirdMenuItem = new D0.i(trainAdsComposables, false, 1810644278);
        TrainAdsComposables trainAdsComposables2 = TrainAdsComposables.LoadingItem;
        fourthMenuItem = new D0.i(trainAdsComposables2, false, 1078938661);
        TrainAdsComposables trainAdsComposables3 = TrainAdsComposables.Spacer24Item;
        fifthMenuItem = new D0.i(trainAdsComposables3, false, 1200552585);
        TrainAdsComposables trainAdsComposables4 = TrainAdsComposables.extraItem;
        sixthMenuItem = new D0.i(trainAdsComposables4, false, -86904691);
    }
}
