/*
 * Builds, during class initialization, a fixed table of public constants that other UI code only
 * reads. Nineteen D0.i fields are each built from a ButtonLabel or OptionLabel holding literal
 * label text plus the arguments false and 0. The 87 ComposableLambda fields each wrap one prebuilt
 * content value from ParcelSectionContent, ScreenContent6, ActionButtonContent6,
 * ComposableSingletons4 or ComposableContent2, together with false and an integer constant. Java
 * runs the D0.i initializers first, in textual order, and then the static block, which assigns
 * optionKey01 through optionKey87 in numeric order. There are no methods and no mutable state, and
 * the first read of any field initializes all of them.
 */
package app.ui2;

import app.ui.ComposableLambda;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly and is
 * used solely through its fields.
 */
public abstract class ListKeys {
    /**
     * The number in each field name comes from the order of declaration. It does not match the
     * content it wraps, nor the order of the source classes or section numbers.
     */
    // SubmitButtonContent kind 1's label; its text is given nowhere (guess).
    public static final D0.i optionKey = new D0.i(new ButtonLabel("Odeslat"), false, 0);
    // CampaignEditorContent's field labels and buttons (the words are guesses).
    public static final D0.i nameLabel = new D0.i(new OptionLabel("Název sbírky", 0), false, 0);
    /**
     * Every OptionLabel from nameLabel to collectionContactLabel is built as (text, 0) and wrapped
     * as (label, false, 0), and only the text differs between them, so a new field label added
     * here follows the same shape.
     */
    public static final D0.i descriptionLabel = new D0.i(new OptionLabel("Popis", 0), false, 0);
    /**
     * The currency unit Kč (Czech koruna) is part of the label text itself. No other constant here
     * carries the unit, so changing the currency means editing this string and minAmountLabel's.
     */
    public static final D0.i goalLabel = new D0.i(new OptionLabel("Cílová částka (Kč)", 0), false, 0);
    /**
     * Deadline and duration end in the same parenthesised unit text, but each is a separate
     * constant, so editing one leaves the other unchanged.
     */
    public static final D0.i deadlineLabel = new D0.i(new OptionLabel("Uzávěrka (dny)", 0), false, 0);
    public static final D0.i durationLabel = new D0.i(new OptionLabel("Délka sbírky (dny)", 0), false, 0);
    /**
     * Shares the Kč unit suffix with goalLabel, and the two strings are kept in step by hand
     * because nothing links them.
     */
    public static final D0.i minAmountLabel = new D0.i(new OptionLabel("Minimální příspěvek (Kč)", 0), false, 0);
    /**
     * The expected input pattern RRRR-MM-DD (year, then month, then day) exists only inside this
     * text and endDateLabel's, so showing a different date format to the user means editing both
     * strings.
     */
    public static final D0.i startDateLabel = new D0.i(new OptionLabel("Začátek (RRRR-MM-DD)", 0), false, 0);
    /**
     * Carries the same RRRR-MM-DD pattern text as startDateLabel.
     */
    public static final D0.i endDateLabel = new D0.i(new OptionLabel("Konec (RRRR-MM-DD)", 0), false, 0);
    /**
     * Like several labels here, the literal contains diacritics, so the source file has to be
     * compiled with UTF-8 encoding for these characters to reach the string intact.
     */
    public static final D0.i accountNumberLabel = new D0.i(new OptionLabel("Číslo účtu", 0), false, 0);
    public static final D0.i rewardLabel = new D0.i(new OptionLabel("Odměny", 0), false, 0);
    public static final D0.i collectionPlaceLabel = new D0.i(new OptionLabel("Místo sbírky", 0), false, 0);
    public static final D0.i collectionDateLabel = new D0.i(new OptionLabel("Termín sbírky", 0), false, 0);
    public static final D0.i collectionNoteLabel = new D0.i(new OptionLabel("Poznámka ke sbírce", 0), false, 0);
    /**
     * Last OptionLabel in the group; the two fields after it switch to ButtonLabel.
     */
    public static final D0.i collectionContactLabel = new D0.i(new OptionLabel("Kontakt na pořadatele", 0), false, 0);
    /**
     * ButtonLabel takes only the text, unlike OptionLabel's (text, 0), while the outer D0.i
     * arguments stay false and 0.
     */
    public static final D0.i cancelLabel = new D0.i(new ButtonLabel("Zrušit"), false, 0);
    public static final D0.i saveLabel = new D0.i(new ButtonLabel("Uložit"), false, 0);
    // ScreenContentLambda15's draft and task buttons (the words are guesses).
    public static final D0.i draftButton = new D0.i(new ButtonLabel("Otevřít koncept"), false, 0);
    /**
     * Built from ButtonLabel like draftButton; the two fields differ only in their text.
     */
    public static final D0.i taskButton = new D0.i(new ButtonLabel("Otevřít úlohu"), false, 0);
    /**
     * These finals have no initializer, so Java requires the static block to assign each one
     * exactly once. Omitting or repeating an assignment there fails compilation, and another class
     * that reads one of these fields while the block is still running sees null.
     */
    public static final ComposableLambda optionKey01;
    public static final ComposableLambda optionKey02;
    public static final ComposableLambda optionKey03;
    public static final ComposableLambda optionKey04;
    public static final ComposableLambda optionKey05;
    public static final ComposableLambda optionKey06;
    public static final ComposableLambda optionKey07;
    public static final ComposableLambda optionKey08;
    public static final ComposableLambda optionKey09;
    public static final ComposableLambda optionKey10;
    public static final ComposableLambda optionKey11;
    public static final ComposableLambda optionKey12;
    public static final ComposableLambda optionKey13;
    public static final ComposableLambda optionKey14;
    public static final ComposableLambda optionKey15;
    public static final ComposableLambda optionKey16;
    public static final ComposableLambda optionKey17;
    public static final ComposableLambda optionKey18;
    public static final ComposableLambda optionKey19;
    public static final ComposableLambda optionKey20;
    public static final ComposableLambda optionKey21;
    public static final ComposableLambda optionKey22;
    public static final ComposableLambda optionKey23;
    public static final ComposableLambda optionKey24;
    public static final ComposableLambda optionKey25;
    public static final ComposableLambda optionKey26;
    public static final ComposableLambda optionKey27;
    public static final ComposableLambda optionKey28;
    public static final ComposableLambda optionKey29;
    public static final ComposableLambda optionKey30;
    public static final ComposableLambda optionKey31;
    public static final ComposableLambda optionKey32;
    public static final ComposableLambda optionKey33;
    public static final ComposableLambda optionKey34;
    public static final ComposableLambda optionKey35;
    public static final ComposableLambda optionKey36;
    public static final ComposableLambda optionKey37;
    public static final ComposableLambda optionKey38;
    public static final ComposableLambda optionKey39;
    public static final ComposableLambda optionKey40;
    public static final ComposableLambda optionKey41;
    public static final ComposableLambda optionKey42;
    public static final ComposableLambda optionKey43;
    public static final ComposableLambda optionKey44;
    public static final ComposableLambda optionKey45;
    public static final ComposableLambda optionKey46;
    public static final ComposableLambda optionKey47;
    public static final ComposableLambda optionKey48;
    public static final ComposableLambda optionKey49;
    public static final ComposableLambda optionKey50;
    public static final ComposableLambda optionKey51;
    public static final ComposableLambda optionKey52;
    public static final ComposableLambda optionKey53;
    public static final ComposableLambda optionKey54;
    public static final ComposableLambda optionKey55;
    public static final ComposableLambda optionKey56;
    public static final ComposableLambda optionKey57;
    public static final ComposableLambda optionKey58;
    public static final ComposableLambda optionKey59;
    public static final ComposableLambda optionKey60;
    public static final ComposableLambda optionKey61;
    public static final ComposableLambda optionKey62;
    public static final ComposableLambda optionKey63;
    public static final ComposableLambda optionKey64;
    public static final ComposableLambda optionKey65;
    public static final ComposableLambda optionKey66;
    public static final ComposableLambda optionKey67;
    public static final ComposableLambda optionKey68;
    public static final ComposableLambda optionKey69;
    public static final ComposableLambda optionKey70;
    public static final ComposableLambda optionKey71;
    public static final ComposableLambda optionKey72;
    public static final ComposableLambda optionKey73;
    public static final ComposableLambda optionKey74;
    public static final ComposableLambda optionKey75;
    public static final ComposableLambda optionKey76;
    public static final ComposableLambda optionKey77;
    public static final ComposableLambda optionKey78;
    public static final ComposableLambda optionKey79;
    public static final ComposableLambda optionKey80;
    public static final ComposableLambda optionKey81;
    public static final ComposableLambda optionKey82;
    public static final ComposableLambda optionKey83;
    public static final ComposableLambda optionKey84;
    public static final ComposableLambda optionKey85;
    public static final ComposableLambda optionKey86;
    /**
     * Last of the 87 ComposableLambda fields. A new one needs both a declaration here and exactly
     * one assignment in the static block.
     */
    public static final ComposableLambda optionKey87;

