/*
 * Builds three shared ComposableLambda instances at class initialization, each wrapping a content
 * constant with false and a fixed integer key.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class TripFieldKeys {
    public static final ComposableLambda routeKey;
    public static final ComposableLambda seatKey;
    public static final ComposableLambda priceKey;

    static {
        TrainAdsComposables closeButton = TrainAdsComposables.CloseDetailTextButton;
        routeKey = new ComposableLambda(closeButton, false, -22420361);
        // seatKey wraps a ComposableLambdaFn constant; the other two use TrainAdsComposables
        // constants.
        ComposableLambdaFn actionsContent = ComposableLambdaFn.actionsAndDepartures;
        seatKey = new ComposableLambda(actionsContent, false, 1405994640);
        TrainAdsComposables actionButton = TrainAdsComposables.ActionDetailTextButton;
        priceKey = new ComposableLambda(actionButton, false, -1908129180);
    }
}
