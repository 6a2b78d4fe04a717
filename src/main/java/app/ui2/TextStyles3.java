/*
 * Holds twenty shared ComposableLambda values, each built once during class initialization with
 * the flag false and a distinct fixed integer per entry. Seven take their content member from
 * PricingAction and thirteen from TrainsetSetupContent. Two more fields wrap ButtonLabel instances
 * with fixed text in D0.i objects. The class is abstract with only static fields, so callers read
 * these instances directly and always get the same objects.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class TextStyles3 {
    /**
     * No initializer here refers to another field of this class, so changing one entry's content
     * member or integer affects that entry alone.
     */
    public static final ComposableLambda defaultTextStyle =
        new ComposableLambda(PricingAction.BACK, false, 528700738);

    public static final ComposableLambda boldTextStyle =
        new ComposableLambda(PricingAction.RESTORE_ITEM, false, -1989705002);

    public static final ComposableLambda titleStyle =
        new ComposableLambda(TrainsetSetupContent.moveToTrashLabel, false, -1868365121);

    public static final ComposableLambda subtitleStyle =
        new ComposableLambda(TrainsetSetupContent.backLabel, false, -827595442);

    public static final ComposableLambda captionStyle =
        new ComposableLambda(PricingAction.MOVE_VEHICLE_TO_BASKET, false, 1208703699);

    public static final ComposableLambda labelStyle =
        new ComposableLambda(TrainsetSetupContent.moveToTrashButtonLabel, false, 1494143797);

    public static final ComposableLambda buttonStyle =
        new ComposableLambda(TrainsetSetupContent.backButtonLabel, false, 946425348);

    public static final ComposableLambda linkStyle =
        new ComposableLambda(PricingAction.MOVE_SET_TO_BASKET, false, -675187127);

    public static final ComposableLambda hintStyle =
        new ComposableLambda(PricingAction.VEHICLES, false, -658925396);

    public static final ComposableLambda errorStyle =
        new ComposableLambda(PricingAction.SETS, false, 8603413);

    public static final ComposableLambda successStyle =
        new ComposableLambda(PricingAction.BRAKING, false, -1923353868);

    public static final ComposableLambda warningStyle =
        new ComposableLambda(TrainsetSetupContent.loadingIndicatorColumn, false, -2100789016);

    public static final ComposableLambda headerStyle =
        new ComposableLambda(TrainsetSetupContent.addVehicleButton, false, -1482157444);

    public static final ComposableLambda footerStyle =
        new ComposableLambda(TrainsetSetupContent.noActiveVehiclesText, false, 1074059349);

    public static final ComposableLambda overlineStyle =
        new ComposableLambda(TrainsetSetupContent.buildTrainsetButton, false, -3826701);

    public static final ComposableLambda codeStyle =
        new ComposableLambda(TrainsetSetupContent.noActiveSetText, false, -200781940);

    public static final ComposableLambda quoteStyle =
        new ComposableLambda(TrainsetSetupContent.prepareTrainsetFirstText, false, -1429626844);

    public static final ComposableLambda listStyle =
        new ComposableLambda(TrainsetSetupContent.recentProtocolsHeader, false, -524790323);

    public static final ComposableLambda tableStyle =
        new ComposableLambda(TrainsetSetupContent.bottomSpacerItem, false, 682936460);

    /**
     * menuStyle is the last ComposableLambda entry. The two button-label fields after it are also
     * built at class load, but as D0.i objects with 0 as the integer.
     */
    public static final ComposableLambda menuStyle =
        new ComposableLambda(TrainsetSetupContent.newCalculationButton, false, -111350618);

    /** ScreenContent3's kind 8 button (written from that call; guess: 'Potvrdit'). */
    public static final D0.i firstButtonLabel = new D0.i(new ButtonLabel("Potvrdit"), false, 0);
    /** ScreenContent3's kind 9 button (written from that call; guess: 'Zrušit'). */
    public static final D0.i secondButtonLabel = new D0.i(new ButtonLabel("Zrušit"), false, 0);
}
