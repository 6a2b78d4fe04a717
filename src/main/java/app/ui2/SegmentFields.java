/*
 * Holds static D0.i values and four section title Strings. Each D0.i wraps a label or content
 * object with false and an int key. Three of them are built from new ButtonLabel objects with
 * fixed Czech text; the lettered run draws on TripSlots, ContentSlotLambda2 and
 * DialogContentLambda. The D0.i fields are created once, in declaration order, when the class is
 * first initialized. The titles are literal constants.
 */
package app.ui2;

/**
 * Abstract and without methods, so callers read these fields statically and nothing here is
 * computed after initialization.
 */
public abstract class SegmentFields {
    /** A list button's label (ListItemContent3). */
    public static final D0.i firstButtonContent = new D0.i(new ButtonLabel("Potvrdit"), false, -514740804);
    /** A list button's label (ListItemContent3 kind 4: the recurring service editor's delete, ManagedRecurringScreen). */
    public static final D0.i secondButtonContent = new D0.i(new ButtonLabel("Smazat pravidelný spoj"), false, -514740805);
    /** OrganizationDetailContent's section titles (guess: the words). */
    public static final String ridesTitle = "Jízdy";
    /**
     * Like ridesTitle, this and the two titles below are compile-time constant Strings, so Java
     * copies their text into each class that uses them; after editing one, recompile those users
     * too, unlike the D0.i fields, which are read at run time.
     */
    public static final String vehiclesTitle = "Vozidla";
    public static final String galleryTitle = "Galerie";
    public static final String membersTitle = "Členové";

