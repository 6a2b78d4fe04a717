/*
 * Holds shared D0.i values, each wrapping a ScreenButtonContent or DialogActionLambda2 entry with
 * its own fixed int, plus one Function3 taken directly from ButtonContent.CancelButton. All are
 * built once during class initialization and read by callers as static fields.
 */
package app.ui2;

public abstract class CardTokens {

    public static final D0.i cancelSecondButtonLambda;

    public static final D0.i continueButtonLambda;

    public static final D0.i enableLocationButtonLambda;

    public static final D0.i openPermissionsButtonLambda;

    public static final D0.i finishButtonLambda;

    public static final D0.i restoreSharingButtonLambda;

    public static final D0.i primaryActionLambda;
    public static final D0.i secondaryActionLambda;
    /**
     * Unlike the other fields, this one holds ButtonContent.CancelButton itself rather than a D0.i
     * wrapping it.
     */
    public static final kotlin.jvm.functions.Function3 buttonContent = ButtonContent.CancelButton;

    static {
        // Fields are assigned here in an order unrelated to their declarations; no assignment
        // reads another field, so the order can change without effect.
        ScreenButtonContent restoreSharing = ScreenButtonContent.restoreSharing;
        restoreSharingButtonLambda = new D0.i(restoreSharing, false, -53118302);
        ScreenButtonContent finish = ScreenButtonContent.finish;
        finishButtonLambda = new D0.i(finish, false, -1820607479);
        ScreenButtonContent openPermissions = ScreenButtonContent.openPermissions;
        openPermissionsButtonLambda = new D0.i(openPermissions, false, 129570186);
        ScreenButtonContent enableLocation = ScreenButtonContent.enableLocation;
        enableLocationButtonLambda = new D0.i(enableLocation, false, -1952981173);
        ScreenButtonContent continueButton = ScreenButtonContent.continueButton;
        continueButtonLambda = new D0.i(continueButton, false, 1105018872);
        ScreenButtonContent cancelSecond = ScreenButtonContent.cancelSecond;
        cancelSecondButtonLambda = new D0.i(cancelSecond, false, -1268352695);
        DialogActionLambda2 primaryAction = DialogActionLambda2.TrainLocationSharing;
        primaryActionLambda = new D0.i(primaryAction, false, 1298375268);
        DialogActionLambda2 secondaryAction = DialogActionLambda2.LocationSharingInfo;
        secondaryActionLambda = new D0.i(secondaryAction, false, -1917049981);
    }
}
