/*
 * Builds, once at class initialisation, a set of static D0.i values. Each wraps a label or button
 * content object together with false and a fixed int key. Label contents come from getters on
 * FormLabelRenderer.Companion, button and item contents from static fields of ActionContent, and
 * three entries from ButtonLabels3 constants. The first access to any field runs the whole static
 * block, so every entry is built together.
 */
package app.ui2;

// Composable lambdas for labels and buttons, each with its fixed composition key.
public abstract class ThemeKeys {
    /**
     * Each field is assigned exactly once in the static block and, being final, is never
     * reassigned. Any reader sees the value built during class initialisation.
     */
    public static final D0.i reservationSettingsLabelContent;
    /**
     * Separate from backButtonContent: this one wraps a FormLabelRenderer label, while the other
     * wraps an ActionContent entry with a different key.
     */
    public static final D0.i backButtonLabelContent;
    public static final D0.i regularLinesButtonContent;
    public static final D0.i extraLabelContent;
    public static final D0.i saveMapColorButtonContent;
    public static final D0.i previousButtonContent;
    public static final D0.i nextButtonContent;
    public static final D0.i lineGridItemContent;
    public static final D0.i partnerActionsItemContent;
    public static final D0.i addSegmentButtonContent;
    public static final D0.i publicAddressNoteLabelContent;
    public static final D0.i coOrganisersContent;
    public static final D0.i segmentMarkingLabelContent;
    public static final D0.i extraButtonContent;
    public static final D0.i stopsAndTimesButtonContent;
    public static final D0.i imagesButtonContent;
    public static final D0.i spacerItemContent;
    public static final D0.i openInGraphicsStudioContent;
    public static final D0.i promotionButtonContent;
    public static final D0.i reservationButtonContent;
    public static final D0.i acceptedReservationsLabelContent;
    public static final D0.i smsLengthNoteLabelContent;
    public static final D0.i ticketsButtonContent;
    public static final D0.i issuedTicketsLabelContent;
    public static final D0.i trainNumberLabelContent;
    public static final D0.i publicNameLabelContent;
    public static final D0.i actionPriceButtonContent;
    public static final D0.i backButtonContent;
    public static final D0.i addTerminalButtonContent;
    public static final D0.i actionOptionsButtonContent;
    public static final D0.i optionalPhoneLabelContent;
    public static final D0.i removeButtonContent;
    public static final D0.i defaultPhoneLabelContent;
    public static final D0.i contactEmailLabelContent;
    public static final D0.i actionsAndTermsLabelContent;
    public static final D0.i publicContactNoteLabelContent;
    public static final D0.i limitNoteLabelContent;
    public static final D0.i maxCapacityLabelContent;
    public static final D0.i auxiliaryLabelContent;
    public static final D0.i trainTypesLabelContent;
    public static final D0.i ticketTemplatesLabelContent;
    public static final D0.i nameTitleLabelContent;
    /**
     * Wraps ActionContent.cancelButton; cancel4Content is a separate entry built from
     * ButtonLabels3.CANCEL_4 with its own key.
     */
    public static final D0.i cancelButtonContent;
    public static final D0.i createActionButtonContent;
    public static final D0.i prepareSplitButtonContent;
    public static final D0.i editTermLabelContent;
    public static final D0.i noTrainLabelContent;
    public static final D0.i removeSegmentButtonContent;
    public static final D0.i detailsButtonContent;
    public static final D0.i smsTextNoteLabelContent;
    public static final D0.i editActionLabelContent;
    public static final D0.i addressLabelContent;
    public static final D0.i maxReservationLabelContent;
    /**
     * Built from ButtonLabels3.CANCEL_4, not from ActionContent.cancelButton.
     */
    public static final D0.i cancel4Content;
    /**
     * Assigned last in the static block, from ActionContent.refreshButton.
     */
    public static final D0.i tokenA05;

