/*
 * Holds shared composable-lambda singletons for buttons and labels. Each one wraps a content
 * lambda from ButtonLabel, ButtonLambda3, LabelComposables, PrintSetupAction or ButtonContent in a
 * ComposableLambda with a false flag and an int key. All of them are built once, during class
 * initialisation. Because the fields are public static final, every reader gets the same instance.
 */
package app.ui2;

import app.ui.ComposableLambda;

public abstract class BodyStyles {
    /** ComposableLambdaInvoker's kind 9, a coloured text button (written from that call; guess: 'Pokračovat'). */
    public static final ComposableLambda titleLargeStyle = new ComposableLambda(new ButtonLabel("Pokračovat"), false, 0);

    /**
     * Assigned in the static block below, not at declaration; the JVM runs that block before any
     * of these fields can be read.
     */
    public static final ComposableLambda saveSettingsButton;

    public static final ComposableLambda closeOutlinedButton;
    public static final ComposableLambda railwaysClubsLabel;

    public static final ComposableLambda nameLabel;

    public static final ComposableLambda longitudeLabel;

    public static final ComposableLambda latitudeLabel;

    public static final ComposableLambda nearestCollegeAction;

    public static final ComposableLambda upButton;

    public static final ComposableLambda downButton;

    public static final ComposableLambda removeStopButton;

    public static final ComposableLambda addStopFromOsmButton;

    public static final ComposableLambda addManualStopButton;

    static {
        // The local variables change nothing: each field is assigned exactly once. The keys differ
        // per field, and only titleLargeStyle uses 0.
        ButtonLambda3 buttonLambda3 = ButtonLambda3.saveSettingsButton;
        saveSettingsButton = new ComposableLambda(buttonLambda3, false, 1989389235);
        closeOutlinedButton = new ComposableLambda(ButtonLambda3.closeOutlinedButton, false, 1436683191);
        railwaysClubsLabel = new ComposableLambda(LabelComposables.railwaysClubsLabel, false, -174285625);
        nameLabel = new ComposableLambda(LabelComposables.nameLabel, false, -2099984449);
        longitudeLabel = new ComposableLambda(LabelComposables.longitudeLabel, false, -810656344);
        latitudeLabel = new ComposableLambda(LabelComposables.latitudeLabel, false, -2108021305);
        // Unlike its neighbours, this one wraps a constant from PrintSetupAction rather than a
        // button or label lambda.
        nearestCollegeAction = new ComposableLambda(PrintSetupAction.NEAREST_SELECTED_LABEL, false, -818291426);
        // upButton and addManualStopButton take their content from ButtonContent; the other
        // stop-editing buttons come from ButtonLambda3.
        upButton = new ComposableLambda(ButtonContent.UpButton, false, -208606312);
        ButtonLambda3 downButtonLambda = ButtonLambda3.downButton;
        downButton = new ComposableLambda(downButtonLambda, false, -581060991);
        ButtonLambda3 removeStopButtonLambda = ButtonLambda3.removeStopButton;
        removeStopButton = new ComposableLambda(removeStopButtonLambda, false, 1496719804);
        ButtonLambda3 addStopFromOsmButtonLambda = ButtonLambda3.addStopFromOsmButton;
        addStopFromOsmButton = new ComposableLambda(addStopFromOsmButtonLambda, false, 1482221359);
        addManualStopButton = new ComposableLambda(ButtonContent.AddManualStopButton, false, -1279748619);
    }
}
