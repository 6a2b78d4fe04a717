/*
 * Holds a fixed set of static UI content constants, most of them D0.i objects, each built from a
 * piece of content, false and an int key of its own. Six are built inline from ButtonLabel objects
 * carrying Czech text. Fifty-seven are blank finals that the static block fills from members of
 * ReservationComposables, ReservationComposablesKt, BookingDialogContent, ComposeActionContent and
 * SectionCards. Three are plain Objects returned by ReservationPartsKt.buttonLabel. All are set
 * once, in textual order, when the class is first initialized.
 */
package app.ui2;

/**
 * The class is abstract and has no instance members, so its values are reached only through the
 * static fields below.
 */
public abstract class FieldDescriptors {
    /** A list button's label (ListItemContent3). */
    public static final D0.i buttonContent = new D0.i(new ButtonLabel("Obnovit"), false, 1374450182);
    /** VolunteerReservationContent's reservation detail list: its intro and the reminder batches' headers (words a guess). */
    public static final D0.i introItem = new D0.i(new ButtonLabel("Rezervace akce a p\u0159ipom\u00ednky"), false, 1374450183);
    /**
     * The inline descriptors take consecutive literal keys, 1374450182 through 1374450187, in
     * declaration order. The keys are written out rather than computed, so moving lines keeps each
     * key with its own field.
     */
    public static final D0.i scheduledBatchesHeader = new D0.i(new ButtonLabel("Napl\u00e1novan\u00e1 rozesl\u00e1n\u00ed"), false, 1374450184);
    public static final D0.i recentBatchesHeader = new D0.i(new ButtonLabel("Posledn\u00ed rozesl\u00e1n\u00ed"), false, 1374450185);
    /** A text button's label (ComposeSlotLambda kind 1). Guess: the label. */
    public static final D0.i FIELD_DESCRIPTOR_W = new D0.i(new ButtonLabel("Zavřít"), false, 1374450186);
    /** ComposableLambdaInvoker's kind 21 text button (written from that call; guess: 'Použít'). */
    public static final D0.i fieldActionContent = new D0.i(new ButtonLabel("Použít"), false, 1374450187);
   /**
    * These are blank finals: the static block must assign each exactly once, and it does so in the
    * order they are declared here. Until that block has run, a read that reaches one of them
    * through a circular class-initialization chain sees null.
    */
   public static final D0.i RESERVATION_INFO_LABEL;
   public static final D0.i RESTORE_BUTTON;
   public static final D0.i REQUIRED_STOP_NOTICE;
   public static final D0.i SEAT_GUARANTEE_BUTTON;
   public static final D0.i MANAGE_RESERVE_QUEUE_BUTTON;
   public static final D0.i PAYMENT_CONTACT_BUTTON;
   public static final D0.i EMAIL_TEXTS_BUTTON;
   public static final D0.i CANCELLATION_TERMS;
   public static final D0.i CANCEL_TEXT_BUTTON;
   public static final D0.i ACTIVATE_TICKETS_BUTTON;
   public static final D0.i CONFIRM_REASSIGNMENT;
   public static final D0.i DONE_BUTTON;
   public static final D0.i DISMISS_TEXT_BUTTON;
   public static final D0.i NO_ACTIONS_NOTICE;
   public static final D0.i ITEM_SPACER;
   public static final D0.i RESERVATION_TITLE;
   public static final D0.i TOTALS_TITLE;
   public static final D0.i REMIND_BUTTON;
   public static final D0.i DISPATCHER_CONTACTS_ITEM;
   public static final D0.i CREATE_RESERVATION;
   public static final D0.i NO_BOOKINGS_ITEM;
   public static final D0.i SPACER_LARGE;
   public static final D0.i PAYMENT_INFO_LABEL;
   public static final D0.i RESERVATION_STATUS_CARD;
   public static final D0.i ADD_TO_LIST_BUTTON;
   public static final D0.i BACK_TEXT_BUTTON;
   public static final D0.i BLACKLIST_PROMPT;
   public static final D0.i DISPATCHER_INTRO;
   public static final D0.i EXPORT_XLSX_BUTTON;
   public static final D0.i NO_TOTALS_ITEM;
   public static final D0.i BULK_REMINDER_ITEM;
   public static final D0.i EDIT_WATCH;
   public static final D0.i NAVIGATION_ICON;
   public static final D0.i SMS_ICON_HOLDER;
   public static final D0.i SCHEDULED_REMINDER_ITEM;
   public static final D0.i CHANGE_PLAN_BUTTON;
   public static final D0.i LAST_DISPATCHES_ITEM;
   public static final D0.i EDIT_BOOKING_BUTTON;
   public static final D0.i CONFIRM_PAYMENT_BUTTON;
   public static final D0.i REBOOK_PAID_SEATS_BUTTON;
   public static final D0.i CANCEL_PAYMENT_CONFIRM_BUTTON;
   public static final D0.i CONFIRM_REFUND_BUTTON;
   public static final D0.i CANCEL_RESERVATION;
   public static final D0.i CLOSE_BUTTON;
   public static final D0.i INDIVIDUAL_REPLY_BUTTON;
   public static final D0.i EXCHANGE_TICKET_PACK_BUTTON;
   public static final D0.i RESERVATION_EMAILS;
   public static final D0.i SEND_EMAIL;
   public static final D0.i CANCEL_TEXT_BUTTON_ALT;
   public static final D0.i REFUND_ACCOUNT_LABEL;
   public static final D0.i CANCEL_REASON_LABEL;
   public static final D0.i REBOOK_SEATS_BUTTON;
   public static final D0.i SEND_TICKETS_BUTTON;
   public static final D0.i NOTIFY_PAYMENT_BUTTON;
   public static final D0.i CANCEL_BOOKING_BUTTON;
   public static final D0.i SEND_CANCEL_EMAIL_BUTTON;
   public static final D0.i PLUS_24H_BUTTON;
   // The labels of a reservation detail's buttons (ReservationDetailContent2).
   public static final Object primaryActionContent = ReservationPartsKt.buttonLabel("Potvrdit");
   /**
    * These three are typed Object and are not wrapped in D0.i like the rest; callers get whatever
    * buttonLabel returned. Because they sit above the static block, they are set before it runs.
    */
   public static final Object secondaryActionContent = ReservationPartsKt.buttonLabel("Zamítnout");
   public static final Object detailActionContent = ReservationPartsKt.buttonLabel("Upravit");

