/*
 * Gathers the studio screens' shared D0.i constants, plus four form-label objects, as static
 * fields built once when the class initializes. Each D0.i pairs a content value from
 * DialogContentLambda, EditFormMessages, ActionButtonContent9, TripSlots or ComposeActionContent
 * with false and its own integer. The class is abstract and holds nothing else. Java runs its
 * field initializers from top to bottom during class initialization, so every field is set before
 * any caller reads one.
 */
package app.ui2;

public abstract class StudioFieldKeys {
    /**
     * Every D0.i in this class passes false as its second argument; only the content and the
     * integer vary.
     */
    public static final D0.i studioKey01 = new D0.i(DialogContentLambda.BACK_ACTION, false, -13870628);
    public static final D0.i studioKey02 = new D0.i(EditFormMessages.restoreAction, false, 1741792235);
    public static final D0.i studioKey03 = new D0.i(ActionButtonContent9.copyOutlinedButton, false, -438368961);
    public static final D0.i studioKey04 = new D0.i(ActionButtonContent9.postponeTextButton, false, 648590589);
    public static final D0.i studioKey05 = new D0.i(EditFormMessages.routeSavedNotice, false, 367521752);
    public static final D0.i studioKey06 = new D0.i(ActionButtonContent9.openPriceListButton, false, -1984835377);
    public static final D0.i studioKey07 = new D0.i(ActionButtonContent9.createRouteOutlinedButton, false, -227208239);
    public static final D0.i studioKey08 = new D0.i(DialogContentLambda.OPEN_PRICE_LIST_QUESTION, false, -383293482);
    public static final D0.i studioKey09 = new D0.i(DialogContentLambda.PRICE_LIST_USAGE_MESSAGE, false, -1651963561);
    /**
     * studioKey10 and studioKey53 are the only keys whose content comes from TripSlots.
     */
    public static final D0.i studioKey10 = new D0.i(TripSlots.DISCARD_CHANGES_BUTTON, false, -1037668434);
    /**
     * ComposeActionContent supplies studioKey11, studioKey43, studioKey52 and the final
     * buttonContent; the other keys draw on the other sources.
     */
    public static final D0.i studioKey11 = new D0.i(ComposeActionContent.keepDraftButton, false, 719958704);
    public static final D0.i studioKey12 = new D0.i(EditFormMessages.loadCurrentVersionPrompt, false, 563873461);
    public static final D0.i studioKey13 = new D0.i(EditFormMessages.unsavedChangesWarning, false, -704796618);
    public static final D0.i studioKey14 = new D0.i(ActionButtonContent9.saveCalendarButton, false, 1631835008);
    public static final D0.i studioKey15 = new D0.i(ActionButtonContent9.addConnectionOutlinedButton, false, 1667125647);
    public static final D0.i studioKey16 = new D0.i(EditFormMessages.moveLineToTrashPrompt, false, 1511040404);
    public static final D0.i studioKey17 = new D0.i(EditFormMessages.lineUnavailableNotice, false, 242370325);
    public static final D0.i studioKey18 = new D0.i(ActionButtonContent9.saveButton, false, 2112226245);
    public static final D0.i studioKey19 = new D0.i(ActionButtonContent9.cancelTextButton, false, -2091602671);
    /**
     * studioKey20 and studioKey36 wrap the two lazy-item contents of ActionButtonContent9, one
     * named for a loader and one for a divider.
     */
    public static final D0.i studioKey20 = new D0.i(ActionButtonContent9.lazyItemWithLoader, false, -164387128);
    public static final D0.i studioKey21 = new D0.i(ActionButtonContent9.refreshListTextButton, false, -2105354595);
    public static final D0.i studioKey22 = new D0.i(DialogContentLambda.LINE_NAME_LABEL, false, -1331211397);
    /**
     * studioKey23 wraps a second create-route button, which is not the one in studioKey07.
     */
    public static final D0.i studioKey23 = new D0.i(ActionButtonContent9.createRouteOutlinedButtonSecond, false, 1865285672);
    /** The labels of the catalogue's contact form fields (CatalogContentLambda): e-mail, phone, then two that name no text. */
    public static final FormLabelRenderer firstFieldLabel = new FormLabelRenderer(22);
    /**
     * The two renderers differ only in the integer passed to them, 22 and 0. The two labels that
     * follow are FieldLabel objects built from literal text instead.
     */
    public static final FormLabelRenderer secondFieldLabel = new FormLabelRenderer(0);
    public static final FieldLabel fourthFieldLabel = new FieldLabel("Pole 4");
    public static final FieldLabel fifthFieldLabel = new FieldLabel("Pole 5");
    /**
     * These two keys wrap the contact e-mail and phone labels from EditFormMessages; they are
     * separate objects from the renderers above.
     */
    public static final D0.i studioKey24 = new D0.i(EditFormMessages.contactEmailLabel, false, -755072701);
    public static final D0.i studioKey25 = new D0.i(EditFormMessages.contactPhoneLabel, false, 1333302188);
    public static final D0.i studioKey26 = new D0.i(DialogContentLambda.PUBLISH_FROM_LABEL, false, -325995798);
    public static final D0.i studioKey27 = new D0.i(DialogContentLambda.PUBLISH_UNTIL_LABEL, false, -1155644791);
    /**
     * ActionButtonContent9 has several cancel text buttons, used by studioKey19, 28, 59, 60 and
     * 67. Each is paired with its own integer, and changing which constant a key wraps leaves that
     * key's integer as it is.
     */
    public static final D0.i studioKey28 = new D0.i(ActionButtonContent9.cancelTextButtonSixth, false, -1674872692);
    public static final D0.i studioKey29 = new D0.i(EditFormMessages.calendarNameLabel, false, -948583025);
    /**
     * studioKey29 to studioKey31 wrap the calendar name label and its valid-from and valid-to
     * labels from EditFormMessages. studioKey32 wraps a comma-separated date hint from
     * DialogContentLambda.
     */
    public static final D0.i studioKey30 = new D0.i(EditFormMessages.validFromLabel, false, 1177345862);
    public static final D0.i studioKey31 = new D0.i(EditFormMessages.validToLabel, false, 1235328135);
    public static final D0.i studioKey32 = new D0.i(DialogContentLambda.DATE_COMMA_SEPARATED_HINT, false, -426262477);
    public static final D0.i studioKey33 = new D0.i(ActionButtonContent9.editTextButton, false, 1858020334);
    public static final D0.i studioKey34 = new D0.i(EditFormMessages.removeExceptionAction, false, 486876494);
    public static final D0.i studioKey35 = new D0.i(ActionButtonContent9.saveTripScheduleButton, false, 1563038046);
    public static final D0.i studioKey36 = new D0.i(ActionButtonContent9.lazyItemWithDivider, false, 48951774);
    /**
     * studioKey37 and studioKey38 wrap the add-exception button and a remove button from
     * ActionButtonContent9, while studioKey34 wraps the remove-exception action from
     * EditFormMessages.
     */
    public static final D0.i studioKey37 = new D0.i(ActionButtonContent9.addExceptionButton, false, 1079172342);
    public static final D0.i studioKey38 = new D0.i(ActionButtonContent9.removeButton, false, -479457185);
    public static final D0.i studioKey39 = new D0.i(ActionButtonContent9.moveToCartButton, false, 1182749733);
    public static final D0.i studioKey40 = new D0.i(ActionButtonContent9.saveRecurringLineButton, false, 1395803060);
    public static final D0.i studioKey41 = new D0.i(EditFormMessages.removeTripPrompt, false, 478701625);
    public static final D0.i studioKey42 = new D0.i(EditFormMessages.lineMovedToTrashNotice, false, 1942339642);
    public static final D0.i studioKey43 = new D0.i(ComposeActionContent.createCopyButton, false, 704918729);
    public static final D0.i studioKey44 = new D0.i(ActionButtonContent9.refreshTextButton, false, 576452248);
    public static final D0.i studioKey45 = new D0.i(EditFormMessages.shiftedCopyNotice, false, 469928925);
    public static final D0.i studioKey46 = new D0.i(EditFormMessages.shiftMinutesLabel, false, 281358382);
    public static final D0.i studioKey47 = new D0.i(EditFormMessages.trainNumberLabel, false, 475379752);
    public static final D0.i studioKey48 = new D0.i(EditFormMessages.tripNameLabel, false, 254642897);
    public static final D0.i studioKey49 = new D0.i(ActionButtonContent9.savePresentationButton, false, 293676857);
    public static final D0.i studioKey50 = new D0.i(ActionButtonContent9.saveConnectionButton, false, -1371784576);
    public static final D0.i studioKey51 = new D0.i(ActionButtonContent9.shareLinkOutlinedButton, false, -1575827864);
    public static final D0.i studioKey52 = new D0.i(ComposeActionContent.recalculateRidesButton, false, 713648553);
    public static final D0.i studioKey53 = new D0.i(TripSlots.EXPORT_PDF_BUTTON, false, -1291842326);
    public static final D0.i studioKey54 = new D0.i(ActionButtonContent9.moveLineToCartButton, false, 188466976);
    public static final D0.i studioKey55 = new D0.i(ActionButtonContent9.moveToCartOutlinedButton, false, 520606548);
    public static final D0.i studioKey56 = new D0.i(EditFormMessages.arrivalTimeLabel, false, -648231169);
    public static final D0.i studioKey57 = new D0.i(EditFormMessages.departureTimeLabel, false, -894660120);
    public static final D0.i studioKey58 = new D0.i(DialogContentLambda.NOTE_LABEL, false, -208982685);
    public static final D0.i studioKey59 = new D0.i(ActionButtonContent9.cancelTextButtonFourth, false, 1783881488);
    public static final D0.i studioKey60 = new D0.i(ActionButtonContent9.cancelTextButtonThird, false, 1392219233);
    /**
     * studioKey61 is a second date hint, separate from studioKey32: one is named for a prefixed
     * date, the other for comma-separated dates.
     */
    public static final D0.i studioKey61 = new D0.i(DialogContentLambda.DATE_PREFIXED_HINT, false, -1875865077);
    public static final D0.i studioKey62 = new D0.i(DialogContentLambda.REASON_LABEL, false, -1916139276);
    public static final D0.i studioKey63 = new D0.i(ActionButtonContent9.saveRouteButton, false, -1516238059);
    public static final D0.i studioKey64 = new D0.i(ActionButtonContent9.cancelButton, false, -1572960476);
    public static final D0.i studioKey65 = new D0.i(EditFormMessages.newRegularLineTitle, false, 861635881);
    public static final D0.i studioKey66 = new D0.i(EditFormMessages.lineNameLabel, false, 1100490554);
    public static final D0.i studioKey67 = new D0.i(ActionButtonContent9.cancelTextButtonSecond, false, -845576558);
    public static final D0.i studioKey68 = new D0.i(EditFormMessages.shortSummaryLabel, false, 333988529);
    /**
     * This buttonContent has the same name as CatalogFieldKeys.buttonContent in the same package,
     * but it is a separate field wrapping ComposeActionContent.backButton. A static import of both
     * names would clash, so refer to it through its class.
     */
    public static final D0.i buttonContent = new D0.i(ComposeActionContent.backButton, false, -413125071);
}
