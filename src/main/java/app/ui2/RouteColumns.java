/*
 * Keeps shared ComposableLambda wrappers, one per slot. Each wraps a content object from
 * SectionContent2 or DialogSlotContent together with a false flag and a fixed integer key, and
 * each is built once when the class initializes. Every reference therefore shares the same
 * instance, and no key repeats within the class.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * Abstract with only static fields, so it is never instantiated and its members are reached
 * through the class name. RouteColumns.cancelButton is a different object from
 * TableColumns.cancelButton, so the qualifier decides which content appears.
 */
public abstract class RouteColumns {
    public static final ComposableLambda backButton = new ComposableLambda(SectionContent2.BackButton, false, 55166509);
    public static final ComposableLambda cancelButton = new ComposableLambda(SectionContent2.CancelButton, false, 863461202);
    public static final ComposableLambda routeNameField = new ComposableLambda(DialogSlotContent.RouteNameField, false, 592373577);
    public static final ComposableLambda internalNameHint = new ComposableLambda(DialogSlotContent.InternalNameHint, false, 1352330134);
    public static final ComposableLambda lineNameField = new ComposableLambda(DialogSlotContent.LineNameField, false, 842669632);
    public static final ComposableLambda publicRouteHint = new ComposableLambda(DialogSlotContent.PublicRouteHint, false, 1016480589);
    public static final ComposableLambda loadStopsButton = new ComposableLambda(SectionContent2.LoadStopsButton, false, -1411175716);
    public static final ComposableLambda changeNetworkButton = new ComposableLambda(SectionContent2.ChangeNetworkButton, false, -1994370014);
    public static final ComposableLambda keepTextButton = new ComposableLambda(SectionContent2.KeepTextButton, false, 2055689585);
    public static final ComposableLambda changeRailNetworkDialog = new ComposableLambda(DialogSlotContent.ChangeRailNetworkDialog, false, -630368970);
    public static final ComposableLambda selectPointsHint = new ComposableLambda(DialogSlotContent.SelectPointsHint, false, -83976329);
    public static final ComposableLambda stationSearchHint = new ComposableLambda(DialogSlotContent.StationSearchHint, false, 1042119499);
    public static final ComposableLambda moveUpButton = new ComposableLambda(DialogSlotContent.MoveUpButton, false, -1989059928);
    public static final ComposableLambda moveDownButton = new ComposableLambda(DialogSlotContent.MoveDownButton, false, 2136742289);
    public static final ComposableLambda removeButton = new ComposableLambda(DialogSlotContent.RemoveButton, false, 1895044976);
    public static final ComposableLambda addPointButton = new ComposableLambda(SectionContent2.AddPointButton, false, 466221452);
    /**
     * Holds DialogSlotContent.NoComparisonHint, so any slot that renders routeContent shows that
     * hint's content.
     */
    public static final ComposableLambda routeContent = new ComposableLambda(DialogSlotContent.NoComparisonHint, false, -917853538);
    // ConfirmDialogContent's second button (it clears the dialog's flag); its text is given nowhere (guess).
    public static final D0.i segmentColumnI = new D0.i(new ButtonLabel("Zavřít"), false, 0);
}