   static {
      // Every step follows one pattern: build a D0.i from a content member, false and a literal
      // key, hold it in descriptor, then copy it to its field. The false argument is the same in
      // all sixty-three D0.i constructions in the class. Keys take either sign, for example
      // -1580885607 here and 947339498 next, and no two descriptors share one.
      D0.i descriptor = new D0.i(ReservationComposables.ReservationInfoLabel, false, -1580885607);
      RESERVATION_INFO_LABEL = descriptor;
      // Getters such as getRestoreButton() run inside this block. An exception from any of them,
      // or from initializing a referenced holder class, stops FieldDescriptors from initializing:
      // the first access throws ExceptionInInitializerError and later accesses throw
      // NoClassDefFoundError.
      descriptor = new D0.i(ReservationComposablesKt.getRestoreButton(), false, 947339498);
      RESTORE_BUTTON = descriptor;
      // The first read of BookingDialogContent triggers that class's own initialization before
      // this line completes.
      descriptor = new D0.i(BookingDialogContent.RequiredStopNotice, false, -1838401437);
      REQUIRED_STOP_NOTICE = descriptor;
      descriptor = new D0.i(BookingDialogContent.SeatGuaranteeButton, false, -628459316);
      SEAT_GUARANTEE_BUTTON = descriptor;
      // ComposeActionContent, SectionCards and BookingDialogContent members are read as static
      // fields; only ReservationComposablesKt members go through getter calls.
      descriptor = new D0.i(ComposeActionContent.manageReserveQueueButton, false, -1043506901);
      MANAGE_RESERVE_QUEUE_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.PaymentContactButton, false, -1458554486);
      PAYMENT_CONTACT_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.EmailTextsButton, false, -1873602071);
      EMAIL_TEXTS_BUTTON = descriptor;
      // SectionCards supplies the content of eight descriptors: CANCELLATION_TERMS,
      // CONFIRM_REASSIGNMENT, CREATE_RESERVATION, NO_LIMIT, EDIT_WATCH, CANCEL_RESERVATION,
      // RESERVATION_EMAILS and SEND_EMAIL.
      descriptor = new D0.i(SectionCards.CANCELLATION_TERMS, false, 2006317640);
      CANCELLATION_TERMS = descriptor;
      descriptor = new D0.i(BookingDialogContent.CancelTextButton, false, -254841489);
      CANCEL_TEXT_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.ActivateTicketsButton, false, -367728413);
      ACTIVATE_TICKETS_BUTTON = descriptor;
      descriptor = new D0.i(SectionCards.CONFIRM_REASSIGNMENT, false, 499234266);
      CONFIRM_REASSIGNMENT = descriptor;
      descriptor = new D0.i(BookingDialogContent.DoneButton, false, -1578809670);
      DONE_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.DismissTextButton, false, -74854095);
      DISMISS_TEXT_BUTTON = descriptor;
      descriptor = new D0.i(ComposeActionContent.noActionsNotice, false, -1294512482);
      NO_ACTIONS_NOTICE = descriptor;
      descriptor = new D0.i(BookingDialogContent.ItemSpacer, false, -1552034438);
      ITEM_SPACER = descriptor;
      // Getter results such as getReservationTitle() are captured once here; these fields keep
      // that first result whatever the getter returns later.
      descriptor = new D0.i(ReservationComposablesKt.getReservationTitle(), false, -984324881);
      RESERVATION_TITLE = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getTotalsTitle(), false, 21232664);
      TOTALS_TITLE = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getRemindButton(), false, -1910724617);
      REMIND_BUTTON = descriptor;
      descriptor = new D0.i(ComposeActionContent.dispatcherContactsItem, false, -1204390674);
      DISPATCHER_CONTACTS_ITEM = descriptor;
      descriptor = new D0.i(SectionCards.CREATE_RESERVATION, false, 1845706105);
      CREATE_RESERVATION = descriptor;
      descriptor = new D0.i(BookingDialogContent.NoBookingsItem, false, -795188009);
      NO_BOOKINGS_ITEM = descriptor;
      descriptor = new D0.i(BookingDialogContent.SpacerLarge, false, 1403429010);
      SPACER_LARGE = descriptor;
      descriptor = new D0.i(BookingDialogContent.PaymentInfoLabel, false, -1660107565);
      PAYMENT_INFO_LABEL = descriptor;
      // The field is named RESERVATION_STATUS_CARD, yet it wraps SectionCards.NO_LIMIT; searching
      // for either name finds only half of this pairing.
      descriptor = new D0.i(SectionCards.NO_LIMIT, false, 550021589);
      RESERVATION_STATUS_CARD = descriptor;
      descriptor = new D0.i(BookingDialogContent.AddToListButton, false, 1286021114);
      ADD_TO_LIST_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.BackTextButton, false, -1684614071);
      BACK_TEXT_BUTTON = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getBlacklistPrompt(), false, 1500275982);
      BLACKLIST_PROMPT = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getDispatcherIntro(), false, -888617249);
      DISPATCHER_INTRO = descriptor;
      descriptor = new D0.i(BookingDialogContent.ExportXlsxButton, false, -33399787);
      EXPORT_XLSX_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.NoTotalsItem, false, -367129334);
      NO_TOTALS_ITEM = descriptor;
      descriptor = new D0.i(ComposeActionContent.bulkReminderItem, false, -1287466009);
      BULK_REMINDER_ITEM = descriptor;
      descriptor = new D0.i(SectionCards.EDIT_WATCH, false, 27406157);
      EDIT_WATCH = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getNavigationIcon(), false, 876417720);
      NAVIGATION_ICON = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getSmsIconHolder(), false, -1927980871);
      SMS_ICON_HOLDER = descriptor;
      descriptor = new D0.i(BookingDialogContent.ScheduledReminderItem, false, 1774761401);
      SCHEDULED_REMINDER_ITEM = descriptor;
      descriptor = new D0.i(BookingDialogContent.ChangePlanButton, false, 136236872);
      CHANGE_PLAN_BUTTON = descriptor;
      descriptor = new D0.i(ComposeActionContent.lastDispatchesItem, false, -1029637190);
      LAST_DISPATCHES_ITEM = descriptor;
      descriptor = new D0.i(BookingDialogContent.EditBookingButton, false, -1605456663);
      EDIT_BOOKING_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.ConfirmPaymentButton, false, 1512524787);
      CONFIRM_PAYMENT_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.RebookPaidSeatsButton, false, -407004466);
      REBOOK_PAID_SEATS_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.CancelPaymentConfirmButton, false, 1835874498);
      CANCEL_PAYMENT_CONFIRM_BUTTON = descriptor;
      descriptor = new D0.i(ComposeActionContent.confirmRefundButton, false, -1347925108);
      CONFIRM_REFUND_BUTTON = descriptor;
      descriptor = new D0.i(SectionCards.CANCEL_RESERVATION, false, 894953856);
      CANCEL_RESERVATION = descriptor;
      descriptor = new D0.i(BookingDialogContent.CloseButton, false, -1988514823);
      CLOSE_BUTTON = descriptor;
      descriptor = new D0.i(ComposeActionContent.individualReplyButton, false, -1372323630);
      INDIVIDUAL_REPLY_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.ExchangeTicketPackButton, false, 125122481);
      EXCHANGE_TICKET_PACK_BUTTON = descriptor;
      descriptor = new D0.i(SectionCards.RESERVATION_EMAILS, false, 997817980);
      RESERVATION_EMAILS = descriptor;
      descriptor = new D0.i(SectionCards.SEND_EMAIL, false, 486701290);
      SEND_EMAIL = descriptor;
      // CANCEL_TEXT_BUTTON_ALT wraps CancelTextButtonAlt, a different member from the one
      // CANCEL_TEXT_BUTTON wraps, and it has its own key.
      descriptor = new D0.i(BookingDialogContent.CancelTextButtonAlt, false, 1762332856);
      CANCEL_TEXT_BUTTON_ALT = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getRefundAccountLabel(), false, -1383200340);
      REFUND_ACCOUNT_LABEL = descriptor;
      descriptor = new D0.i(ReservationComposablesKt.getCancelReasonLabel(), false, 1293759335);
      CANCEL_REASON_LABEL = descriptor;
      descriptor = new D0.i(BookingDialogContent.RebookSeatsButton, false, -9510509);
      REBOOK_SEATS_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.SendTicketsButton, false, -507182537);
      SEND_TICKETS_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.NotifyPaymentButton, false, 1204095830);
      NOTIFY_PAYMENT_BUTTON = descriptor;
      descriptor = new D0.i(ComposeActionContent.cancelBookingButton, false, -1379593099);
      CANCEL_BOOKING_BUTTON = descriptor;
      descriptor = new D0.i(BookingDialogContent.SendCancelEmailButton, false, -1624739749);
      SEND_CANCEL_EMAIL_BUTTON = descriptor;
      // This is the last assignment. From here every blank final holds a D0.i made by new, so none
      // is null once initialization finishes.
      descriptor = new D0.i(BookingDialogContent.Plus24hButton, false, -907268244);
      PLUS_24H_BUTTON = descriptor;
   }
}
