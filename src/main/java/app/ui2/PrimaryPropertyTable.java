/*
 * Holds a fixed table of static D0.i values, built once when the class is first initialized, in
 * declaration order. Most entries wrap a shared object taken from ComposableContentKt,
 * ScreenContentFactory, TextLambdas, ScreenContentLambda11.Companion or PrintFlowSlots. The last
 * three each wrap a newly constructed ButtonLabel and are the only entries passing 0 as the
 * integer. Every entry passes false as the second argument. Reading any field first initializes
 * this class and every class it draws from. Other code reads the fields directly, because the
 * class declares no methods.
 */
package app.ui2;

/**
 * The class is abstract and has only static members, so it is used through its fields rather than
 * by creating instances of it.
 */
public abstract class PrimaryPropertyTable {
   /**
    * Getter calls such as getNoButton() run only once, during static initialization. The returned
    * reference is kept in a final field, so a getter that later returns a different object does
    * not change what this field holds.
    */
   public static final D0.i primaryKey1 = new D0.i(ComposableContentKt.getNoButton(), false, 1676211294);
   public static final D0.i primaryKey2 = new D0.i(ComposableContentKt.getReloadArticleButton(), false, 1003215893);
   /**
    * ScreenContentFactory entries are read as static fields, not through getters. If
    * ScreenContentFactory is not yet initialized, this read triggers its initialization. If that
    * initializer read this table in turn, it would see this table's later fields still null, so it
    * must not depend on them.
    */
   public static final D0.i primaryKey3 = new D0.i(ScreenContentFactory.ScreenOne, false, 1977990923);
   /**
    * TextLambdas supplies its objects as static fields. The same initialization-order rule
    * applies: TextLambdas is initialized before volunteeringLabel is stored here.
    */
   public static final D0.i primaryKey4 = new D0.i(TextLambdas.volunteeringLabel, false, -1083967170);
   public static final D0.i primaryKey5 = new D0.i(ScreenContentFactory.ScreenTwo, false, -867452299);
   public static final D0.i primaryKey6 = new D0.i(ScreenContentFactory.ScreenFour, false, 1413533814);
   public static final D0.i primaryKey7 = new D0.i(TextLambdas.emailLabel, false, -600447369);
   public static final D0.i primaryKey8 = new D0.i(TextLambdas.attachReservationLabel, false, -565472418);
   public static final D0.i primaryKey9 = new D0.i(TextLambdas.reservationDoneLabel, false, -378322686);
   /**
    * This entry takes its object from ComposableContentKt.getCancelReservationButton. primaryKey90
    * takes a different object from ScreenContentLambda11.Companion.getCancelReservationButton,
    * with its own integer. Swapping the two sources changes which object each field holds.
    */
   public static final D0.i primaryKey10 = new D0.i(ComposableContentKt.getCancelReservationButton(), false, -1829182365);
   public static final D0.i primaryKey11 = new D0.i(TextLambdas.emptyIconLabel, false, -566467102);
   public static final D0.i primaryKey12 = new D0.i(ScreenContentFactory.ScreenThree, false, -949856833);
   public static final D0.i primaryKey13 = new D0.i(ScreenContentFactory.ScreenSeventeen, false, 2096001497);
   public static final D0.i primaryKey14 = new D0.i(TextLambdas.galleryLabel, false, -1269309834);
   public static final D0.i primaryKey15 = new D0.i(ScreenContentFactory.ScreenTwentyFour, false, 707542554);
   public static final D0.i primaryKey16 = new D0.i(ScreenContentFactory.ScreenNine, false, 1637198519);
   /**
    * The numeric suffix in each field name follows declaration order only and says nothing about
    * the wrapped object or the integer. For example, primaryKey3 wraps ScreenOne, primaryKey17
    * wraps ScreenZero and primaryKey99 wraps ScreenTwentySix.
    */
   public static final D0.i primaryKey17 = new D0.i(ScreenContentFactory.ScreenZero, false, -680916389);
   public static final D0.i primaryKey18 = new D0.i(ScreenContentFactory.ScreenNineteen, false, 248739576);
   public static final D0.i primaryKey19 = new D0.i(TextLambdas.reservationPlacesLabel, false, -2069375332);
   public static final D0.i primaryKey20 = new D0.i(TextLambdas.accountLabel, false, -1139719367);
   public static final D0.i primaryKey21 = new D0.i(ComposableContentKt.getEditReservationButton(), false, -1389207433);
   public static final D0.i primaryKey22 = new D0.i(ComposableContentKt.getQueueOfferButton(), false, 1765178620);
   /**
    * ScreenContentLambda11.Companion getters are called through the companion instance. That
    * instance must already exist when this line runs, which static initialization of
    * ScreenContentLambda11 ensures before the getter is invoked.
    */
   public static final D0.i primaryKey23 = new D0.i(ScreenContentLambda11.Companion.getLogoutButton(), false, 2070353400);
   public static final D0.i primaryKey24 = new D0.i(ScreenContentLambda11.Companion.getBackTextButton(), false, 574259249);
   public static final D0.i primaryKey25 = new D0.i(ScreenContentLambda11.Companion.getLinkAccountButton(), false, 929772157);
   public static final D0.i primaryKey26 = new D0.i(ScreenContentLambda11.Companion.getMyRequestsItem(), false, 42600806);
   public static final D0.i primaryKey27 = new D0.i(ComposableContentKt.getAddTravellerGroupButton(), false, -187501307);
   public static final D0.i primaryKey28 = new D0.i(ComposableContentKt.getRemoveButton(), false, 1333747173);
   public static final D0.i primaryKey29 = new D0.i(TextLambdas.removePersonLabel, false, -1559572546);
   public static final D0.i primaryKey30 = new D0.i(ScreenContentLambda11.Companion.getLoadMoreTermsButton(), false, 2011933665);
   public static final D0.i primaryKey31 = new D0.i(ComposableContentKt.getSupportClubButton(), false, 1278214064);
   public static final D0.i primaryKey32 = new D0.i(TextLambdas.superadminTransferLabel, false, -1231283467);
   public static final D0.i primaryKey33 = new D0.i(TextLambdas.settingsLabel, false, -1199723850);
   public static final D0.i primaryKey34 = new D0.i(ComposableContentKt.getSendRequestButton(), false, -986116724);
   public static final D0.i primaryKey35 = new D0.i(ComposableContentKt.getCancelFirstButton(), false, 1023248669);
   public static final D0.i primaryKey36 = new D0.i(ScreenContentFactory.ScreenFive, false, 1875374840);
   public static final D0.i primaryKey37 = new D0.i(TextLambdas.reservationNoteLabel, false, -1516376617);
   public static final D0.i primaryKey38 = new D0.i(ScreenContentLambda11.Companion.getKeepButton(), false, 934157710);
   public static final D0.i primaryKey39 = new D0.i(ScreenContentLambda11.Companion.getRepairRequestsItem(), false, 282073885);
   public static final D0.i primaryKey40 = new D0.i(ScreenContentFactory.ScreenSix, false, 714381730);
   public static final D0.i primaryKey41 = new D0.i(ScreenContentFactory.ScreenSeven, false, 1517156985);
   public static final D0.i primaryKey42 = new D0.i(ScreenContentLambda11.Companion.getSaveButton(), false, 523679999);
   public static final D0.i primaryKey43 = new D0.i(ScreenContentLambda11.Companion.getDownloadButton(), false, 1961973518);
   public static final D0.i primaryKey44 = new D0.i(ScreenContentFactory.ScreenEight, false, 60361491);
   public static final D0.i primaryKey45 = new D0.i(ScreenContentFactory.ScreenTen, false, 1051669218);
   public static final D0.i primaryKey46 = new D0.i(ComposableContentKt.getCancelSecondButton(), false, -195234701);
   /**
    * PrintFlowSlots entries are plain static field reads. Like the other sources, they are
    * evaluated here once and never re-read.
    */
   public static final D0.i primaryKey47 = new D0.i(PrintFlowSlots.emptyStateItem, false, -1147094076);
   public static final D0.i primaryKey48 = new D0.i(ComposableContentKt.getDownloadPdfButton(), false, 1230875451);
   public static final D0.i primaryKey49 = new D0.i(ComposableContentKt.getDownloadRequestButton(), false, -575864733);
   public static final D0.i primaryKey50 = new D0.i(ComposableContentKt.getEditContactButton(), false, -4635390);
   public static final D0.i primaryKey51 = new D0.i(ScreenContentLambda11.Companion.getOneTimeDeparturesItem(), false, 566593953);
   public static final D0.i primaryKey52 = new D0.i(ScreenContentLambda11.Companion.getRepairAndContactButton(), false, 857998509);
   public static final D0.i primaryKey53 = new D0.i(ComposableContentKt.getRequestAccountDeletionButton(), false, -1604075750);
   public static final D0.i primaryKey54 = new D0.i(ComposableContentKt.getCancellationTermsButton(), false, 1421261715);
   public static final D0.i primaryKey55 = new D0.i(ScreenContentLambda11.Companion.getInterestedButton(), false, 246771771);
   /**
    * The integer literal is fixed at compile time and is passed unchanged. Positive and negative
    * values both occur, for example 1351529442 here and -1381445283 in primaryKey60.
    */
   public static final D0.i primaryKey56 = new D0.i(ComposableContentKt.getNoReservationsItem(), false, 1351529442);
   public static final D0.i primaryKey57 = new D0.i(ComposableContentKt.getMyReservationsItem(), false, 1670804672);
   public static final D0.i primaryKey58 = new D0.i(TextLambdas.reservationEmailLabel, false, -1455070852);
   public static final D0.i primaryKey59 = new D0.i(ScreenContentFactory.ScreenEleven, false, 1487372339);
   public static final D0.i primaryKey60 = new D0.i(ComposableContentKt.getNoRequestsItem(), false, -1381445283);
   public static final D0.i primaryKey61 = new D0.i(ScreenContentFactory.ScreenTwelve, false, 2126174507);
   public static final D0.i primaryKey62 = new D0.i(ScreenContentFactory.ScreenThirteen, false, 1660677140);
   public static final D0.i primaryKey63 = new D0.i(PrintFlowSlots.backTextButton, false, -1003063663);
   public static final D0.i primaryKey64 = new D0.i(TextLambdas.emailSecondLabel, false, -215954282);
   public static final D0.i primaryKey65 = new D0.i(ComposableContentKt.getRegularConnectionsItem(), false, -1382895184);
   public static final D0.i primaryKey66 = new D0.i(PrintFlowSlots.photosAndVideosItem, false, -1376072845);
   public static final D0.i primaryKey67 = new D0.i(ScreenContentFactory.ScreenFourteen, false, 1963222695);
   public static final D0.i primaryKey68 = new D0.i(TextLambdas.restoreSecondLabel, false, -1196406279);
   public static final D0.i primaryKey69 = new D0.i(ScreenContentFactory.ScreenFifteen, false, 486361630);
   public static final D0.i primaryKey70 = new D0.i(TextLambdas.phoneLabel, false, -1719280737);
   public static final D0.i primaryKey71 = new D0.i(ComposableContentKt.getNearestDeparturesItem(), false, 1574959160);
   public static final D0.i primaryKey72 = new D0.i(ComposableContentKt.getClubCollectionsButton(), false, 1378888111);
   public static final D0.i primaryKey73 = new D0.i(ScreenContentLambda11.Companion.getCloseButton(), false, 87959252);
   /**
    * backTextButtonAlt and backTextButton (in primaryKey63) are separate PrintFlowSlots fields,
    * each paired with its own integer. Replacing one with the other changes the object stored.
    */
   public static final D0.i primaryKey74 = new D0.i(PrintFlowSlots.backTextButtonAlt, false, -1369218673);
   public static final D0.i primaryKey75 = new D0.i(ScreenContentFactory.ScreenSixteen, false, 511868948);
   public static final D0.i primaryKey76 = new D0.i(ScreenContentFactory.ScreenEighteen, false, 1938788517);
   public static final D0.i primaryKey77 = new D0.i(TextLambdas.settingsIconLabel, false, -25742948);
   public static final D0.i primaryKey78 = new D0.i(TextLambdas.operationsPartLabel, false, -420146787);
   public static final D0.i primaryKey79 = new D0.i(ScreenContentFactory.ScreenTwenty, false, -814550626);
   public static final D0.i primaryKey80 = new D0.i(ScreenContentFactory.ScreenTwentyOne, false, 1298058580);
   public static final D0.i primaryKey81 = new D0.i(ComposableContentKt.getDoneButton(), false, -827199781);
   public static final D0.i primaryKey82 = new D0.i(ComposableContentKt.getTermsButton(), false, 1311782925);
   public static final D0.i primaryKey83 = new D0.i(ComposableContentKt.getPrivacyButton(), false, 177673303);
   public static final D0.i primaryKey84 = new D0.i(ComposableContentKt.getClubsButton(), false, -538410719);
   public static final D0.i primaryKey85 = new D0.i(ComposableContentKt.getChangePasswordButton(), false, 1422149283);
   public static final D0.i primaryKey86 = new D0.i(ComposableContentKt.getNewsButton(), false, -1410101286);
   public static final D0.i primaryKey87 = new D0.i(ComposableContentKt.getVehicleGalleryButton(), false, -47578542);
   /**
    * getCancelButton is read from the companion instance, not from ComposableContentKt.
    * ComposableContentKt supplies getCancelFirstButton and getCancelSecondButton instead, in
    * primaryKey35 and primaryKey46.
    */
   public static final D0.i primaryKey88 = new D0.i(ScreenContentLambda11.Companion.getCancelButton(), false, 1819898779);
   public static final D0.i primaryKey89 = new D0.i(ScreenContentLambda11.Companion.getRideInquiriesItem(), false, 484364140);
   /**
    * This entry is the companion's cancel-reservation object, distinct from primaryKey10. Both
    * fields can coexist because each holds whatever its own source returned at initialization.
    */
   public static final D0.i primaryKey90 = new D0.i(ScreenContentLambda11.Companion.getCancelReservationButton(), false, 884795133);
   public static final D0.i primaryKey91 = new D0.i(ScreenContentFactory.ScreenTwentyTwo, false, 1830978776);
   public static final D0.i primaryKey92 = new D0.i(ScreenContentFactory.ScreenTwentyThree, false, 437443367);
   public static final D0.i primaryKey93 = new D0.i(ScreenContentFactory.ScreenTwentyFive, false, 772303440);
   public static final D0.i primaryKey94 = new D0.i(ComposableContentKt.getActionGalleryButton(), false, -1485720042);
   public static final D0.i primaryKey95 = new D0.i(ScreenContentFactory.ScreenTwentyEight, false, 1824794779);
   public static final D0.i primaryKey96 = new D0.i(ScreenContentFactory.ScreenTwentySeven, false, 770686252);
   public static final D0.i primaryKey97 = new D0.i(TextLambdas.newPasswordLabel, false, -1046414813);
   public static final D0.i primaryKey98 = new D0.i(TextLambdas.passwordMismatchLabel, false, -1373065738);
   public static final D0.i primaryKey99 = new D0.i(ScreenContentFactory.ScreenTwentySix, false, 769072676);
    /** ScreenContent3's kind 17 button (written from that call; guess: 'Zpět'). */
    public static final D0.i firstButtonLabel = new D0.i(new ButtonLabel("Zpět"), false, 0);
    /** ScreenContent3's kind 18 button (written from that call; guess: 'Zrušit'). */
    public static final D0.i secondButtonLabel = new D0.i(new ButtonLabel("Zrušit"), false, 0);
    /** ScreenContent3's kind 19 button (written from that call; guess: 'Zavřít'). */
    public static final D0.i thirdButtonLabel = new D0.i(new ButtonLabel("Zavřít"), false, 0);
}
