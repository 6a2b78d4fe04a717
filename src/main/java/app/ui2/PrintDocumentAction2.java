/*
 * Carries every input of the print document editor, namely the document, seven text fields, the
 * chosen sections, a logo, two display switches and fifteen callbacks, and on invocation forwards
 * all of them to PrintExportActions.printDocument together with the composer from the first
 * argument. Nothing is computed here: the object only keeps the arguments so the same call can be
 * repeated with a new composer.
 */
package app.ui2;

import android.graphics.Bitmap;

import cz.valrator.kontrola.data.StudioPrintDocumentDto;

import java.util.Set;

public final class PrintDocumentAction2 implements M5.e {

    public final Bitmap logo;
    public final M5.a_2 onCancel;
    public final M5.a_2 onError;
    public final M5.c_2 onEditFooter;
    public final M5.c_2 onEditHeader;
    public final M5.c_2 onEditIssuer;
    public final M5.c_2 onEditRecipient;

    public final M5.c_2 onEditSections;
    public final M5.c_2 onEditSubtitle;
    public final M5.c_2 onEditTitle;
    public final M5.a_2 onPrint;

    public final M5.c_2 onPreview;
    public final M5.a_2 onSave;

    public final M5.a_2 onShare;
    /**
     * Passed through unchanged as a primitive boolean, as is showSignature next to it.
     */
    public final boolean showQr;
    public final boolean showSignature;
    public final StudioPrintDocumentDto document;
    public final String footer;
    public final String header;

    public final String issuer;
    public final M5.c_2 onEditReference;
    public final M5.a_2 onDone;

    public final String recipient;
    public final String reference;

    /**
     * Kept as a raw Set; which element type it holds is left to printDocument.
     */
    public final Set selectedSections;

    public final String subtitle;

    public final String title;

    /**
     * The parameter order here, not the order of the field declarations above, is the order invoke
     * follows when it calls printDocument.
     */
    public PrintDocumentAction2(StudioPrintDocumentDto document, String title, String subtitle, String header, String footer, String reference, String issuer, String recipient, Set selectedSections, Bitmap logo, boolean showQr, boolean showSignature, M5.c_2 onEditTitle, M5.c_2 onEditSubtitle, M5.c_2 onEditHeader, M5.c_2 onEditFooter, M5.c_2 onEditReference, M5.c_2 onEditIssuer, M5.c_2 onEditRecipient, M5.c_2 onEditSections, M5.a_2 onPrint, M5.a_2 onShare, M5.a_2 onSave, M5.a_2 onCancel, M5.c_2 onPreview, M5.a_2 onDone, M5.a_2 onError, int flags) {

        this.document = document;
        this.title = title;
        this.subtitle = subtitle;
        this.header = header;
        this.footer = footer;
        this.reference = reference;
        this.issuer = issuer;
        this.recipient = recipient;
        this.selectedSections = selectedSections;
        this.logo = logo;
        this.showQr = showQr;
        this.showSignature = showSignature;
        this.onEditTitle = onEditTitle;
        this.onEditSubtitle = onEditSubtitle;
        this.onEditHeader = onEditHeader;
        this.onEditFooter = onEditFooter;
        this.onEditReference = onEditReference;
        this.onEditIssuer = onEditIssuer;
        this.onEditRecipient = onEditRecipient;
        this.onEditSections = onEditSections;
        this.onPrint = onPrint;
        this.onShare = onShare;
        this.onSave = onSave;

        this.onCancel = onCancel;
        this.onPreview = onPreview;
        this.onDone = onDone;
        this.onError = onError;
    }

    /**
     * p1 is cast to the composer before p2 is checked, so a wrong first argument fails first; p2
     * must then be a non-null Integer or the getClass call throws.
     */
    @Override
    public final Object invoke(Object paramObject, Object paramObject1) {

        v0.n_2 composer = (v0.n_2) paramObject;
        ((Integer) paramObject1).getClass();
        // The fixed 1 is passed through v0.b_2.D; no stored flags take part.
        int changed = v0.b_2.D(1);
        // Nine callbacks share the M5.c_2 type and six share M5.a_2, so swapping two of them in
        // this list still compiles but wires an editor or button to the wrong handler; keep the
        // order matched to printDocument's parameters.
        PrintExportActions.printDocument(
                this.document,
                this.title,
                this.subtitle,
                this.header,
                this.footer,
                this.reference,
                this.issuer,
                this.recipient,
                this.selectedSections,
                this.logo,
                this.showQr,
                this.showSignature,
                this.onEditTitle,
                this.onEditSubtitle,
                this.onEditHeader,
                this.onEditFooter,
                this.onEditReference,
                this.onEditIssuer,
                this.onEditRecipient,
                this.onEditSections,
                this.onPrint,
                this.onShare,
                this.onSave,
                this.onCancel,
                this.onPreview,
                this.onDone,
                this.onError,
                composer,
                changed);
        return y5.p_2.a;
    }


}