    static {
        // Each pair reads the content object into a local and then wraps it. If any getter or
        // static read throws, class initialisation fails with ExceptionInInitializerError, and
        // later access to any field throws NoClassDefFoundError.
        FormLabelRenderer reservationSettingsLabel = FormLabelRenderer.Companion.getReservationSettingsLabel();
        // The boolean argument is false for every entry here; only the content object and the int
        // key vary from one entry to the next.
        reservationSettingsLabelContent = new D0.i(reservationSettingsLabel, false, 1853939703);
        FormLabelRenderer backButtonLabel = FormLabelRenderer.Companion.getBackButtonLabel();
        backButtonLabelContent = new D0.i(backButtonLabel, false, -1104156714);
        // ActionContent entries are plain static field reads, whereas label entries go through
        // getters on FormLabelRenderer.Companion.
        ActionContent regularLinesButton = ActionContent.regularLinesButton;
        regularLinesButtonContent = new D0.i(regularLinesButton, false, -1593217526);
        FormLabelRenderer extraLabel = FormLabelRenderer.Companion.getExtraLabel();
        extraLabelContent = new D0.i(extraLabel, false, -1147441755);
        ActionContent saveMapColorButton = ActionContent.saveMapColorButton;
        saveMapColorButtonContent = new D0.i(saveMapColorButton, false, 978195622);
        // previousButtonContent and nextButtonContent wrap two separate ActionContent fields with
        // separate keys, so changing one leaves the other untouched.
        ActionContent previousButton = ActionContent.previousButton;
        previousButtonContent = new D0.i(previousButton, false, -49034906);
        ActionContent nextButton = ActionContent.nextButton;
        nextButtonContent = new D0.i(nextButton, false, 1327270869);
        ActionContent lineGridItem = ActionContent.lineGridItem;
        lineGridItemContent = new D0.i(lineGridItem, false, -1252766795);
        ActionContent partnerActionsItem = ActionContent.partnerActionsItem;
        partnerActionsItemContent = new D0.i(partnerActionsItem, false, -959153482);
        ActionContent addSegmentButton = ActionContent.addSegmentButton;
        addSegmentButtonContent = new D0.i(addSegmentButton, false, 1966341146);
        FormLabelRenderer publicAddressNoteLabel = FormLabelRenderer.Companion.getPublicAddressNoteLabel();
        publicAddressNoteLabelContent = new D0.i(publicAddressNoteLabel, false, -1381780476);
        // ButtonLabels3 constants are held in Object locals and handed to the wrapper with no cast
        // to a narrower type. The same applies to OPEN_IN_GRAPHICS_STUDIO and CANCEL_4 below.
        Object CO_ORGANISERS = ButtonLabels3.CO_ORGANISERS;
        coOrganisersContent = new D0.i(CO_ORGANISERS, false, -1141638070);
        FormLabelRenderer segmentMarkingLabel = FormLabelRenderer.Companion.getSegmentMarkingLabel();
        segmentMarkingLabelContent = new D0.i(segmentMarkingLabel, false, -2101109260);
        ActionContent extraButton = ActionContent.extraButton;
        extraButtonContent = new D0.i(extraButton, false, -31715783);
        ActionContent stopsAndTimesButton = ActionContent.stopsAndTimesButton;
        stopsAndTimesButtonContent = new D0.i(stopsAndTimesButton, false, 1143923824);
        ActionContent imagesButton = ActionContent.imagesButton;
        imagesButtonContent = new D0.i(imagesButton, false, -219059564);
        ActionContent spacerItem = ActionContent.spacerItem;
        spacerItemContent = new D0.i(spacerItem, false, 1964189707);
        Object OPEN_IN_GRAPHICS_STUDIO = ButtonLabels3.OPEN_IN_GRAPHICS_STUDIO;
        openInGraphicsStudioContent = new D0.i(OPEN_IN_GRAPHICS_STUDIO, false, -1153330834);
        ActionContent promotionButton = ActionContent.promotionButton;
        promotionButtonContent = new D0.i(promotionButton, false, 217009573);
        ActionContent reservationButton = ActionContent.reservationButton;
        reservationButtonContent = new D0.i(reservationButton, false, -993262833);
        FormLabelRenderer acceptedReservationsLabel = FormLabelRenderer.Companion.getAcceptedReservationsLabel();
        acceptedReservationsLabelContent = new D0.i(acceptedReservationsLabel, false, -1371337806);
        // The two SMS notes, length here and text in smsTextNoteLabelContent, come from separate
        // renderer getters with separate keys.
        FormLabelRenderer smsLengthNoteLabel = FormLabelRenderer.Companion.getSmsLengthNoteLabel();
        smsLengthNoteLabelContent = new D0.i(smsLengthNoteLabel, false, 20773083);
        ActionContent ticketsButton = ActionContent.ticketsButton;
        ticketsButtonContent = new D0.i(ticketsButton, false, 1536630214);
        FormLabelRenderer issuedTicketsLabel = FormLabelRenderer.Companion.getIssuedTicketsLabel();
        issuedTicketsLabelContent = new D0.i(issuedTicketsLabel, false, -1016165975);
        FormLabelRenderer trainNumberLabel = FormLabelRenderer.Companion.getTrainNumberLabel();
        trainNumberLabelContent = new D0.i(trainNumberLabel, false, 1067569298);
        FormLabelRenderer publicNameLabel = FormLabelRenderer.Companion.getPublicNameLabel();
        publicNameLabelContent = new D0.i(publicNameLabel, false, 1580719086);
        ActionContent actionPriceButton = ActionContent.actionPriceButton;
        actionPriceButtonContent = new D0.i(actionPriceButton, false, 107145756);
        // This is the ActionContent back button; the label version was built earlier from
        // getBackButtonLabel.
        ActionContent backButton = ActionContent.backButton;
        backButtonContent = new D0.i(backButton, false, 329057437);
        ActionContent addTerminalButton = ActionContent.addTerminalButton;
        addTerminalButtonContent = new D0.i(addTerminalButton, false, -1953024975);
        ActionContent actionOptionsButton = ActionContent.actionOptionsButton;
        actionOptionsButtonContent = new D0.i(actionOptionsButton, false, 2026523739);
        FormLabelRenderer optionalPhoneLabel = FormLabelRenderer.Companion.getOptionalPhoneLabel();
        optionalPhoneLabelContent = new D0.i(optionalPhoneLabel, false, -63378863);
        ActionContent removeButton = ActionContent.removeButton;
        removeButtonContent = new D0.i(removeButton, false, -487442511);
        FormLabelRenderer defaultPhoneLabel = FormLabelRenderer.Companion.getDefaultPhoneLabel();
        defaultPhoneLabelContent = new D0.i(defaultPhoneLabel, false, 844648948);
        FormLabelRenderer contactEmailLabel = FormLabelRenderer.Companion.getContactEmailLabel();
        contactEmailLabelContent = new D0.i(contactEmailLabel, false, 1658854785);
        FormLabelRenderer actionsAndTermsLabel = FormLabelRenderer.Companion.getActionsAndTermsLabel();
        actionsAndTermsLabelContent = new D0.i(actionsAndTermsLabel, false, 1835115179);
        FormLabelRenderer publicContactNoteLabel = FormLabelRenderer.Companion.getPublicContactNoteLabel();
        publicContactNoteLabelContent = new D0.i(publicContactNoteLabel, false, -1692090632);
        FormLabelRenderer limitNoteLabel = FormLabelRenderer.Companion.getLimitNoteLabel();
        limitNoteLabelContent = new D0.i(limitNoteLabel, false, 1740559581);
        // Capacity and reservation limits, maxCapacityLabelContent and maxReservationLabelContent,
        // are separate labels, each read from its own getter.
        FormLabelRenderer maxCapacityLabel = FormLabelRenderer.Companion.getMaxCapacityLabel();
        maxCapacityLabelContent = new D0.i(maxCapacityLabel, false, -1786646230);
        FormLabelRenderer auxiliaryLabel = FormLabelRenderer.Companion.getAuxiliaryLabel();
        auxiliaryLabelContent = new D0.i(auxiliaryLabel, false, 95867860);
        FormLabelRenderer trainTypesLabel = FormLabelRenderer.Companion.getTrainTypesLabel();
        trainTypesLabelContent = new D0.i(trainTypesLabel, false, -819719967);
        FormLabelRenderer ticketTemplatesLabel = FormLabelRenderer.Companion.getTicketTemplatesLabel();
        ticketTemplatesLabelContent = new D0.i(ticketTemplatesLabel, false, 1533920725);
        FormLabelRenderer nameTitleLabel = FormLabelRenderer.Companion.getNameTitleLabel();
        nameTitleLabelContent = new D0.i(nameTitleLabel, false, 618332898);
        // Built from ActionContent.cancelButton; cancel4Content at the end of the block uses a
        // different source object.
        ActionContent cancelButton = ActionContent.cancelButton;
        cancelButtonContent = new D0.i(cancelButton, false, -1214095518);
        ActionContent createActionButton = ActionContent.createActionButton;
        createActionButtonContent = new D0.i(createActionButton, false, 679025778);
        ActionContent prepareSplitButton = ActionContent.prepareSplitButton;
        prepareSplitButtonContent = new D0.i(prepareSplitButton, false, -540765362);
        FormLabelRenderer editTermLabel = FormLabelRenderer.Companion.getEditTermLabel();
        editTermLabelContent = new D0.i(editTermLabel, false, -262543035);
        FormLabelRenderer noTrainLabel = FormLabelRenderer.Companion.getNoTrainLabel();
        noTrainLabelContent = new D0.i(noTrainLabel, false, 12554748);
        ActionContent removeSegmentButton = ActionContent.removeSegmentButton;
        removeSegmentButtonContent = new D0.i(removeSegmentButton, false, 1324793448);
        ActionContent detailsButton = ActionContent.detailsButton;
        detailsButtonContent = new D0.i(detailsButton, false, 2007415676);
        FormLabelRenderer smsTextNoteLabel = FormLabelRenderer.Companion.getSmsTextNoteLabel();
        smsTextNoteLabelContent = new D0.i(smsTextNoteLabel, false, 1469301925);
        FormLabelRenderer editActionLabel = FormLabelRenderer.Companion.getEditActionLabel();
        editActionLabelContent = new D0.i(editActionLabel, false, -2026334684);
        FormLabelRenderer addressLabel = FormLabelRenderer.Companion.getAddressLabel();
        addressLabelContent = new D0.i(addressLabel, false, 1764497713);
        FormLabelRenderer maxReservationLabel = FormLabelRenderer.Companion.getMaxReservationLabel();
        maxReservationLabelContent = new D0.i(maxReservationLabel, false, -1311677093);
        Object CANCEL_4 = ButtonLabels3.CANCEL_4;
        cancel4Content = new D0.i(CANCEL_4, false, -1131951755);
        // The managed-event list's refresh button (ManagedEventFilterPanel); its key is new.
        tokenA05 = new D0.i(ActionContent.refreshButton, false, -1131951756);
    }
}
