/*
 * Declares twenty-one public static D0.i constants, each created once when the class loads from a
 * content object, the boolean false and a fixed int. Most of the content comes from
 * InvoiceActionContent, three from LabelTextLambda and one from a ButtonLabel built in place. The
 * class is abstract and holds only these constants, so code reads them directly instead of
 * creating instances.
 */
package app.ui2;

public abstract class DeliveryFormFields {
    public static final D0.i descriptor1 = new D0.i(InvoiceActionContent.reselectExactOriginal, false, 343224428);
    public static final D0.i descriptor2 = new D0.i(InvoiceActionContent.restoreActualState, false, 2030210090);
    public static final D0.i descriptor3 = new D0.i(InvoiceActionContent.fixRejectedForm, false, 373904595);
    /**
     * descriptor4 and descriptor16 pass the same InvoiceActionContent.cancelButton but different
     * ints (-1553559620 and -1489296390), so they are two distinct constants. Code that reads one
     * cannot swap in the other without also changing the int that goes with it.
     */
    public static final D0.i descriptor4 = new D0.i(InvoiceActionContent.cancelButton, false, -1553559620);
    public static final D0.i descriptor5 = new D0.i(InvoiceActionContent.fullWidthDividerItem, false, -455561531);
    public static final D0.i descriptor6 = new D0.i(InvoiceActionContent.activeDiscoveriesItem, false, 1763736185);
    public static final D0.i descriptor7 = new D0.i(InvoiceActionContent.seoTitlesContent, false, 191692552);
    public static final D0.i descriptor8 = new D0.i(InvoiceActionContent.importedDocumentsItem, false, -450806610);
    public static final D0.i descriptor9 = new D0.i(InvoiceActionContent.createButton, false, -214141706);
    public static final D0.i descriptor10 = new D0.i(InvoiceActionContent.cancelThirdButton, false, 2093442629);
    /**
     * descriptor11, descriptor17 and descriptor20 are the three numbered constants whose content
     * comes from LabelTextLambda; every other numbered constant here uses InvoiceActionContent.
     */
    public static final D0.i descriptor11 = new D0.i(LabelTextLambda.newSeoTargetLabel, false, 514766346);
    public static final D0.i descriptor12 = new D0.i(InvoiceActionContent.saveDraftButton, false, 237382296);
    public static final D0.i descriptor13 = new D0.i(InvoiceActionContent.closeDialog, false, -1521012631);
    public static final D0.i descriptor14 = new D0.i(InvoiceActionContent.publishDraft, false, -189485187);
    public static final D0.i descriptor15 = new D0.i(InvoiceActionContent.uploadButton, false, -33534613);
    public static final D0.i descriptor16 = new D0.i(InvoiceActionContent.cancelButton, false, -1489296390);
    public static final D0.i descriptor17 = new D0.i(LabelTextLambda.seoImageLabel, false, 343446911);
    public static final D0.i descriptor18 = new D0.i(InvoiceActionContent.importActionButton, false, 584718460);
    public static final D0.i descriptor19 = new D0.i(InvoiceActionContent.cancelDocumentButton, false, -1594223667);
    public static final D0.i descriptor20 = new D0.i(LabelTextLambda.searchConsoleImportLabel, false, -613756184);
    /** ActionButtonContent2's save button (the title and value handed on); written from that call, guess: 'Uložit'. */
    public static final D0.i descriptor = new D0.i(new ButtonLabel("Uložit"), false, 0);
}
