/*
 * Holds eleven static D0.i constants, created once when the class loads. Each is built from one
 * content lambda, the flag false and its own integer key. Ten of the lambdas come from
 * UiContentLambda and one comes from LabelTextLambda.
 */
package app.ui2;

// Composable lambda instances wrapping content slots
public abstract class ContentTextStyles
{
    /**
     * What a constant shows is set by its first argument, not by its field name; this one wraps
     * the emergency code label lambda.
     */
    public static final D0.i BODY_TEXT_STYLE = new D0.i( LabelTextLambda.emergencyCodeLabel, false, 1837882092 );
    public static final D0.i CODE_STYLE = new D0.i( UiContentLambda.largeSpacerItem, false, 447804133 );
    public static final D0.i EMPHASIS_STYLE = new D0.i( UiContentLambda.previousPageButton, false, -54064946 );
    public static final D0.i ERROR_STYLE = new D0.i( UiContentLambda.copyCodeButton, false, 1854194473 );
    public static final D0.i HEADER_STYLE = new D0.i( UiContentLambda.spacerItem, false, 1240235743 );
    public static final D0.i LEAD_STYLE = new D0.i( UiContentLambda.searchTextButton, false, -1737339284 );
    public static final D0.i MONO_STYLE = new D0.i( UiContentLambda.invalidateTicketButton, false, 765357206 );
    public static final D0.i NOTE_STYLE = new D0.i( UiContentLambda.pdfButton, false, 1043474972 );
    public static final D0.i PRIMARY_STYLE = new D0.i( UiContentLambda.loadingIndicatorItem, false, -1382059804 );
    public static final D0.i QUOTE_STYLE = new D0.i( UiContentLambda.nextItemButton, false, 50009911 );
    public static final D0.i SECONDARY_STYLE = new D0.i( UiContentLambda.noMatchingTicketsItem, false, 54015067 );
}
