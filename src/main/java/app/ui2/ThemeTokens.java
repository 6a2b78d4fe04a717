/*
 * Holds shared D0.i values, each pairing a label or prompt source from ButtonLabels3,
 * PromptHandler, FormLabelRenderer or a new ButtonLabel with false and an int. All are created
 * once while the class initializes, and other code reads them as static fields.
 */
package app.ui2;

public abstract class ThemeTokens {
    /**
     * pdfLambda and saveLambda are declared first but assigned in the static block at the end, and
     * Java runs static initializers in textual order, so both are set only after every inline
     * initializer below has run; code reached during those initializers would see them as null.
     */
    public static final D0.i pdfLambda;
    public static final D0.i saveLambda;
    /** SalesOptionsRenderer's submit button (written from that call; guess: 'Odeslat'). */
    public static final D0.i buttonContent = new D0.i(new ButtonLabel("Odeslat"), false, 0);
    /** ComposableLambdaInvoker's kinds 1 to 3, three text buttons (written from that call; guesses: 'Uložit', 'Zrušit', 'Smazat'). */
    public static final D0.i primaryActionContent = new D0.i(new ButtonLabel("Uložit"), false, 0);
    public static final D0.i secondaryActionContent = new D0.i(new ButtonLabel("Zrušit"), false, 0);
    public static final D0.i tertiaryActionContent = new D0.i(new ButtonLabel("Smazat"), false, 0);

    /**
     * The ButtonLabel-based fields above use 0 as their int, while each field from here on uses a
     * distinct nonzero int.
     */
    public static final D0.i saveAndOpenAllLambda = new D0.i(ButtonLabels3.SAVE_AND_OPEN_ALL, false, -558662847);

    public static final D0.i replaceInvalidRoutesLambda = new D0.i(ButtonLabels3.REPLACE_INVALID_ROUTES, false, 1919168226);

    /**
     * Three fields take their source from FormLabelRenderer.Companion getters rather than a
     * constant, so those getters run during this class's initialization.
     */
    public static final D0.i nameLabelLambda = new D0.i(FormLabelRenderer.Companion.getNameLabel(), false, 203550798);

    public static final D0.i publicNameLambda = new D0.i(PromptHandler.PUBLIC_NAME_HINT, false, -117076709);

    public static final D0.i eventWebAddressLambda = new D0.i(PromptHandler.EVENT_WEBSITE_LABEL, false, -2052024123);

    public static final D0.i secondContactEmailLambda = new D0.i(PromptHandler.EVENT_CONTACT_EMAIL_LABEL, false, -499845459);

    public static final D0.i publicContactLambda = new D0.i(PromptHandler.PUBLIC_CONTACT_HINT, false, -820472966);

    public static final D0.i contactPhoneLabelLambda = new D0.i(FormLabelRenderer.Companion.getContactPhoneLabel(), false, 1539546916);

    public static final D0.i publicPhoneLambda = new D0.i(PromptHandler.PUBLIC_PHONE_HINT, false, -1640809295);
    public static final D0.i smsTextLabelLambda = new D0.i(FormLabelRenderer.Companion.getSmsTextLabel(), false, 1843138559);
    public static final D0.i smsLengthNoticeLambda = new D0.i(PromptHandler.SMS_LENGTH_HINT, false, -182329012);
    public static final D0.i cancel2Lambda = new D0.i(ButtonLabels3.CANCEL_2, false, -1845899489);
    public static final D0.i backLambda = new D0.i(ButtonLabels3.BACK, false, -822532049);
    public static final D0.i nextLambda = new D0.i(ButtonLabels3.NEXT, false, -1294854874);
    public static final D0.i saveDraft2Lambda = new D0.i(ButtonLabels3.SAVE_DRAFT_2, false, -449178038);
    public static final D0.i fixProducerPriceLambda = new D0.i(ButtonLabels3.FIX_PRODUCER_PRICE, false, -1650248539);
    public static final D0.i save2Lambda = new D0.i(ButtonLabels3.SAVE_2, false, 1366591453);
    public static final D0.i cancel3Lambda = new D0.i(ButtonLabels3.CANCEL_3, false, -871465362);
    public static final D0.i eventImagesLambda = new D0.i(PromptHandler.EVENT_IMAGES_LABEL, false, -1642983095);
    public static final D0.i replacePosterLambda = new D0.i(ButtonLabels3.REPLACE_POSTER, false, -189722048);
    public static final D0.i chooseMainPhotoLambda = new D0.i(ButtonLabels3.CHOOSE_MAIN_PHOTO, false, -2069258647);
    public static final D0.i closeLambda = new D0.i(ButtonLabels3.CLOSE, false, 1516031383);
    public static final D0.i moveToCartLambda = new D0.i(ButtonLabels3.MOVE_TO_CART, false, -1588478663);
    public static final D0.i cancelLambda = new D0.i(ButtonLabels3.CANCEL, false, -1522126712);
    public static final D0.i noteLambda = new D0.i(PromptHandler.NOTE_LABEL, false, -1591674467);
    public static final D0.i close2Lambda = new D0.i(ButtonLabels3.CLOSE_2, false, 686249948);

    static {
        pdfLambda = new D0.i(ButtonLabels3.PDF, false, 1616042721);
        saveLambda = new D0.i(ButtonLabels3.SAVE, false, -209031863);
    }
}
