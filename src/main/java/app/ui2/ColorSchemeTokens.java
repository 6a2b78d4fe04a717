/*
 * Holds five static D0.i values, each created once at class initialization from a
 * LabelledActionLambda or ButtonLambdas value, the flag false and a fixed integer.
 */
package app.ui2;

public abstract class ColorSchemeTokens {
    public static final D0.i colorPrimaryKey = new D0.i(LabelledActionLambda.MOVE_UP_ICON, false, -404508047);
    public static final D0.i colorSecondaryKey = new D0.i(LabelledActionLambda.SEARCH_SEGMENT_LABEL, false, -2004738328);
    public static final D0.i colorTertiaryKey = new D0.i(LabelledActionLambda.REMOVE_SEGMENT_ICON, false, 250765481);
    public static final D0.i colorSurfaceKey = new D0.i(ButtonLambdas.addSegmentOutlinedButton, false, -51549337);
    public static final D0.i colorBackgroundKey = new D0.i(LabelledActionLambda.MOVE_DOWN_ICON, false, -2079867474);
}
