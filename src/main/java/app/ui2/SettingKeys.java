/*
 * Builds three D0.i instances once, when the class loads, each from a content value, false and its
 * own integer constant.
 */
package app.ui2;

public abstract class SettingKeys {
    public static final D0.i primaryKey;
    public static final D0.i secondaryKey;
    public static final D0.i tertiaryKey;

    static {
        primaryKey = new D0.i(ComposeActionContent.forceSeatsButton, false, 400060112);
        secondaryKey = new D0.i(ComposeActionContent.cancelDialogButton, false, 314012123);
        // Unlike the other two keys, this content comes from a getter call rather than a field.
        tertiaryKey = new D0.i(ReservationComposablesKt.getForceSeatsTitle(), false, 1834004128);
    }
}