    static {
        // Each step copies a static source into a local and passes it to the ComposableLambda
        // constructor, and the locals exist only inside this block. The first access to each
        // source class here starts that class's own initialization. If any of those
        // initializations throws, this block fails with ExceptionInInitializerError, and later
        // uses of ListKeys get NoClassDefFoundError.
        ParcelSectionContent section5 = ParcelSectionContent.section5;
        // Every ComposableLambda in this block gets false as its second argument and a fixed
        // integer as its third. Nothing in this class reads, compares or derives those integers,
        // so they are carried exactly as written.
        optionKey01 = new ComposableLambda(section5, false, -58529501);
        ParcelSectionContent section4 = ParcelSectionContent.section4;
        optionKey02 = new ComposableLambda(section4, false, -560921534);
        // The right-hand constant, not the local's name, decides what is wrapped: optionKey03
        // wraps ScreenContent6.SECOND_REFRESH_ICON.
        ScreenContent6 restoreButtonB = ScreenContent6.SECOND_REFRESH_ICON;
        optionKey03 = new ComposableLambda(restoreButtonB, false, -1655910063);
        ParcelSectionContent section26 = ParcelSectionContent.section26;
        optionKey04 = new ComposableLambda(section26, false, 928805569);
        // ScreenContent6 values are read as upper-case constants, while ParcelSectionContent and
        // ActionButtonContent6 values are read as lower-case static fields. All three are plain
        // field reads with no method call.
        ScreenContent6 associationLabel = ScreenContent6.ASSOCIATION_LABEL;
        optionKey05 = new ComposableLambda(associationLabel, false, -2132355428);
        ParcelSectionContent section15 = ParcelSectionContent.section15;
        optionKey06 = new ComposableLambda(section15, false, 139459475);
        ActionButtonContent6 approveCompanyButton = ActionButtonContent6.approveCompanyButton;
        optionKey07 = new ComposableLambda(approveCompanyButton, false, 1003957813);
        ActionButtonContent6 continueToFundsButton = ActionButtonContent6.continueToFundsButton;
        optionKey08 = new ComposableLambda(continueToFundsButton, false, 1930803676);
        // ComposableSingletons4 values come through getter calls on its INSTANCE and are held as
        // Object, which the ComposableLambda constructor accepts here without a cast.
        Object lambda22 = ComposableSingletons4.INSTANCE.getCurrentCollectionsHeader();
        optionKey09 = new ComposableLambda(lambda22, false, -1432950765);
        // ComposableContent2 values are fetched through getters on its Companion object, and the
        // local is typed ComposableContent2, unlike the Object locals used for
        // ComposableSingletons4.
        ComposableContent2 emptyPublicationItem = ComposableContent2.Companion.getEmptyPublicationItem();
        optionKey10 = new ComposableLambda(emptyPublicationItem, false, 523210606);
        ActionButtonContent6 viewHistoryButton = ActionButtonContent6.viewHistoryButton;
        optionKey11 = new ComposableLambda(viewHistoryButton, false, -301087579);
        ActionButtonContent6 approveButton = ActionButtonContent6.approveButton;
        optionKey12 = new ComposableLambda(approveButton, false, 12046405);
        ActionButtonContent6 closeTextButton = ActionButtonContent6.closeTextButton;
        optionKey13 = new ComposableLambda(closeTextButton, false, 21205291);
        ParcelSectionContent section11 = ParcelSectionContent.section11;
        optionKey14 = new ComposableLambda(section11, false, 1150633930);
        // optionKey15 wraps ScreenContent6.PERSON_NAME_LABEL, and optionKey53 below wraps
        // TITLE_LABEL. The A and B suffixes on the locals are the only link between them.
        ScreenContent6 nameLabelA = ScreenContent6.PERSON_NAME_LABEL;
        optionKey15 = new ComposableLambda(nameLabelA, false, -1678404895);
        ParcelSectionContent section3 = ParcelSectionContent.section3;
        optionKey16 = new ComposableLambda(section3, false, -537788506);
        ParcelSectionContent section13 = ParcelSectionContent.section13;
        optionKey17 = new ComposableLambda(section13, false, 1303204303);
        ParcelSectionContent section7 = ParcelSectionContent.section7;
        optionKey18 = new ComposableLambda(section7, false, -807408712);
        ParcelSectionContent section17 = ParcelSectionContent.section17;
        optionKey19 = new ComposableLambda(section17, false, 179280307);
        ParcelSectionContent section24 = ParcelSectionContent.section24;
        optionKey20 = new ComposableLambda(section24, false, 694002780);
        ActionButtonContent6 downloadPaymentPdfButton = ActionButtonContent6.downloadPaymentPdfButton;
        optionKey21 = new ComposableLambda(downloadPaymentPdfButton, false, -323561210);
        Object lambda26 = ComposableSingletons4.INSTANCE.getRefreshPaymentStatusButtonContent();
        optionKey22 = new ComposableLambda(lambda26, false, -1673699091);
        ActionButtonContent6 cancelUnpaidPaymentButton = ActionButtonContent6.cancelUnpaidPaymentButton;
        optionKey23 = new ComposableLambda(cancelUnpaidPaymentButton, false, 1092276128);
        ActionButtonContent6 closeButton = ActionButtonContent6.closeButton;
        optionKey24 = new ComposableLambda(closeButton, false, 1016514168);
        ActionButtonContent6 accountStatementsButton = ActionButtonContent6.accountStatementsButton;
        optionKey25 = new ComposableLambda(accountStatementsButton, false, -811769311);
        Object lambda21 = ComposableSingletons4.INSTANCE.getNewButtonContent();
        optionKey26 = new ComposableLambda(lambda21, false, -1224930478);
        // optionKey27 wraps the value returned by getCommitmentsHeader.
        ComposableContent2 noticeHeader = ComposableContent2.Companion.getCommitmentsHeader();
        optionKey27 = new ComposableLambda(noticeHeader, false, 684272839);
        ComposableContent2 emptyPaymentItem = ComposableContent2.Companion.getEmptyPaymentItem();
        optionKey28 = new ComposableLambda(emptyPaymentItem, false, 578454946);
        // optionKey29 wraps ActionButtonContent6.previewButton, whatever the local is called.
        ActionButtonContent6 reviewButton = ActionButtonContent6.previewButton;
        optionKey29 = new ComposableLambda(reviewButton, false, -383037834);
        ActionButtonContent6 usageInfoButton = ActionButtonContent6.usageInfoButton;
        optionKey30 = new ComposableLambda(usageInfoButton, false, -1941667361);
        ActionButtonContent6 editButton = ActionButtonContent6.editButton;
        optionKey31 = new ComposableLambda(editButton, false, 1314980864);
        ActionButtonContent6 sendPaymentButton = ActionButtonContent6.sendPaymentButton;
        optionKey32 = new ComposableLambda(sendPaymentButton, false, 2080073799);
        // optionKey33 wraps the EDIT_REWARD_ICON constant of ScreenContent6.
        ScreenContent6 editRewardButton = ScreenContent6.EDIT_REWARD_ICON;
        optionKey33 = new ComposableLambda(editRewardButton, false, -1815775157);
        ParcelSectionContent section16 = ParcelSectionContent.section16;
        optionKey34 = new ComposableLambda(section16, false, 1525255170);
        ActionButtonContent6 addPaymentButton = ActionButtonContent6.addPaymentButton;
        optionKey35 = new ComposableLambda(addPaymentButton, false, 2097148419);
        ActionButtonContent6 payOrCancelButton = ActionButtonContent6.payOrCancelButton;
        optionKey36 = new ComposableLambda(payOrCancelButton, false, 1970935590);
        // optionKey37 wraps ScreenContent6.SECOND_TITLE_LABEL.
        ScreenContent6 defaultContent = ScreenContent6.SECOND_TITLE_LABEL;
        optionKey37 = new ComposableLambda(defaultContent, false, -373715071);
        ParcelSectionContent section23 = ParcelSectionContent.section23;
        optionKey38 = new ComposableLambda(section23, false, 576389546);
        ParcelSectionContent section21 = ParcelSectionContent.section21;
        optionKey39 = new ComposableLambda(section21, false, 334692233);
        ParcelSectionContent section27 = ParcelSectionContent.section27;
        optionKey40 = new ComposableLambda(section27, false, 92994920);
        // optionKey41 wraps PURPOSE_OF_FUNDS_LABEL.
        ScreenContent6 resourcesUsedLabel = ScreenContent6.PURPOSE_OF_FUNDS_LABEL;
        optionKey41 = new ComposableLambda(resourcesUsedLabel, false, -148702393);
        ParcelSectionContent section0 = ParcelSectionContent.section0;
        optionKey42 = new ComposableLambda(section0, false, -390399706);
        ParcelSectionContent section6 = ParcelSectionContent.section6;
        optionKey43 = new ComposableLambda(section6, false, -632097019);
        ParcelSectionContent section9 = ParcelSectionContent.section9;
        optionKey44 = new ComposableLambda(section9, false, -873794332);
        // optionKey45 wraps REPORT_DEADLINE_LABEL.
        ScreenContent6 messageExpiryLabel = ScreenContent6.REPORT_DEADLINE_LABEL;
        optionKey45 = new ComposableLambda(messageExpiryLabel, false, -1115491645);
        ParcelSectionContent section10 = ParcelSectionContent.section10;
        optionKey46 = new ComposableLambda(section10, false, -878431226);
        ParcelSectionContent section25 = ParcelSectionContent.section25;
        optionKey47 = new ComposableLambda(section25, false, 875469039);
        ParcelSectionContent section19 = ParcelSectionContent.section19;
        optionKey48 = new ComposableLambda(section19, false, 254875032);
        ScreenContent6 validFromLabel = ScreenContent6.VALID_FROM_LABEL;
        optionKey49 = new ComposableLambda(validFromLabel, false, -1747436297);
        ParcelSectionContent section22 = ParcelSectionContent.section22;
        optionKey50 = new ComposableLambda(section22, false, 545219670);
        Object lambda24 = ComposableSingletons4.INSTANCE.getCancelButtonContent();
        optionKey51 = new ComposableLambda(lambda24, false, -1529431165);
        Object lambda25 = ComposableSingletons4.INSTANCE.getSaveDraftButtonContent();
        optionKey52 = new ComposableLambda(lambda25, false, -1630980560);
        ScreenContent6 nameLabelB = ScreenContent6.TITLE_LABEL;
        optionKey53 = new ComposableLambda(nameLabelB, false, -324096613);
        // This local shares its name with the static D0.i field descriptionLabel and shadows it
        // from here to the end of the block. Any later line in this block that writes
        // descriptionLabel gets the ScreenContent6 value, so use ListKeys.descriptionLabel to
        // reach the field.
        ScreenContent6 descriptionLabel = ScreenContent6.DESCRIPTION_LABEL;
        optionKey54 = new ComposableLambda(descriptionLabel, false, -1328590638);
        ParcelSectionContent section12 = ParcelSectionContent.section12;
        optionKey55 = new ComposableLambda(section12, false, 1219358867);
        ParcelSectionContent section2 = ParcelSectionContent.section2;
        optionKey56 = new ComposableLambda(section2, false, -527658924);
        ParcelSectionContent section18 = ParcelSectionContent.section18;
        optionKey57 = new ComposableLambda(section18, false, 2020290581);
        ParcelSectionContent section20 = ParcelSectionContent.section20;
        optionKey58 = new ComposableLambda(section20, false, 273272790);
        // cancelTextButton and the later cancelButton are two distinct ActionButtonContent6
        // fields, wrapped as optionKey59 and optionKey62, so swapping them changes which content
        // each key holds.
        ActionButtonContent6 cancelTextButton = ActionButtonContent6.cancelTextButton;
        optionKey59 = new ComposableLambda(cancelTextButton, false, -764654054);
        ActionButtonContent6 saveButton = ActionButtonContent6.saveButton;
        optionKey60 = new ComposableLambda(saveButton, false, -2017365427);
        // saveChangesButton (optionKey61) and saveButton (optionKey60) are likewise separate
        // sources.
        ActionButtonContent6 saveChangesButton = ActionButtonContent6.saveChangesButton;
        optionKey61 = new ComposableLambda(saveChangesButton, false, -529256435);
        ActionButtonContent6 cancelButton = ActionButtonContent6.cancelButton;
        optionKey62 = new ComposableLambda(cancelButton, false, -585978852);
        ParcelSectionContent section1 = ParcelSectionContent.section1;
        optionKey63 = new ComposableLambda(section1, false, -475668787);
        ParcelSectionContent section8 = ParcelSectionContent.section8;
        optionKey64 = new ComposableLambda(section8, false, -841236604);
        ActionButtonContent6 sendButton = ActionButtonContent6.sendButton;
        optionKey65 = new ComposableLambda(sendButton, false, 1693976859);
        ActionButtonContent6 cancelDuplicateButton = ActionButtonContent6.cancelDuplicateButton;
        optionKey66 = new ComposableLambda(cancelDuplicateButton, false, 1141927916);
        ParcelSectionContent section14 = ParcelSectionContent.section14;
        optionKey67 = new ComposableLambda(section14, false, 1342242183);
        ActionButtonContent6 reviewItem = ActionButtonContent6.reviewItem;
        optionKey68 = new ComposableLambda(reviewItem, false, 1847536918);
        Object lambda23 = ComposableSingletons4.INSTANCE.getNoPendingReviews();
        optionKey69 = new ComposableLambda(lambda23, false, -152855013);
        ActionButtonContent6 confirmButton = ActionButtonContent6.confirmButton;
        optionKey70 = new ComposableLambda(confirmButton, false, -380127482);
        // optionKey71 wraps ComposableContent2's return button, while optionKey82 wraps the value
        // from ComposableSingletons4.getReturnButtonContent, so the two come from different
        // classes.
        ComposableContent2 returnButton = ComposableContent2.Companion.getReturnButton();
        optionKey71 = new ComposableLambda(returnButton, false, 927450504);
        ActionButtonContent6 bankAccountsItem = ActionButtonContent6.bankAccountsItem;
        optionKey72 = new ComposableLambda(bankAccountsItem, false, 228401087);
        ActionButtonContent6 emptyBankProfileItem = ActionButtonContent6.emptyBankProfileItem;
        optionKey73 = new ComposableLambda(emptyBankProfileItem, false, 1997104004);
        ActionButtonContent6 openTransparentAccountButton = ActionButtonContent6.openTransparentAccountButton;
        optionKey74 = new ComposableLambda(openTransparentAccountButton, false, 188481493);
        Object lambda28 = ComposableSingletons4.INSTANCE.getCancelVerificationButtonContent();
        optionKey75 = new ComposableLambda(lambda28, false, -1821597404);
        ActionButtonContent6 verifyButton = ActionButtonContent6.verifyButton;
        optionKey76 = new ComposableLambda(verifyButton, false, 156565467);
        ActionButtonContent6 disablePaymentsButton = ActionButtonContent6.disablePaymentsButton;
        optionKey77 = new ComposableLambda(disablePaymentsButton, false, -401719921);
        ComposableContent2 enableNotificationsButton = ComposableContent2.Companion.getEnableNotificationsButton();
        optionKey78 = new ComposableLambda(enableNotificationsButton, false, 703177222);
        Object lambda27 = ComposableSingletons4.INSTANCE.getMessagesToReviewHeader();
        optionKey79 = new ComposableLambda(lambda27, false, -1727745826);
        ComposableContent2 emptyMessageItem = ComposableContent2.Companion.getEmptyMessageItem();
        optionKey80 = new ComposableLambda(emptyMessageItem, false, 40957091);
        ActionButtonContent6 confirmDialogButton = ActionButtonContent6.confirmDialogButton;
        optionKey81 = new ComposableLambda(confirmDialogButton, false, 166677614);
        Object lambda19 = ComposableSingletons4.INSTANCE.getReturnButtonContent();
        optionKey82 = new ComposableLambda(lambda19, false, -1101271641);
        ComposableContent2 acceptedPublicationHeader = ComposableContent2.Companion.getAcceptedPublicationHeader();
        optionKey83 = new ComposableLambda(acceptedPublicationHeader, false, 611074557);
        Object lambda29 = ComposableSingletons4.INSTANCE.getNoCollectionsAwaitingPublication();
        optionKey84 = new ComposableLambda(lambda29, false, -1915189822);
        ActionButtonContent6 publishButton = ActionButtonContent6.publishButton;
        optionKey85 = new ComposableLambda(publishButton, false, -80707304);
        // optionKey86 wraps ComposableContent2.getConfirmButton. It is separate from
        // ActionButtonContent6.confirmButton in optionKey70 and confirmDialogButton in
        // optionKey81.
        ComposableContent2 confirmButtonAlt = ComposableContent2.Companion.getConfirmButton();
        optionKey86 = new ComposableLambda(confirmButtonAlt, false, 245283918);
        // Last assignment; once the block ends, all 87 fields are set. A class that read ListKeys
        // during its own initialization while this block was still running may already hold null
        // for fields assigned after that read.
        Object lambda20 = ComposableSingletons4.INSTANCE.getBackButtonContentAlt();
        optionKey87 = new ComposableLambda(lambda20, false, -1115441827);
    }
}
