/*
 * Holds six static D0.i instances. Each is built once when the class loads from a ButtonContent
 * constant, the flag false and its own integer key, so every read of a field returns the same
 * instance.
 */
package app.ui2;

public abstract class ComposableCacheSecondary {
    public static final D0.i cachedLambdaA = new D0.i(ButtonContent.RefreshNetworkButton, false, -1368747763);
    public static final D0.i cachedLambdaB = new D0.i(ButtonContent.RailwaysButton, false, -1338676514);
    public static final D0.i cachedLambdaC = new D0.i(ButtonContent.ChangeHistoryButton, false, -1771255737);
    public static final D0.i cachedLambdaD = new D0.i(ButtonContent.PrepareUnactivatedButton, false, -710712416);
    public static final D0.i cachedLambdaE = new D0.i(ButtonContent.ConfirmMapButton, false, 1659228046);
    public static final D0.i cachedLambdaF = new D0.i(ButtonContent.CloseOutlinedButton, false, -1529569595);
}
