/*
 * Holds 23 static D0.i values, each built once in the static initializer when the class is first
 * initialized. Every value wraps one content object, taken from ScreenContent6 or from the
 * ComposableSingletons4 instance, together with false and an integer constant. The fields are
 * named as styles but hold content such as icons, labels and buttons: bodyStyle wraps
 * ScreenContent6.ADD_ITEM_ICON and titleStyle wraps PERIOD_TO_LABEL, so choose a field by the
 * content it wraps.
 */
package app.ui2;

public abstract class FontPresets {
    /**
     * Wraps ScreenContent6.ADD_ITEM_ICON despite the style name.
     */
    public static final D0.i bodyStyle;
    public static final D0.i titleStyle;
    /**
     * subtitle, caption, label, headline, display, small, large, tag and badge wrap content
     * fetched from ComposableSingletons4.INSTANCE getters; the other fourteen wrap ScreenContent6
     * constants.
     */
    public static final D0.i subtitleStyle;
    public static final D0.i captionStyle;
    public static final D0.i labelStyle;
    public static final D0.i buttonStyle;
    public static final D0.i overlineStyle;
    public static final D0.i headlineStyle;
    public static final D0.i displayStyle;
    public static final D0.i smallStyle;
    public static final D0.i largeStyle;
    public static final D0.i emphasisStyle;
    public static final D0.i navStyle;
    public static final D0.i quoteStyle;
    public static final D0.i codeStyle;
    public static final D0.i hintStyle;
    public static final D0.i errorStyle;
    public static final D0.i successStyle;
    public static final D0.i warningStyle;
    public static final D0.i infoStyle;
    public static final D0.i linkStyle;
    public static final D0.i tagStyle;
    public static final D0.i badgeStyle;

    static {
        // ScreenContent6 entries are read as static constants, while the ComposableSingletons4
        // entries are read through getters on its INSTANCE during this same initializer.
        ScreenContent6 bodyContent = ScreenContent6.ADD_ITEM_ICON;
        // Each integer constant used in this initializer differs from all the others.
        bodyStyle = new D0.i(bodyContent, false, 1088254584);
        D0.i title = new D0.i(ScreenContent6.PERIOD_TO_LABEL, false, 1703479753);
        titleStyle = title;
        D0.i subtitle = new D0.i(ComposableSingletons4.INSTANCE.getEditButtonContent(), false, 1640124006);
        subtitleStyle = subtitle;
        D0.i caption = new D0.i(ComposableSingletons4.INSTANCE.getRemoveItemButtonContent(), false, 1213075775);
        captionStyle = caption;
        D0.i label = new D0.i(ComposableSingletons4.INSTANCE.getAnnualDeadlinesHeader(), false, 1363217118);
        labelStyle = label;
        D0.i button = new D0.i(ScreenContent6.FINAL_LABEL, false, -1778904731);
        buttonStyle = button;
        D0.i overline = new D0.i(ScreenContent6.REMOVE_ATTACHMENT_ICON, false, -1578811542);
        overlineStyle = overline;
        D0.i headline = new D0.i(ComposableSingletons4.INSTANCE.getNoSavedMessages(), false, 47381412);
        headlineStyle = headline;
        D0.i display = new D0.i(ComposableSingletons4.INSTANCE.getNewMessageButtonContent(), false, -1278421020);
        displayStyle = display;
        D0.i small = new D0.i(ComposableSingletons4.INSTANCE.getConfirmAndForwardButtonContent(), false, 526426331);
        smallStyle = small;
        D0.i large = new D0.i(ComposableSingletons4.INSTANCE.getSaveDraftWithIconButtonContent(), false, 1815933092);
        largeStyle = large;
        D0.i emphasis = new D0.i(ScreenContent6.DOWNLOAD_ICON, false, 1348986979);
        emphasisStyle = emphasis;
        D0.i nav = new D0.i(ScreenContent6.RESULT_AND_USE_OF_FUNDS_TITLE, false, -1558452219);
        navStyle = nav;
        D0.i quote = new D0.i(ScreenContent6.SECOND_BACK_ICON, false, 1164516718);
        quoteStyle = quote;
        D0.i code = new D0.i(ScreenContent6.INTERIM_LABEL, false, 984279985);
        codeStyle = code;
        D0.i hint = new D0.i(ScreenContent6.NOTE_LABEL, false, 1810071819);
        hintStyle = hint;
        D0.i error = new D0.i(ScreenContent6.THIRD_BACK_ICON, false, -1478214230);
        errorStyle = error;
        D0.i success = new D0.i(ScreenContent6.REFRESH_ICON, false, -739775291);
        successStyle = success;
        D0.i warning = new D0.i(ScreenContent6.PERIOD_FROM_LABEL, false, -1218221731);
        warningStyle = warning;
        D0.i info = new D0.i(ScreenContent6.ITEM_LABEL, false, 505839825);
        infoStyle = info;
        D0.i link = new D0.i(ScreenContent6.ANNUAL_DEADLINE_LABEL, false, 1171640442);
        linkStyle = link;
        D0.i tag = new D0.i(ComposableSingletons4.INSTANCE.getAddAttachmentButtonContent(), false, -1786634354);
        tagStyle = tag;
        D0.i badge = new D0.i(ComposableSingletons4.INSTANCE.getDeleteButtonContent(), false, 432116461);
        badgeStyle = badge;
    }
}
