package app.ui2;

/**
 * Holds one cached composable lambda so its instance stays the same across recompositions.
 */
public abstract class DefaultStyles {
    public static final D0.i defaultStyle;

    static {
        defaultStyle = new D0.i(ButtonLabels3.RESTORE_IN_EDITOR, false, 1173962246);
    }
}
