package app.ui2;

import app.ui.ComposableLambda;

/**
 * Shared composable lambdas for the studio screens. Each key is built once, when the class is
 * loaded, and reused by every caller.
 */
public abstract class StudioFieldKeys {
    /**
     * Every entry passes false with a fixed integer key. Changing the integer changes the key
     * identity of that lambda even when its content stays the same.
     */
    public static final ComposableLambda studioKey01 = new ComposableLambda(DialogContentLambda.BACK_ACTION, false, -13870628);
    public static final ComposableLambda studioKey02 = new ComposableLambda(EditFormMessages.restoreAction, false, 1741792235);
    public static final ComposableLambda studioKey03 = new ComposableLambda(ActionButtonContent9.copyButton, false, -438368961);
    public static final ComposableLambda studioKey04 = new ComposableLambda(ActionButtonContent9.postponeTextButton, false, 648590589);
    public static final ComposableLambda studioKey05 = new ComposableLambda(EditFormMessages.routeSavedNotice, false, 367521752);
    public static final ComposableLambda studioKey06 = new ComposableLambda(ActionButtonContent9.openPriceListButton, false, -1984835377);
    public static final ComposableLambda studioKey07 = new ComposableLambda(ActionButtonContent9.createRouteOutlinedButton, false, -227208239);
    public static final ComposableLambda studioKey08 = new ComposableLambda(DialogContentLambda.OPEN_PRICE_LIST_QUESTION, false, -383293482);
    public static final ComposableLambda studioKey09 = new ComposableLambda(DialogContentLambda.PRICE_LIST_USAGE_MESSAGE, false, -1651963561);
    /**
     * This entry and studioKey53 take their content from TripSlots. Most other entries use
     * ActionButtonContent9, EditFormMessages or DialogContentLambda, and studioKey11, studioKey43
     * and studioKey52 use ComposeActionContent.
     */
    public static final ComposableLambda studioKey10 = new ComposableLambda(TripSlots.DISCARD_CHANGES_BUTTON, false, -1037668434);
    public static final ComposableLambda studioKey11 = new ComposableLambda(ComposeActionContent.keepDraftButton, false, 719958704);
    public static final ComposableLambda studioKey12 = new ComposableLambda(EditFormMessages.loadCurrentVersionPrompt, false, 563873461);
    public static final ComposableLambda studioKey13 = new ComposableLambda(EditFormMessages.unsavedChangesWarning, false, -704796618);
    public static final ComposableLambda studioKey14 = new ComposableLambda(ActionButtonContent9.saveCalendarButton, false, 1631835008);
    public static final ComposableLambda studioKey15 = new ComposableLambda(ActionButtonContent9.addConnectionOutlinedButton, false, 1667125647);
    public static final ComposableLambda studioKey16 = new ComposableLambda(EditFormMessages.moveLineToTrashPrompt, false, 1511040404);
    public static final ComposableLambda studioKey17 = new ComposableLambda(EditFormMessages.lineUnavailableNotice, false, 242370325);
    public static final ComposableLambda studioKey18 = new ComposableLambda(ActionButtonContent9.saveRecurringLineButtonSecond, false, 2112226245);
    /**
     * There are several cancel entries: studioKey19, 44, 59, 60, 64 and 67. Each has its own
     * content object and its own key, so they are separate lambdas rather than copies of one.
     */
    public static final ComposableLambda studioKey19 = new ComposableLambda(ActionButtonContent9.cancelTextButton, false, -2091602671);
    public static final ComposableLambda studioKey20 = new ComposableLambda(ActionButtonContent9.lazyItemWithLoader, false, -164387128);
    public static final ComposableLambda studioKey21 = new ComposableLambda(ActionButtonContent9.refreshListOutlinedButton, false, -2105354595);
    public static final ComposableLambda studioKey22 = new ComposableLambda(DialogContentLambda.LINE_NAME_LABEL, false, -1331211397);
    /**
     * studioKey07 and studioKey23 point to two different content objects,
     * createRouteOutlinedButton and createRouteOutlinedButtonSecond, and are not interchangeable.
     */
    public static final ComposableLambda studioKey23 = new ComposableLambda(ActionButtonContent9.createRouteOutlinedButtonSecond, false, 1865285672);
    public static final ComposableLambda studioKey24 = new ComposableLambda(EditFormMessages.contactEmailLabel, false, -755072701);
    public static final ComposableLambda studioKey25 = new ComposableLambda(EditFormMessages.contactPhoneLabel, false, 1333302188);
    public static final ComposableLambda studioKey26 = new ComposableLambda(DialogContentLambda.PUBLISH_FROM_LABEL, false, -325995798);
    public static final ComposableLambda studioKey27 = new ComposableLambda(DialogContentLambda.PUBLISH_UNTIL_LABEL, false, -1155644791);
    public static final ComposableLambda studioKey28 = new ComposableLambda(ActionButtonContent9.routeButton, false, -1674872692);
    public static final ComposableLambda studioKey29 = new ComposableLambda(EditFormMessages.calendarNameLabel, false, -948583025);
    public static final ComposableLambda studioKey30 = new ComposableLambda(EditFormMessages.validFromLabel, false, 1177345862);
    public static final ComposableLambda studioKey31 = new ComposableLambda(EditFormMessages.validToLabel, false, 1235328135);
    public static final ComposableLambda studioKey32 = new ComposableLambda(DialogContentLambda.DATE_COMMA_SEPARATED_HINT, false, -426262477);
    public static final ComposableLambda studioKey33 = new ComposableLambda(ActionButtonContent9.editTextButton, false, 1858020334);
    public static final ComposableLambda studioKey34 = new ComposableLambda(EditFormMessages.removeExceptionAction, false, 486876494);
    public static final ComposableLambda studioKey35 = new ComposableLambda(ActionButtonContent9.saveTripScheduleButton, false, 1563038046);
    public static final ComposableLambda studioKey36 = new ComposableLambda(ActionButtonContent9.saveCalendarButtonSecond, false, 48951774);
    public static final ComposableLambda studioKey37 = new ComposableLambda(ActionButtonContent9.addExceptionButton, false, 1079172342);
    public static final ComposableLambda studioKey38 = new ComposableLambda(ActionButtonContent9.removeButton, false, -479457185);
    public static final ComposableLambda studioKey39 = new ComposableLambda(ActionButtonContent9.moveToCartButton, false, 1182749733);
    /**
     * studioKey18 and studioKey40 likewise use the Second and plain variants of
     * saveRecurringLineButton.
     */
    public static final ComposableLambda studioKey40 = new ComposableLambda(ActionButtonContent9.saveRecurringLineButton, false, 1395803060);
    public static final ComposableLambda studioKey41 = new ComposableLambda(EditFormMessages.removeTripPrompt, false, 478701625);
    public static final ComposableLambda studioKey42 = new ComposableLambda(EditFormMessages.lineMovedToTrashNotice, false, 1942339642);
    public static final ComposableLambda studioKey43 = new ComposableLambda(ComposeActionContent.createCopyButton, false, 704918729);
    public static final ComposableLambda studioKey44 = new ComposableLambda(ActionButtonContent9.cancelTextButtonFifth, false, 576452248);
    public static final ComposableLambda studioKey45 = new ComposableLambda(EditFormMessages.shiftedCopyNotice, false, 469928925);
    public static final ComposableLambda studioKey46 = new ComposableLambda(EditFormMessages.shiftMinutesLabel, false, 281358382);
    public static final ComposableLambda studioKey47 = new ComposableLambda(EditFormMessages.trainNumberLabel, false, 475379752);
    public static final ComposableLambda studioKey48 = new ComposableLambda(EditFormMessages.tripNameLabel, false, 254642897);
    public static final ComposableLambda studioKey49 = new ComposableLambda(ActionButtonContent9.saveTravelOrderButton, false, 293676857);
    public static final ComposableLambda studioKey50 = new ComposableLambda(ActionButtonContent9.saveConnectionButton, false, -1371784576);
    public static final ComposableLambda studioKey51 = new ComposableLambda(ActionButtonContent9.shareLinkOutlinedButton, false, -1575827864);
    public static final ComposableLambda studioKey52 = new ComposableLambda(ComposeActionContent.recalculateRidesButton, false, 713648553);
    public static final ComposableLambda studioKey53 = new ComposableLambda(TripSlots.EXPORT_PDF_BUTTON, false, -1291842326);
    public static final ComposableLambda studioKey54 = new ComposableLambda(ActionButtonContent9.moveLineToCartButton, false, 188466976);
    public static final ComposableLambda studioKey55 = new ComposableLambda(ActionButtonContent9.addConnectionOutlinedButtonSecond, false, 520606548);
    public static final ComposableLambda studioKey56 = new ComposableLambda(EditFormMessages.arrivalTimeLabel, false, -648231169);
    public static final ComposableLambda studioKey57 = new ComposableLambda(EditFormMessages.departureTimeLabel, false, -894660120);
    public static final ComposableLambda studioKey58 = new ComposableLambda(DialogContentLambda.NOTE_LABEL, false, -208982685);
    public static final ComposableLambda studioKey59 = new ComposableLambda(ActionButtonContent9.cancelTextButtonFourth, false, 1783881488);
    public static final ComposableLambda studioKey60 = new ComposableLambda(ActionButtonContent9.cancelTextButtonThird, false, 1392219233);
    public static final ComposableLambda studioKey61 = new ComposableLambda(DialogContentLambda.DATE_PREFIXED_HINT, false, -1875865077);
    public static final ComposableLambda studioKey62 = new ComposableLambda(DialogContentLambda.REASON_LABEL, false, -1916139276);
    public static final ComposableLambda studioKey63 = new ComposableLambda(ActionButtonContent9.saveRouteButton, false, -1516238059);
    public static final ComposableLambda studioKey64 = new ComposableLambda(ActionButtonContent9.cancelButton, false, -1572960476);
    public static final ComposableLambda studioKey65 = new ComposableLambda(EditFormMessages.newRegularLineTitle, false, 861635881);
    public static final ComposableLambda studioKey66 = new ComposableLambda(EditFormMessages.tripNotice, false, 1100490554);
    public static final ComposableLambda studioKey67 = new ComposableLambda(ActionButtonContent9.cancelTextButtonSecond, false, -845576558);
    public static final ComposableLambda studioKey68 = new ComposableLambda(EditFormMessages.shortSummaryLabel, false, 333988529);
}
