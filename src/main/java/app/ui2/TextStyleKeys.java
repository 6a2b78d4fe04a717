/*
 * Defines nine static D0.i constants, built once at class initialization. Eight of them wrap
 * ExportStepContent values with false and a fixed int. paddingKey instead wraps a new FieldLabel
 * made from a literal text, with the int 0.
 */
package app.ui2;

public abstract class TextStyleKeys {

    /**
     * Each ExportStepContent value is read only once, while this class initializes, so later
     * reassignments of those fields are not seen here.
     */
    public static final D0.i titleStyleKey = new D0.i(ExportStepContent.ReloadFromServerButtonText, false, -2003587499);
    public static final D0.i subtitleStyleKey = new D0.i(ExportStepContent.OpenExistingProjectButtonText, false, -263755139);
    public static final D0.i captionStyleKey = new D0.i(ExportStepContent.HandOverToStudioButtonText, false, 303417121);
    public static final D0.i bodyStyleKey = new D0.i(ExportStepContent.LinkedDataHeaderItem, false, -1506644709);
    public static final D0.i labelStyleKey = new D0.i(ExportStepContent.NoLinkedDataItem, false, -637905026);
    public static final D0.i buttonStyleKey = new D0.i(ExportStepContent.LayersHeaderItem, false, 1894387676);
    public static final D0.i overlineStyleKey = new D0.i(ExportStepContent.NoGraphicsItem, false, -41963723);
    // ScreenContentLambda10 mode 1's bar title: its button reloads a price list (startPricingSubmit); the text is a guess.
    public static final D0.i paddingKey = new D0.i(new FieldLabel("Ceník"), false, 0);
    public static final D0.i hintStyleKey = new D0.i(ExportStepContent.ReviewImagesButtonText, false, -1683838390);
}
