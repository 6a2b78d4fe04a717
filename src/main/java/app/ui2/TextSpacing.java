/*
 * Exposes three Object aliases of AiTextLabels entries and twelve D0.i values built in the static
 * initializer, each wrapping a content lambda with false and its own integer constant. Static
 * field initializers and the static block run in textual order, so the aliases are set before the
 * D0.i values.
 */
package app.ui2;

public abstract class TextSpacing {
    /** The AI text help's prompt label and its apply and discard buttons (ContentLambda7 kind 1). */
    public static final Object promptLabel = AiTextLabels.prompt;
    /**
     * Reads AiTextLabels when this class is initialized, so these fields hold whatever those
     * entries contain at that moment.
     */
    public static final Object applyContent = AiTextLabels.apply;
    public static final Object discardContent = AiTextLabels.discard;

    public static final D0.i spaceXxs;
    public static final D0.i spaceXs;
    public static final D0.i spaceS;
    public static final D0.i spaceM;
    public static final D0.i spaceL;
    public static final D0.i spaceXl;
    public static final D0.i radiusS;
    public static final D0.i radiusM;
    public static final D0.i radiusL;
    public static final D0.i elevationLow;
    public static final D0.i elevationHigh;
    public static final D0.i borderWidth;

    static {
        // The spacing, radius, elevation and border names are not reflected in the contents: the
        // wrapped values come from ScreenContentLambda11, FormLabelLambda and, for radiusS,
        // ScreenContentFactory.ScreenTwentyNine.
        D0.i xxs = new D0.i(ScreenContentLambda11.spaceXxsContent, false, 60649258);
        spaceXxs = xxs;
        D0.i xs = new D0.i(ScreenContentLambda11.spaceXsContent, false, -186718727);
        spaceXs = xs;
        D0.i s = new D0.i(FormLabelLambda.spaceSContent, false, 838951486);
        spaceS = s;
        D0.i m = new D0.i(FormLabelLambda.spaceMContent, false, -75255409);
        spaceM = m;
        D0.i l = new D0.i(FormLabelLambda.spaceLContent, false, -368326202);
        spaceL = l;
        D0.i xl = new D0.i(FormLabelLambda.spaceXlContent, false, -879338361);
        spaceXl = xl;
        D0.i smallRadius = new D0.i(ScreenContentFactory.ScreenTwentyNine, false, -1390350520);
        radiusS = smallRadius;
        D0.i mediumRadius = new D0.i(ScreenContentLambda11.radiusMContent, false, -170370974);
        radiusM = mediumRadius;
        D0.i largeRadius = new D0.i(ScreenContentLambda11.radiusLContent, false, -1903243341);
        radiusL = largeRadius;
        D0.i lowElevation = new D0.i(FormLabelLambda.elevationLowContent, false, 1141138126);
        elevationLow = lowElevation;
        D0.i highElevation = new D0.i(FormLabelLambda.elevationHighContent, false, 1983406429);
        elevationHigh = highElevation;
        D0.i border = new D0.i(ScreenContentLambda11.borderWidthContent, false, 71150170);
        borderWidth = border;
    }
}
