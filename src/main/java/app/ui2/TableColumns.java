/*
 * Keeps shared ComposableLambda wrappers for an editor's buttons and labels. Most wrap an existing
 * content object from ButtonContent or LabelComposables; the last two wrap new ButtonLabel objects
 * with fixed Czech texts. Each wrapper is built once when the class initializes, with the flag
 * false and its own integer key, and no key repeats. Nothing is computed at run time; callers only
 * read the fields.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * Abstract and without instance members, so it serves only as a holder. Several field names
 * (cancelButton, moveUpLabel, moveDownLabel) resemble those in RouteColumns, so always qualify
 * them with the class.
 */
public abstract class TableColumns {
    public static final ComposableLambda backToWebsButton = new ComposableLambda(ButtonContent.BackToWebsButton, false, 2109997924);
    public static final ComposableLambda systemBlockNoticeItem = new ComposableLambda(ButtonContent.SystemBlockNoticeItem, false, 1046498847);
    /**
     * Every field named *Label wraps a LabelComposables object, and every other field except
     * routeColumnW and routeColumnZ wraps a ButtonContent object, including the *Item ones. For
     * example, spacerLabel and spacerItem wrap different objects.
     */
    public static final ComposableLambda baseFormattingLabel = new ComposableLambda(LabelComposables.baseFormattingLabel, false, -1782613856);
    public static final ComposableLambda noMediaLabel = new ComposableLambda(LabelComposables.noMediaLabel, false, -289440232);
    public static final ComposableLambda minusButton = new ComposableLambda(ButtonContent.MinusButton, false, 2097462208);
    public static final ComposableLambda plusButton = new ComposableLambda(ButtonContent.PlusButton, false, 682728361);
    public static final ComposableLambda refreshPreviewLabel = new ComposableLambda(LabelComposables.refreshPreviewLabel, false, -508230488);
    public static final ComposableLambda siteNameLabel = new ComposableLambda(LabelComposables.siteNameLabel, false, 2040557134);
    public static final ComposableLambda shortDescriptionLabel = new ComposableLambda(LabelComposables.shortDescriptionLabel, false, -531468681);
    public static final ComposableLambda footerTextLabel = new ComposableLambda(LabelComposables.footerTextLabel, false, 33777875);
    public static final ComposableLambda addButton = new ComposableLambda(ButtonContent.AddButton, false, 1891175795);
    public static final ComposableLambda saveNowButton = new ComposableLambda(ButtonContent.SaveNowButton, false, -1451959662);
    public static final ComposableLambda publishRevisionButton = new ComposableLambda(ButtonContent.PublishRevisionButton, false, 114656663);
    public static final ComposableLambda publishedRevisionsItem = new ComposableLambda(ButtonContent.PublishedRevisionsItem, false, 2038844486);
    public static final ComposableLambda refreshButton = new ComposableLambda(ButtonContent.RefreshButton, false, -436509729);
    public static final ComposableLambda spacerItem = new ComposableLambda(ButtonContent.SpacerItem, false, 507142021);
    public static final ComposableLambda refreshOutlinedButton = new ComposableLambda(ButtonContent.RefreshOutlinedButton, false, 1983995045);
    /**
     * cancelOutlinedButton and cancelButton wrap different objects (CancelOutlinedButton and
     * CancelButton), so the two fields are not interchangeable.
     */
    public static final ComposableLambda cancelOutlinedButton = new ComposableLambda(ButtonContent.CancelOutlinedButton, false, 579856438);
    public static final ComposableLambda restoreRevisionLabel = new ComposableLambda(LabelComposables.restoreRevisionLabel, false, 194183697);
    public static final ComposableLambda revisionWarningLabel = new ComposableLambda(LabelComposables.revisionWarningLabel, false, 1991634160);
    public static final ComposableLambda moveUpLabel = new ComposableLambda(LabelComposables.moveUpLabel, false, -528497295);
    public static final ComposableLambda moveDownLabel = new ComposableLambda(LabelComposables.moveDownLabel, false, -72236198);
    public static final ComposableLambda decreaseWidthButton = new ComposableLambda(ButtonContent.DecreaseWidthButton, false, -1467440111);
    public static final ComposableLambda increaseWidthButton = new ComposableLambda(ButtonContent.IncreaseWidthButton, false, -453150214);
    public static final ComposableLambda editBlockLabel = new ComposableLambda(LabelComposables.editBlockLabel, false, 1425209913);
    public static final ComposableLambda removeBlockLabel = new ComposableLambda(LabelComposables.removeBlockLabel, false, -1372311272);
    public static final ComposableLambda spacerLabel = new ComposableLambda(LabelComposables.spacerLabel, false, -1397179992);
    public static final ComposableLambda closeButton = new ComposableLambda(ButtonContent.CloseButton, false, -2135194103);
    public static final ComposableLambda addBlockLabel = new ComposableLambda(LabelComposables.addBlockLabel, false, -46859740);
    /**
     * Holds ButtonContent.UseButton. The keys of routeColumnW and routeColumnZ are one and two
     * below this key.
     */
    public static final ComposableLambda actionButton = new ComposableLambda(ButtonContent.UseButton, false, -1199587366);
    public static final ComposableLambda cancelButton = new ComposableLambda(ButtonContent.CancelButton, false, 234790505);
    /** TextSlotLambda's kinds 22 and 23 text buttons (texts given nowhere, guesses from the names). */
    public static final ComposableLambda routeColumnW = new ComposableLambda(new ButtonLabel("Trasa"), false, -1199587367);
    /**
     * Unlike every other field, routeColumnW and routeColumnZ each create their own ButtonLabel,
     * with the texts 'Trasa' and 'Všechny trasy' (route, all routes), instead of reusing a shared
     * content object.
     */
    public static final ComposableLambda routeColumnZ = new ComposableLambda(new ButtonLabel("Všechny trasy"), false, -1199587368);
}
