/*
 * Holds shared D0.i values, each made from one source object, false and a fixed int. Most sources
 * are constants of ComposableLambdaFn, TripReportComposables or ActionHandler whose names match
 * the field; buttonContent wraps a ButtonLabel with the text "Smazat", and screenLambdaI wraps
 * DialogLambda.backIconDialog. Every field is final and set once during class initialization.
 */
package app.ui2;

public abstract class ScreenLambdas {
    /**
     * This initializer runs first, before the static block, because Java runs static initializers
     * in textual order.
     */
    public static final D0.i buttonContent = new D0.i(new ButtonLabel("Smazat"), false, 1483920572);
    public static final D0.i cancelButton;
    public static final D0.i close;
    public static final D0.i communicationItem;
    public static final D0.i deleteRequest;
    public static final D0.i editProcessingButton;
    public static final D0.i internalNotes;
    public static final D0.i newMessage;
    public static final D0.i nextButton;
    public static final D0.i noFilterResultsItem;
    public static final D0.i noMessagesItem;
    public static final D0.i previousButton;
    public static final D0.i processingProgressItem;
    public static final D0.i rejectionReason;
    public static final D0.i removeAction;
    public static final D0.i removeButton;
    public static final D0.i requestsAndRepairsItem;
    public static final D0.i restoreOriginal;
    public static final D0.i returnToStatus;
    public static final D0.i searchAction;
    public static final D0.i searchButton;
    public static final D0.i statusChangeHistory;
    public static final D0.i statusChangeNote;
    public static final D0.i unassigned;

    static {
        // The static block assigns the remaining fields in this order; code run from inside class
        // initialization before it finishes would read null for any of them.
        ComposableLambdaFn composableLambdaFn = ComposableLambdaFn.returnToStatus;
        returnToStatus = new D0.i(composableLambdaFn, false, -195524224);
        ComposableLambdaFn composableLambdaFn2 = ComposableLambdaFn.removeAction;
        removeAction = new D0.i(composableLambdaFn2, false, -107089644);
        ComposableLambdaFn composableLambdaFn3 = ComposableLambdaFn.restoreOriginal;
        restoreOriginal = new D0.i(composableLambdaFn3, false, -799701681);
        // removeButton and cancelButton come from TripReportComposables, while removeAction comes
        // from ComposableLambdaFn; pick the field by its source, not by the similar name.
        TripReportComposables tripReportComposables = TripReportComposables.removeButton;
        removeButton = new D0.i(tripReportComposables, false, -1400568249);
        TripReportComposables tripReportComposables2 = TripReportComposables.cancelButton;
        cancelButton = new D0.i(tripReportComposables2, false, -294898154);
        // ActionHandler constants use upper-case names that differ from the fields: DELETE_REQUEST
        // feeds deleteRequest, SEARCH feeds searchButton, CLOSE feeds close, INTERNAL_NOTES feeds
        // internalNotes and UNASSIGNED feeds unassigned.
        ActionHandler actionHandler = ActionHandler.DELETE_REQUEST;
        deleteRequest = new D0.i(actionHandler, false, 18957659);
        TripReportComposables tripReportComposables3 = TripReportComposables.requestsAndRepairsItem;
        requestsAndRepairsItem = new D0.i(tripReportComposables3, false, -692620347);
        // searchAction and searchButton come from different sources,
        // ComposableLambdaFn.searchAction and ActionHandler.SEARCH, so they are separate values.
        ComposableLambdaFn composableLambdaFn4 = ComposableLambdaFn.searchAction;
        searchAction = new D0.i(composableLambdaFn4, false, -266215208);
        ActionHandler actionHandler2 = ActionHandler.SEARCH;
        searchButton = new D0.i(actionHandler2, false, 664714936);
        TripReportComposables tripReportComposables4 = TripReportComposables.processingProgressItem;
        processingProgressItem = new D0.i(tripReportComposables4, false, 77192672);
        TripReportComposables tripReportComposables5 = TripReportComposables.noFilterResultsItem;
        noFilterResultsItem = new D0.i(tripReportComposables5, false, -59205687);
        TripReportComposables tripReportComposables6 = TripReportComposables.previousButton;
        previousButton = new D0.i(tripReportComposables6, false, 477494794);
        TripReportComposables tripReportComposables7 = TripReportComposables.nextButton;
        nextButton = new D0.i(tripReportComposables7, false, -322613503);
        TripReportComposables tripReportComposables8 = TripReportComposables.editProcessingButton;
        editProcessingButton = new D0.i(tripReportComposables8, false, 592062465);
        TripReportComposables tripReportComposables9 = TripReportComposables.communicationItem;
        communicationItem = new D0.i(tripReportComposables9, false, -154652999);
        TripReportComposables tripReportComposables10 = TripReportComposables.noMessagesItem;
        noMessagesItem = new D0.i(tripReportComposables10, false, 777042721);
        ComposableLambdaFn composableLambdaFn5 = ComposableLambdaFn.newMessage;
        newMessage = new D0.i(composableLambdaFn5, false, 10252670);
        ActionHandler actionHandler3 = ActionHandler.CLOSE;
        close = new D0.i(actionHandler3, false, 851872310);
        ComposableLambdaFn composableLambdaFn6 = ComposableLambdaFn.rejectionReason;
        rejectionReason = new D0.i(composableLambdaFn6, false, -362384699);
        ActionHandler actionHandler4 = ActionHandler.INTERNAL_NOTES;
        internalNotes = new D0.i(actionHandler4, false, 2008306812);
        ComposableLambdaFn composableLambdaFn7 = ComposableLambdaFn.statusChangeNote;
        statusChangeNote = new D0.i(composableLambdaFn7, false, -195130947);
        ComposableLambdaFn composableLambdaFn8 = ComposableLambdaFn.statusChangeHistory;
        statusChangeHistory = new D0.i(composableLambdaFn8, false, -1074007798);
        ActionHandler actionHandler5 = ActionHandler.UNASSIGNED;
        unassigned = new D0.i(actionHandler5, false, 827837129);
    }
    /** TextSlotLambda's kind 21 icon button: the back icon (guess from the icon-button call). */
    public static final D0.i screenLambdaI = new D0.i(DialogLambda.backIconDialog, false, 827837130);
}
