/*
 * Holds four static D0.i values created once when the class initializes. Each is built from a
 * content member, the flag false and a fixed integer.
 */
package app.ui2;

public abstract class IconStyles {
    public static final D0.i primaryIcon;
    public static final D0.i secondaryIcon;
    public static final D0.i accentIcon;
    public static final D0.i disabledIcon;

    static {
        primaryIcon = new D0.i(ComposeActionContent.reloadButton, false, 537154413);
        secondaryIcon = new D0.i(ComposeActionContent.confirmButton, false, 1135528182);
        accentIcon = new D0.i(ComposeActionContent.closeButton, false, 1409353428);
        // disabledIcon alone takes its content from EditFormMessages rather than
        // ComposeActionContent.
        disabledIcon = new D0.i(EditFormMessages.requiredStopNotice, false, 392604953);
    }
}
