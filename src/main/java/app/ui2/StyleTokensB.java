/*
 * Holds eleven prebuilt ComposableBlock instances that wrap label and button lambdas from
 * EditFormMessages and ComposeActionContent. Each is created with false and its own fixed integer.
 * Because the fields are static finals, they are built once at class initialization, and callers
 * share one instance per field instead of creating a block on each use.
 */
package app.ui2;

import app.ui.ComposableBlock;

public abstract class StyleTokensB {
    /**
     * Every field passes a different integer, while the false argument is the same throughout.
     */
    public static final ComposableBlock tokenOne = new ComposableBlock(EditFormMessages.passengerGroupLabel, false, -348084808);
    public static final ComposableBlock tokenTwo = new ComposableBlock(EditFormMessages.emailLabel, false, 1692862639);
    public static final ComposableBlock tokenThree = new ComposableBlock(EditFormMessages.phoneLabel, false, -802310480);
    public static final ComposableBlock tokenFour = new ComposableBlock(EditFormMessages.internalNoteLabel, false, 997483697);
    public static final ComposableBlock tokenFive = new ComposableBlock(ComposeActionContent.removeButton, false, -1988149473);
    public static final ComposableBlock tokenSix = new ComposableBlock(EditFormMessages.passengerCountLabel, false, -380077055);
    public static final ComposableBlock tokenSeven = new ComposableBlock(ComposeActionContent.addOtherGroupButton, false, -1135068155);
    public static final ComposableBlock tokenEight = new ComposableBlock(EditFormMessages.countLabel, false, 1913050761);
    public static final ComposableBlock tokenNine = new ComposableBlock(ComposeActionContent.reloadArticleButton, false, -1044895059);
    public static final ComposableBlock tokenTen = new ComposableBlock(ComposeActionContent.selectSpecificPlacesButton, false, -475147147);
    public static final ComposableBlock tokenEleven = new ComposableBlock(ComposeActionContent.cancelButton, false, 1323775817);
}
