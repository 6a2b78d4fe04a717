/*
 * Builds fifteen shared ComposableLambda instances once, at class initialization, and callers read
 * them straight from the static fields. Thirteen of them wrap TrainsetSetupContent values such as
 * headers, buttons, hints and spacers. Two of them, lambda11 and lambda12, wrap the PricingAction
 * MOVE_UP and MOVE_DOWN values instead. Every instance is built with false as its second argument
 * and a constant key of its own.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class ComposableSingletonsRevisionEditor {
    /**
     * The fields are declared in text order (lambda1, lambda10 to lambda15, then lambda2 to
     * lambda9) but assigned in numeric order below. Declaration order has no effect, because each
     * field is final and is assigned exactly once in the static block.
     */
    public static final ComposableLambda lambda1;
    public static final ComposableLambda lambda10;
    public static final ComposableLambda lambda11;
    public static final ComposableLambda lambda12;
    public static final ComposableLambda lambda13;
    public static final ComposableLambda lambda14;
    public static final ComposableLambda lambda15;
    public static final ComposableLambda lambda2;
    public static final ComposableLambda lambda3;
    public static final ComposableLambda lambda4;
    public static final ComposableLambda lambda5;
    public static final ComposableLambda lambda6;
    public static final ComposableLambda lambda7;
    public static final ComposableLambda lambda8;
    public static final ComposableLambda lambda9;

    // Each lambda is created once with its fixed group key.
    static {
        // The TrainsetSetupContent values are held in Object locals, so the constructor receives
        // them with no narrower static type, while the PricingAction locals further down keep
        // their own type.
        Object trainsetSetupContent = TrainsetSetupContent.dimensionsAndSpeedHeader;
        lambda1 = new ComposableLambda(trainsetSetupContent, false, -682434113);
        Object trainsetSetupContent2 = TrainsetSetupContent.powerSystemsHeader;
        lambda2 = new ComposableLambda(trainsetSetupContent2, false, -890332511);
        Object trainsetSetupContent3 = TrainsetSetupContent.weightAndPassengersHeader;
        lambda3 = new ComposableLambda(trainsetSetupContent3, false, -1880953403);
        Object trainsetSetupContent4 = TrainsetSetupContent.brakeHeader;
        lambda4 = new ComposableLambda(trainsetSetupContent4, false, -432332834);
        Object trainsetSetupContent5 = TrainsetSetupContent.equipmentAndSourceHeader;
        lambda5 = new ComposableLambda(trainsetSetupContent5, false, 316878309);
        Object trainsetSetupContent6 = TrainsetSetupContent.editSeatPlansLabel;
        lambda6 = new ComposableLambda(trainsetSetupContent6, false, 677061477);
        Object trainsetSetupContent7 = TrainsetSetupContent.moveVehicleToTrashButton;
        lambda7 = new ComposableLambda(trainsetSetupContent7, false, 103396060);
        Object trainsetSetupContent8 = TrainsetSetupContent.topSpacerItem;
        lambda8 = new ComposableLambda(trainsetSetupContent8, false, -581737985);
        Object trainsetSetupContent9 = TrainsetSetupContent.vehicleOrderHeader;
        lambda9 = new ComposableLambda(trainsetSetupContent9, false, -427734821);
        Object trainsetSetupContent10 = TrainsetSetupContent.selectActiveVehicleHint;
        lambda10 = new ComposableLambda(trainsetSetupContent10, false, 890464794);
        // lambda11 and lambda12 interrupt the TrainsetSetupContent sequence: they wrap the two
        // PricingAction move directions and sit between the selectActiveVehicleHint and
        // otherVehiclesHeader entries.
        PricingAction pricingAction = PricingAction.MOVE_UP;
        lambda11 = new ComposableLambda(pricingAction, false, -1611971894);
        PricingAction pricingAction2 = PricingAction.MOVE_DOWN;
        lambda12 = new ComposableLambda(pricingAction2, false, 212753267);
        Object trainsetSetupContent11 = TrainsetSetupContent.otherVehiclesHeader;
        lambda13 = new ComposableLambda(trainsetSetupContent11, false, 1074908995);
        Object trainsetSetupContent12 = TrainsetSetupContent.moveTrainsetToTrashButton;
        lambda14 = new ComposableLambda(trainsetSetupContent12, false, -843575755);
        Object trainsetSetupContent13 = TrainsetSetupContent.sectionSpacerItem;
        lambda15 = new ComposableLambda(trainsetSetupContent13, false, -1315772358);
    }
}
