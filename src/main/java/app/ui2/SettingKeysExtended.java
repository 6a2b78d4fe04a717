/*
 * Collects D0.i wrappers in static fields that are set in declaration order when the class loads.
 * Most of them read a static field of TextLabelComposable2 or ComposableButtonContent. Some call a
 * ComposableContent2.Companion getter, a few wrap ButtonLabels built here, and headerItem takes a
 * ready-made D0.i from AdminPanelPartsKt. Each source is read once, so later changes to it are not
 * seen through these fields.
 */
package app.ui2;

public abstract class SettingKeysExtended {
   /**
    * This is the only field not built with new D0.i. It stores whatever getGalleryHeaderItem()
    * returns during initialization, including null.
    */
   public static final D0.i headerItem = app.ui2.AdminPanelPartsKt.getGalleryHeaderItem();
   /**
    * buttonContent and lambda15 wrap the same editVideoDetailsText source in two separate D0.i
    * instances that differ in their int constant.
    */
   public static final D0.i buttonContent = new D0.i(ComposableButtonContent.editVideoDetailsText, false, 1627394018);
   /**
    * lambda0 wraps CLUB_GALLERY_LABEL. lambda10 and lambda19 wrap the separate CLUB_GALLERY_HEADER
    * and CLUB_GALLERY_TITLE fields.
    */
   public static final D0.i lambda0 = new D0.i(TextLabelComposable2.CLUB_GALLERY_LABEL, false, 914651796);
   public static final D0.i lambda1 = new D0.i(ComposableButtonContent.backArrowText, false, 818595125);
   public static final D0.i lambda2 = new D0.i(TextLabelComposable2.RESTORE_PHOTOS_ACTION, false, 1149446529);
   public static final D0.i lambda3 = new D0.i(TextLabelComposable2.UPLOAD_TITLE, false, -1808962513);
   /**
    * The ICON_SLOT_24, ICON_SLOT_19 and ICON_SLOT_15 entries in lambda4, lambda6 and lambda8 sit
    * between the title entries, and each is its own TextLabelComposable2 field.
    */
   public static final D0.i lambda4 = new D0.i(TextLabelComposable2.ICON_SLOT_24, false, 446541296);
   public static final D0.i lambda5 = new D0.i(TextLabelComposable2.VIDEO_TITLE, false, -1642826728);
   public static final D0.i lambda6 = new D0.i(TextLabelComposable2.ICON_SLOT_19, false, 1232816537);
   public static final D0.i lambda7 = new D0.i(TextLabelComposable2.MY_MEDIA_TITLE, false, 695993655);
   public static final D0.i lambda8 = new D0.i(TextLabelComposable2.ICON_SLOT_15, false, -723330376);
   /**
    * getNewPhotoHeader runs once, here. lambda12, lambda22 and lambda23 call the other
    * ComposableContent2 getters in the same way.
    */
   public static final D0.i lambda9 = new D0.i(ComposableContent2.Companion.getNewPhotoHeader(), false, -1094130947);
   public static final D0.i lambda10 = new D0.i(TextLabelComposable2.CLUB_GALLERY_HEADER, false, -1828937590);
   public static final D0.i lambda11 = new D0.i(ComposableButtonContent.newVideoTitle, false, -1311544460);
   public static final D0.i lambda12 = new D0.i(ComposableContent2.Companion.getSelectVideoButton(), false, -1072027703);
   public static final D0.i lambda13 = new D0.i(ComposableButtonContent.loadingItem, false, 2083798681);
   public static final D0.i lambda14 = new D0.i(ComposableButtonContent.emptyMediaText, false, -827719600);
   public static final D0.i lambda15 = new D0.i(ComposableButtonContent.editVideoDetailsText, false, -975914043);
   public static final D0.i lambda16 = new D0.i(TextLabelComposable2.EDIT_PHOTO_ACTION, false, 1119079812);
   public static final D0.i lambda17 = new D0.i(ComposableButtonContent.cancelText, false, 2092874994);
   public static final D0.i lambda18 = new D0.i(TextLabelComposable2.EDIT_PHOTO_TITLE, false, -1255908659);
   public static final D0.i lambda19 = new D0.i(TextLabelComposable2.CLUB_GALLERY_TITLE, false, -1709140165);
   public static final D0.i lambda20 = new D0.i(TextLabelComposable2.DESCRIPTION_TITLE, false, 1645523228);
   public static final D0.i lambda21 = new D0.i(TextLabelComposable2.AUTHOR_LABEL, false, 1980383301);
   public static final D0.i lambda22 = new D0.i(ComposableContent2.Companion.getTakePhotoButton(), false, -1279553220);
   public static final D0.i lambda23 = new D0.i(ComposableContent2.Companion.getSelectFromPhoneButton(), false, -1114076294);
   public static final D0.i lambda24 = new D0.i(TextLabelComposable2.CANCEL_PHOTO_ACTION, false, 1082117934);
   public static final D0.i lambda25 = new D0.i(TextLabelComposable2.DESCRIPTION_OPTIONAL_LABEL, false, -137728471);
   public static final D0.i lambda26 = new D0.i(TextLabelComposable2.AUTHOR_OPTIONAL_LABEL, false, 219297362);
   public static final D0.i lambda27 = new D0.i(ComposableButtonContent.takeAnotherPhotoContent, false, -35334058);
   public static final D0.i lambda28 = new D0.i(ComposableButtonContent.chooseAnotherContent, false, 1704982335);
   public static final D0.i lambda29 = new D0.i(ComposableButtonContent.continueToReviewContent, false, -753992680);
   public static final D0.i lambda30 = new D0.i(ComposableButtonContent.backToDetailsText, false, -1376312343);
   public static final D0.i lambda31 = new D0.i(TextLabelComposable2.SEND_PHOTO_PROMPT, false, 1632105902);
   /** RadioGroupContent's three setting options (written from that call; neutral words from their names). */
   public static final D0.i firstOptionTitle = new D0.i(new ButtonLabel("Možnost 1"), false, 0);
   /**
    * The description fields hold separate ButtonLabel objects even where their text matches, so
    * each option has its own instance.
    */
   public static final D0.i firstOptionDescription = new D0.i(new ButtonLabel("Popis"), false, 0);
   public static final D0.i secondOptionTitle = new D0.i(new ButtonLabel("Možnost 2"), false, 0);
   public static final D0.i secondOptionDescription = new D0.i(new ButtonLabel("Popis"), false, 0);
   public static final D0.i thirdOptionTitle = new D0.i(new ButtonLabel("Možnost 3"), false, 0);
   /**
    * All seven labels built here, from firstOptionTitle to headerContent, use 0 as the int
    * constant, unlike the other fields.
    */
   public static final D0.i thirdOptionDescription = new D0.i(new ButtonLabel("Popis"), false, 0);
   /** The header of OrganizationSelectFunction's list (guess: its words). */
   public static final D0.i headerContent = new D0.i(new ButtonLabel("Vyberte organizaci"), false, 0);
   /** TextSlotLambda's kind 11 text button (text given nowhere, a guess from the name). */
   public static final D0.i extendedLabel = new D0.i(new ButtonLabel("Rozšířené nastavení"), false, 914651797);
}
