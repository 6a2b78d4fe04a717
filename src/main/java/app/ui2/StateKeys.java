/*
 * Builds six D0.i instances once, when the class loads. Each pairs a TrainAdsComposables content
 * value with false and its own integer constant.
 */
package app.ui2;

public abstract class StateKeys {
    public static final D0.i primaryKey;
    public static final D0.i quaternaryKey;
    public static final D0.i quinaryKey;
    public static final D0.i secondaryKey;
    public static final D0.i senaryKey;
    public static final D0.i tertiaryKey;

    static {
        // primary through senary are assigned here in that order. The field declarations are
        // alphabetical, not in that order.
        primaryKey = new D0.i(TrainAdsComposables.BackToRidesTextButton, false, -1783857520);
        secondaryKey = new D0.i(TrainAdsComposables.OperatingInfoItem, false, 1931254606);
        tertiaryKey = new D0.i(TrainAdsComposables.ModeItem, false, 1982642162);
        quaternaryKey = new D0.i(TrainAdsComposables.CheckCard, false, -1606240324);
        quinaryKey = new D0.i(TrainAdsComposables.RidePrintingCard, false, 1353353243);
        senaryKey = new D0.i(TrainAdsComposables.VehiclePhotosItem, false, 256088022);
    }
}