    /**
     * The lettered run goes from segmentFieldA to segmentFieldAV in declaration order; the letters
     * carry no meaning, so check each field's source object before reuse.
     */
    public static final D0.i segmentFieldA = new D0.i(ContentSlotLambda2.restoreLabel, false, -514740803);
    /**
     * As in every field of this class, the second argument is false; only the source object and
     * the int key differ.
     */
    public static final D0.i segmentFieldB = new D0.i(TripSlots.BACK_BUTTON, false, -718853954);
    public static final D0.i segmentFieldC = new D0.i(TripSlots.RETRY_BUTTON, false, -1883098229);
    public static final D0.i segmentFieldD = new D0.i(TripSlots.DRIVER_READ_ONLY_ITEM, false, 613347425);
    public static final D0.i segmentFieldE = new D0.i(TripSlots.NEW_TRIP_BUTTON, false, 701582490);
    public static final D0.i segmentFieldF = new D0.i(TripSlots.NO_REGULAR_TRIP_CARD, false, -1249983049);
    public static final D0.i segmentFieldG = new D0.i(TripSlots.DIVIDER_ITEM, false, -781730583);
    public static final D0.i segmentFieldH = new D0.i(TripSlots.emptyTripNotice, false, -445890148);
    public static final D0.i segmentFieldI = new D0.i(TripSlots.READ_ONLY_NOTICE_ITEM, false, 914418556);
    public static final D0.i segmentFieldJ = new D0.i(TripSlots.REFRESH_DEPARTURES_BUTTON, false, 1170361357);
    public static final D0.i segmentFieldK = new D0.i(TripSlots.SYNC_CHANGES_BUTTON, false, 1891981694);
    public static final D0.i segmentFieldL = new D0.i(TripSlots.FORCE_SYNC_BUTTON, false, -695159917);
    /**
     * Taken from ContentSlotLambda2, not from the DialogActions.routeNameLabel that
     * GalleryFields.galleryFieldU wraps.
     */
    public static final D0.i segmentFieldM = new D0.i(ContentSlotLambda2.routeNameLabel, false, -1163098505);
    /**
     * segmentFieldN and segmentFieldQ come from DialogContentLambda, while segmentFieldO and
     * segmentFieldP in between come from ContentSlotLambda2, so this neighbouring group draws on
     * two classes.
     */
    public static final D0.i segmentFieldN = new D0.i(DialogContentLambda.VALID_FROM_LABEL, false, 749182739);
    public static final D0.i segmentFieldO = new D0.i(ContentSlotLambda2.dateFormatLabel, false, 1387636774);
    public static final D0.i segmentFieldP = new D0.i(ContentSlotLambda2.validUntilLabel, false, -1869971908);
    public static final D0.i segmentFieldQ = new D0.i(DialogContentLambda.DATE_PLACEHOLDER, false, 1798999695);
    public static final D0.i segmentFieldR = new D0.i(ContentSlotLambda2.weekDaysLabel, false, -880289981);
    public static final D0.i segmentFieldS = new D0.i(DialogContentLambda.EXACT_DATE_TITLE, false, 870652524);
    public static final D0.i segmentFieldT = new D0.i(DialogContentLambda.OPERATIONAL_DATA_TITLE, false, 1484460860);
    public static final D0.i segmentFieldU = new D0.i(DialogContentLambda.SINGLE_DATE_PER_LINE_HINT, false, 406694351);
    public static final D0.i segmentFieldV = new D0.i(DialogContentLambda.CAPACITY_LABEL, false, 1715042201);
    public static final D0.i segmentFieldW = new D0.i(DialogContentLambda.MAX_RESERVATION_MESSAGE, false, 1558261890);
    public static final D0.i segmentFieldX = new D0.i(TripSlots.EXCEPTIONS_HINT_ITEM, false, -2139185957);
    public static final D0.i segmentFieldY = new D0.i(TripSlots.REMOVE_TRIP_BUTTON, false, -727574453);
    public static final D0.i segmentFieldZ = new D0.i(TripSlots.SPACER_30_ITEM, false, -338642532);
    /**
     * The move-up action comes from DialogContentLambda, but the move-down label in segmentFieldAB
     * comes from ContentSlotLambda2; a change to one does not carry to the other.
     */
    public static final D0.i segmentFieldAA = new D0.i(DialogContentLambda.MOVE_UP_ACTION, false, 55879932);
    public static final D0.i segmentFieldAB = new D0.i(ContentSlotLambda2.moveDownLabel, false, -11095821);
    public static final D0.i segmentFieldAC = new D0.i(DialogContentLambda.REMOVE_SEGMENT_ACTION, false, 775254836);
    public static final D0.i segmentFieldAD = new D0.i(ContentSlotLambda2.sectionLabel, false, 1426098480);
    public static final D0.i segmentFieldAE = new D0.i(ContentSlotLambda2.trainNumberLabel, false, -457563097);
    public static final D0.i segmentFieldAF = new D0.i(ContentSlotLambda2.arrivalLabel, false, -494789900);
    public static final D0.i segmentFieldAG = new D0.i(DialogContentLambda.TIME_FORMAT_HINT, false, 319415937);
    public static final D0.i segmentFieldAH = new D0.i(ContentSlotLambda2.departureLabel, false, -2051663125);
    /**
     * A separate source from the DialogContentLambda.TIME_FORMAT_HINT in segmentFieldAG, despite
     * the similar name.
     */
    public static final D0.i segmentFieldAI = new D0.i(ContentSlotLambda2.timeFormatLabel, false, -1283901640);
    public static final D0.i segmentFieldAJ = new D0.i(ContentSlotLambda2.stopLabel, false, -680642875);
    public static final D0.i segmentFieldAK = new D0.i(ContentSlotLambda2.passageLabel, false, -1044077700);
    public static final D0.i segmentFieldAL = new D0.i(DialogContentLambda.NOTE_TITLE, false, 1705794320);
    public static final D0.i segmentFieldAM = new D0.i(DialogContentLambda.EDIT_EXCEPTION_ACTION, false, 1486779850);
    public static final D0.i segmentFieldAN = new D0.i(DialogContentLambda.REMOVE_EXCEPTION_ACTION, false, 1879942977);
    public static final D0.i segmentFieldAO = new D0.i(TripSlots.ADD_EXCEPTION_BUTTON, false, 1468674999);
    public static final D0.i segmentFieldAP = new D0.i(ContentSlotLambda2.exceptionDateLabel, false, -1744289563);
    /**
     * Distinct from ContentSlotLambda2.dateFormatLabel in segmentFieldO; the two date-format
     * sources live in different classes.
     */
    public static final D0.i segmentFieldAQ = new D0.i(DialogContentLambda.DATE_FORMAT_HINT, false, 1428954290);
    public static final D0.i segmentFieldAR = new D0.i(DialogContentLambda.SKIP_ACTION, false, 2035064930);
    public static final D0.i segmentFieldAS = new D0.i(DialogContentLambda.CANNOT_ADD_MESSAGE, false, 666549081);
    public static final D0.i segmentFieldAT = new D0.i(DialogContentLambda.REASON_TITLE, false, 1859212892);
    /**
     * Uses TripSlots.CANCEL_BUTTON, a different class from the ContentLambda10.CANCEL_BUTTON
     * wrapped by GalleryFields.galleryFieldAH.
     */
    public static final D0.i segmentFieldAU = new D0.i(TripSlots.CANCEL_BUTTON, false, 50696739);
    public static final D0.i segmentFieldAV = new D0.i(TripSlots.SAVE_EXCEPTION_BUTTON, false, 457173398);
    /** ScreenContent3's kind 20 button (written from that call; guess: 'Ano'). */
    public static final D0.i buttonLabel = new D0.i(new ButtonLabel("Ano"), false, 0);
}
